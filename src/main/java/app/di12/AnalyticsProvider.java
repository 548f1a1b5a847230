/*
 * Produces a DeviceInfoSource from an Android Context by calling provideSecureStore on
 * ApplicationModule2. The static provide does the work; get() resolves the Context provider at
 * call time and forwards it, so the factory holds only the module and the provider.
 */
package app.di12;

import android.content.Context;
import app.tracking.DeviceInfoSource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AnalyticsProvider implements Factory<DeviceInfoSource> {
    public final ApplicationModule2 servicesModule;
    public final Provider2<Context> contextProvider;

    public AnalyticsProvider(ApplicationModule2 servicesModule, Provider2<Context> contextProvider) {
        this.servicesModule = servicesModule;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsProvider create(ApplicationModule2 servicesModule, Provider2<Context> contextProvider) {
        return new AnalyticsProvider(servicesModule, contextProvider);
    }

    public static DeviceInfoSource provide(ApplicationModule2 servicesModule, Context context) {
        // The module result passes through Preconditions2.checkNotNull before it is returned.
        return Preconditions2.checkNotNull(servicesModule.provideSecureStore(context));
    }

    @Override
    public DeviceInfoSource get() {
        return provide(this.servicesModule, this.contextProvider.get());
    }
}
