/*
 * Yields the Environment2 host environment from HostEnvironmentModule.provideHostEnvironment,
 * which takes a hosts manager and an app build resource. An instance holds the module plus one
 * provider per input and defers every lookup to get(). The static provideApiClient does the same
 * work for callers that already hold both values.
 */
package app.di12;

import admin2.HostsManager;
import app.environment2.Environment2;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApiClientProvider implements c_2<Environment2> {
    public final Provider<AppBuildResource> authSessionProvider;
    public final HostEnvironmentModule module;
    public final Provider<HostsManager> settingsProvider;

    public ApiClientProvider(HostEnvironmentModule module, Provider<HostsManager> settingsProvider, Provider<AppBuildResource> authSessionProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.authSessionProvider = authSessionProvider;
    }

    public static ApiClientProvider create(HostEnvironmentModule module, Provider<HostsManager> settingsProvider, Provider<AppBuildResource> authSessionProvider) {
        return new ApiClientProvider(module, settingsProvider, authSessionProvider);
    }

    public static Environment2 provideApiClient(HostEnvironmentModule instance, HostsManager hostsManager, AppBuildResource authSessionConfig) {
        return Preconditions2.checkProvidesReturn(instance.provideHostEnvironment(hostsManager, authSessionConfig));
    }

    @Override
    public Environment2 get() {
        // Both providers are queried on each call, the hosts manager first and the build resource
        // second, matching the argument order.
        return provideApiClient(this.module, this.settingsProvider.get(), this.authSessionProvider.get());
    }
}
