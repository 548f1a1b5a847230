/*
 * Makes a NotificationSettingsGateway from an Android Context through
 * ContextServiceModule.provideContextService. The Context comes from a provider resolved inside
 * get() and is passed with the module to the static provide, which also serves callers that
 * already hold a Context.
 */
package app.di12;

import android.content.Context;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import app.notification2.NotificationSettingsGateway;

public final class LocationClientProvider implements Factory<NotificationSettingsGateway> {
    public final ContextServiceModule contextModule;
    public final Provider2<Context> contextProvider;

    public LocationClientProvider(ContextServiceModule contextModule, Provider2<Context> contextProvider) {
        this.contextModule = contextModule;
        this.contextProvider = contextProvider;
    }

    public static LocationClientProvider create(ContextServiceModule contextModule, Provider2<Context> contextProvider) {
        return new LocationClientProvider(contextModule, contextProvider);
    }

    public static NotificationSettingsGateway provide(ContextServiceModule contextModule, Context context) {
        // The module's result is routed through Preconditions2.checkNotNull before being returned.
        return Preconditions2.checkNotNull(contextModule.provideContextService(context));
    }

    @Override
    public NotificationSettingsGateway get() {
        return provide(this.contextModule, this.contextProvider.get());
    }
}
