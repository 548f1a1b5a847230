/*
 * Exposes a FleetingMessagePresenter as a BasePresenter2<?> through
 * PresenterModule.provideFleetingMessagePresenter. The other PresenterModule factories in this
 * package do the same for their own presenter types.
 */
package com.cydaza.rider.presentation.states.injector;

import fleeting.dialog.FleetingMessagePresenter;
import app.presentation.base.BasePresenter2;

public final class MessagePresenterFactory implements di.c_2<BasePresenter2<?>> {
    public final PresenterModule component;
    public final dagger.internal.Provider<FleetingMessagePresenter> fleetingMessagePresenterProvider;

    public MessagePresenterFactory(PresenterModule presenterModule, dagger.internal.Provider<FleetingMessagePresenter> fleetingMessagePresenterProvider) {
        this.component = presenterModule;
        this.fleetingMessagePresenterProvider = fleetingMessagePresenterProvider;
    }

    public static MessagePresenterFactory create(PresenterModule presenterModule, dagger.internal.Provider<FleetingMessagePresenter> fleetingMessagePresenterProvider) {
        return new MessagePresenterFactory(presenterModule, fleetingMessagePresenterProvider);
    }

    /**
     * Callable with an already-built presenter. The module's return value passes through
     * di.Preconditions2.checkProvidesReturn, and callers see only BasePresenter2<?>.
     */
    public static BasePresenter2<?> provideMessagePresenter(PresenterModule presenterModule, FleetingMessagePresenter fleetingMessagePresenter) {
        return di.Preconditions2.checkProvidesReturn(presenterModule.provideFleetingMessagePresenter(fleetingMessagePresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // Resolves the presenter from its provider on each call, so whether instances repeat is
        // set by that provider's binding.
        return provideMessagePresenter(this.component, this.fleetingMessagePresenterProvider.get());
    }
}
