/*
 * Supplies InvitationsRouter by calling the activity module's provideNavigator with the activity
 * and a ViewStateSink. The component wires an instance over its activity and screen providers as
 * coordinatorProvider, which both view-model factories read. It also calls the static
 * provideCoordinator directly to get the router injected into the activity, so that router comes
 * from a separate module call.
 */
package com.cydaza.rider.presentation.invitations.injector;

import viewstate.ViewStateSink;

import com.cydaza.rider.presentation.invitations.InvitationsActivity;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import invitations2.InvitationsRouter;

public final class CoordinatorFactory implements Factory<InvitationsRouter> {
    public final InvitationsActivityModule module;

    public final Provider<InvitationsActivity> activityProvider;

    public final Provider<ViewStateSink> screenProvider;

    public CoordinatorFactory(
            InvitationsActivityModule module,
            Provider<InvitationsActivity> activityProvider,
            Provider<ViewStateSink> screenProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public InvitationsRouter get() {
        // Reads both providers on every get(), so each view model that is built causes its own
        // provideNavigator call.
        return provideCoordinator(module, activityProvider.get(), screenProvider.get());
    }

    public static CoordinatorFactory create(
            InvitationsActivityModule module,
            Provider<InvitationsActivity> activityProvider,
            Provider<ViewStateSink> screenProvider) {
        return new CoordinatorFactory(module, activityProvider, screenProvider);
    }

    /**
     * Argument order is activity, then screen; both reach module.provideNavigator unchanged.
     */
    public static InvitationsRouter provideCoordinator(
            InvitationsActivityModule module,
            InvitationsActivity activity,
            ViewStateSink screen) {
        return Preconditions.e(module.provideNavigator(activity, screen));
    }
}
