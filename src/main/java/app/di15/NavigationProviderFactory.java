/*
 * Supplies a VisitMarker from MenuModule.provideMenuItemVisitsStore, given a
 * MenuVisitedDataSource. That is the same input type BookingProviderFactory hands to
 * provideMenuPreferencesStore. get() resolves the provider and delegates to the static
 * provideNavigationProvider, returning the module's result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import menu3.MenuVisitedDataSource;
import menu3.VisitMarker;

public final class NavigationProviderFactory implements di.c_2<VisitMarker> {
    public final MenuModule module;
    public final dagger.internal.Provider<MenuVisitedDataSource> provider;

    public NavigationProviderFactory(MenuModule menuModule, dagger.internal.Provider<MenuVisitedDataSource> provider) {
        this.module = menuModule;
        this.provider = provider;
    }

    public static NavigationProviderFactory create(MenuModule menuModule, dagger.internal.Provider<MenuVisitedDataSource> provider) {
        return new NavigationProviderFactory(menuModule, provider);
    }

    public static VisitMarker provideNavigationProvider(MenuModule menuModule, MenuVisitedDataSource provider) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideMenuItemVisitsStore(provider));
    }

    @Override
    public VisitMarker get() {
        // Each call fetches the data source again, and nothing is stored between calls.
        return provideNavigationProvider(module, provider.get());
    }
}
