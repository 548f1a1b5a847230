/*
 * Supplies the invitation-list view model. get() reads the router, AnalyticsTracker and
 * ViewStateLookup providers and passes them, in that order, to the view-model module's
 * provideDetailViewModel. The component stores the instance as listViewModelProvider and puts it
 * in the view-model map under InvitationListViewModel.class.
 */
package com.cydaza.rider.presentation.invitations.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import viewstate.ViewStateLookup;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import invitations2.InvitationsRouter;

public final class ListViewModelFactory implements Factory<ViewModel> {
    public final InvitationsViewModelModule module;

    public final Provider<InvitationsRouter> coordinatorProvider;

    /**
     * Holds an AnalyticsTracker provider despite the name; its value is passed as the tracker
     * argument.
     */
    public final Provider<AnalyticsTracker> schedulerProvider;

    public final Provider<ViewStateLookup> routeProvider;

    public ListViewModelFactory(
            InvitationsViewModelModule module,
            Provider<InvitationsRouter> coordinatorProvider,
            Provider<AnalyticsTracker> schedulerProvider,
            Provider<ViewStateLookup> routeProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.routeProvider = routeProvider;
    }

    @Override
    public ViewModel get() {
        // Reads every provider again on each call; nothing is stored here between calls.
        return provideViewModel(module, coordinatorProvider.get(), schedulerProvider.get(), routeProvider.get());
    }

    public static ListViewModelFactory create(
            InvitationsViewModelModule module,
            Provider<InvitationsRouter> coordinatorProvider,
            Provider<AnalyticsTracker> schedulerProvider,
            Provider<ViewStateLookup> routeProvider) {
        return new ListViewModelFactory(module, coordinatorProvider, schedulerProvider, routeProvider);
    }

    /**
     * Static path that get() delegates to, taking values already resolved.
     */
    public static ViewModel provideViewModel(InvitationsViewModelModule module,
            InvitationsRouter coordinator, AnalyticsTracker analyticsTracker,
            ViewStateLookup route) {
        return Preconditions.e(module.provideDetailViewModel(coordinator, analyticsTracker, route));
    }
}
