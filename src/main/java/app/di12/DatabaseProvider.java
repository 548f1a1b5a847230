/*
 * Creates the AppConfigurationRepository from an Android Context through
 * AppConfigurationModule.provideAppConfigurationRepository. An instance holds the module and a
 * Context provider. get() resolves the Context and delegates to the static provideDatabase, which
 * callers that already hold a Context can use directly.
 */
package app.di12;

import android.content.Context;
import app.configuration.AppConfigurationRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DatabaseProvider implements c_2<AppConfigurationRepository> {
    public final Provider<Context> contextProvider;
    public final AppConfigurationModule module;

    public DatabaseProvider(AppConfigurationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseProvider create(AppConfigurationModule module, Provider<Context> contextProvider) {
        return new DatabaseProvider(module, contextProvider);
    }

    public static AppConfigurationRepository provideDatabase(AppConfigurationModule instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideAppConfigurationRepository(context));
    }

    @Override
    public AppConfigurationRepository get() {
        // The Context is resolved at call time, not when this object is built.
        return provideDatabase(this.module, this.contextProvider.get());
    }
}
