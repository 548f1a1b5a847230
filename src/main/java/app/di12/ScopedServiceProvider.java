/*
 * Creates a TrustConfigProvider from an Android Context and an AppBuildResource via
 * AppBuildEnvironmentModule.provideVersionInfo. get() reads the Context provider and then the
 * AppBuildResource provider, passing both in that order to the static provide, which wraps the
 * module result in Preconditions2.checkNotNull. Callers holding both values can call provide
 * directly.
 */
package app.di12;

import android.content.Context;
import app.environment.TrustConfigProvider;
import flavor.AppBuildResource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ScopedServiceProvider implements Factory<TrustConfigProvider> {
    public final AppBuildEnvironmentModule scopeModule;
    /**
     * Source of the Context, the first value argument to the module.
     */
    public final Provider2<Context> contextProvider;
    /**
     * Source of the AppBuildResource, the second value argument to the module.
     */
    public final Provider2<AppBuildResource> messagingProvider;

    public ScopedServiceProvider(AppBuildEnvironmentModule scopeModule, Provider2<Context> contextProvider, Provider2<AppBuildResource> messagingProvider) {
        this.scopeModule = scopeModule;
        this.contextProvider = contextProvider;
        this.messagingProvider = messagingProvider;
    }

    public static ScopedServiceProvider create(AppBuildEnvironmentModule scopeModule, Provider2<Context> contextProvider, Provider2<AppBuildResource> messagingProvider) {
        return new ScopedServiceProvider(scopeModule, contextProvider, messagingProvider);
    }

    public static TrustConfigProvider provide(AppBuildEnvironmentModule scopeModule, Context context, AppBuildResource messaging) {
        return Preconditions2.checkNotNull(scopeModule.provideVersionInfo(context, messaging));
    }

    @Override
    public TrustConfigProvider get() {
        return provide(this.scopeModule, this.contextProvider.get(), this.messagingProvider.get());
    }
}
