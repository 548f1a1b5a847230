/*
 * Supplies a MenuVisitedDataSource from MenuModule.provideMenuDataSource, given an Android
 * Context. get() resolves the provider and delegates to the static provideContextService.
 * MenuVisitedDataSource is also the input type read by BookingProviderFactory and
 * NavigationProviderFactory.
 */
package app.di15;

import android.content.Context;

import menu3.MenuVisitedDataSource;

public final class ContextServiceFactory implements di.c_2<MenuVisitedDataSource> {
    public final MenuModule module;
    public final dagger.internal.Provider<Context> provider;

    public ContextServiceFactory(MenuModule menuModule, dagger.internal.Provider<Context> provider) {
        this.module = menuModule;
        this.provider = provider;
    }

    public static ContextServiceFactory create(MenuModule menuModule, dagger.internal.Provider<Context> provider) {
        return new ContextServiceFactory(menuModule, provider);
    }

    public static MenuVisitedDataSource provideContextService(MenuModule menuModule, Context provider) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideMenuDataSource(provider));
    }

    @Override
    public MenuVisitedDataSource get() {
        return provideContextService(module, provider.get());
    }
}
