/*
 * Dagger module providing an unscoped MibeNixRatingFeedbackPresenter, so each injection builds a
 * new one from the analytics, view state, navigation, reachability and journey action
 * dependencies.
 */
package app.webview2

import analytics2.AnalyticsTracker
import app.presentation.navigation.UrlNavigator
import dagger.Module
import dagger.Provides
import journey.control.JourneyActionDispatcher
import ratings.mibenix.MibeNixRatingFeedbackPresenter
import reachability.ReachabilityStatusSource
import viewstate.ViewStateLookup

@Module
class WebViewModule {
    /**
     * The arguments are passed positionally in the presenter's constructor order, with
     * reachability first, which differs from the order of this method's parameters.
     */
    @Provides
    fun provideWebView(
            analyticsService: AnalyticsTracker,
            viewStateLoader: ViewStateLookup,
            webNavigator: UrlNavigator,
            reachabilityInterface: ReachabilityStatusSource,
            sendMovoActionUseCase: JourneyActionDispatcher,
    ): MibeNixRatingFeedbackPresenter = MibeNixRatingFeedbackPresenter(
            reachabilityInterface,
            viewStateLoader,
            analyticsService,
            webNavigator,
            sendMovoActionUseCase,
    )
}
