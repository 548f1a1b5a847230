package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;

/**
 * Holds only the component implementation below. Everything it provides comes from the module
 * fields, the activity and the application component.
 */
public final class DaggerJourneyBaseActivityComponent {

    /**
     * The Provider fields below are not final. Every method that dereferences one depends on it
     * being assigned first, or it fails with NullPointerException. Those methods are
     * accessibilityRepository, walletRepository, walletResource, viewModelProviders,
     * menuItemSources and journeyPlugins.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        public Provider<ViewModel> travelStateViewModelProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider5;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider6;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider7;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider8;
        public Provider<ViewModel> ratingViewModelProvider;
        public Provider<wallet.WalletApi> walletApiProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider9;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider10;
        public Provider<ViewModel> hiringViewModelProvider;
        public Provider<ViewModel> searchingViewModelProvider;
        public Provider<ViewModel> confirmationViewModelProvider;
        public Provider<ViewModel> driverArrivedViewModelProvider;
        public Provider<ViewModel> shareJourneyViewModelProvider;
        public Provider<ViewModel> cancellationViewModelProvider;
        public Provider<ViewModel> pickupViewModelProvider;
        public Provider<ViewModel> checkoutViewModelProvider;
        public Provider<ViewModel> safetyViewModelProvider;
        public Provider<messaging.MessagingResource> messagingResourceProvider;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider1;
        public Provider<ViewModel> dropOffViewModelProvider;
        public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider11;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider2;
        public Provider<ViewModel> contactDriverViewModelProvider;
        public Provider<ViewModel> promotionsViewModelProvider;
        public Provider<rides.RideUpdatesStream> rideUpdatesStreamProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider12;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider3;
        public Provider<ViewModel> stopsViewModelProvider;
        public Provider<rides.RideStateStore> rideStateStoreProvider;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider4;
        public Provider<ViewModel> inProgressViewModelProvider;
        public Provider<ViewModel> reservationViewModelProvider;
        public Provider<routes.RouteResource> routeResourceProvider;
        public Provider<ViewModel> mibeNixViewModelProvider;
        public Provider<places.PlacesRepository> placesRepositoryProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider13;
        public Provider<favorites.FavoritesRepository> favoritesRepositoryProvider;
        public Provider<ViewModel> tipsViewModelProvider;
        public Provider<quanevan.QuaneVanStore> quaneVanStoreProvider;
        public Provider<quanevan.QuaneVanObserver> quaneVanObserverProvider;
        public Provider<ViewModel> userProfileViewModelProvider;
        public Provider<ViewModel> lostItemsViewModelProvider;
        public Provider<announcements.AnnouncementsResource> announcementsResourceProvider;
        public Provider<coupons.CouponsRepository> couponsRepositoryProvider;
        public Provider<ViewModel> chatViewModelProvider;
        public Provider<ViewModel> waitingViewModelProvider;
        public Provider<devices.DeviceRepository> deviceRepositoryProvider;
        public Provider<staterouting.StateRouter> stateRouterProvider;
        public Provider<ViewModel> journeySummaryViewModelProvider;
        public Provider<ViewModel> paymentSelectionViewModelProvider;
        public Provider<datastore.DataStoreFactory> dataStoreFactoryProvider;
        public Provider<receipts.ReceiptRepository> receiptRepositoryProvider;
        public Provider<ViewModel> destinationViewModelProvider;
        public Provider<datastore.KeyValueRepository<String, AccessibilityOption>> accessibilityOptionsRepositoryProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider1;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider2;
        public Provider<ViewModel> sideMenuViewModelProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider3;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider4;
        public Provider<ViewModel> bannerViewModelProvider;
        public Provider<ViewModel> homeViewModelProvider;
        public final JourneyBaseActivityComponentImpl self = this;
        /**
         * These fields are final and are read on every accessor call. The component therefore
         * keeps the same modules, activity and application component for its whole life.
         */
        public final com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule activityModule;
        public final application.ApplicationComponent applicationComponent;
        public final com.cydaza.rider.presentation.states.injector.JourneyStatesModule journeyStatesModule;
        public final AccessibilityModule accessibilityModule;
        /**
         * fragmentManager, permissionsNavigator, stateRouter, activityNavigator and
         * stateTransitions all receive this activity instance. Objects built from them are tied to
         * the activity's lifetime.
         */
        public final JourneyBaseActivity activity;
        public final StepsModule stepsModule;
        public final walletinjector.WalletModule walletModule;
        public final com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule;
        public final com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule;
        public final ViewModelFactoryModule viewModelFactoryModule;

