/*
 * Supplies the RxSubject of Notification2 values from ApplicationModule2.provideEventStream, which
 * needs no other input. ServiceClientFactory takes a provider of this same subject type to build
 * its NotificationPublisher.
 */
package app.di12;

import app.disposal.RxSubject;
import app.notification4.Notification2;
import di.Factory;
import di.Preconditions2;

public final class CacheHolderFactory implements Factory<RxSubject<Notification2>> {

    public final ApplicationModule2 module;

    public CacheHolderFactory(ApplicationModule2 module) {
        this.module = module;
    }

    public static CacheHolderFactory create(ApplicationModule2 module) {
        return new CacheHolderFactory(module);
    }

    public static RxSubject<Notification2> provide(ApplicationModule2 module) {
        return Preconditions2.checkProvidesReturn(module.provideEventStream());
    }

    @Override
    public RxSubject<Notification2> get() {
        return provide(module);
    }
}
