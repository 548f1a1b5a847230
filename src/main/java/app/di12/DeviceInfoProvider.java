/*
 * Creates an AuthorizationExporter from a Context, a RemoteSettingsRepository and a
 * SchedulerProvider2 via AuthorizationExporterModule. The factory keeps one provider per input
 * and, on get(), resolves all three in that order before calling the static provide, which
 * performs the module call and the Preconditions2.checkNotNull wrap. Code that already holds the
 * three values can call provide directly and bypass the providers.
 */
package app.di12;

import android.content.Context;
import app.remotesettings2.RemoteSettingsRepository;
import authorization3.AuthorizationExporter;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import scheduling.SchedulerProvider2;

public final class DeviceInfoProvider implements Factory<AuthorizationExporter> {
    public final AuthorizationExporterModule deviceModule;
    public final Provider2<Context> contextProvider;
    public final Provider2<RemoteSettingsRepository> settingsProvider;
    /**
     * Supplies the SchedulerProvider2 argument, the last of the three inputs resolved in get().
     */
    public final Provider2<SchedulerProvider2> scopeProvider;

    public DeviceInfoProvider(AuthorizationExporterModule deviceModule, Provider2<Context> contextProvider, Provider2<RemoteSettingsRepository> settingsProvider, Provider2<SchedulerProvider2> scopeProvider) {
        this.deviceModule = deviceModule;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static DeviceInfoProvider create(AuthorizationExporterModule deviceModule, Provider2<Context> contextProvider, Provider2<RemoteSettingsRepository> settingsProvider, Provider2<SchedulerProvider2> scopeProvider) {
        return new DeviceInfoProvider(deviceModule, contextProvider, settingsProvider, scopeProvider);
    }

    public static AuthorizationExporter provide(AuthorizationExporterModule deviceModule, Context context, RemoteSettingsRepository settings, SchedulerProvider2 scope) {
        return Preconditions2.checkNotNull(deviceModule.provideAuthorizationExporter(context, settings, scope));
    }

    @Override
    public AuthorizationExporter get() {
        // Provider results are not kept here; each get() queries all three providers again.
        return provide(this.deviceModule, this.contextProvider.get(), this.settingsProvider.get(), this.scopeProvider.get());
    }
}
