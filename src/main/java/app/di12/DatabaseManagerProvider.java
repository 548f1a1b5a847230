/*
 * Produces the AppConfiguration by passing an AppConfigurationRepository to
 * AppConfigurationModule.provideAppConfigurationResource. DatabaseProvider yields that repository
 * type from a Context, and ControllerProvider turns an AppConfiguration into a Condition. Together
 * they form a chain from Context to repository, configuration and condition.
 */
package app.di12;

import app.configuration.AppConfiguration;
import app.configuration.AppConfigurationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DatabaseManagerProvider implements c_2<AppConfiguration> {
    public final Provider<AppConfigurationRepository> databaseProvider;
    public final AppConfigurationModule module;

    public DatabaseManagerProvider(AppConfigurationModule module, Provider<AppConfigurationRepository> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseManagerProvider create(AppConfigurationModule module, Provider<AppConfigurationRepository> databaseProvider) {
        return new DatabaseManagerProvider(module, databaseProvider);
    }

    public static AppConfiguration provideDatabaseManager(AppConfigurationModule instance, AppConfigurationRepository repository) {
        return Preconditions2.checkProvidesReturn(instance.provideAppConfigurationResource(repository));
    }

    @Override
    public AppConfiguration get() {
        // The repository is looked up on every call, and this object keeps no configuration
        // between calls.
        return provideDatabaseManager(this.module, this.databaseProvider.get());
    }
}
