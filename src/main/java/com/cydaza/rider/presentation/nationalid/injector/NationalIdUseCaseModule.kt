/*
 * Binds AddNationalIdPresenter, built from the prompt navigator, the current-user repository, a
 * NationalIdUserLookup and analytics. It also binds that lookup as a UserByNationalIdRepository
 * over the user repository, scheduler provider and profile manager. Bindings not made here, such
 * as CurrentUserRepository, must come from the included modules, NationalIdModule or
 * UserComponent.
 */
package com.cydaza.rider.presentation.nationalid.injector

import account.CurrentUserRepository
import account.NationalIdUserLookup
import account.UserByNationalIdRepository
import analytics2.AnalyticsTracker
import app.di15.UserUseCaseModule
import com.cydaza.rider.domain.profile.UserProfileManager
import idprompt.IdPromptNavigator
import app.nationalid.AddNationalIdPresenter
import app.presentation.base.BasePresenter2
import app.user3.UserRepository
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module(includes = [UserUseCaseModule::class, ProfileModule::class])
class NationalIdUseCaseModule {

    /**
     * This is bound as BasePresenter2<*>, so injection points must request that star-projected
     * type rather than AddNationalIdPresenter.
     */
    @Provides
    fun provideNationalIdViewModel(
        nationalIdNavigator: IdPromptNavigator,
        getCurrentUserUseCase: CurrentUserRepository,
        updateNationalIdUseCase: NationalIdUserLookup,
        analyticsService: AnalyticsTracker,
    ): BasePresenter2<*> = AddNationalIdPresenter(
        nationalIdNavigator, getCurrentUserUseCase, updateNationalIdUseCase, analyticsService
    )

    @Provides
    fun provideUpdateNationalIdUseCase(
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2,
        profileResource: UserProfileManager
    ): NationalIdUserLookup = UserByNationalIdRepository(userResource, threadScheduler, profileResource)
}