        // Exposes a dependency of the application component as a provider.
        public static final class DataStoreFactoryProvider implements Provider<datastore.DataStoreFactory> {
            public final application.ApplicationComponent applicationComponent;

            /**
             * The component is stored without a null check. A null argument only surfaces when
             * get() is first called.
             */
            public DataStoreFactoryProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public datastore.DataStoreFactory get() {
                // checkNotNullFromComponent throws NullPointerException when the application
                // component returns null. A missing value therefore fails here at get() rather
                // than later where it is used. get() asks the application component on every call
                // and keeps no copy.
                return Preconditions.checkNotNullFromComponent(applicationComponent.dataStoreFactory());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class ContextProvider implements Provider<Context> {
            public final application.ApplicationComponent applicationComponent;

            public ContextProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.context());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class AnalyticsServiceProvider implements Provider<analytics.AnalyticsService> {
            public final application.ApplicationComponent applicationComponent;

            public AnalyticsServiceProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public analytics.AnalyticsService get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class SessionStoreProvider implements Provider<session.SessionStore> {
            public final application.ApplicationComponent applicationComponent;

            public SessionStoreProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public session.SessionStore get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.sessionStore());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class GeolocationProviderProvider implements Provider<geolocation.GeolocationProvider> {
            public final application.ApplicationComponent applicationComponent;

            public GeolocationProviderProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public geolocation.GeolocationProvider get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.geolocationProvider());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class RemoteSettingsProvider implements Provider<remoteconfig.RemoteSettings> {
            public final application.ApplicationComponent applicationComponent;

            public RemoteSettingsProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public remoteconfig.RemoteSettings get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.remoteSettings());
            }
        }

        // ViewModel providers keyed by the ViewModel class they create.
        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // The expected size of 29 matches the number of put calls below. It is only a sizing
            // hint, so a mismatch costs a resize rather than a failure. Guava's ImmutableMap
            // builder rejects a null value with NullPointerException, so every provider field
            // listed here must already be assigned when this runs. build() throws
            // IllegalArgumentException if the same ViewModel class is put twice, so each class may
            // appear only once. A new map is built on every call.
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(29)
                    .put(sidemenu.SideMenuViewModel.class, sideMenuViewModelProvider)
                    .put(banner.BannerViewModel.class, bannerViewModelProvider)
                    .put(travelstate.TravelStateViewModel.class, travelStateViewModelProvider)
                    .put(hiring.HiringViewModel.class, hiringViewModelProvider)
                    .put(driverarrived.DriverArrivedViewModel.class, driverArrivedViewModelProvider)
                    .put(cancellation.CancellationViewModel.class, cancellationViewModelProvider)
                    .put(contactdriver.ContactDriverViewModel.class, contactDriverViewModelProvider)
                    .put(userprofile.UserProfileViewModel.class, userProfileViewModelProvider)
                    .put(chat.ChatViewModel.class, chatViewModelProvider)
                    .put(paymentselection.PaymentSelectionViewModel.class, paymentSelectionViewModelProvider)
                    .put(destination.DestinationViewModel.class, destinationViewModelProvider)
                    .put(home.HomeViewModel.class, homeViewModelProvider)
                    .put(confirmation.ConfirmationViewModel.class, confirmationViewModelProvider)
                    .put(pickup.PickupViewModel.class, pickupViewModelProvider)
                    .put(inprogress.InProgressViewModel.class, inProgressViewModelProvider)
                    .put(rating.RatingViewModel.class, ratingViewModelProvider)
                    .put(searching.SearchingViewModel.class, searchingViewModelProvider)
                    .put(sharing.ShareJourneyViewModel.class, shareJourneyViewModelProvider)
                    .put(checkout.CheckoutViewModel.class, checkoutViewModelProvider)
                    .put(safety.SafetyViewModel.class, safetyViewModelProvider)
                    .put(dropoff.DropOffViewModel.class, dropOffViewModelProvider)
                    .put(promotions.PromotionsViewModel.class, promotionsViewModelProvider)
                    .put(stops.StopsViewModel.class, stopsViewModelProvider)
                    .put(reservation.ReservationViewModel.class, reservationViewModelProvider)
                    .put(mibenix.MibeNixViewModel.class, mibeNixViewModelProvider)
                    .put(presentation.states.tips.TipsViewModel.class, tipsViewModelProvider)
                    .put(lostitems.LostItemsViewModel.class, lostItemsViewModelProvider)
                    .put(waiting.WaitingViewModel.class, waitingViewModelProvider)
                    .put(summary.JourneySummaryViewModel.class, journeySummaryViewModelProvider).build();
        }

