/*
 * Base Dagger module of admin presenters and view models. The no-auth component uses it directly,
 * and AdminAuthFeaturesModule extends it. Each provider builds one presenter, typed only as
 * BasePresenter2<*>, from use cases, the AdminRouter and a SchedulerProvider2. These come from the
 * included list, analytics, view-model-factory and logs modules or from the component's other
 * bindings. No method carries a scope, so Dagger runs a provider anew on each request.
 * RiderViewModelFactory receives the map of view-model providers that Dagger assembles from the
 * graph.
 */
package com.cydaza.rider.presentation.admin.injector

import androidx.lifecycle.ViewModel
import app.minigame.admin.MiniGameAdminPresenter as DefaultPresenter
import app.admin.logs.LogsPanelModule
import app.admin.logs.LogsPanelPresenter
import app.admin.typography.TypographyPresenter
import app.components.UIComponentsPresenter as ComponentsPresenter
import app.presentation.base.BasePresenter2
import app.remotesettings.RemoteSettingsViewModel
import app.remotesettings2.ClearRemoteSettings
import app.remotesettings2.RemoteSettingSaver
import app.remotesettings2.RemoteSettingsReader
import app.viewmodel.RiderViewModelFactory
import admin.AdminModule as AdminListModule
import admin.AdminListNoAuthPresenter
import admin.analyticsevents.AdminModule as AnalyticsAdminModule
import admin.analyticsevents.AnalyticsEventsPresenter
import admin.panel.AdminFlagStore
import admin.panel.AdminListSource
import admin.panel.GetAdminFlagsAction
import admin.panel.GetAdminItemsAction
import admin.navigation.AdminNavigationPresenter
import admin.viewmodels.ViewModelFactoriesModule
import experiments.ExperimentVariantProvider
import experiments.ExperimentVariantSetter
import experiments.ExperimentsInitializer
import experiments.GetExperimentsUseCase
import experiments3.ExperimentsPresenter
import scheduling.SchedulerProvider2
import admin.routing.AdminRouter
import javax.inject.Provider
import dagger.Module
import dagger.Provides

@Module(includes = [AdminListModule::class,
    AnalyticsAdminModule::class,
    ViewModelFactoriesModule::class,
    LogsPanelModule::class])
/**
 * It is open so AdminAuthFeaturesModule can subclass it and inherit every provider below.
 */
open class AdminModule {

    @Provides
    fun provideAdminViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * List presenter for the no-auth case. AdminAuthFeaturesModule offers AdminListAuthPresenter
     * with the same router, item source and flag store.
     */
    @Provides
    fun provideAdminItemsFlow(
        adminNavigator: AdminRouter,
        getAdminItemsUseCase: AdminListSource,
        enableAdminFlagUseCase: AdminFlagStore
    ): BasePresenter2<*> {
        return AdminListNoAuthPresenter(adminNavigator, getAdminItemsUseCase, enableAdminFlagUseCase)
    }

    @Provides
    fun provideLoggedAnalyticsFlow(getLoggedAnalyticsEventsUseCase: GetAdminItemsAction): BasePresenter2<*> {
        return AnalyticsEventsPresenter(getLoggedAnalyticsEventsUseCase)
    }

    @Provides
    fun provideExperimentsFlow(getExperimentVariantUseCase: ExperimentVariantProvider,
                               resetAllExperimentsLocallyUseCase: ExperimentsInitializer,
                               saveExperimentVariantLocally: ExperimentVariantSetter,
                               getAllExperimentsUseCase: GetExperimentsUseCase
    ): BasePresenter2<*> = ExperimentsPresenter(getExperimentVariantUseCase,
        resetAllExperimentsLocallyUseCase,
        saveExperimentVariantLocally,
        getAllExperimentsUseCase)

    @Provides
    fun provideAdminNavigationFlow(adminNavigator: AdminRouter): BasePresenter2<*> =
            AdminNavigationPresenter(adminNavigator)

    /**
     * The remote settings screen is a ViewModel rather than a presenter. It gets read, save and
     * clear operations plus the scheduler provider.
     */
    @Provides
    fun provideRemoteSettingsViewModel(getRemoteSettingsUseCase: RemoteSettingsReader,
                                       updateLocalRemoteSettingUseCase: RemoteSettingSaver,
                                       resetLocalRemoteSettingsUseCase: ClearRemoteSettings,
                                       threadScheduler: SchedulerProvider2): ViewModel = RemoteSettingsViewModel(
        getRemoteSettingsUseCase,
        updateLocalRemoteSettingUseCase,
        resetLocalRemoteSettingsUseCase,
        threadScheduler
    )

    /**
     * The logs panel takes the router, its log source through the GetAdminFlagsAction binding, and
     * the scheduler provider.
     */
    @Provides
    fun provideLogsFlow(adminNavigator: AdminRouter,
                        getLogsUseCase: GetAdminFlagsAction,
                        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = LogsPanelPresenter(adminNavigator, getLogsUseCase, threadScheduler)

    /**
     * These three presenters need no dependencies, so each is built with a no-argument
     * constructor.
     */
    @Provides
    fun provideDefaultFlow(): BasePresenter2<*> = DefaultPresenter()

    @Provides
    fun provideFallbackFlow(): BasePresenter2<*> = TypographyPresenter()

    @Provides
    fun provideStaticFlow(): BasePresenter2<*> = ComponentsPresenter()
}
