/*
 * Turns a Navigator into a RalroLorNavigator on demand. get() resolves the navigator from its
 * provider and hands it to the static provide, which can also be called directly with a Navigator
 * already in hand. Nothing is cached, so each get() asks the provider again and calls the module
 * again.
 */
package app.di.core;

import navigation.Navigator;
import app.product.detail.RalroLorNavigator;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the RalroLorNavigator that module.provideReservationNavigator builds around
 * the resolved Navigator.
 */
public final class AddressFactory implements c_2<RalroLorNavigator> {
    public final Provider<Navigator> navigatorProvider;

    public final JourneyDependenciesModule module;

    public AddressFactory(JourneyDependenciesModule module, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static AddressFactory create(JourneyDependenciesModule module, Provider<Navigator> navigatorProvider) {
        return new AddressFactory(module, navigatorProvider);
    }

    public static RalroLorNavigator provide(JourneyDependenciesModule module, Navigator navigator) {
        return Preconditions2.checkProvidesReturn(module.provideReservationNavigator(navigator));
    }

    @Override
    public RalroLorNavigator get() {
        // The Navigator is resolved first. If navigatorProvider.get() throws, the module is never
        // called.
        return provide(this.module, this.navigatorProvider.get());
    }
}
