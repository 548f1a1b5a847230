/*
 * Hands out the Application that ApplicationModule2 returns from provideApplication, with no other
 * inputs.
 */
package app.di12;

import android.app.Application;
import di.Factory;
import di.Preconditions2;

public final class ApplicationContextProvider implements Factory<Application> {
    public final ApplicationModule2 servicesModule;

    public ApplicationContextProvider(ApplicationModule2 servicesModule) {
        this.servicesModule = servicesModule;
    }

    public static ApplicationContextProvider create(ApplicationModule2 servicesModule) {
        return new ApplicationContextProvider(servicesModule);
    }

    public static Application provide(ApplicationModule2 servicesModule) {
        return Preconditions2.checkNotNull(servicesModule.provideApplication());
    }

    /**
     * Delegates to the static provide, so the module is asked again on every call rather than the
     * result being kept here.
     */
    @Override
    public Application get() {
        return provide(this.servicesModule);
    }
}
