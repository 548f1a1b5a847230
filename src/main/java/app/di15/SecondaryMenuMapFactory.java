/*
 * Supplies a String-keyed ReactiveCache of SecondaryMenu from
 * MenuModule.provideMenuSecondaryRepository, built over an InMemoryCache with the same key and
 * value types. get() resolves the provider and delegates to the static provideSecondaryMenuMap.
 * Its output type is the one SecondaryMenuViewModelFactory reads through its menuProvider field.
 */
package app.di15;

import com.cydaza.rider.domain.menu.SecondaryMenu;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

public final class SecondaryMenuMapFactory implements di.c_2<ReactiveCache<String, SecondaryMenu>> {
    public final MenuModule module;
    public final dagger.internal.Provider<InMemoryCache<String, SecondaryMenu>> provider;

    public SecondaryMenuMapFactory(MenuModule menuModule, dagger.internal.Provider<InMemoryCache<String, SecondaryMenu>> provider) {
        this.module = menuModule;
        this.provider = provider;
    }

    public static SecondaryMenuMapFactory create(MenuModule menuModule, dagger.internal.Provider<InMemoryCache<String, SecondaryMenu>> provider) {
        return new SecondaryMenuMapFactory(menuModule, provider);
    }

    public static ReactiveCache<String, SecondaryMenu> provideSecondaryMenuMap(MenuModule menuModule, InMemoryCache<String, SecondaryMenu> inMemoryCache) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideMenuSecondaryRepository(inMemoryCache));
    }

    @Override
    public ReactiveCache<String, SecondaryMenu> get() {
        // Each call fetches the in-memory cache again and stores nothing.
        return provideSecondaryMenuMap(module, provider.get());
    }
}
