/*
 * Supplies the MobileDataUseCase that ContactInfoModule.provideStaticMobileData builds from a
 * SchedulerProvider2 and the ContactInfoActivity. The contact-info component creates this factory
 * with its scheduler supplier and activity provider, and the details presenter factory reads from
 * it.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.authenticator2.MobileDataUseCase;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import scheduling.SchedulerProvider2;

public final class HandlerFactory implements di.c_2<MobileDataUseCase> {
    public final ContactInfoModule module;
    /**
     * Supplies the SchedulerProvider2, which is the first argument of provideStaticMobileData.
     */
    public final dagger.internal.Provider<SchedulerProvider2> storeProvider;
    public final dagger.internal.Provider<ContactInfoActivity> activityProvider;

    public HandlerFactory(ContactInfoModule module, dagger.internal.Provider<SchedulerProvider2> storeProvider, dagger.internal.Provider<ContactInfoActivity> activityProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.activityProvider = activityProvider;
    }

    public static HandlerFactory create(ContactInfoModule module, dagger.internal.Provider<SchedulerProvider2> storeProvider, dagger.internal.Provider<ContactInfoActivity> activityProvider) {
        return new HandlerFactory(module, storeProvider, activityProvider);
    }

    public static MobileDataUseCase provideHandler(ContactInfoModule module, SchedulerProvider2 schedulerProvider, ContactInfoActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideStaticMobileData(schedulerProvider, activity));
    }

    @Override
    public MobileDataUseCase get() {
        // Both providers are read on every call, scheduler first, and the module is asked again
        // each time.
        return provideHandler(module, storeProvider.get(), activityProvider.get());
    }
}
