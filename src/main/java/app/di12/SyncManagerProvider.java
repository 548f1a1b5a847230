/*
 * Exposes an InMemoryAppLinkStore as an AppLinkStore through
 * ApplicationModule2.bindAppLinkStateSaver. It mirrors CacheProvider, which hands the same store
 * type to bindAppLinkStateStore to get an AppLinkLoader. The store provider is read only inside
 * get().
 */
package app.di12;

import app.applink.AppLinkStore;
import app.applink.InMemoryAppLinkStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class SyncManagerProvider implements c_2<AppLinkStore> {
    public final ApplicationModule2 module;
    public final Provider<InMemoryAppLinkStore> syncConfigProvider;

    public SyncManagerProvider(ApplicationModule2 module, Provider<InMemoryAppLinkStore> syncConfigProvider) {
        this.module = module;
        this.syncConfigProvider = syncConfigProvider;
    }

    public static SyncManagerProvider create(ApplicationModule2 module, Provider<InMemoryAppLinkStore> syncConfigProvider) {
        return new SyncManagerProvider(module, syncConfigProvider);
    }

    public static AppLinkStore provideSyncManager(ApplicationModule2 instance, InMemoryAppLinkStore store) {
        return Preconditions2.checkProvidesReturn(instance.bindAppLinkStateSaver(store));
    }

    @Override
    public AppLinkStore get() {
        // If the store provider returns one shared instance, this result and CacheProvider's
        // result are built on the same store.
        return provideSyncManager(this.module, this.syncConfigProvider.get());
    }
}
