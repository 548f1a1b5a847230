/*
 * Provides the UpdatePhoneNumberViewModel, built from user update, app-link routing and loading,
 * profile, analytics and scheduling dependencies. It also pulls ProfileModule into any component
 * that installs this module.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.applink.AppLinkLoader
import app.applink2.AppLinkRouter
import app.chatroom.UserProfileRepository
import account.UserUpdateContract
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2 as SchedulerProvider
import updatephonenumber.UpdatePhoneNumberViewModel

/**
 * Every binding from ProfileModule becomes available to components using this module, alongside
 * the provider below.
 */
@Module(
    includes = [
        ProfileModule::class,
    ]
)
class UpdatePhoneNumberViewModelModule {

    /**
     * The method carries no scope annotation, so each request builds a new view model. The result
     * is typed as plain ViewModel, so consumers ask for ViewModel rather than the concrete class.
     * Arguments are passed by name to the constructor.
     */
    @Provides
    fun provideViewModel(
        updateUser: UserUpdateContract,
        appRouter: AppLinkRouter,
        getProfileUseCase: UserProfileRepository,
        analytics: AnalyticsTracker,
        appLinkStateLoader: AppLinkLoader,
        threadScheduler: SchedulerProvider,
    ): ViewModel = UpdatePhoneNumberViewModel(
        updateUser = updateUser,
        appRouter = appRouter,
        getProfileUseCase = getProfileUseCase,
        analytics = analytics,
        appLinkStateLoader = appLinkStateLoader,
        threadScheduler = threadScheduler,
    )
}
