/*
 * Builds the contact-info presenter on demand by handing eight resolved dependencies to
 * ContactInfoServicesModule.provideContactInfoViewPresenter and returning the result typed only as
 * BasePresenter2<?>. The constructor and create only store the module and the eight providers, so
 * nothing is resolved until get() runs. get() asks every provider for a value and passes the
 * values to the static provideContactInfoPresenter. That method calls the module and runs its
 * result through di.Preconditions2.checkProvidesReturn. No field keeps a built presenter, so each
 * get() call constructs one again through the module.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.authenticator2.MobileDataSource;
import app.authenticator2.MobileDataUseCase;
import viewstate.ViewStateLookup;
import app.contactinfo.ContactInfoNavigator;
import journey.creation.NordaVanUIValueProvider;
import app.presentation.base.BasePresenter2;
import app.strings.StringProvider;

public final class ContactInfoPresenterFactory implements di.c_2<BasePresenter2<?>> {
    /**
     * Module instance whose provideContactInfoViewPresenter does the construction. No import names
     * ContactInfoServicesModule, so it is the type of this same package.
     */
    public final ContactInfoServicesModule component;
    public final dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;
    public final dagger.internal.Provider<MobileDataSource> mobileDataSourceProvider;
    public final dagger.internal.Provider<MobileDataUseCase> mobileDataUseCaseProvider;
    public final dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;
    public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider;
    public final dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
    public final dagger.internal.Provider<StringProvider> stringProviderProvider;

    /**
     * Parameters arrive in the module method's argument order, not the field declaration order.
     * All eight provider types differ, so swapping two arguments fails to compile instead of
     * wiring the wrong dependency.
     */
    public ContactInfoPresenterFactory(ContactInfoServicesModule contactInfoServicesModule, dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider, dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider, dagger.internal.Provider<MobileDataSource> mobileDataSourceProvider, dagger.internal.Provider<MobileDataUseCase> mobileDataUseCaseProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider, dagger.internal.Provider<StringProvider> stringProviderProvider, dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider) {
        this.component = contactInfoServicesModule;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.mobileDataSourceProvider = mobileDataSourceProvider;
        this.mobileDataUseCaseProvider = mobileDataUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.contactInfoNavigatorProvider = contactInfoNavigatorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.nordaVanUIValueProviderProvider = nordaVanUIValueProviderProvider;
    }

    /**
     * Static factory with the same parameter list as the constructor. It adds no checks and
     * returns a new instance on every call.
     */
    public static ContactInfoPresenterFactory create(ContactInfoServicesModule contactInfoServicesModule, dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider, dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider, dagger.internal.Provider<MobileDataSource> mobileDataSourceProvider, dagger.internal.Provider<MobileDataUseCase> mobileDataUseCaseProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider, dagger.internal.Provider<StringProvider> stringProviderProvider, dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider) {
        return new ContactInfoPresenterFactory(contactInfoServicesModule, viewStateLookupProvider, currentUserRepositoryProvider, mobileDataSourceProvider, mobileDataUseCaseProvider, analyticsTrackerProvider, contactInfoNavigatorProvider, stringProviderProvider, nordaVanUIValueProviderProvider);
    }

    /**
     * Builds the presenter from values that are already resolved, so a caller that holds instances
     * rather than providers can use it without a factory object. Arguments are forwarded unchanged
     * and in the same order.
     */
    public static BasePresenter2<?> provideContactInfoPresenter(ContactInfoServicesModule contactInfoServicesModule, ViewStateLookup viewStateLookup, CurrentUserRepository currentUserRepository, MobileDataSource mobileDataSource, MobileDataUseCase mobileDataUseCase, AnalyticsTracker analyticsTracker, ContactInfoNavigator contactInfoNavigator, StringProvider stringProvider, NordaVanUIValueProvider nordaVanUIValueProvider) {
        return di.Preconditions2.checkProvidesReturn(contactInfoServicesModule.provideContactInfoViewPresenter(viewStateLookup, currentUserRepository, mobileDataSource, mobileDataUseCase, analyticsTracker, contactInfoNavigator, stringProvider, nordaVanUIValueProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // Java evaluates the eight provider get() calls left to right, so dependencies are
        // resolved in the module method's order. Whether each call yields a fresh or a shared
        // instance depends on how that provider was bound, not on this class.
        return provideContactInfoPresenter(this.component, this.viewStateLookupProvider.get(), this.currentUserRepositoryProvider.get(), this.mobileDataSourceProvider.get(), this.mobileDataUseCaseProvider.get(), this.analyticsTrackerProvider.get(), this.contactInfoNavigatorProvider.get(), this.stringProviderProvider.get(), this.nordaVanUIValueProviderProvider.get());
    }
}
