/*
 * Builds a second BasePresenter2<?> for contact info from six resolved dependencies. Construction
 * and create only record the module and the providers. get() resolves each provider and hands the
 * values to the static provideSecondaryContactInfoPresenter, which forwards them to the module and
 * passes the result through di.Preconditions2.checkProvidesReturn. No presenter is cached, so
 * every get() builds a new one.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import viewstate.ViewStateLookup;
import app.contactinfo.ContactInfoNavigator;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import app.presentation.base.BasePresenter2;

/**
 * Supplies a second contact-info presenter, built by JourneyModule's
 * provideNordaVanPresenter instead of ContactInfoServicesModule.
 */
public final class ContactInfoSecondaryPresenterFactory implements di.c_2<BasePresenter2<?>> {
    /**
     * Module whose provideNordaVanPresenter performs the construction. Because no import names
     * JourneyModule, this is the type declared in the same package as this class.
     */
    public final JourneyModule component;
    public final dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;
    public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
    public final dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider;
    public final dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;
    /**
     * Source of the NordaVanView, which goes third to the module, right after the
     * NordaVanUIValueProvider.
     */
    public final dagger.internal.Provider<NordaVanView> nordaVanViewProvider;

    /**
     * Parameters follow the module method's order. The six provider types are all distinct, so a
     * swapped argument is a compile error rather than a miswiring.
     */
    public ContactInfoSecondaryPresenterFactory(JourneyModule contactInfoJourneyModule, dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider, dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider, dagger.internal.Provider<NordaVanView> nordaVanViewProvider, dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider) {
        this.component = contactInfoJourneyModule;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.nordaVanUIValueProviderProvider = nordaVanUIValueProviderProvider;
        this.nordaVanViewProvider = nordaVanViewProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.contactInfoNavigatorProvider = contactInfoNavigatorProvider;
    }

    /**
     * Creates a new factory on each call with no extra checks, as a static alternative to the
     * constructor.
     */
    public static ContactInfoSecondaryPresenterFactory create(JourneyModule contactInfoJourneyModule, dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider, dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider, dagger.internal.Provider<NordaVanView> nordaVanViewProvider, dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider, dagger.internal.Provider<ContactInfoNavigator> contactInfoNavigatorProvider) {
        return new ContactInfoSecondaryPresenterFactory(contactInfoJourneyModule, viewStateLookupProvider, nordaVanUIValueProviderProvider, nordaVanViewProvider, currentUserRepositoryProvider, analyticsTrackerProvider, contactInfoNavigatorProvider);
    }

    /**
     * Does the same construction without a factory instance. It also needs a NordaVanView,
     * which the other contact-info presenter does not take.
     */
    public static BasePresenter2<?> provideSecondaryContactInfoPresenter(JourneyModule contactInfoJourneyModule, ViewStateLookup viewStateLookup, NordaVanUIValueProvider nordaVanUIValueProvider, NordaVanView nordaVanView, CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker, ContactInfoNavigator contactInfoNavigator) {
        return di.Preconditions2.checkProvidesReturn(contactInfoJourneyModule.provideNordaVanPresenter(viewStateLookup, nordaVanUIValueProvider, nordaVanView, currentUserRepository, analyticsTracker, contactInfoNavigator));
    }

    @Override
    public BasePresenter2<?> get() {
        // Resolves the six providers left to right in the module's argument order on every call.
        // Nothing here keeps the result, so any sharing depends only on how the providers and the
        // module behave.
        return provideSecondaryContactInfoPresenter(this.component, this.viewStateLookupProvider.get(), this.nordaVanUIValueProviderProvider.get(), this.nordaVanViewProvider.get(), this.currentUserRepositoryProvider.get(), this.analyticsTrackerProvider.get(), this.contactInfoNavigatorProvider.get());
    }
}
