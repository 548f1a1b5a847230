/*
 * Supplies the invitations home view model, the one the component maps under
 * InvitationsHomeViewModel.class. get() resolves five providers, the router, the current-user
 * repository, the invitations source, the strings and the AnalyticsTracker, and hands them to the
 * view-model module's provideInvitationsViewModel through the static provideViewModel. The
 * invitations source is the deepest of the five: in the component, each resolution walks the data
 * chain from environment and API client down to the resource.
 */
package com.cydaza.rider.presentation.invitations.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.strings.StringProvider;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import invitations.InvitationsSource;

import invitations2.InvitationsRouter;

public final class SummaryViewModelFactory implements Factory<ViewModel> {
    public final InvitationsViewModelModule module;

    public final Provider<InvitationsRouter> coordinatorProvider;

    public final Provider<CurrentUserRepository> repositoryProvider;

    public final Provider<InvitationsSource> useCaseProvider;

    public final Provider<StringProvider> storageProvider;

    /**
     * Holds an AnalyticsTracker provider despite the name; its value is passed last, as the
     * tracker.
     */
    public final Provider<AnalyticsTracker> schedulerProvider;

    public SummaryViewModelFactory(
            InvitationsViewModelModule module,
            Provider<InvitationsRouter> coordinatorProvider,
            Provider<CurrentUserRepository> repositoryProvider,
            Provider<InvitationsSource> useCaseProvider,
            Provider<StringProvider> storageProvider,
            Provider<AnalyticsTracker> schedulerProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ViewModel get() {
        // Argument order must match provideViewModel's parameters: strings come fourth and the
        // tracker last, unlike the list factory, where the tracker is second.
        return provideViewModel(module, coordinatorProvider.get(), repositoryProvider.get(),
                useCaseProvider.get(), storageProvider.get(), schedulerProvider.get());
    }

    public static SummaryViewModelFactory create(
            InvitationsViewModelModule module,
            Provider<InvitationsRouter> coordinatorProvider,
            Provider<CurrentUserRepository> repositoryProvider,
            Provider<InvitationsSource> useCaseProvider,
            Provider<StringProvider> storageProvider,
            Provider<AnalyticsTracker> schedulerProvider) {
        return new SummaryViewModelFactory(module, coordinatorProvider, repositoryProvider,
                useCaseProvider, storageProvider, schedulerProvider);
    }

    /**
     * Parameter names differ from the field names: stringsProvider is fed by storageProvider, and
     * analyticsTracker by schedulerProvider.
     */
    public static ViewModel provideViewModel(InvitationsViewModelModule module,
            InvitationsRouter coordinator, CurrentUserRepository currentUser,
            InvitationsSource useCase, StringProvider stringsProvider,
            AnalyticsTracker analyticsTracker) {
        return Preconditions.e(module.provideInvitationsViewModel(coordinator, currentUser, useCase, stringsProvider, analyticsTracker));
    }
}
