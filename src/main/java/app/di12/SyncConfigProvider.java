/*
 * Supplies the InMemoryAppLinkStore from ApplicationModule2.provideAppLinkStateStore, which takes
 * no inputs. CacheProvider and SyncManagerProvider each take a provider of this store type, so one
 * scoped store could back both the loader and the store they build.
 */
package app.di12;

import app.applink.InMemoryAppLinkStore;
import di.c_2;
import di.Preconditions2;

public final class SyncConfigProvider implements c_2<InMemoryAppLinkStore> {
    public final ApplicationModule2 module;

    public SyncConfigProvider(ApplicationModule2 module) {
        this.module = module;
    }

    public static SyncConfigProvider create(ApplicationModule2 module) {
        return new SyncConfigProvider(module);
    }

    public static InMemoryAppLinkStore provideSyncConfig(ApplicationModule2 instance) {
        return Preconditions2.checkProvidesReturn(instance.provideAppLinkStateStore());
    }

    @Override
    public InMemoryAppLinkStore get() {
        return provideSyncConfig(this.module);
    }
}
