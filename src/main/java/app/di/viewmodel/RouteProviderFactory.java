/*
 * Produces the PickupNavigator that ViewModelFactory takes as its first dependency, by giving a
 * Navigator2 and a UrlNavigator to NavigationModule.provideNavigator. get() resolves routeSource,
 * then routeResolver, and defers to the static provide. No navigator is kept between calls.
 */
package app.di.viewmodel;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import arrived.PickupNavigator;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class RouteProviderFactory implements Factory<PickupNavigator> {
    public final NavigationModule module;
    public final Provider2<Navigator2> routeSource;
    public final Provider2<UrlNavigator> routeResolver;

    public RouteProviderFactory(NavigationModule module, Provider2<Navigator2> routeSource,
                                Provider2<UrlNavigator> routeResolver) {
        this.module = module;
        this.routeSource = routeSource;
        this.routeResolver = routeResolver;
    }

    public static RouteProviderFactory create(NavigationModule module,
                                              Provider2<Navigator2> routeSource,
                                              Provider2<UrlNavigator> routeResolver) {
        return new RouteProviderFactory(module, routeSource, routeResolver);
    }

    /**
     * The static form lets callers who already hold both navigators skip the providers; it makes
     * the same module call as get().
     */
    public static PickupNavigator provide(NavigationModule module, Navigator2 routeSource,
                                          UrlNavigator routeResolver) {
        return Preconditions2.checkNotNull(module.provideNavigator(routeSource, routeResolver));
    }

    @Override public PickupNavigator get() {
        return provide(module, routeSource.get(), routeResolver.get());
    }
}
