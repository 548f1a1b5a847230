/*
 * Dagger module supplying the presenters for the auth admin component: the admin list presenter,
 * built over the router, item source and flag store, and the feature-flags presenter, built over
 * three feature-flag use cases. It extends AdminModule, so these methods sit beside the inherited
 * ones. Use-case bindings come from the included user, admin list and feature-flag modules.
 */
package com.cydaza.rider.presentation.admin.injector

import app.di15.UserUseCaseModule
import app.presentation.base.BasePresenter2
import admin.AdminListAuthPresenter
import admin.AdminModule as AdminListModule
import admin.featureflags.FeatureFlagsModule
import admin.featureflags.FeatureFlagsPresenter
import admin.panel.AdminFlagStore
import admin.panel.AdminListSource
import featureflag2.AllFeatureFlagsUseCaseContract
import featureflag2.FeatureFlagUpdate
import featureflag2.FeatureFlagsUseCaseContract
import dagger.Module
import dagger.Provides
import admin.routing.AdminRouter

@Module(includes = [UserUseCaseModule::class, AdminListModule::class, FeatureFlagsModule::class])
class AdminAuthFeaturesModule : AdminModule() {

    /**
     * Counterpart of AdminModule's list provider: it takes the same three inputs but builds
     * AdminListAuthPresenter.
     */
    @Provides
    fun provideAuthAdminItemsFlow(
        adminNavigator: AdminRouter,
        getAdminItemsUseCase: AdminListSource,
        enableAdminFlagUseCase: AdminFlagStore
    ): BasePresenter2<*> {
        return AdminListAuthPresenter(adminNavigator, getAdminItemsUseCase, enableAdminFlagUseCase)
    }

    @Provides
    fun provideFeatureFlagsFlow(getFeatureFlagsUseCase: FeatureFlagsUseCaseContract,
                                addOrUpdateFeatureFlagsUseCase: FeatureFlagUpdate,
                                fetchRemoteFeatureFlagsUseCase: AllFeatureFlagsUseCaseContract
    ): BasePresenter2<*> = FeatureFlagsPresenter(
        getFeatureFlagsUseCase,
        addOrUpdateFeatureFlagsUseCase,
        fetchRemoteFeatureFlagsUseCase)

}
