/*
 * Supplies an AppLinkLoader by handing an InMemoryAppLinkStore to
 * ApplicationModule2.bindAppLinkStateStore. The store comes from a provider that is read inside
 * get(), not in the constructor, so creating this object resolves nothing.
 */
package app.di12;

import app.applink.AppLinkLoader;
import app.applink.InMemoryAppLinkStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class CacheProvider implements c_2<AppLinkLoader> {
    public final ApplicationModule2 module;
    public final Provider<InMemoryAppLinkStore> syncConfigProvider;

    public CacheProvider(ApplicationModule2 module, Provider<InMemoryAppLinkStore> syncConfigProvider) {
        this.module = module;
        this.syncConfigProvider = syncConfigProvider;
    }

    public static CacheProvider create(ApplicationModule2 module, Provider<InMemoryAppLinkStore> syncConfigProvider) {
        return new CacheProvider(module, syncConfigProvider);
    }

    public static AppLinkLoader provideCache(ApplicationModule2 instance, InMemoryAppLinkStore store) {
        return Preconditions2.checkProvidesReturn(instance.bindAppLinkStateStore(store));
    }

    @Override
    public AppLinkLoader get() {
        // SyncManagerProvider takes the same kind of store provider. If that provider returns one
        // shared instance, the loader built here and the store built there rest on the same store.
        return provideCache(this.module, this.syncConfigProvider.get());
    }
}
