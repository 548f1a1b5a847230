/*
 * Lets Dagger build a ValdeTroIsolatedPresenter from the analytics tracker, URL builder and URL
 * navigator, passed by position. The binding has no scope, so each injection gets a new instance.
 */
package app.renveno.di

import analytics2.AnalyticsTracker
import app.feedback.acknowledgments2.ValdeTroIsolatedPresenter
import app.help2.DestinationUrlBuilder
import app.presentation.navigation.UrlNavigator
import dagger.Module
import dagger.Provides

@Module
internal class HelpNavigationModule {

    @Provides
    fun provideHelpInAppInteractor(
        analyticsService: AnalyticsTracker,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        webNavigator: UrlNavigator
    ) = ValdeTroIsolatedPresenter(analyticsService, getHelpInAppUrlUseCase, webNavigator)
}
