/*
 * Supplies a MenuItemsRepository by passing the MenuVisitedDataSource from its provider to
 * MenuModule.provideMenuItemVisitsUseCase. get() repeats this on every request and keeps nothing.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import menu3.MenuItemsRepository;
import menu3.MenuVisitedDataSource;

public final class MenuItemsRepositoryFactory implements c_2<MenuItemsRepository> {
    public final MenuModule module;
    /**
     * Supplies the MenuVisitedDataSource, the sole input of the module method.
     */
    public final Provider<MenuVisitedDataSource> sourceProvider;

    public MenuItemsRepositoryFactory(MenuModule module, Provider<MenuVisitedDataSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static MenuItemsRepositoryFactory create(MenuModule module, Provider<MenuVisitedDataSource> sourceProvider) {
        return new MenuItemsRepositoryFactory(module, sourceProvider);
    }

    /**
     * Static path that takes the data source directly and skips the provider.
     */
    public static MenuItemsRepository proxyProvide(MenuModule instance, MenuVisitedDataSource visitedDataSource) {
        return Preconditions2.checkProvidesReturn(instance.provideMenuItemVisitsUseCase(visitedDataSource));
    }

    @Override
    public MenuItemsRepository get() {
        return proxyProvide(module, sourceProvider.get());
    }
}
