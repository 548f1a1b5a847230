/*
 * Dagger module that provides the loyalty navigator, built from the app's activity navigator for
 * in-app screens and URL navigator for web links.
 */
package app.loyalty.navigation

import app.presentation.navigation.Navigator
import app.presentation.navigation.UrlNavigator
import dagger.Module
import dagger.Provides

@Module
class LoyaltyNavigationModule {

    @Provides
    fun provideLoyaltyNavigator(
        activityNavigator: Navigator,
        webNavigator: UrlNavigator,
    ): LoyaltyNavigator = LoyaltyNavigatorImpl(
        activityNavigator = activityNavigator,
        webNavigator = webNavigator,
    )
}
