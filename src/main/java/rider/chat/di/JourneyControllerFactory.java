/*
 * Yields a PickupNavigator from NavigationModule.provideNavigator, combining a Navigator2 and a
 * UrlNavigator fetched from two providers on every get call. The result passes through
 * Preconditions2.checkProvidesReturn. PickupNavigator is also the second input that
 * JourneyRoutingViewModelFactory in this package takes.
 */
package rider.chat.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.journey5.PickupNavigator;

public final class JourneyControllerFactory
implements c_2<PickupNavigator> {
    public final NavigationModule module;
    public final Provider<Navigator2> sessionProvider;
    /**
     * routeProvider supplies the UrlNavigator, which newInstance names deepLinkIntentRequester;
     * sessionProvider supplies the Navigator2.
     */
    public final Provider<UrlNavigator> routeProvider;

    public JourneyControllerFactory(NavigationModule navigationModule, Provider<Navigator2> sessionProvider, Provider<UrlNavigator> routeProvider) {
        this.module = navigationModule;
        this.sessionProvider = sessionProvider;
        this.routeProvider = routeProvider;
    }

    public static JourneyControllerFactory create(NavigationModule navigationModule, Provider<Navigator2> sessionProvider, Provider<UrlNavigator> routeProvider) {
        return new JourneyControllerFactory(navigationModule, sessionProvider, routeProvider);
    }

    public static PickupNavigator newInstance(NavigationModule navigationModule, Navigator2 navigator2, UrlNavigator deepLinkIntentRequester) {
        return Preconditions2.checkProvidesReturn(navigationModule.provideNavigator(navigator2, deepLinkIntentRequester));
    }

    @Override
    public PickupNavigator get() {
        // The Navigator2 is fetched before the UrlNavigator; if the first provider throws, the
        // second is never asked.
        return JourneyControllerFactory.newInstance(this.module, this.sessionProvider.get(), this.routeProvider.get());
    }
}
