/*
 * Builds the NotificationPublisher from an RxSubject of Notification2 values through
 * ApplicationModule2.provideSessionManager. The subject type is the one CacheHolderFactory
 * supplies. The provider holding it is read on every get(), so the publisher is built around
 * whatever subject that provider hands out.
 */
package app.di12;

import app.disposal.RxSubject;
import app.notification4.Notification2;
import app.notification4.NotificationPublisher;
import di.Factory;
import dagger.internal.Provider;
import di.Preconditions2;

public final class ServiceClientFactory implements Factory<NotificationPublisher> {

    public final ApplicationModule2 module;
    public final Provider<RxSubject<Notification2>> registry;

    public ServiceClientFactory(ApplicationModule2 module, Provider<RxSubject<Notification2>> registry) {
        this.module = module;
        this.registry = registry;
    }

    public static ServiceClientFactory create(ApplicationModule2 module, Provider<RxSubject<Notification2>> registry) {
        return new ServiceClientFactory(module, registry);
    }

    public static NotificationPublisher provide(ApplicationModule2 module, RxSubject<Notification2> registry) {
        return Preconditions2.checkProvidesReturn(module.provideSessionManager(registry));
    }

    @Override
    public NotificationPublisher get() {
        return provide(module, registry.get());
    }
}
