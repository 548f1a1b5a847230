package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.authenticator2.MobileDataUseCase;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import scheduling.SchedulerProvider2;

/**
 * Supplies MobileDataUseCase from ContactInfoModule. storeProvider yields the SchedulerProvider2.
 */
public final class HandlerFactory implements gg0.c_2<MobileDataUseCase> {
    public final ContactInfoModule module;
    public final gg0.f<SchedulerProvider2> storeProvider;
    public final gg0.f<ContactInfoActivity> activityProvider;

    public HandlerFactory(ContactInfoModule module, gg0.f<SchedulerProvider2> storeProvider, gg0.f<ContactInfoActivity> activityProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.activityProvider = activityProvider;
    }

    public static HandlerFactory create(ContactInfoModule module, gg0.f<SchedulerProvider2> storeProvider, gg0.f<ContactInfoActivity> activityProvider) {
        return new HandlerFactory(module, storeProvider, activityProvider);
    }

    public static MobileDataUseCase provideHandler(ContactInfoModule module, SchedulerProvider2 schedulerProvider, ContactInfoActivity activity) {
        return gg0.e_2.e(module.provideHandler(schedulerProvider, activity));
    }

    /**
     * Reads both providers on each call and keeps nothing, so repeated calls ask the module again.
     */
    @Override
    public MobileDataUseCase get() {
        return provideHandler(module, storeProvider.get(), activityProvider.get());
    }
}
