/*
 * Provides the presenters for the LanneVik screens, each bound as BasePresenter<*>. The failed and
 * welcome presenters share the view-state lookup, navigator, session controller and analytics
 * tracker. The upload presenter takes only analytics, and the success presenter adds a timer
 * factory. Provider names differ from what they build, so identify each by its returned class.
 */
package com.cydaza.rider.presentation.lannevik.injector

import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2 as BasePresenter
import app.selfie.verification.IncodeSessionController
import app.solrador.LanneVikNavigator
import app.util.TimerFactory as TimeMachine
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import selfie.LanneVikFailedPresenter
import lannevik.LanneVikWelcomePresenter
import lannevik.success.LanneVikSuccessPresenter
import lannevik.upload.LanneVikUploadPresenter

@Module
class LanneVikPresenterModule {
    @Provides
    fun provideCapturePresenter(
        viewStateLoader: ViewStateLookup,
        navigator: LanneVikNavigator,
        lanneVikCaptureManager: IncodeSessionController,
        analyticsService: AnalyticsTracker
    ): BasePresenter<*> {
        return LanneVikFailedPresenter(
            viewStateLoader,
            navigator,
            lanneVikCaptureManager,
            analyticsService
        )
    }

    @Provides
    fun provideResultPresenter(
        viewStateLoader: ViewStateLookup,
        navigator: LanneVikNavigator,
        lanneVikCaptureManager: IncodeSessionController,
        analyticsService: AnalyticsTracker
    ): BasePresenter<*> {
        // Built with the same four dependencies as the failed presenter.
        return LanneVikWelcomePresenter(
            viewStateLoader,
            navigator,
            lanneVikCaptureManager,
            analyticsService
        )
    }

    @Provides
    fun provideAnalyticsPresenter(analyticsService: AnalyticsTracker): BasePresenter<*> {
        // Needs no navigator or session controller, only the analytics tracker.
        return LanneVikUploadPresenter(
            analyticsService
        )
    }

    @Provides
    fun provideTimeMachinePresenter(
        analyticsService: AnalyticsTracker,
        navigator: LanneVikNavigator,
        timeMachine: TimeMachine
    ): BasePresenter<*> {
        // The only presenter here given a TimerFactory, imported under the alias TimeMachine.
        return LanneVikSuccessPresenter(
            analyticsService,
            navigator,
            timeMachine
        )
    }
}
