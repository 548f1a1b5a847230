/*
 * Turns thirteen collaborators into one ViewModel. The constructor or create() stores a provider
 * for each collaborator. get() draws an instance from every provider in the module method's
 * argument order and passes them unchanged to the static proxy, which calls the module and rejects
 * a null result. Nothing is cached, so each get() asks the module again.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import account.CurrentUserRepository;

import viewstate.ViewStateLookup;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import download.notification.DownloadNotifier;

import app.help2.DestinationUrlBuilder;

import app.journey.navigation.JourneyFlowNavigator;

import app.presentation.navigation.UrlNavigator;

import pendingactions.PendingViewActionStore;

import app.miverio.ElraLixDetailSource;
import app.miverio.ElraLixReceiptSource;

import app.remotesettings2.RemoteSettingsReader;

import britelor.RalroLorCheck;

import app.strings.StringProvider;

/**
 * Supplies the detail ViewModel from ElraLixDetailDependenciesModule, using thirteen
 * providers. This is a different module from the one ElraLixViewModelFactory uses,
 * although both yield a ViewModel. Its detail source, receipt source, onboarding check and URL
 * navigator have the types that the other providers in this package supply.
 */
public final class ElraLixDetailViewModelProvider implements Factory<ViewModel> {
    /**
     * The fields are not in argument order; the constructor, create(), the proxy and get() share a
     * different order that starts with ViewStateLookup and ends with RalroLorCheck. Match a field
     * to its argument by type, not by position.
     */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;
    public final Provider<DownloadNotifier> downloadNotifierProvider;
    public final Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider;
    /**
     * Held directly rather than behind a provider, so the same module object receives every
     * provideViewModel call made through this factory.
     */
    public final ElraLixDetailDependenciesModule module;
    public final Provider<PendingViewActionStore> pendingViewActionStoreProvider;
    public final Provider<ElraLixDetailSource> elraLixDetailSourceProvider;
    public final Provider<ElraLixReceiptSource> elraLixReceiptSourceProvider;
    public final Provider<RemoteSettingsReader> remoteSettingsProvider;
    public final Provider<RalroLorCheck> ralroLorCheckProvider;
    public final Provider<StringProvider> stringProvider;
    /**
     * Supplies the fifth module argument. UrlNavigator is the type that ElraLixPresenterProvider
     * builds from a Navigator2.
     */
    public final Provider<UrlNavigator> urlNavigatorProvider;
    public final Provider<ViewStateLookup> viewStateLookupProvider;

    /**
     * Only stores the providers and calls none of them, so building this factory creates no
     * dependency. A null provider is not rejected here; it surfaces as a NullPointerException when
     * get() dereferences it.
     */
    public ElraLixDetailViewModelProvider(ElraLixDetailDependenciesModule module, Provider<ViewStateLookup> viewStateLookupProvider2, Provider<ElraLixDetailSource> elraLixDetailSourceProvider2, Provider<ElraLixReceiptSource> elraLixReceiptSourceProvider2, Provider<DestinationUrlBuilder> destinationUrlBuilderProvider2, Provider<UrlNavigator> urlNavigatorProvider2, Provider<StringProvider> stringProvider2, Provider<PendingViewActionStore> pendingViewActionStoreProvider2, Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2, Provider<DownloadNotifier> downloadNotifierProvider2, Provider<CurrentUserRepository> currentUserRepositoryProvider2, Provider<RemoteSettingsReader> remoteSettingsProvider2, Provider<RalroLorCheck> ralroLorCheckProvider2) {
        this.module = module;
        this.viewStateLookupProvider = viewStateLookupProvider2;
        this.elraLixDetailSourceProvider = elraLixDetailSourceProvider2;
        this.elraLixReceiptSourceProvider = elraLixReceiptSourceProvider2;
        this.destinationUrlBuilderProvider = destinationUrlBuilderProvider2;
        this.urlNavigatorProvider = urlNavigatorProvider2;
        this.stringProvider = stringProvider2;
        this.pendingViewActionStoreProvider = pendingViewActionStoreProvider2;
        this.journeyFlowNavigatorProvider = journeyFlowNavigatorProvider2;
        this.analyticsTrackerProvider = analyticsTrackerProvider2;
        this.downloadNotifierProvider = downloadNotifierProvider2;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider2;
        this.remoteSettingsProvider = remoteSettingsProvider2;
        this.ralroLorCheckProvider = ralroLorCheckProvider2;
    }

