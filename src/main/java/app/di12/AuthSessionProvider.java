/*
 * Supplies the AppBuildResource by calling StoreConfigModule.provideStoreConfig, which takes no
 * further inputs. The module is the only state an instance keeps, and get() does the same work as
 * the static method.
 */
package app.di12;

import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;

public final class AuthSessionProvider implements c_2<AppBuildResource> {
    public final StoreConfigModule module;

    public AuthSessionProvider(StoreConfigModule module) {
        this.module = module;
    }

    public static AuthSessionProvider create(StoreConfigModule module) {
        return new AuthSessionProvider(module);
    }

    public static AppBuildResource provideAuthSession(StoreConfigModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideStoreConfig());
    }

    @Override
    public AppBuildResource get() {
        return provideAuthSession(this.module);
    }
}
