/*
 * Produces an AppInfo from an Environment2 using ApplicationModule2.provideAppEnvironmentStore.
 * get() resolves the Environment2 provider at call time and forwards it to the static provide.
 */
package app.di12;

import app.environment2.Environment2;
import app.tracking.AppInfo;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class PreferencesProvider implements Factory<AppInfo> {
    public final ApplicationModule2 servicesModule;
    /**
     * Yields the Environment2 passed to the module, once per get().
     */
    public final Provider2<Environment2> authProvider;

    public PreferencesProvider(ApplicationModule2 servicesModule, Provider2<Environment2> authProvider) {
        this.servicesModule = servicesModule;
        this.authProvider = authProvider;
    }

    public static PreferencesProvider create(ApplicationModule2 servicesModule, Provider2<Environment2> authProvider) {
        return new PreferencesProvider(servicesModule, authProvider);
    }

    public static AppInfo provide(ApplicationModule2 servicesModule, Environment2 environment) {
        // Module output goes through Preconditions2.checkNotNull before it is returned.
        return Preconditions2.checkNotNull(servicesModule.provideAppEnvironmentStore(environment));
    }

    @Override
    public AppInfo get() {
        return provide(this.servicesModule, this.authProvider.get());
    }
}
