/*
 * Returns the ViewStateStore that ApplicationModule2.providePublicViewStateStore builds, with no
 * inputs other than the module.
 */
package app.di12;

import viewstate.ViewStateStore;
import di.Factory;
import di.Preconditions2;

public final class ServiceClientProvider implements Factory<ViewStateStore> {
    public final ApplicationModule2 servicesModule;

    public ServiceClientProvider(ApplicationModule2 servicesModule) {
        this.servicesModule = servicesModule;
    }

    public static ServiceClientProvider create(ApplicationModule2 servicesModule) {
        return new ServiceClientProvider(servicesModule);
    }

    public static ViewStateStore provide(ApplicationModule2 servicesModule) {
        return Preconditions2.checkNotNull(servicesModule.providePublicViewStateStore());
    }

    /**
     * Asks the module again through the static provide each time; nothing is stored in the
     * factory.
     */
    @Override
    public ViewStateStore get() {
        return provide(this.servicesModule);
    }
}