        /**
         * Calls activityNavigator() each time, so every JourneyNavigator is handed a freshly built
         * ActivityNavigator. This method caches nothing, so two calls share no navigator unless
         * the module does so itself.
         */
        public seldaza.JourneyNavigator journeyNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyNavigatorFactory
                    .provideJourneyNavigator(journeyStatesModule, activityNavigator());
        }

        /**
         * navigationEvents is null-checked before the module sees it, so a missing value fails
         * here rather than inside the store.
         */
        public seldaza.NavigationStateStore navigationStateStore() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideNavigationStateStoreFactory
                    .provideNavigationStateStore(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.navigationEvents()));
        }

        /**
         * Builds a new AccessibilityApiDefinition on every call through
         * accessibilityApiDefinition().
         */
        public app.accessibility.AccessibilityResource accessibilityResource() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityResourceFactory
                    .provideAccessibilityResource(accessibilityModule, accessibilityApiDefinition());
        }

        public steps.StepsApi stepsApi() {
            return StepsModule_ProvideStepsApiFactory.provideStepsApi(stepsModule,
                    Preconditions.checkNotNullFromComponent(applicationComponent.apiFactory()));
        }

        /**
         * httpClient and environment are both checked for null before the module builds the
         * definition.
         */
        public AccessibilityApiDefinition accessibilityApiDefinition() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityApiDefinitionFactory
                    .provideAccessibilityApiDefinition(accessibilityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.httpClient()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.environment()));
        }

        /**
         * Builds a new StepsApi on every call through stepsApi().
         */
        public steps.StepsResource stepsResource() {
            return StepsModule_ProvideStepsResourceFactory.provideStepsResource(stepsModule, stepsApi());
        }

        public accessibility.AccessibilityRepository accessibilityRepository() {
            // accessibilityOptionsRepositoryProvider is read on every call. The repository and its
            // resource are built anew each time, so only what that provider returns can be shared
            // between calls.
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityRepositoryFactory
                    .provideAccessibilityRepository(accessibilityModule, accessibilityOptionsRepositoryProvider.get(),
                            accessibilityResource());
        }

        /**
         * Resolution uses the application component's journeyResource and threadScheduler, both
         * checked for null on every call.
         */
        public quanevan.QuaneVanResolver quaneVanResolver() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideQuaneVanResolverFactory
                    .provideQuaneVanResolver(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * The checker and requester come from the application component, while the activity comes
         * from this component. The navigator therefore belongs to this activity instance.
         */
        public permissions.PermissionsNavigator permissionsNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvidePermissionsNavigatorFactory
                    .providePermissionsNavigator(activityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.permissionsChecker()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.permissionsRequester()), activity);
        }

        /**
         * Each factory receives its own newly built map from viewModelProviders(). The same
         * ViewModel class still resolves to the same provider field across factories.
         */
        public viewmodel.ViewModelFactory viewModelFactory() {
            return ViewModelFactoryModule_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelFactoryModule,
                    viewModelProviders());
        }

        /**
         * Receives both the activity and the application component's threadScheduler. It is
         * rebuilt on every call, including each call made by journeyNavigator().
         */
        public seldaza.ActivityNavigator activityNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideActivityNavigatorFactory
                    .provideActivityNavigator(journeyStatesModule, activity,
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Builds a new CredentialsStorage on every call through credentialsStorage(). The
         * repository never shares a storage object with earlier calls made from here.
         */
        public login.CredentialsRepository credentialsRepository() {
            return com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule_ProvideCredentialsRepositoryFactory
                    .provideCredentialsRepository(authenticatorModule, credentialsStorage());
        }

        /**
         * Depends only on the activity. No application-component value is involved, so no null
         * check applies here.
         */
        public transitions.StateTransitions stateTransitions() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideStateTransitionsFactory
                    .provideStateTransitions(journeyStatesModule, activity);
        }

        /**
         * Combines journeyResource and journeyApi from the application component. A null from
         * either throws before the repository is built.
         */
        public journeys.JourneyRepository journeyRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyRepositoryFactory
                    .provideJourneyRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyApi()));
        }

        /**
         * The storage is built from the application component's context. A null context fails at
         * this null check before the module sees it.
         */
        public credentials.CredentialsStorage credentialsStorage() {
            return com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule_ProvideCredentialsStorageFactory
                    .provideCredentialsStorage(authenticatorModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        // The module arguments are not used; the set only collects the contributed providers.
        public SetFactory<mainmenu.MenuItemSource> menuItemSources(
                com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule journeyBaseActivityModule,
                com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyStatesModule journeyStatesModule,
                com.cydaza.rider.presentation.states.injector.StateRoutingModule stateRoutingModule,
                journeyoptions.JourneyOptionsModule journeyOptionsModule, JourneyMapModule journeyMapModule,
                StepsModule stepsModule, JourneyTrackingModule journeyTrackingModule,
                routeinfo.RouteInfoModule routeInfoModule, routeinfo.RouteInfoResourceModule routeInfoResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule,
                sidemenuinjector.SideMenuModule sideMenuModule, bannerinjector.BannerModule bannerModule,
                com.cydaza.rider.presentation.states.injector.QuaneVanModule quaneVanModule,
                vehicles.VehicleTypesModule vehicleTypesModule, vehicles.VehicleSelectionModule vehicleSelectionModule,
                vehicles.VehicleOptionsModule vehicleOptionsModule, emergency.EmergencyModule emergencyModule,
                JourneyDisclaimerModule journeyDisclaimerModule, ridersettings.RiderSettingsModule riderSettingsModule,
                ads.AdsModule adsModule, ads.AdPlacementsModule adPlacementsModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                scooters.ScooterOnboardingModule scooterOnboardingModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule ixdeNiaModule,
                app.di15.LoyaltyModule loyaltyModule, ProfileModule profileModule, data.UserDataModule userDataModule,
                MobileDataModule mobileDataModule, data.JourneyDataModule journeyDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule paymentMethodsModule,
                rentals.RentalsModule rentalsModule, parking.ParkingModule parkingModule,
                parking.ParkingZonesModule parkingZonesModule, unlock.UnlockModule unlockModule,
                walletinjector.WalletModule walletModule, vehiclestate.VehicleStateModule vehicleStateModule,
                data.PlacesDataModule placesDataModule, rentalhistory.RentalHistoryModule rentalHistoryModule,
                unlock.UnlockResourceModule unlockResourceModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDetailsModule paymentDetailsModule,
                damagereport.DamageReportModule damageReportModule,
                reservationtimer.ReservationTimerModule reservationTimerModule,
                batterylevel.BatteryLevelModule batteryLevelModule,
                rentalpayment.RentalPaymentModule rentalPaymentModule, trips.TripsModule tripsModule,
                rentalpayment.RentalPricingModule rentalPricingModule,
                rentalhistory.RentalSummaryModule rentalSummaryModule, rentalend.RentalEndModule rentalEndModule,
                events.EventsModule eventsModule, CydazaEventsModule cydazaEventsModule,
                events.EventsResourceModule eventsResourceModule, invoices.InvoicesModule invoicesModule,
                JourneyNotificationsModule journeyNotificationsModule,
                com.cydaza.rider.presentation.states.injector.JourneyAnalyticsModule journeyAnalyticsModule,
                eta.EtaModule etaModule, driverinfo.DriverInfoModule driverInfoModule,
                vehicleinfo.VehicleInfoModule vehicleInfoModule, travelstateinjector.TravelStateModule travelStateModule,
                trips.TripEventsModule tripEventsModule, pricing.PricingModule pricingModule,
                addresses.AddressesModule addressesModule, hiringinjector.HiringModule hiringModule,
                experiments.ExperimentsModule experimentsModule,
                journeyoptions.JourneyOptionsResourceModule journeyOptionsResourceModule,
                pickuppoints.PickupPointsModule pickupPointsModule,
                walking.WalkingDirectionsModule walkingDirectionsModule, app.chat.support.SupportModule supportModule,
                support.SupportChatModule supportChatModule, surge.SurgeModule surgeModule,
                corporate.CorporateModule corporateModule, popups.PopupsModule popupsModule,
                popups.PopupContentModule popupContentModule, onboarding3.OnboardingModule onboardingModule,
                onboarding.OnboardingStepsModule onboardingStepsModule, data.DeviceDataModule deviceDataModule,
                trips.TripStatusModule tripStatusModule, carpool.CarpoolModule carpoolModule,
                airport.AirportModule airportModule,
                com.cydaza.rider.presentation.states.injector.JourneyFeedbackModule journeyFeedbackModule,
                contactdriverinjector.ContactDriverModule contactDriverModule, JourneyHeaderModule journeyHeaderModule,
                referrals.ReferralsModule referralsModule, shortcuts.ShortcutsModule shortcutsModule,
                webmodule.WebModule webModule,
                ridersettings.RiderPreferencesModule riderPreferencesModule,
                ridersettings.RiderPrivacyModule riderPrivacyModule,
                userprofileinjector.UserProfileModule userProfileModule, chatinjector.ChatModule chatModule,
                scheduling.SchedulingModule schedulingModule,
                paymentselectioninjector.PaymentSelectionModule paymentSelectionModule,
                com.cydaza.rider.presentation.states.injector.JourneyCameraModule journeyCameraModule,
                destinationinjector.DestinationModule destinationModule,
                ViewModelFactoryModule viewModelFactoryModule, travelhistory.TravelHistoryModule travelHistoryModule,
                com.cydaza.rider.presentation.states.injector.JourneyLocationModule journeyLocationModule,
                suggestions.SuggestionsModule suggestionsModule, recentplaces.RecentPlacesModule recentPlacesModule,
                contacts.ContactsModule contactsModule, voip.CallModule callModule,
                contacts.EmergencyContactsModule emergencyContactsModule,
                contacts.TrustedContactsModule trustedContactsModule,
                contacts.ContactPickerModule contactPickerModule, serviceinfo.ServiceInfoModule serviceInfoModule,
                noshow.NoShowModule noShowModule, waitingtime.WaitingTimeModule waitingTimeModule,
                app.di.modules.RatingModule ratingModule, alerts.AlertsModule alertsModule,
                searchinginjector.SearchingModule searchingModule, alerts.AlertSettingsModule alertSettingsModule,
                sharinginjector.ShareJourneyModule shareJourneyModule, checkoutinjector.CheckoutModule checkoutModule,
                safetyinjector.SafetyModule safetyModule, dropoffinjector.DropOffModule dropOffModule,
                data.AccessibilityDataModule accessibilityDataModule, stopsinjector.StopsModule stopsModule,
                reservationinjector.ReservationModule reservationModule,
                assetsharinginjector.MibeNixModule mibeNixModule, app.di.tips.TipsModule tipsModule,
                lostitemsinjector.LostItemsModule lostItemsModule, waitinginjector.WaitingModule waitingModule,
                summaryinjector.JourneySummaryModule journeySummaryModule,
                JourneyStatusBarModule journeyStatusBarModule, data.MessagingDataModule messagingDataModule,
                feedbackform.FeedbackFormModule feedbackFormModule, multistop.MultiStopModule multiStopModule,
                application.ApplicationComponent applicationComponent,
                JourneyBaseActivity activity) {
            // The arguments 13 and 0 are the counts of single-element providers and collection
            // providers added below, and they only presize the builder. Keep them in step when a
            // menu item source is added or removed. Each addProvider call stores the field's
            // reference as it is right now. A field reassigned afterwards is not seen by the
            // returned factory, and a field still null here makes get() on that factory fail with
            // NullPointerException. The providers are only invoked when get() is called on the
            // factory, not while it is built.
            SetFactory.Builder<mainmenu.MenuItemSource> builder = SetFactory.builder(13, 0);
            builder.addProvider(menuItemSourceProvider1);
            builder.addProvider(menuItemSourceProvider2);
            builder.addProvider(menuItemSourceProvider3);
            builder.addProvider(menuItemSourceProvider4);
            builder.addProvider(menuItemSourceProvider5);
            builder.addProvider(menuItemSourceProvider6);
            builder.addProvider(menuItemSourceProvider7);
            builder.addProvider(menuItemSourceProvider8);
            builder.addProvider(menuItemSourceProvider9);
            builder.addProvider(menuItemSourceProvider10);
            builder.addProvider(menuItemSourceProvider11);
            builder.addProvider(menuItemSourceProvider12);
            builder.addProvider(menuItemSourceProvider13);
            return builder.build();
        }

        /**
         * Uses only the application component's journeyResource. Compare estimatesResource, which
         * goes through activityModule.
         */
        public estimates.EstimatesRepository estimatesRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideEstimatesRepositoryFactory
                    .provideEstimatesRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()));
        }

        // The module arguments are not used; the set only collects the contributed providers.
        public SetFactory<journeyplugins.JourneyPlugin> journeyPlugins(
                com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule journeyBaseActivityModule,
                com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyStatesModule journeyStatesModule,
                com.cydaza.rider.presentation.states.injector.StateRoutingModule stateRoutingModule,
                journeyoptions.JourneyOptionsModule journeyOptionsModule, JourneyMapModule journeyMapModule,
                StepsModule stepsModule, JourneyTrackingModule journeyTrackingModule,
                routeinfo.RouteInfoModule routeInfoModule, routeinfo.RouteInfoResourceModule routeInfoResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule,
                sidemenuinjector.SideMenuModule sideMenuModule, bannerinjector.BannerModule bannerModule,
                com.cydaza.rider.presentation.states.injector.QuaneVanModule quaneVanModule,
                vehicles.VehicleTypesModule vehicleTypesModule, vehicles.VehicleSelectionModule vehicleSelectionModule,
                vehicles.VehicleOptionsModule vehicleOptionsModule, emergency.EmergencyModule emergencyModule,
                JourneyDisclaimerModule journeyDisclaimerModule, ridersettings.RiderSettingsModule riderSettingsModule,
                ads.AdsModule adsModule, ads.AdPlacementsModule adPlacementsModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                scooters.ScooterOnboardingModule scooterOnboardingModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule ixdeNiaModule,
                app.di15.LoyaltyModule loyaltyModule, ProfileModule profileModule, data.UserDataModule userDataModule,
                MobileDataModule mobileDataModule, data.JourneyDataModule journeyDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule paymentMethodsModule,
                rentals.RentalsModule rentalsModule, parking.ParkingModule parkingModule,
                parking.ParkingZonesModule parkingZonesModule, unlock.UnlockModule unlockModule,
                walletinjector.WalletModule walletModule, vehiclestate.VehicleStateModule vehicleStateModule,
                data.PlacesDataModule placesDataModule, rentalhistory.RentalHistoryModule rentalHistoryModule,
                unlock.UnlockResourceModule unlockResourceModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDetailsModule paymentDetailsModule,
                damagereport.DamageReportModule damageReportModule,
                reservationtimer.ReservationTimerModule reservationTimerModule,
                batterylevel.BatteryLevelModule batteryLevelModule,
                rentalpayment.RentalPaymentModule rentalPaymentModule, trips.TripsModule tripsModule,
                rentalpayment.RentalPricingModule rentalPricingModule,
                rentalhistory.RentalSummaryModule rentalSummaryModule, rentalend.RentalEndModule rentalEndModule,
                events.EventsModule eventsModule, CydazaEventsModule cydazaEventsModule,
                events.EventsResourceModule eventsResourceModule, invoices.InvoicesModule invoicesModule,
                JourneyNotificationsModule journeyNotificationsModule,
                com.cydaza.rider.presentation.states.injector.JourneyAnalyticsModule journeyAnalyticsModule,
                eta.EtaModule etaModule, driverinfo.DriverInfoModule driverInfoModule,
                vehicleinfo.VehicleInfoModule vehicleInfoModule, travelstateinjector.TravelStateModule travelStateModule,
                trips.TripEventsModule tripEventsModule, pricing.PricingModule pricingModule,
                addresses.AddressesModule addressesModule, hiringinjector.HiringModule hiringModule,
                experiments.ExperimentsModule experimentsModule,
                journeyoptions.JourneyOptionsResourceModule journeyOptionsResourceModule,
                pickuppoints.PickupPointsModule pickupPointsModule,
                walking.WalkingDirectionsModule walkingDirectionsModule, app.chat.support.SupportModule supportModule,
                support.SupportChatModule supportChatModule, surge.SurgeModule surgeModule,
                corporate.CorporateModule corporateModule, popups.PopupsModule popupsModule,
                popups.PopupContentModule popupContentModule, onboarding3.OnboardingModule onboardingModule,
                onboarding.OnboardingStepsModule onboardingStepsModule, data.DeviceDataModule deviceDataModule,
                trips.TripStatusModule tripStatusModule, carpool.CarpoolModule carpoolModule,
                airport.AirportModule airportModule,
                com.cydaza.rider.presentation.states.injector.JourneyFeedbackModule journeyFeedbackModule,
                contactdriverinjector.ContactDriverModule contactDriverModule, JourneyHeaderModule journeyHeaderModule,
                referrals.ReferralsModule referralsModule, shortcuts.ShortcutsModule shortcutsModule,
                webmodule.WebModule webModule,
                ridersettings.RiderPreferencesModule riderPreferencesModule,
                ridersettings.RiderPrivacyModule riderPrivacyModule,
                userprofileinjector.UserProfileModule userProfileModule, chatinjector.ChatModule chatModule,
                scheduling.SchedulingModule schedulingModule,
                paymentselectioninjector.PaymentSelectionModule paymentSelectionModule,
                com.cydaza.rider.presentation.states.injector.JourneyCameraModule journeyCameraModule,
                destinationinjector.DestinationModule destinationModule,
                ViewModelFactoryModule viewModelFactoryModule, travelhistory.TravelHistoryModule travelHistoryModule,
                com.cydaza.rider.presentation.states.injector.JourneyLocationModule journeyLocationModule,
                suggestions.SuggestionsModule suggestionsModule, recentplaces.RecentPlacesModule recentPlacesModule,
                contacts.ContactsModule contactsModule, voip.CallModule callModule,
                contacts.EmergencyContactsModule emergencyContactsModule,
                contacts.TrustedContactsModule trustedContactsModule,
                contacts.ContactPickerModule contactPickerModule, serviceinfo.ServiceInfoModule serviceInfoModule,
                noshow.NoShowModule noShowModule, waitingtime.WaitingTimeModule waitingTimeModule,
                app.di.modules.RatingModule ratingModule, alerts.AlertsModule alertsModule,
                searchinginjector.SearchingModule searchingModule, alerts.AlertSettingsModule alertSettingsModule,
                sharinginjector.ShareJourneyModule shareJourneyModule, checkoutinjector.CheckoutModule checkoutModule,
                safetyinjector.SafetyModule safetyModule, dropoffinjector.DropOffModule dropOffModule,
                data.AccessibilityDataModule accessibilityDataModule, stopsinjector.StopsModule stopsModule,
                reservationinjector.ReservationModule reservationModule,
                assetsharinginjector.MibeNixModule mibeNixModule, app.di.tips.TipsModule tipsModule,
                lostitemsinjector.LostItemsModule lostItemsModule, waitinginjector.WaitingModule waitingModule,
                summaryinjector.JourneySummaryModule journeySummaryModule,
                JourneyStatusBarModule journeyStatusBarModule, data.MessagingDataModule messagingDataModule,
                feedbackform.FeedbackFormModule feedbackFormModule, multistop.MultiStopModule multiStopModule,
                application.ApplicationComponent applicationComponent,
                JourneyBaseActivity activity) {
            // Same rule as the menu item set: 4 single-element providers and no collection
            // providers, matching the four addProvider calls. The field references are captured
            // now, and the plugins themselves are produced only when the factory's get() runs.
            SetFactory.Builder<journeyplugins.JourneyPlugin> builder = SetFactory.builder(4, 0);
            builder.addProvider(journeyPluginProvider1);
            builder.addProvider(journeyPluginProvider2);
            builder.addProvider(journeyPluginProvider3);
            builder.addProvider(journeyPluginProvider4);
            return builder.build();
        }

        /**
         * The FragmentManager is obtained from the activity passed in. It is valid only as long as
         * that activity is.
         */
        public FragmentManager fragmentManager() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideFragmentManagerFactory
                    .provideFragmentManager(activityModule, activity);
        }

        /**
         * The camera configuration is taken from journeyStatesModule on every call.
         * journeyResource, threadScheduler and analyticsService come from the application
         * component and are each null-checked.
         */
        public mapcamera.MapCameraController mapCameraController() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideMapCameraControllerFactory
                    .provideMapCameraController(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideMapCameraConfigurationFactory
                                    .provideMapCameraConfiguration(journeyStatesModule),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService()));
        }

        /**
         * Combines placesApi with analyticsService, each checked for null.
         */
        public locations.LocationsResource locationsResource() {
            return com.cydaza.rider.presentation.states.injector.LocationsModule_ProvideLocationsResourceFactory
                    .provideLocationsResource(locationsModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.placesApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService()));
        }

        /**
         * Builds through activityModule on each call and never reads stateRouterProvider. A router
         * taken from here and one taken from that field are separate objects unless the module
         * itself returns a shared instance.
         */
        public staterouting.StateRouter stateRouter() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideStateRouterFactory
                    .provideStateRouter(activityModule, activity,
                            Preconditions.checkNotNullFromComponent(applicationComponent.routerConfiguration()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.fragmentTransitions()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.deepLinkHandler()));
        }

        /**
         * walletApiProvider must be assigned before this runs. The repository is rebuilt on every
         * call from whatever the provider hands out, together with the application component's
         * threadScheduler.
         */
        public wallet.WalletRepository walletRepository() {
            return walletinjector.WalletModule_ProvideWalletRepositoryFactory.provideWalletRepository(walletModule,
                    walletApiProvider.get(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Combines journeyResource with the application component's locationCache, each checked
         * for null.
         */
        public locations.LocationsRepository locationsRepository() {
            return com.cydaza.rider.presentation.states.injector.LocationsModule_ProvideLocationsRepositoryFactory
                    .provideLocationsRepository(locationsModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.locationCache()));
        }

        /**
         * Each call builds the whole chain again: accessibilityRepository, then
         * accessibilityResource, then accessibilityApiDefinition with the application component's
         * httpClient and environment. Nothing in that chain is kept here between calls.
         */
        public accessibility.AccessibilityUseCase accessibilityUseCase() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityUseCaseFactory
                    .provideAccessibilityUseCase(accessibilityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()),
                            accessibilityRepository());
        }

        /**
         * Takes feedbackApi, userResource and threadScheduler from the application component. All
         * three are checked for null before the repository is built.
         */
        public feedback.FeedbackRepository feedbackRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideFeedbackRepositoryFactory
                    .provideFeedbackRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.feedbackApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.userResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Built from journeyApi alone, unlike journeyRepository, which also takes journeyResource.
         */
        public quanevan.QuaneVanSource quaneVanSource() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideQuaneVanSourceFactory
                    .provideQuaneVanSource(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyApi()));
        }

        /**
         * Reads walletApiProvider on each call, like walletRepository. Both accessors get their
         * WalletApi from the same provider field.
         */
        public wallet.WalletResource walletResource() {
            return walletinjector.WalletModule_ProvideWalletResourceFactory.provideWalletResource(walletModule,
                    walletApiProvider.get());
        }

        /**
         * Uses journeyUpdatesApi, not journeyApi, plus the shared threadScheduler.
         */
        public journeys.JourneyUpdatesRepository journeyUpdatesRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyUpdatesRepositoryFactory
                    .provideJourneyUpdatesRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyUpdatesApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Each call rebuilds stepsResource, which rebuilds stepsApi from the application
         * component's apiFactory. No link in the chain is cached in this class.
         */
        public steps.StepsRepository stepsRepository() {
            return StepsModule_ProvideStepsRepositoryFactory.provideStepsRepository(stepsModule, stepsResource());
        }

        /**
         * The registry is built from the application component's stateDefinitions on every call.
         * It is not stored in stateRouterProvider or any other field.
         */
        public staterouting.StateRegistry stateRegistry() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideStateRegistryFactory
                    .provideStateRegistry(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.stateDefinitions()));
        }

        /**
         * Provided by activityModule, not by journeyStatesModule as estimatesRepository is. Both
         * read the same journeyResource from the application component.
         */
        public estimates.EstimatesResource estimatesResource() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideEstimatesResourceFactory
                    .provideEstimatesResource(activityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()));
        }
    }
}
