package com.cydaza.rider.presentation.states.contactinfo.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import viewstate.ViewStateLookup;
import app.contactinfo.ContactInfoNavigator;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import app.presentation.base.BasePresenter2;

/**
 * Supplies a second contact-info presenter, built by ContactInfoJourneyModule's
 * provideNordaVanPresenter instead of ContactInfoServicesModule.
 */
public final class ContactInfoSecondaryPresenterFactory implements gg0.c_2<BasePresenter2<?>> {
    public final ContactInfoJourneyModule component;
    public final gg0.f<ViewStateLookup> viewStateLookupProvider;
    public final gg0.f<AnalyticsTracker> analyticsTrackerProvider;
    public final gg0.f<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
    public final gg0.f<ContactInfoNavigator> contactInfoNavigatorProvider;
    public final gg0.f<CurrentUserRepository> currentUserRepositoryProvider;
    public final gg0.f<NordaVanView> nordaVanViewProvider;

    /**
     * Constructor order is view state lookup, UI value provider, view, user repository, tracker,
     * navigator, which differs from the field order. create mirrors this order.
     */
    public ContactInfoSecondaryPresenterFactory(ContactInfoJourneyModule contactInfoJourneyModule, gg0.f<ViewStateLookup> viewStateLookupProvider, gg0.f<NordaVanUIValueProvider> nordaVanUIValueProviderProvider, gg0.f<NordaVanView> nordaVanViewProvider, gg0.f<CurrentUserRepository> currentUserRepositoryProvider, gg0.f<AnalyticsTracker> analyticsTrackerProvider, gg0.f<ContactInfoNavigator> contactInfoNavigatorProvider) {
        this.component = contactInfoJourneyModule;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.nordaVanUIValueProviderProvider = nordaVanUIValueProviderProvider;
        this.nordaVanViewProvider = nordaVanViewProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.contactInfoNavigatorProvider = contactInfoNavigatorProvider;
    }

    public static ContactInfoSecondaryPresenterFactory create(ContactInfoJourneyModule contactInfoJourneyModule, gg0.f<ViewStateLookup> viewStateLookupProvider, gg0.f<NordaVanUIValueProvider> nordaVanUIValueProviderProvider, gg0.f<NordaVanView> nordaVanViewProvider, gg0.f<CurrentUserRepository> currentUserRepositoryProvider, gg0.f<AnalyticsTracker> analyticsTrackerProvider, gg0.f<ContactInfoNavigator> contactInfoNavigatorProvider) {
        return new ContactInfoSecondaryPresenterFactory(contactInfoJourneyModule, viewStateLookupProvider, nordaVanUIValueProviderProvider, nordaVanViewProvider, currentUserRepositoryProvider, analyticsTrackerProvider, contactInfoNavigatorProvider);
    }

    /**
     * Does the same construction without a factory instance. It also needs a NordaVanView,
     * which the other contact-info presenter does not take.
     */
    public static BasePresenter2<?> provideSecondaryContactInfoPresenter(ContactInfoJourneyModule contactInfoJourneyModule, ViewStateLookup viewStateLookup, NordaVanUIValueProvider nordaVanUIValueProvider, NordaVanView nordaVanView, CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker, ContactInfoNavigator contactInfoNavigator) {
        return gg0.e_2.e(contactInfoJourneyModule.provideNordaVanPresenter(viewStateLookup, nordaVanUIValueProvider, nordaVanView, currentUserRepository, analyticsTracker, contactInfoNavigator));
    }

    @Override
    public BasePresenter2<?> get() {
        // All six providers are queried again on every call, left to right in argument order.
        return provideSecondaryContactInfoPresenter(this.component, this.viewStateLookupProvider.get(), this.nordaVanUIValueProviderProvider.get(), this.nordaVanViewProvider.get(), this.currentUserRepositoryProvider.get(), this.analyticsTrackerProvider.get(), this.contactInfoNavigatorProvider.get());
    }
}
