/*
 * Produces a DestinationUrlBuilder from an AppUserManager and an Environment2 by calling
 * AppUserSessionModule.provideAppUserSession. get() resolves the user-manager provider before the
 * environment provider, matching the argument order of provide, and the static provide wraps the
 * module result in Preconditions2.checkNotNull.
 */
package app.di12;

import app.environment2.Environment2;
import app.help2.DestinationUrlBuilder;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import app.user3.AppUserManager;

public final class LocalStorageProvider implements Factory<DestinationUrlBuilder> {
    public final AppUserSessionModule storageModule;
    /**
     * Yields the AppUserManager, the first value argument to provide; the next field yields the
     * Environment2, the second.
     */
    public final Provider2<AppUserManager> contextProvider;
    public final Provider2<Environment2> authProvider;

    public LocalStorageProvider(AppUserSessionModule storageModule, Provider2<AppUserManager> provider2, Provider2<Environment2> provider22) {
        this.storageModule = storageModule;
        this.contextProvider = provider2;
        this.authProvider = provider22;
    }

    public static LocalStorageProvider create(AppUserSessionModule storageModule, Provider2<AppUserManager> provider2, Provider2<Environment2> provider22) {
        return new LocalStorageProvider(storageModule, provider2, provider22);
    }

    public static DestinationUrlBuilder provide(AppUserSessionModule storageModule, AppUserManager appUserManager, Environment2 environment) {
        return Preconditions2.checkNotNull(storageModule.provideAppUserSession(appUserManager, environment));
    }

    @Override
    public DestinationUrlBuilder get() {
        return provide(this.storageModule, this.contextProvider.get(), this.authProvider.get());
    }
}
