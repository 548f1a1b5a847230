/*
 * Turns a SchedulerProvider2 into a ServiceTypeStore through SchedulingModule.provideScheduler.
 * The constructor and create() only record the module and the provider. Each get() repeats the
 * module call, so no ServiceTypeStore is kept here.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import servicetype.ServiceTypeStore;

/**
 * Supplies the ServiceTypeStore that SchedulingModule builds. The scheduler comes through a
 * provider, so it is fetched only when get() runs.
 */
public final class ResponseMapperFactory implements c_2<ServiceTypeStore> {
    public final SchedulingModule module;
    public final Provider<SchedulerProvider2> schedulerProvider;

    public ResponseMapperFactory(SchedulingModule module, Provider<SchedulerProvider2> schedulerProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    public static ResponseMapperFactory create(SchedulingModule module, Provider<SchedulerProvider2> schedulerProvider) {
        return new ResponseMapperFactory(module, schedulerProvider);
    }

    /**
     * Static route that takes the scheduler directly, for callers that already have one.
     */
    public static ServiceTypeStore proxyProvide(SchedulingModule instance, SchedulerProvider2 scheduler) {
        return Preconditions2.checkProvidesReturn(instance.provideScheduler(scheduler));
    }

    @Override
    public ServiceTypeStore get() {
        return proxyProvide(module, schedulerProvider.get());
    }
}
