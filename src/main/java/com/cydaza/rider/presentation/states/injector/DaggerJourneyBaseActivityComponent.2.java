package com.cydaza.rider.presentation.states.injector;
import android.content.Context;
import androidx.lifecycle.ViewModel;

import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition;
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition;
import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition;
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition;
import com.cydaza.rider.data.support.events.SupportEventApiDefinition;
import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import java.util.Set;

/**
 * Holder class for the activity component. It is final, so the nested implementation is reached
 * only through its qualified name and cannot be specialised by subclassing the outer type.
 */
public final class DaggerJourneyBaseActivityComponent {

    /**
     * Implementation of JourneyBaseActivityComponent. It keeps one gg0.f field per binding, and it
     * keeps the module instances and the activity itself as final fields. The binding fields are
     * public and not final, so each one stays null until some code assigns it. Any read before
     * that assignment gets null instead of a binding.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        public gg0.f<journey.tracking.JourneyTracker> journeyTrackerProvider;
        /**
         * Many fields share the type gg0.f<ViewModel>, including the map, header, banner, chat,
         * pickup, driver and rating ones. The compiler cannot tell them apart, so swapping two of
         * them in an assignment still compiles. Only the field name keeps each view model in its
         * place.
         */
        public gg0.f<ViewModel> mapViewModelProvider;
        public gg0.f<quanevan.QuaneVanReader> quaneVanReaderProvider;
        public gg0.f<mapcamera.CameraController> cameraControllerProvider;
        public gg0.f<location.LocationResolver> locationResolverProvider;
        public gg0.f<ads.AdRepository> adRepositoryProvider;
        public gg0.f<routes.RouteDrawer> routeDrawerProvider;
        public gg0.f<places.PlaceRepository> placeRepositoryProvider;
        public gg0.f<rendering.MarkerRenderer> markerRendererProvider;
        /**
         * This single plugin sits next to the Set held in activityPluginsProvider. The two are
         * separate fields, and assigning one does not fill the other.
         */
        public gg0.f<plugins.ActivityPlugin> activityPluginProvider;
        public gg0.f<driver.DriverInfoLoader> driverInfoLoaderProvider;
        public gg0.f<ViewModel> headerViewModelProvider;
        public gg0.f<ViewModel> bannerViewModelProvider;
        public gg0.f<share.ShareJourneyUseCase> shareJourneyUseCaseProvider;
        public gg0.f<notifications.PushNotificationHandler> pushNotificationHandlerProvider;
        public gg0.f<session.SessionRepository> sessionRepositoryProvider;
        public gg0.f<home.HomeStateMapper> homeStateMapperProvider;
        public gg0.f<booking.BookingRepository> bookingRepositoryProvider;
        public gg0.f<estimation.EstimationRepository> estimationRepositoryProvider;
        public gg0.f<rendering.PolylineRenderer> polylineRendererProvider;
        /**
         * Set of activity plugins. By Set semantics, two plugins that are equal under equals() are
         * held only once.
         */
        public gg0.f<Set<plugins.ActivityPlugin>> activityPluginsProvider;
        /**
         * This is the first of several groups that use String keys for one value type: an
         * InMemoryDataSource, a DatabaseDataSource, a PersistedDataSource and a Repository. Here
         * the value is PublicDriverProfile. Further down come the same shapes for SecondaryMenu,
         * DisclaimerTypeContentSeenStatus, CydazaAnalyticsEventKey and AccessibilityOption. Within
         * each group, the shared type arguments are the only visible link between the fields.
         */
        public gg0.f<memory.InMemoryDataSource<String, PublicDriverProfile>> driverProfileMemoryDataSourceProvider;
        public gg0.f<checkout.CheckoutNavigator> checkoutNavigatorProvider;
        public gg0.f<ViewModel> chatViewModelProvider;
        public gg0.f<places.PlaceSearchUseCase> placeSearchUseCaseProvider;
        public gg0.f<com.cydaza.rider.permission.PermissionChecker> permissionCheckerProvider;
        /**
         * This is one of several gg0.f<mapplugins.MapPlugin> fields, alongside the marker, camera,
         * polyline and label plugins. As with the view models, only the name tells them apart. The
         * collected form is the separate Set field in mapPluginsProvider.
         */
        public gg0.f<mapplugins.MapPlugin> routeMapPluginProvider;
        public gg0.f<ads.AdTracker> adTrackerProvider;
        public gg0.f<payments.PaymentRepository> paymentRepositoryProvider;
        public gg0.f<support.SupportNavigator> supportNavigatorProvider;
        public gg0.f<rendering.CircleRenderer> circleRendererProvider;
        public gg0.f<plugins.ActivityPluginDispatcher> activityPluginDispatcherProvider;
        public gg0.f<datastore.Repository<String, PublicDriverProfile>> driverProfileRepositoryProvider;
        public gg0.f<AccessibilityApiDefinition> accessibilityApiDefinitionProvider;
        public gg0.f<a11y.AccessibilityStateRepository> accessibilityStateRepositoryProvider;
        public gg0.f<maps.MapFactory> mapFactoryProvider;
        public gg0.f<com.cydaza.rider.permission.PermissionRequester> permissionRequesterProvider;
        /**
         * Set of map plugins. Equal plugins collapse to one entry. It is a field of its own, apart
         * from the single-plugin fields.
         */
        public gg0.f<Set<mapplugins.MapPlugin>> mapPluginsProvider;
        public gg0.f<rating.RatingRepository> ratingRepositoryProvider;
        public gg0.f<profile.UserProfileRepository> userProfileRepositoryProvider;
        public gg0.f<feedback.FeedbackSender> feedbackSenderProvider;
        public gg0.f<rendering.MapRenderer> mapRendererProvider;
        public gg0.f<pluginstate.PluginStateStore> pluginStateStoreProvider;
        public gg0.f<driver.DriverProfileLoader> driverProfileLoaderProvider;
        public gg0.f<eventbus.EventPublisher> eventPublisherProvider;
        public gg0.f<ViewModel> pickupViewModelProvider;
        public gg0.f<mapstate.MapStateRepository> mapStateRepositoryProvider;
        public gg0.f<onboarding.OnboardingRepository> onboardingRepositoryProvider;
        public gg0.f<MenuSecondaryApiClientDefinition> menuSecondaryApiClientDefinitionProvider;
        public gg0.f<messaging.MessageRepository> messageRepositoryProvider;
        public gg0.f<reservations.ReservationRepository> reservationRepositoryProvider;
        public gg0.f<config.RemoteConfig> remoteConfigProvider;
        public gg0.f<menu.MenuNavigator> menuNavigatorProvider;
        public gg0.f<wallet.WalletRepository> walletRepositoryProvider;
        public gg0.f<driver.DriverProfileApi> driverProfileApiProvider;
        public gg0.f<eventbus.EventSubscriber> eventSubscriberProvider;
        public gg0.f<summary.SummaryNavigator> summaryNavigatorProvider;
        public gg0.f<mapstate.MapStateUpdater> mapStateUpdaterProvider;
        public gg0.f<stops.StopsRepository> stopsRepositoryProvider;
        public gg0.f<geocoding.ReverseGeocoder> reverseGeocoderProvider;
        public gg0.f<EvsaViaActionApiDefinition> evsaViaActionApiDefinitionProvider;
        public gg0.f<tips.TipRepository> tipRepositoryProvider;
        public gg0.f<com.cydaza.rider.presentation.category_bar.CategoryBarNavigator> categoryBarNavigatorProvider;
        public gg0.f<rendering.LabelRenderer> labelRendererProvider;
        public gg0.f<IAMGrantCodeApiDefinition> iamGrantCodeApiDefinitionProvider;
        public gg0.f<ViewModel> driverViewModelProvider;
        public gg0.f<eventbus.EventStream> eventStreamProvider;
        public gg0.f<ViewModel> ratingViewModelProvider;
        public gg0.f<experiments.ExperimentRepository> experimentRepositoryProvider;
        public gg0.f<journey.JourneyRepository> journeyRepositoryProvider;
        public gg0.f<memory.InMemoryDataSource<String, SecondaryMenu>> secondaryMenuMemoryDataSourceProvider;
        public gg0.f<promotions.PromotionRepository> promotionRepositoryProvider;
        public gg0.f<CounterOfferApiDefinition> counterOfferApiDefinitionProvider;
        /**
         * This is one of many gg0.f<flow.FlowStep<?>> fields, for pickup, drop-off, payment,
         * confirmation, searching, arriving, in progress, finished, cancelled, rating,
         * reservation, counter offer, change driver and asset sharing. The wildcard erases each
         * step's type argument, so any step fits any of these fields. The name is the only guard
         * against wiring the wrong step.
         */
        public gg0.f<flow.FlowStep<?>> pickupStepProvider;
        public gg0.f<rendering.TileRenderer> tileRendererProvider;
        public gg0.f<wallet.WalletBalanceLoader> walletBalanceLoaderProvider;
        public gg0.f<paymentui.PaymentMethodSelector> paymentMethodSelectorProvider;
        public gg0.f<memory.InMemoryDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusMemoryDataSourceProvider;
        public gg0.f<incidents.IncidentRepository> incidentRepositoryProvider;
        public gg0.f<analytics.AnalyticsService> analyticsServiceProvider;
        public gg0.f<journey.JourneyUpdater> journeyUpdaterProvider;
        public gg0.f<datastore.Repository<String, SecondaryMenu>> secondaryMenuRepositoryProvider;
        public gg0.f<promotions.PromotionApplier> promotionApplierProvider;
        public gg0.f<cancellation.CancellationRepository> cancellationRepositoryProvider;
        public gg0.f<RiderCancelReasonApiDefinition> riderCancelReasonApiDefinitionProvider;
        public gg0.f<rendering.PinRenderer> pinRendererProvider;
        public gg0.f<vehicles.VehicleRepository> vehicleRepositoryProvider;
        public gg0.f<ViewModel> priceDropViewModelProvider;
        public gg0.f<com.cydaza.rider.database.repository.DatabaseDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusDatabaseDataSourceProvider;
        public gg0.f<ViewModel> menuViewModelProvider;
        public gg0.f<deeplinks.DeepLinkHandler> deepLinkHandlerProvider;
        public gg0.f<payments.PaymentApi> paymentApiProvider;
        public gg0.f<pickup.PickupRepository> pickupRepositoryProvider;
        public gg0.f<promotions.PromotionApi> promotionApiProvider;
        public gg0.f<cancellation.CancelJourneyUseCase> cancelJourneyUseCaseProvider;
        public gg0.f<changedriver.ChangeDriverRepository> changeDriverRepositoryProvider;
        public gg0.f<mobility.MobilityRepository> mobilityRepositoryProvider;
        public gg0.f<counteroffer.CounterOfferRepository> counterOfferRepositoryProvider;
        public gg0.f<pricedrop.PriceDropRepository> priceDropRepositoryProvider;
        public gg0.f<datastore.PersistedDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusPersistedDataSourceProvider;
        public gg0.f<home.HomeNavigator> homeNavigatorProvider;
        public gg0.f<bookingform.BookingFormRepository> bookingFormRepositoryProvider;
        public gg0.f<addresses.AddressRepository> addressRepositoryProvider;
        public gg0.f<pickup.PickupPointUpdater> pickupPointUpdaterProvider;
        public gg0.f<contacts.ContactsRepository> contactsRepositoryProvider;
        public gg0.f<memory.InMemoryDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyMemoryDataSourceProvider;
        public gg0.f<changedriver.ChangeDriverUseCase> changeDriverUseCaseProvider;
        public gg0.f<flow.FlowStep<?>> dropOffStepProvider;
        public gg0.f<identity.IdentityRepository> identityRepositoryProvider;
        public gg0.f<pricedrop.PriceDropApi> priceDropApiProvider;
        public gg0.f<datastore.Repository<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusRepositoryProvider;
        public gg0.f<ViewModel> charityViewModelProvider;
        public gg0.f<journeyui.JourneyScreenNavigator> journeyScreenNavigatorProvider;
        public gg0.f<mapmarkers.MarkerFactory> markerFactoryProvider;
        public gg0.f<pickup.PickupApi> pickupApiProvider;
        public gg0.f<contacts.ContactPicker> contactPickerProvider;
        public gg0.f<com.cydaza.rider.database.repository.DatabaseDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyDatabaseDataSourceProvider;
        public gg0.f<changedriver.ChangeDriverNavigator> changeDriverNavigatorProvider;
        public gg0.f<scooters.ScooterRepository> scooterRepositoryProvider;
        /**
         * Three fields share gg0.f<String>: appVersionNameProvider, deviceIdProvider and
         * userAgentProvider. A String carries no meaning in its type, so exchanging two of these
         * compiles without complaint.
         */
        public gg0.f<String> appVersionNameProvider;
        public gg0.f<ViewModel> counterOfferViewModelProvider;
        public gg0.f<places.PlacesApi> placesApiProvider;
        public gg0.f<ratingui.RatingNavigator> ratingNavigatorProvider;
        public gg0.f<environment.EnvironmentRepository> environmentRepositoryProvider;
        public gg0.f<mapmarkers.MarkerAnimator> markerAnimatorProvider;
        public gg0.f<search.SearchRepository> searchRepositoryProvider;
        public gg0.f<receipts.ReceiptRepository> receiptRepositoryProvider;
        public gg0.f<datastore.PersistedDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyPersistedDataSourceProvider;
        public gg0.f<changedriver.ChangeDriverApi> changeDriverApiProvider;
        public gg0.f<vehicleunlock.UnlockRepository> unlockRepositoryProvider;
        public gg0.f<String> deviceIdProvider;
        public gg0.f<PriceDropApiClientDefinition> priceDropApiClientDefinitionProvider;
        public gg0.f<places.PlaceMapper> placeMapperProvider;
        public gg0.f<stops.StopsApi> stopsApiProvider;
        public gg0.f<app.user3.UserRepository> userRepositoryProvider;
        public gg0.f<geocoding.GeocodingRepository> geocodingRepositoryProvider;
        public gg0.f<flow.FlowStep<?>> paymentStepProvider;
        public gg0.f<datastore.Repository<String, CydazaAnalyticsEventKey>> analyticsEventKeyRepositoryProvider;
        public gg0.f<invoices.InvoiceRepository> invoiceRepositoryProvider;
        public gg0.f<vehicleunlock.UnlockApi> unlockApiProvider;
        public gg0.f<String> userAgentProvider;
        public gg0.f<campaigns.CampaignApi> campaignApiProvider;
        public gg0.f<places.PlaceSelector> placeSelectorProvider;
        public gg0.f<datastore.RepositoryFactory> repositoryFactoryProvider;
        public gg0.f<stops.StopsUpdater> stopsUpdaterProvider;
        public gg0.f<safety.SafetyRepository> safetyRepositoryProvider;
        public gg0.f<pickup.PickupMapper> pickupMapperProvider;
        public gg0.f<chat.ChatRepository> chatRepositoryProvider;
        public gg0.f<emergency.EmergencyRepository> emergencyRepositoryProvider;
        public gg0.f<flow.FlowStep<?>> confirmationStepProvider;
        public gg0.f<MibeNixActionApiDefinition> mibeNixActionApiDefinitionProvider;
        /**
         * Boxed Boolean rather than boolean. The held value can therefore be null, and unboxing a
         * null Boolean in a condition throws NullPointerException.
         */
        public gg0.f<Boolean> isFeatureEnabledProvider;
        public gg0.f<campaigns.CampaignRepository> campaignRepositoryProvider;
        public gg0.f<help.HelpNavigator> helpNavigatorProvider;
        public gg0.f<com.cydaza.rider.database.repository.DatabaseDataSource<String, AccessibilityOption>> accessibilityOptionDatabaseDataSourceProvider;
        public gg0.f<journey3.JourneyApi> journeyApiProvider;
        public gg0.f<journeyui.JourneyScreenFactory> journeyScreenFactoryProvider;
        public gg0.f<banners.BannerRepository> bannerRepositoryProvider;
        public gg0.f<chat.ChatNavigator> chatNavigatorProvider;
        public gg0.f<consent.ConsentRepository> consentRepositoryProvider;
        public gg0.f<flow.FlowStep<?>> searchingStepProvider;
        public gg0.f<rental.RentalApi> rentalApiProvider;
        public gg0.f<authentication.AuthenticationRepository> authenticationRepositoryProvider;
        public gg0.f<loyalty.LoyaltyRepository> loyaltyRepositoryProvider;
        public gg0.f<reservations.ReservationApi> reservationApiProvider;
        public gg0.f<storage.KeyValueStorage> keyValueStorageProvider;
        public gg0.f<onboarding.OnboardingNavigator> onboardingNavigatorProvider;
        public gg0.f<flow.FlowStep<?>> arrivingStepProvider;
        public gg0.f<network.ConnectivityMonitor> connectivityMonitorProvider;
        public gg0.f<flow.FlowStep<?>> inProgressStepProvider;
        public gg0.f<regions.RegionRepository> regionRepositoryProvider;
        public gg0.f<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;
        public gg0.f<rental.RentalRepository> rentalRepositoryProvider;
        public gg0.f<counteroffer.CounterOfferApi> counterOfferApiProvider;
        public gg0.f<ViewModel> supportViewModelProvider;
        public gg0.f<charity.CharityRepository> charityRepositoryProvider;
        public gg0.f<datastore.PersistedDataSource<String, AccessibilityOption>> accessibilityOptionPersistedDataSourceProvider;
        public gg0.f<estimates.EstimateRepository> estimateRepositoryProvider;
        public gg0.f<fares.FareRepository> fareRepositoryProvider;
        public gg0.f<home.HomeRepository> homeRepositoryProvider;
        public gg0.f<NordaVanUIResource> nordaVanUIResourceProvider;
        public gg0.f<home.HomeApi> homeApiProvider;
        public gg0.f<tracker.TrackerApi> trackerApiProvider;
        public gg0.f<scooters.ScooterNavigator> scooterNavigatorProvider;
        public gg0.f<subscriptions.SubscriptionRepository> subscriptionRepositoryProvider;
        public gg0.f<mapstate.MapStateReader> mapStateReaderProvider;
        public gg0.f<charity.CharityNavigator> charityNavigatorProvider;
        public gg0.f<memory.InMemoryDataSource<String, AccessibilityOption>> accessibilityOptionMemoryDataSourceProvider;
        public gg0.f<estimates.EstimateApi> estimateApiProvider;
        public gg0.f<flow.FlowStep<?>> finishedStepProvider;
        public gg0.f<mapstate.MapStateWriter> mapStateWriterProvider;
        public gg0.f<mapstate.MapStateMapper> mapStateMapperProvider;
        public gg0.f<WeldaNoApiDefinition> weldaNoApiDefinitionProvider;
        public gg0.f<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;
        public gg0.f<flow.FlowStep<?>> cancelledStepProvider;
        public gg0.f<flow.FlowStep<?>> ratingStepProvider;
        public gg0.f<reviews.ReviewApi> reviewApiProvider;
        public gg0.f<SupportEventApiDefinition> supportEventApiDefinitionProvider;
        public gg0.f<datastore.Repository<String, AccessibilityOption>> accessibilityOptionRepositoryProvider;
        public gg0.f<estimates.EstimateMapper> estimateMapperProvider;
        public gg0.f<timeline.TimelineRepository> timelineRepositoryProvider;
        public gg0.f<layout.LayoutMeasurer> layoutMeasurerProvider;
        public gg0.f<mapstate.MapStateApi> mapStateApiProvider;
        public gg0.f<badpractices.BadPracticesRepository> badPracticesRepositoryProvider;
        public gg0.f<tracker.TrackerRepository> trackerRepositoryProvider;
        public gg0.f<vehicleunlock.UnlockNavigator> unlockNavigatorProvider;
        public gg0.f<schedule.ScheduleRepository> scheduleRepositoryProvider;
        public gg0.f<reviews.ReviewRepository> reviewRepositoryProvider;
        public gg0.f<devices.DeviceApi> deviceApiProvider;
        public gg0.f<preferences.PreferencesStore> preferencesStoreProvider;
        public gg0.f<journeystatus.JourneyStatusObserver> journeyStatusObserverProvider;
        public gg0.f<timeline.TimelineMapper> timelineMapperProvider;
        public gg0.f<headers.HeaderRepository> headerRepositoryProvider;
        public gg0.f<documents.DocumentRepository> documentRepositoryProvider;
        public gg0.f<badpractices.BadPracticesChecker> badPracticesCheckerProvider;
        public gg0.f<eta.EtaCalculator> etaCalculatorProvider;
        public gg0.f<headers.HeaderMapper> headerMapperProvider;
        public gg0.f<schedule.ScheduleNavigator> scheduleNavigatorProvider;
        public gg0.f<directions.DirectionsRepository> directionsRepositoryProvider;
        public gg0.f<devices.DeviceRepository> deviceRepositoryProvider;
        public gg0.f<analytics.AnalyticsTracker> analyticsTrackerProvider;
        public gg0.f<accounts.AccountRepository> accountRepositoryProvider;
        public gg0.f<areas.AreaRepository> areaRepositoryProvider;
        public gg0.f<pickup.PickupSuggestionLoader> pickupSuggestionLoaderProvider;
        public gg0.f<flow.FlowStep<?>> reservationStepProvider;
        public gg0.f<badpractices.BadPracticesApi> badPracticesApiProvider;
        public gg0.f<tracker.TrackerMapper> trackerMapperProvider;
        public gg0.f<parking.ParkingApi> parkingApiProvider;
        public gg0.f<flow.FlowStep<?>> counterOfferStepProvider;
        public gg0.f<directions.DirectionsApi> directionsApiProvider;
        public gg0.f<devices.DeviceRegistrar> deviceRegistrarProvider;
        /**
         * Binding for the activity type. It is separate from the final journeyBaseActivity field,
         * which holds the instance directly.
         */
        public gg0.f<JourneyBaseActivity> journeyBaseActivityProvider;
        public gg0.f<eventbus.EventMapper> eventMapperProvider;
        public gg0.f<mapplugins.MapPlugin> markerMapPluginProvider;
        public gg0.f<app.journey5.PickupNavigator> pickupNavigatorProvider;
        public gg0.f<payment.method.PaymentMethodRepository> paymentMethodRepositoryProvider;
        public gg0.f<travelers.TravelerRepository> travelerRepositoryProvider;
        public gg0.f<tracker.TrackerNavigator> trackerNavigatorProvider;
        public gg0.f<headers.HeaderNavigator> headerNavigatorProvider;
        public gg0.f<sharing.SharingRepository> sharingRepositoryProvider;
        public gg0.f<quanevan.QuaneVanWriter> quaneVanWriterProvider;
        public gg0.f<environment.EnvironmentSwitcher> environmentSwitcherProvider;
        public gg0.f<rating.RatingApi> ratingApiProvider;
        public gg0.f<eventbus.EventRouter> eventRouterProvider;
        public gg0.f<mapplugins.MapPlugin> cameraMapPluginProvider;
        public gg0.f<pickup.PickupValidator> pickupValidatorProvider;
        public gg0.f<donations.DonationRepository> donationRepositoryProvider;
        public gg0.f<travelers.TravelerApi> travelerApiProvider;
        public gg0.f<bikes.BikeRepository> bikeRepositoryProvider;
        public gg0.f<rides.RideRepository> rideRepositoryProvider;
        public gg0.f<ViewModel> sharingViewModelProvider;
        public gg0.f<pins.PinRepository> pinRepositoryProvider;
        public gg0.f<environment.EnvironmentApi> environmentApiProvider;
        /**
         * Context binding kept apart from the activity fields. Code that asks for a Context reads
         * this field, not journeyBaseActivityProvider.
         */
        public gg0.f<Context> contextProvider;
        public gg0.f<eventbus.EventLogger> eventLoggerProvider;
        public gg0.f<mapplugins.MapPlugin> polylineMapPluginProvider;
        public gg0.f<mapmarkers.MarkerRepository> markerRepositoryProvider;
        public gg0.f<legal.TermsRepository> termsRepositoryProvider;
        public gg0.f<travelers.TravelerNavigator> travelerNavigatorProvider;
        public gg0.f<mopeds.MopedApi> mopedApiProvider;
        public gg0.f<flow.FlowStep<?>> changeDriverStepProvider;
        public gg0.f<sharing.SharingApi> sharingApiProvider;
        public gg0.f<pins.PinMapper> pinMapperProvider;
        public gg0.f<business.BusinessProfileRepository> businessProfileRepositoryProvider;
        public gg0.f<journey.JourneyMapper> journeyMapperProvider;
        public gg0.f<parking.ParkingRepository> parkingRepositoryProvider;
        public gg0.f<mapplugins.MapPlugin> labelMapPluginProvider;
        public gg0.f<corporate.CorporateRepository> corporateRepositoryProvider;
        public gg0.f<donations.DonationApi> donationApiProvider;
        public gg0.f<ChangeDriverApiDefinition> changeDriverApiDefinitionProvider;
        public gg0.f<tickets.TicketRepository> ticketRepositoryProvider;
        public gg0.f<fleet.FleetRepository> fleetRepositoryProvider;
        public gg0.f<sharing.SharingNavigator> sharingNavigatorProvider;
        public gg0.f<timeline.TimelineApi> timelineApiProvider;
        public gg0.f<hamburger.HamburgerMenuRepository> hamburgerMenuRepositoryProvider;
        public gg0.f<environment.EnvironmentResolver> environmentResolverProvider;
        public gg0.f<clock.TimeSource> timeSourceProvider;
        public gg0.f<sharing.SharingMapper> sharingMapperProvider;
        public gg0.f<banners.BannerApi> bannerApiProvider;
        public gg0.f<stories.StoriesRepository> storiesRepositoryProvider;
        public gg0.f<waypoints.WaypointRepository> waypointRepositoryProvider;
        public gg0.f<mobility.MobilityApi> mobilityApiProvider;
        public gg0.f<flow.FlowStep<?>> mibeNixStepProvider;
        public gg0.f<ViewModel> cancellationViewModelProvider;
        public gg0.f<ViewModel> accessibilityViewModelProvider;
        public gg0.f<hamburger.HamburgerMenuApi> hamburgerMenuApiProvider;
        /**
         * Self-reference, assigned in the field initializer. Java runs field initializers before
         * the constructor body, so this is already set when the constructor body runs. Being
         * final, it always refers to this same instance.
         */
        public final JourneyBaseActivityComponentImpl journeyBaseActivityComponentImpl = this;
        /**
         * The module fields below are final. Every constructor must assign each of them exactly
         * once, or the class will not compile. After construction they cannot be swapped for other
         * module instances.
         */
        public final JourneyStatesModule journeyStatesModule;
        public final transit.TransitModule transitModule;
        public final JourneyMapModule journeyMapModule;
        public final AccessibilityModule accessibilityModule;
        /**
         * The activity instance is held in a final field. As long as this component is reachable,
         * the activity cannot be garbage-collected. The component's lifetime therefore has to stay
         * within the activity's.
         */
        public final JourneyBaseActivity journeyBaseActivity;
        public final JourneyHeaderModule journeyHeaderModule;
        public final JourneyFlowModule journeyFlowModule;
        public final unlocking.UnlockingModule unlockingModule;
        public final JourneyServicesModule journeyServicesModule;
        public final JourneyBaseModule journeyBaseModule;
        /**
         * Fully qualified here because no import for AuthenticatorModule appears among the file's
         * imports. AccessibilityModule, by contrast, is imported at the top.
         */
        public final com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule;
        public final JourneyDataModule journeyDataModule;
    }
}