    /**
     * Forwards its arguments to the constructor unchanged, so the parameter order here is the
     * order callers must follow: the module first, the RalroLorCheck provider last.
     */
    public static ElraLixDetailViewModelProvider create(ElraLixDetailDependenciesModule module, Provider<ViewStateLookup> viewStateLookupProvider2, Provider<ElraLixDetailSource> elraLixDetailSourceProvider2, Provider<ElraLixReceiptSource> elraLixReceiptSourceProvider2, Provider<DestinationUrlBuilder> destinationUrlBuilderProvider2, Provider<UrlNavigator> urlNavigatorProvider2, Provider<StringProvider> stringProvider2, Provider<PendingViewActionStore> pendingViewActionStoreProvider2, Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2, Provider<DownloadNotifier> downloadNotifierProvider2, Provider<CurrentUserRepository> currentUserRepositoryProvider2, Provider<RemoteSettingsReader> remoteSettingsProvider2, Provider<RalroLorCheck> ralroLorCheckProvider2) {
        return new ElraLixDetailViewModelProvider(module, viewStateLookupProvider2, elraLixDetailSourceProvider2, elraLixReceiptSourceProvider2, destinationUrlBuilderProvider2, urlNavigatorProvider2, stringProvider2, pendingViewActionStoreProvider2, journeyFlowNavigatorProvider2, analyticsTrackerProvider2, downloadNotifierProvider2, currentUserRepositoryProvider2, remoteSettingsProvider2, ralroLorCheckProvider2);
    }

    /**
     * Lets a caller that already holds concrete instances reach provideViewModel without
     * providers. Each parameter maps one to one, in the same position, to the module method's
     * arguments.
     */
    public static ViewModel proxyProvideViewModel(ElraLixDetailDependenciesModule module, ViewStateLookup viewStateLookup, ElraLixDetailSource elraLixDetailSource, ElraLixReceiptSource elraLixReceiptSource, DestinationUrlBuilder destinationUrlBuilder, UrlNavigator urlNavigator, StringProvider stringProvider2, PendingViewActionStore pendingViewActionStore, JourneyFlowNavigator journeyFlowNavigator, AnalyticsTracker analyticsTracker, DownloadNotifier downloadNotifier, CurrentUserRepository currentUserRepository, RemoteSettingsReader remoteSettingsReader, RalroLorCheck ralroLorCheck) {
        // A null from provideViewModel makes checkNotNullFromProvides throw NullPointerException,
        // so callers of get() never receive a null ViewModel.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(viewStateLookup, elraLixDetailSource, elraLixReceiptSource, destinationUrlBuilder, urlNavigator, stringProvider2, pendingViewActionStore, journeyFlowNavigator, analyticsTracker, downloadNotifier, currentUserRepository, remoteSettingsReader, ralroLorCheck));
    }

    @Override
    public ViewModel get() {
        // Fetches all thirteen instances afresh on each call, left to right in argument order, and
        // stores none of them. Whether two calls share an instance depends only on the providers
        // passed in. If an early provider throws, the later ones are never asked.
        return proxyProvideViewModel(this.module, this.viewStateLookupProvider.get(), this.elraLixDetailSourceProvider.get(), this.elraLixReceiptSourceProvider.get(), this.destinationUrlBuilderProvider.get(), this.urlNavigatorProvider.get(), this.stringProvider.get(), this.pendingViewActionStoreProvider.get(), this.journeyFlowNavigatorProvider.get(), this.analyticsTrackerProvider.get(), this.downloadNotifierProvider.get(), this.currentUserRepositoryProvider.get(), this.remoteSettingsProvider.get(), this.ralroLorCheckProvider.get());
    }
}
