/*
 * Dagger providers for the LanneVik activity: the presenter, the Incode session controller and the
 * navigators they use. Use cases and partial-result persistence come from the included
 * LanneVikModule, and verification event handling comes from ProfileVerificationEventModule. The
 * presenter gets a LanneVikNavigator built on the ActivityNavigator from provideActivityNavigator.
 */
package com.cydaza.rider.presentation.lannevik.injector

import app.applink.AppLinkStore
import navigation.ActivityNavigator
import app.presentation.navigation.NavigatorImpl
import app.selfie.verification.IncodeSessionController
import app.solrador.LanneVikNavigator
import app.solrador.LanneVikPresenter
import app.state2.StateReader
import app.state2.StateWriter
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule
import com.cydaza.rider.presentation.lannevik.LanneVikActivity
import dagger.Module
import dagger.Provides
import dagger.Reusable
import profileverification.ProfileVerificationEventHandler
import profileverification.VerificationRequestSender
import scheduling.SchedulerProvider2 as SchedulerProvider
import solrador.CompletableUseCase
import solrador.GetPartialLanneVikResultUseCase
import solrador.PartialLanneVikResultSaver
import solrador.LanneVikResultSubmitter

@Module(includes = [LanneVikModule::class, ProfileVerificationEventModule::class])
class LanneVikActivityModule {

    @Provides
    fun provideLanneVikInteractor(
        navigator: LanneVikNavigator,
        lanneVikCaptureManager: IncodeSessionController,
        uploadLanneVikResult: LanneVikResultSubmitter,
        savePartialLanneVikResult: PartialLanneVikResultSaver,
        getLastPartialLanneVikResult: GetPartialLanneVikResultUseCase,
        clearPartialLanneVikResult: CompletableUseCase,
        resultLoader: StateReader,
        analyticsService: AnalyticsTracker,
        trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
        saveVerificationRequestParamsUseCase: VerificationRequestSender,
        getCurrentUser: CurrentUserRepository,
        threadScheduler: SchedulerProvider
    ): LanneVikPresenter {
        // Arguments follow the constructor's order, not this method's. The request sender comes
        // before the event handler, and getCurrentUser comes last, so any reordering must match
        // the constructor.
        return LanneVikPresenter(
            navigator, lanneVikCaptureManager, uploadLanneVikResult,
            savePartialLanneVikResult, getLastPartialLanneVikResult,
            clearPartialLanneVikResult,
            resultLoader, analyticsService, saveVerificationRequestParamsUseCase, trackProfileVerificationEventUseCase,
            threadScheduler, getCurrentUser
        )
    }

    @Provides
    @Reusable
    fun provideLanneVikCaptureManager(activity: LanneVikActivity): IncodeSessionController {
        return IncodeSessionController(activity)
    }

    @Provides
    fun provideLanneVikNavigator(
        activity: LanneVikActivity,
        resultStateSaver: StateWriter,
        viewStateSaver: ViewStateSink,
        activityNavigator: ActivityNavigator
    ): LanneVikNavigator {
        // The argument order here differs from the parameter order: the ActivityNavigator comes
        // before the two state sinks.
        return LanneVikNavigator(activity, activityNavigator, viewStateSaver, resultStateSaver)
    }

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: LanneVikActivity
    ): ActivityNavigator {
        // NavigatorImpl combines the activity with app-link storage and public view-state storage.
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

}
