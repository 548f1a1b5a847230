/*
 * Produces a GPayConfigRepository by calling GPayNetworkModule.provideGPayRepository with a
 * ReactiveCache of GPayStatus keyed by String and a SchedulerProvider2. get() takes both from
 * their providers and forwards them to the static method, whose result goes through
 * Preconditions.e before it is returned.
 */
package payments.di;

import com.cydaza.rider.domain.gpay.GPayStatus;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import app.cache.ReactiveCache;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import gpay2.GPayConfigRepository;
import scheduling.SchedulerProvider2;

public final class GPayControllerFactory implements Factory<GPayConfigRepository> {
    public final GPayNetworkModule module;
    public final Provider<ReactiveCache<String, GPayStatus>> statusProvider;
    /**
     * Supplies the SchedulerProvider2, the second argument to the module call.
     */
    public final Provider<SchedulerProvider2> userProvider;

    public GPayControllerFactory(GPayNetworkModule gPayNetworkModule, Provider<ReactiveCache<String, GPayStatus>> statusProvider, Provider<SchedulerProvider2> userProvider) {
        this.module = gPayNetworkModule;
        this.statusProvider = statusProvider;
        this.userProvider = userProvider;
    }

    public static GPayControllerFactory create(GPayNetworkModule gPayNetworkModule, Provider<ReactiveCache<String, GPayStatus>> statusProvider, Provider<SchedulerProvider2> userProvider) {
        return new GPayControllerFactory(gPayNetworkModule, statusProvider, userProvider);
    }

    /**
     * Takes already resolved values, so it can be called without a factory instance; the module is
     * asked again on every call.
     */
    public static GPayConfigRepository provideGPayController(GPayNetworkModule gPayNetworkModule, ReactiveCache<String, GPayStatus> reactiveCache, SchedulerProvider2 schedulerProvider) {
        return Preconditions.e(gPayNetworkModule.provideGPayRepository(reactiveCache, schedulerProvider));
    }

    @Override
    public GPayConfigRepository get() {
        return provideGPayController(this.module, this.statusProvider.get(), this.userProvider.get());
    }
}
