/*
 * Supplies a HideTracker by passing a MenuVisitedDataSource to
 * MenuModule.provideMenuPreferencesStore. get() resolves the provider field and delegates to the
 * static provideBookingProvider, which returns the module's result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import menu3.HideTracker;
import menu3.MenuVisitedDataSource;

public final class BookingProviderFactory implements di.c_2<HideTracker> {
    public final MenuModule module;
    public final dagger.internal.Provider<MenuVisitedDataSource> provider;

    public BookingProviderFactory(MenuModule menuModule, dagger.internal.Provider<MenuVisitedDataSource> provider) {
        this.module = menuModule;
        this.provider = provider;
    }

    public static BookingProviderFactory create(MenuModule menuModule, dagger.internal.Provider<MenuVisitedDataSource> provider) {
        return new BookingProviderFactory(menuModule, provider);
    }

    public static HideTracker provideBookingProvider(MenuModule menuModule, MenuVisitedDataSource provider) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideMenuPreferencesStore(provider));
    }

    @Override
    public HideTracker get() {
        // Nothing is cached here: every call fetches the data source again and asks the module
        // again.
        return provideBookingProvider(module, provider.get());
    }
}
