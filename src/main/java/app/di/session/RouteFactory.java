/*
 * Holds a NordaVanModule and a Provider2 of Navigator2; get resolves the navigator and passes it
 * to the static provide, which calls provideLorreRexNavigator and routes the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di.session;

import app.presentation.navigation.Navigator2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import lorrerex.LorreRexNavigator;

/**
 * Builds LorreRexNavigator from a Navigator2. SessionViewModelFactory takes this type
 * as one of its inputs.
 */
public final class RouteFactory implements Factory<LorreRexNavigator> {
    public final NordaVanModule module;
    public final Provider2<Navigator2> routeProvider;

    public RouteFactory(NordaVanModule module, Provider2<Navigator2> routeProvider) {
        this.module = module;
        this.routeProvider = routeProvider;
    }

    public static RouteFactory create(NordaVanModule module, Provider2<Navigator2> routeProvider) {
        return new RouteFactory(module, routeProvider);
    }

    public static LorreRexNavigator provide(NordaVanModule module, Navigator2 routeProvider) {
        return Preconditions2.checkProvidesReturn(module.provideLorreRexNavigator(routeProvider));
    }

    @Override
    public LorreRexNavigator get() {
        // Nothing is cached, so each get asks routeProvider again and makes a new module call.
        return provide(module, routeProvider.get());
    }
}
