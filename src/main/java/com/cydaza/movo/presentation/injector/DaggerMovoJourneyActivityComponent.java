/*
 * Assembles the dependencies of MibeNixJourneyActivity from an AppComponent parent, a set of
 * modules and the activity itself. The Builder collects the parent and the activity, fills every
 * unset module with a new default instance, and passes itself to the constructor. The constructor
 * wires the provider fields in initialize and then in initialize2. inject gives the activity a
 * main presenter, built on each call by the direct getters, and a map from view classes to
 * presenter providers taken from those fields. Parent objects are fetched on demand, and any null
 * the parent returns fails at once with a NullPointerException.
 */
package com.cydaza.movo.presentation.injector;

import android.content.Context;

import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.movo.presentation.journey.MibeNixJourneyActivity;
import com.cydaza.rider.domain.miverio.ElraLixDetail;
import com.cydaza.rider.domain.miverio.MiveRioPage;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import activejourney.ActiveJourneyModule;
import activejourney.ActiveJourneyModule_ProvideGetActiveJourneyUseCaseFactory;

import assets.AssetSessionRepository;
import assets.ObserveAssetUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Dagger component for MibeNixJourneyActivity. Objects come from three kinds of source. The
 * parent AppComponent supplies some through the small adapter classes below. Memoized DoubleCheck
 * providers keep one instance for as long as this component lives. Unscoped factories build a new
 * object on every get() or getter call. A new component shares nothing memoized with an earlier
 * one.
 */
public final class DaggerMovoJourneyActivityComponent implements MovoJourneyActivityComponent {
    /**
     * The provider fields are filled once by initialize and initialize2 and are then read by the
     * getters and the presenter map. They are public and not final, so replacing one after
     * construction changes what later getters, map lookups and injections receive. Factories that
     * were already given the old provider keep it, because create received the field's value at
     * that moment.
     */
    public LocationServiceProvider locationServiceProvider;
    /**
     * The bind...Presenter fields are the values of getPresentersMap. Each wraps the matching
     * provide...Presenter factory so that it fits the map's Provider of mvp.Presenter value type.
     */
    public journeyinjection.JourneyPresentersModule_BindReservationPresenterFactory bindReservationPresenterProvider;
    /**
     * Memoized geofence repository shared by getGetAssetGeofencesUseCase,
     * getIsInsideGeofenceUseCase and provideIsInsideGeofenceUseCaseProvider. The main presenter
     * and the asset selection presenter therefore read one repository instance.
     */
    public Provider<regions.AssetGeofenceRepository> provideAssetGeofenceRepositoryProvider;
    public reservation.ReservationTimeoutModule_ProvideReservationTimeoutPresenterFactory provideReservationTimeoutPresenterProvider;
    public Provider<feedback.HapticFeedbackService> provideHapticFeedbackServiceProvider;
    public journeyinjection.JourneyPresentersModule_BindReservationTimeoutPresenterFactory bindReservationTimeoutPresenterProvider;
    public AnalyticsServiceProvider analyticsServiceProvider;
    public miverio.MiveRioModule_ProvideMiveRioApiClientFactory provideMiveRioApiClientProvider;
    public NavigationResultHandlerProvider navigationResultHandlerProvider;
    public miverio.MiveRioModule_ProvideMiveRioApiFactory provideMiveRioApiProvider;
    public DevicePermissionsProvider devicePermissionsProvider;
    /**
     * The four journey detail fields form one memoized chain keyed by String. A memory cache feeds
     * the timed cache, and the timed cache plus the disk cache feed the CachedRepository. The
     * journeys page fields repeat the same chain keyed by Integer with MiveRioPage values.
     */
    public Provider<cache.DiskCache<String, ElraLixDetail>> provideJourneyDetailDiskCacheProvider;
    public journeyinjection.JourneyModule_ProvideJourneyRouterFactory provideJourneyRouterProvider;
    public CacheClockProvider cacheClockProvider;
    public journeyinjection.JourneyModule_ProvideJourneyFlowNavigatorFactory provideJourneyFlowNavigatorProvider;
    public Provider<cache.MemoryCache<String, ElraLixDetail>> provideJourneyDetailMemoryCacheProvider;
    public ThreadSchedulerProvider threadSchedulerProvider;
    public Provider<cache.TimedCache<String, ElraLixDetail>> provideJourneyDetailCacheProvider;
    public GeocoderProvider geocoderProvider;
    public Provider<repository.CachedRepository<String, ElraLixDetail>> provideJourneyDetailRepositoryProvider;
    public journeyinjection.JourneyModule_ProvideAddressResolverFactory provideAddressResolverProvider;
    public Provider<cache.DiskCache<Integer, MiveRioPage>> provideJourneysPageDiskCacheProvider;
    public journeyinjection.AssetsApiModule_ProvideAssetsApiClientFactory provideAssetsApiClientProvider;
    public Provider<cache.MemoryCache<Integer, MiveRioPage>> provideJourneysPageMemoryCacheProvider;
    public journeyinjection.AssetsApiModule_ProvideAssetsApiFactory provideAssetsApiProvider;
    public Provider<cache.TimedCache<Integer, MiveRioPage>> provideJourneysPageCacheProvider;
    public journeyinjection.AssetsApiModule_ProvideAssetsResourceFactory provideAssetsResourceProvider;
    public Provider<repository.CachedRepository<Integer, MiveRioPage>> provideJourneysPageRepositoryProvider;
    public journeyinjection.NearbyAssetsModule_ProvideGetNearbyAssetsUseCaseFactory provideGetNearbyAssetsUseCaseProvider;
    public miverio.MiveRioModule_ProvideMiveRioResourceFactory provideMiveRioResourceProvider;
    public maps.MapsModule_ProvideMapStyleLoaderFactory provideMapStyleLoaderProvider;
    public assetusecases.AssetUseCasesModule_ProvideGetLastJourneyUseCaseFactory provideGetLastJourneyUseCaseProvider;
    public assetselection.AssetSelectionModule_ProvideMapMarkerFactoryFactory provideMapMarkerFactoryProvider;
    public journeyinjection.JourneyModule_ProvideJourneyCloserFactory provideJourneyCloserProvider;
    public assetselection.AssetSelectionModule_ProvideAssetMarkersUseCaseFactory provideAssetMarkersUseCaseProvider;
    public RatingRepositoryProvider ratingRepositoryProvider;
    public UserResourceProvider userResourceProvider;
    public summary.JourneySummaryModule_ProvideJourneySummaryPresenterFactory provideJourneySummaryPresenterProvider;
    public UserRepositoryProvider userRepositoryProvider;
    public journeyinjection.JourneyPresentersModule_BindJourneySummaryPresenterFactory bindJourneySummaryPresenterProvider;
    public StringResolverProvider stringResolverProvider;
    public unlock.UnlockModule_ProvideUnlockPresenterFactory provideUnlockPresenterProvider;
    public AssetRepositoryProvider assetRepositoryProvider;
    public journeyinjection.JourneyPresentersModule_BindUnlockPresenterFactory bindUnlockPresenterProvider;
    public TutorialRepositoryProvider tutorialRepositoryProvider;
    public ride.RideModule_ProvideRidePresenterFactory provideRidePresenterProvider;
    public Provider<device.DeviceCapabilities> provideDeviceCapabilitiesProvider;
    public journeyinjection.JourneyPresentersModule_BindRidePresenterFactory bindRidePresenterProvider;
    public PromotionsRepositoryProvider promotionsRepositoryProvider;
    public EndpointConfigProvider endpointConfigProvider;
    public assetusecases.AssetUseCasesModule_ProvideStartJourneyUseCaseFactory provideStartJourneyUseCaseProvider;
    public parkingvalidation.ParkingValidationModule_ProvideValidationApiClientFactory provideValidationApiClientProvider;
    /**
     * Module instances that the direct getters pass to their static provide methods. initialize
     * copies them from the Builder so they stay reachable after construction; the other modules
     * are held only inside the factories they were given to.
     */
    public journeyinjection.JourneyModule journeyModule;
    public assetusecases.AssetUseCasesModule_ProvideAssetActionsApiClientFactory provideAssetActionsApiClientProvider;
    public parkingvalidation.ParkingValidationModule_ProvideValidationApiFactory provideValidationApiProvider;
    /**
     * Parent component that the direct getters call on every invocation. Each result goes through
     * Preconditions.checkNotNull, so a null from the parent throws NullPointerException in the
     * getter rather than later inside a presenter.
     */
    public app.AppComponent appComponent;
    public assetusecases.AssetUseCasesModule_ProvideAssetActionsApiFactory provideAssetActionsApiProvider;
    public parkingvalidation.ParkingValidationModule_ProvideValidationResourceFactory provideValidationResourceProvider;
    /**
     * The activity given to the Builder. The direct getters pass this one to the navigator and the
     * flow navigator, even when inject receives a different activity.
     */
    public MibeNixJourneyActivity activity;
    public assetusecases.AssetUseCasesModule_ProvideSendAssetActionUseCaseFactory provideSendAssetActionUseCaseProvider;
    public parkingvalidation.ParkingValidationModule_ProvideValidateParkingUseCaseFactory provideValidateParkingUseCaseProvider;
    public quanevan.AssetStateUseCaseModule assetStateUseCaseModule;
    public FeatureTogglesProvider featureTogglesProvider;
    public quasadex.QuasaDexModule_ProvideUploadParkingPhotoUseCaseFactory provideUploadParkingPhotoUseCaseProvider;
    public regionsinjection.RegionsModule regionsModule;
    public ExternalNavigatorProvider externalNavigatorProvider;
    public SupportNavigatorProvider supportNavigatorProvider;
    public journeyinjection.AssetStateModule assetStateModule;
    public CampaignRepositoryProvider campaignRepositoryProvider;
    public quasadex.QuasaDexModule_ProvideQuasaDexPresenterFactory provideQuasaDexPresenterProvider;
    public ActiveJourneyModule activeJourneyModule;
    public LocationPermissionCheckerProvider locationPermissionCheckerProvider;
    public journeyinjection.JourneyPresentersModule_BindQuasaDexPresenterFactory bindQuasaDexPresenterProvider;
    public quasadex.FeedbackModule feedbackModule;
    public ShareServiceProvider shareServiceProvider;
    public pause.PauseModule_ProvidePausePresenterFactory providePausePresenterProvider;
    public ActivityLauncherProvider activityLauncherProvider;
    public regionsinjection.RegionsModule_ProvideIsInsideGeofenceUseCaseFactory provideIsInsideGeofenceUseCaseProvider;
    public journeyinjection.JourneyPresentersModule_BindPausePresenterFactory bindPausePresenterProvider;
    public NavigatorProvider navigatorProvider;
    public AssetStateRepositoryProvider assetStateRepositoryProvider;
    public tutorial.TutorialModule_ProvideGetTutorialUseCaseFactory provideGetTutorialUseCaseProvider;
    /**
     * Wraps the Builder's activity in a Provider so that the navigator, flow navigator and journey
     * closer factories can take it as a dependency.
     */
    public Provider<MibeNixJourneyActivity> activityProvider;
    public assetselection.AssetSelectionModule_ProvideHasActiveAssetStateUseCaseFactory provideHasActiveAssetStateUseCaseProvider;
    public assetselection.AssetSelectionModule_ProvideOnboardingPresenterFactory provideOnboardingPresenterProvider;
    public journeyinjection.JourneyModule_ProvideMibeNixNavigatorFactory provideMibeNixNavigatorProvider;
    public assetusecases.AssetUseCasesModule_ProvideAssetDetailsUseCaseFactory provideAssetDetailsUseCaseProvider;
    public journeyinjection.JourneyPresentersModule_BindOnboardingPresenterFactory bindOnboardingPresenterProvider;
    public ContextProvider contextProvider;
    public UserPreferencesProvider userPreferencesProvider;
    public reservation.ReservationModule_ProvideReservationLoadingPresenterFactory provideReservationLoadingPresenterProvider;
    public JourneyRepositoryProvider journeyRepositoryProvider;
    public parking.ParkingModule_ProvideParkingApiClientFactory provideParkingApiClientProvider;
    public journeyinjection.JourneyPresentersModule_BindReservationLoadingPresenterFactory bindReservationLoadingPresenterProvider;
    public BackgroundExecutorProvider backgroundExecutorProvider;
    public parking.ParkingModule_ProvideParkingApiFactory provideParkingApiProvider;
    public quasadex.QuasaDexModule_ProvideQuasaDexLoadingPresenterFactory provideQuasaDexLoadingPresenterProvider;
    public PreferencesRepositoryProvider preferencesRepositoryProvider;
    public Provider<parkingzones.ParkingZonesRepository> provideParkingZonesRepositoryProvider;
    public journeyinjection.JourneyPresentersModule_BindQuasaDexLoadingPresenterFactory bindQuasaDexLoadingPresenterProvider;
    public LocaleManagerProvider localeManagerProvider;
    public parking.ParkingModule_ProvideGetParkingZonesUseCaseFactory provideGetParkingZonesUseCaseProvider;
    public quasadex.QuasaDexModule_ProvideQuasaDexErrorPresenterFactory provideQuasaDexErrorPresenterProvider;
    /**
     * Memoized JourneyService. The router built by getJourneyRouter and the routers made through
     * provideJourneyRouterProvider all receive this instance, so the main presenter's router and
     * the per-view presenters' routers drive one service.
     */
    public Provider<journeyservice.JourneyService> provideJourneyServiceProvider;
    public assetselection.AssetSelectionModule_ProvideAssetSelectionPresenterFactory provideAssetSelectionPresenterProvider;
    public journeyinjection.JourneyPresentersModule_BindQuasaDexErrorPresenterFactory bindQuasaDexErrorPresenterProvider;
    public KeyValueStoreProvider keyValueStoreProvider;
    public journeyinjection.JourneyPresentersModule_BindAssetSelectionPresenterFactory bindAssetSelectionPresenterProvider;
    public journeyinjection.JourneyModule_ProvideGarraNexPresenterFactory provideGarraNexPresenterProvider;
    /**
     * First link of the memoized geofence chain: the KeyValueStore feeds this PersistentCache, the
     * cache feeds the DataSource, and the DataSource feeds the AssetGeofenceRepository.
     */
    public Provider<cache.PersistentCache<String, AssetGeofence>> provideGeofenceCacheProvider;
    public AssetSessionRepositoryProvider assetSessionRepositoryProvider;
    public journeyinjection.JourneyPresentersModule_BindGarraNexPresenterFactory bindGarraNexPresenterProvider;
    public Provider<datasource.DataSource<String, AssetGeofence>> provideGeofenceDataSourceProvider;
    public assetusecases.AssetUseCasesModule_ProvideRefreshAssetUseCaseFactory provideRefreshAssetUseCaseProvider;
    public HttpClientFactoryProvider httpClientFactoryProvider;
    public reservation.ReservationModule_ProvideReserveAssetUseCaseFactory provideReserveAssetUseCaseProvider;
    public EnvironmentProvider environmentProvider;
    public assetusecases.AssetRequestsModule_ProvideAssetRequestsApiClientFactory provideAssetRequestsApiClientProvider;
    public regionsinjection.RegionsModule_ProvideRegionsApiClientFactory provideRegionsApiClientProvider;
    public assetusecases.AssetRequestsModule_ProvideAssetRequestsApiFactory provideAssetRequestsApiProvider;
    public regionsinjection.RegionsModule_ProvideRegionsApiFactory provideRegionsApiProvider;
    public assetusecases.AssetRequestsModule_ProvideCancelAssetRequestUseCaseFactory provideCancelAssetRequestUseCaseProvider;
    public DeviceClockProvider deviceClockProvider;
    public reservation.ReservationModule_ProvideReservationPresenterFactory provideReservationPresenterProvider;

    /**
     * The Builder's constructor is private, so outside this class a component comes from builder()
     * followed by build(), or from the public constructor given a Builder obtained here.
     */
    public static MovoJourneyActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Nothing here caches the result. Every call goes back to the module method with a fresh
     * lookup of the parent's launcher and navigator plus the Builder's activity. A null from
     * either parent method throws NullPointerException before the module method runs.
     */
    public final seldaza.MibeNixNavigator getMibeNixNavigator() {
        return journeyinjection.JourneyModule_ProvideMibeNixNavigatorFactory.provideMibeNixNavigator(journeyModule,
                Preconditions.checkNotNull(appComponent.activityLauncher(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method"), activity);
    }

    /**
     * The navigator, result handler and permissions are looked up again on every call. Only the
     * JourneyService argument is the same object on each call, because it comes from the memoized
     * provider.
     */
    public final journeypresentation.JourneyRouter getJourneyRouter() {
        return journeyinjection.JourneyModule_ProvideJourneyRouterFactory.provideJourneyRouter(journeyModule, getMibeNixNavigator(),
                Preconditions.checkNotNull(appComponent.navigationResultHandler(), "Cannot return null from a non-@Nullable component method"),
                provideJourneyServiceProvider.get(),
                Preconditions.checkNotNull(appComponent.devicePermissions(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new presenter, along with new navigators and use cases from the direct
     * getters. One call creates three separate MibeNixNavigator instances: one in
     * getJourneyFlowNavigator, one in the getJourneyRouter call it makes, and one in
     * getJourneyExitHandler. Among the objects built in this class, only the journey service, the
     * geofence repository and the haptic feedback service are memoized, so only those are shared
     * with the per-view presenters.
     */
    public final journeypresentation.MibeNixJourneyPresenter getMibeNixJourneyPresenter() {
        // Arguments are evaluated left to right, so the parent lookups and sub-getters run in this
        // order. If analyticsService() returns null, the exception is thrown before any navigator
        // or use case is built; a null featureToggles() is caught only after all of them exist.
        return journeyinjection.JourneyModule_ProvideMibeNixJourneyPresenterFactory.provideMibeNixJourneyPresenter(journeyModule,
                Preconditions.checkNotNull(appComponent.analyticsService(), "Cannot return null from a non-@Nullable component method"),
                getJourneyFlowNavigator(), getObserveAssetUseCase(), getObserveAssetStateUseCase(),
                getGetAssetGeofencesUseCase(), getJourneyExitHandler(),
                Preconditions.checkNotNull(appComponent.stringResolver(), "Cannot return null from a non-@Nullable component method"),
                getGetAssetUseCase(), getAssetStateLoader(),
                Preconditions.checkNotNull(appComponent.locationPermissionChecker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.preferencesRepository(), "Cannot return null from a non-@Nullable component method"),
                getGetActiveJourneyUseCase(), getIsInsideGeofenceUseCase(),
                Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method"),
                getAssetFormatter(), getStopFeedbackUseCase(), getPlayFeedbackUseCase(),
                Preconditions.checkNotNull(appComponent.featureToggles(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fetches the asset repository and thread scheduler from the parent on each call.
     * getAssetStateLoader is its caller here, and each loader gets its own use case.
     */
    public final assetstate.GetAssetStateUseCase getGetAssetStateUseCase() {
        return journeyinjection.AssetStateModule_ProvideGetAssetStateUseCaseFactory.provideGetAssetStateUseCase(assetStateModule,
                Preconditions.checkNotNull(appComponent.assetRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new GetAssetStateUseCase from the getter above, so two loaders never share a use
     * case object.
     */
    public final journeypresentation.AssetStateLoader getAssetStateLoader() {
        return journeyinjection.AssetStateModule_ProvideAssetStateLoaderFactory.provideAssetStateLoader(assetStateModule, getGetAssetStateUseCase());
    }

    /**
     * Combines the parent's asset repository and locale manager. It is used only as one argument
     * of the main presenter.
     */
    public final formatting.AssetFormatter getAssetFormatter() {
        return journeyinjection.JourneyModule_ProvideAssetFormatterFactory.provideAssetFormatter(journeyModule,
                Preconditions.checkNotNull(appComponent.assetRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.localeManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads activeJourneyResource directly from the parent. No adapter provider exists for it in
     * this class, so this getter is its only route into the graph.
     */
    public final journeys.GetActiveJourneyUseCase getGetActiveJourneyUseCase() {
        return ActiveJourneyModule_ProvideGetActiveJourneyUseCaseFactory.provideGetActiveJourneyUseCase(activeJourneyModule,
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.activeJourneyResource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.tutorialRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Pairs the memoized geofence repository with the parent's scheduler. The first get() on the
     * repository provider builds the geofence cache, data source, regions API and repository;
     * later calls reuse that repository.
     */
    public final regions.GetAssetGeofencesUseCase getGetAssetGeofencesUseCase() {
        return regionsinjection.RegionsModule_ProvideGetAssetGeofencesUseCaseFactory.provideGetAssetGeofencesUseCase(regionsModule,
                provideAssetGeofenceRepositoryProvider.get(),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a use case over the parent's asset repository, which getAssetFormatter and
     * getGetAssetStateUseCase also read, and asks the parent for it again.
     */
    public final assets.GetAssetUseCase getGetAssetUseCase() {
        return journeyinjection.JourneyModule_ProvideGetAssetUseCaseFactory.provideGetAssetUseCase(journeyModule,
                Preconditions.checkNotNull(appComponent.assetRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new immutable map on each call, but every value is the same provider object stored
     * in a field, so a view's presenter is created only when its provider is asked. The expected
     * size of 13 matches the 13 puts below and is only a capacity hint. A repeated key class makes
     * build() throw IllegalArgumentException, and iteration follows the put order.
     */
    public final Map<Class<? extends mvp.PresenterView>, Provider<mvp.Presenter<?>>> getPresentersMap() {
        return ImmutableMap.<Class<? extends mvp.PresenterView>, Provider<mvp.Presenter<?>>>builderWithExpectedSize(13)
                .put(assetselectionview.AssetSelectionView.class, bindAssetSelectionPresenterProvider)
                .put(reservationview.ReservationView.class, bindReservationPresenterProvider)
                .put(reservationtimeoutview.ReservationTimeoutView.class, bindReservationTimeoutPresenterProvider)
                .put(summaryview.JourneySummaryView.class, bindJourneySummaryPresenterProvider)
                .put(unlockview.UnlockView.class, bindUnlockPresenterProvider)
                .put(rideview.RideView.class, bindRidePresenterProvider)
                .put(endjourneyview.QuasaDexView.class, bindQuasaDexPresenterProvider)
                .put(pauseview.PauseView.class, bindPausePresenterProvider)
                .put(onboardingview.OnboardingView.class, bindOnboardingPresenterProvider)
                .put(reservationloadingview.ReservationLoadingView.class, bindReservationLoadingPresenterProvider)
                .put(endjourneyloadingview.QuasaDexLoadingView.class, bindQuasaDexLoadingPresenterProvider)
                .put(endjourneyerrorview.QuasaDexErrorView.class, bindQuasaDexErrorPresenterProvider)
                .put(journeyerrorview.GarraNexView.class, bindGarraNexPresenterProvider).build();
    }

    /**
     * Gets its own new navigator and the parent's result handler. It shares no navigator with the
     * flow navigator built for the same presenter.
     */
    public final journeypresentation.JourneyExitHandler getJourneyExitHandler() {
        return journeyinjection.JourneyModule_ProvideJourneyExitHandlerFactory.provideJourneyExitHandler(journeyModule, getMibeNixNavigator(),
                Preconditions.checkNotNull(appComponent.navigationResultHandler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds its own router through getJourneyRouter, so one call creates two
     * MibeNixNavigator instances.
     */
    public final flow.JourneyFlowNavigator getJourneyFlowNavigator() {
        return journeyinjection.JourneyModule_ProvideJourneyFlowNavigatorFactory.provideJourneyFlowNavigator(journeyModule, getMibeNixNavigator(),
                Preconditions.checkNotNull(appComponent.navigationResultHandler(), "Cannot return null from a non-@Nullable component method"),
                activity, getJourneyRouter());
    }

    /**
     * The play and stop feedback use cases are new on each call, but both wrap the memoized haptic
     * feedback service, so they reach one HapticFeedbackService instance.
     */
    public final feedback.PlayFeedbackUseCase getPlayFeedbackUseCase() {
        return quasadex.FeedbackModule_ProvidePlayFeedbackUseCaseFactory.providePlayFeedbackUseCase(feedbackModule, provideHapticFeedbackServiceProvider.get());
    }

    /**
     * Needs the parent's asset state repository, user resource and scheduler; each is fetched and
     * null-checked on every call.
     */
    public final assetstate.ObserveAssetStateUseCase getObserveAssetStateUseCase() {
        return quanevan.AssetStateUseCaseModule_ProvideObserveAssetStateUseCaseFactory.provideObserveAssetStateUseCase(assetStateUseCaseModule,
                Preconditions.checkNotNull(appComponent.assetStateRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userResource(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads the same parent assetStateRepository() as getObserveAssetStateUseCase, but without the
     * user resource.
     */
    public final ObserveAssetUseCase getObserveAssetUseCase() {
        return journeyinjection.JourneyModule_ProvideObserveAssetUseCaseFactory.provideObserveAssetUseCase(journeyModule,
                Preconditions.checkNotNull(appComponent.assetStateRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Uses the same module method as provideIsInsideGeofenceUseCaseProvider. The main presenter
     * and the asset selection presenter therefore get separate use cases over one memoized
     * geofence repository.
     */
    public final regions.IsInsideGeofenceUseCase getIsInsideGeofenceUseCase() {
        return regionsinjection.RegionsModule_ProvideIsInsideGeofenceUseCaseFactory.provideIsInsideGeofenceUseCase(regionsModule,
                provideAssetGeofenceRepositoryProvider.get(),
                Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method"));
    }

    public final feedback.StopFeedbackUseCase getStopFeedbackUseCase() {
        return quasadex.FeedbackModule_ProvideStopFeedbackUseCaseFactory.provideStopFeedbackUseCase(feedbackModule, provideHapticFeedbackServiceProvider.get());
    }

    /**
     * First half of the wiring. Each field must be assigned before any later create call that
     * takes it, because create receives the field's current value; moving a line above the
     * provider it depends on would hand that factory a null. initialize2 reads many fields set
     * here, so the constructor must call initialize first.
     */
    public final void initialize(Builder builder) {
        // These three fields serve the direct getters, which read them instead of the Builder.
        journeyModule = builder.journeyModule;
        appComponent = builder.appComponent;
        activity = builder.activity;
        // Adapter providers around the parent. Each get() asks the parent again, so nothing from
        // the parent is held unless a DoubleCheck provider consumes it.
        activityLauncherProvider = new ActivityLauncherProvider(builder.appComponent);
        navigatorProvider = new NavigatorProvider(builder.appComponent);
        // The activity is captured here once; later changes to the Builder's activity field do not
        // reach this provider.
        activityProvider = InstanceFactory.create(builder.activity);
        // Unscoped, so every get() builds a new MibeNixNavigator from the parent's launcher
        // and navigator and the builder's activity.
        provideMibeNixNavigatorProvider = journeyinjection.JourneyModule_ProvideMibeNixNavigatorFactory.create(builder.journeyModule,
                activityLauncherProvider, navigatorProvider, activityProvider);
        // The journey repository, background executor, preferences repository and locale manager
        // adapters feed only the JourneyService factory below. contextProvider is also reused for
        // the haptic service, the map style loader and device capabilities.
        contextProvider = new ContextProvider(builder.appComponent);
        journeyRepositoryProvider = new JourneyRepositoryProvider(builder.appComponent);
        backgroundExecutorProvider = new BackgroundExecutorProvider(builder.appComponent);
        preferencesRepositoryProvider = new PreferencesRepositoryProvider(builder.appComponent);
        localeManagerProvider = new LocaleManagerProvider(builder.appComponent);
        // Memoized with DoubleCheck. The first get() builds the JourneyService, and every later
        // get() in this component returns that same instance, including the one getJourneyRouter
        // receives. The navigator passed in comes from the unscoped
        // provideMibeNixNavigatorProvider. It is therefore a different object from every
        // navigator built by getMibeNixNavigator.
        provideJourneyServiceProvider = DoubleCheck.provider(journeyserviceinjection.JourneyServiceModule_ProvideJourneyServiceFactory.create(
                builder.journeyServiceModule, provideMibeNixNavigatorProvider, contextProvider, journeyRepositoryProvider,
                backgroundExecutorProvider, preferencesRepositoryProvider, navigatorProvider, activityLauncherProvider, localeManagerProvider));
        // Modules that the direct getters read are kept in fields; the others are only handed to
        // factories.
        assetStateUseCaseModule = builder.assetStateUseCaseModule;
        regionsModule = builder.regionsModule;
        keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);
        // Memoized, so every geofence data source and repository in this component sits on one
        // PersistentCache instance.
        provideGeofenceCacheProvider = DoubleCheck.provider(regionsinjection.RegionsModule_ProvideGeofenceCacheFactory.create(builder.regionsModule,
                keyValueStoreProvider));
        provideGeofenceDataSourceProvider = DoubleCheck.provider(regionsinjection.RegionsModule_ProvideGeofenceDataSourceFactory.create(
                builder.regionsModule, provideGeofenceCacheProvider));
        httpClientFactoryProvider = new HttpClientFactoryProvider(builder.appComponent);
        environmentProvider = new EnvironmentProvider(builder.appComponent);
        // The regions API client and API are not memoized, but their only consumer is the memoized
        // repository below.
        provideRegionsApiClientProvider = regionsinjection.RegionsModule_ProvideRegionsApiClientFactory.create(builder.regionsModule,
                httpClientFactoryProvider, environmentProvider);
        provideRegionsApiProvider = regionsinjection.RegionsModule_ProvideRegionsApiFactory.create(builder.regionsModule, provideRegionsApiClientProvider);
        deviceClockProvider = new DeviceClockProvider(builder.appComponent);
        locationServiceProvider = new LocationServiceProvider(builder.appComponent);
        // Combines the cached data source, the regions API, the device clock and the location
        // service into the shared repository. It must be assigned before the geofence getters or
        // provideIsInsideGeofenceUseCaseProvider can use it.
        provideAssetGeofenceRepositoryProvider = DoubleCheck.provider(regionsinjection.RegionsModule_ProvideAssetGeofenceRepositoryFactory.create(
                builder.regionsModule, provideGeofenceDataSourceProvider, provideRegionsApiProvider, deviceClockProvider, locationServiceProvider));
        assetStateModule = builder.assetStateModule;
        activeJourneyModule = builder.activeJourneyModule;
        feedbackModule = builder.feedbackModule;
        // Memoized, so the play and stop feedback use cases built by the direct getters share one
        // service; the context it needs comes from the parent when it is first built.
        provideHapticFeedbackServiceProvider = DoubleCheck.provider(quasadex.FeedbackModule_ProvideHapticFeedbackServiceFactory.create(
                builder.feedbackModule, contextProvider));
        analyticsServiceProvider = new AnalyticsServiceProvider(builder.appComponent);
        navigationResultHandlerProvider = new NavigationResultHandlerProvider(builder.appComponent);
        devicePermissionsProvider = new DevicePermissionsProvider(builder.appComponent);
        // Unlike getJourneyRouter, this provider path serves the per-view presenters through
        // provideJourneyFlowNavigatorProvider. It takes the memoized JourneyService provider, so
        // its routers share the service with the main presenter's router.
        provideJourneyRouterProvider = journeyinjection.JourneyModule_ProvideJourneyRouterFactory.create(builder.journeyModule,
                provideMibeNixNavigatorProvider, navigationResultHandlerProvider, provideJourneyServiceProvider, devicePermissionsProvider);
        // Every per-view presenter that takes a flow navigator gets it from here. Navigators come
        // from provideMibeNixNavigatorProvider both directly and through the router provider,
        // never from getMibeNixNavigator.
        provideJourneyFlowNavigatorProvider = journeyinjection.JourneyModule_ProvideJourneyFlowNavigatorFactory.create(builder.journeyModule,
                provideMibeNixNavigatorProvider, navigationResultHandlerProvider, activityProvider, provideJourneyRouterProvider);
        threadSchedulerProvider = new ThreadSchedulerProvider(builder.appComponent);
        geocoderProvider = new GeocoderProvider(builder.appComponent);
        // The address resolver provider is shared by the asset selection, reservation, journey
        // summary and GarraNex presenters.
        provideAddressResolverProvider = journeyinjection.JourneyModule_ProvideAddressResolverFactory.create(builder.journeyModule,
                threadSchedulerProvider, geocoderProvider);
        // Each remote service here follows the same steps: an API client from the parent's HTTP
        // client factory and environment, an API built from the client, and a resource or use case
        // on top. None of these steps is memoized.
        provideAssetsApiClientProvider = journeyinjection.AssetsApiModule_ProvideAssetsApiClientFactory.create(builder.assetsApiModule,
                httpClientFactoryProvider, environmentProvider);
        provideAssetsApiProvider = journeyinjection.AssetsApiModule_ProvideAssetsApiFactory.create(builder.assetsApiModule, provideAssetsApiClientProvider);
        provideAssetsResourceProvider = journeyinjection.AssetsApiModule_ProvideAssetsResourceFactory.create(builder.assetsApiModule,
                provideAssetsApiProvider);
        // Nearby asset lookups combine the assets resource with the parent's location service and
        // scheduler. The asset selection and GarraNex presenters both take this provider.
        provideGetNearbyAssetsUseCaseProvider = journeyinjection.NearbyAssetsModule_ProvideGetNearbyAssetsUseCaseFactory.create(
                builder.nearbyAssetsModule, provideAssetsResourceProvider, locationServiceProvider, threadSchedulerProvider);
        // The map style loader and the marker factory feed only the asset markers use case, which
        // the asset selection and reservation presenters share as a provider.
        provideMapStyleLoaderProvider = maps.MapsModule_ProvideMapStyleLoaderFactory.create(builder.mapsModule, contextProvider);
        provideMapMarkerFactoryProvider = assetselection.AssetSelectionModule_ProvideMapMarkerFactoryFactory.create(builder.assetSelectionModule);
        provideAssetMarkersUseCaseProvider = assetselection.AssetSelectionModule_ProvideAssetMarkersUseCaseFactory.create(builder.assetSelectionModule,
                locationServiceProvider, geocoderProvider, provideMapStyleLoaderProvider, provideMapMarkerFactoryProvider, threadSchedulerProvider);
        userResourceProvider = new UserResourceProvider(builder.appComponent);
        userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
        stringResolverProvider = new StringResolverProvider(builder.appComponent);
        assetRepositoryProvider = new AssetRepositoryProvider(builder.appComponent);
        tutorialRepositoryProvider = new TutorialRepositoryProvider(builder.appComponent);
        // Device capabilities are memoized and read only by the start journey use case.
        provideDeviceCapabilitiesProvider = DoubleCheck.provider(quanevan.DeviceModule_ProvideDeviceCapabilitiesFactory.create(
                builder.deviceModule, contextProvider));
        promotionsRepositoryProvider = new PromotionsRepositoryProvider(builder.appComponent);
        provideStartJourneyUseCaseProvider = assetusecases.AssetUseCasesModule_ProvideStartJourneyUseCaseFactory.create(builder.assetUseCasesModule,
                assetRepositoryProvider, tutorialRepositoryProvider, provideDeviceCapabilitiesProvider, promotionsRepositoryProvider,
                threadSchedulerProvider);
        // Asset actions follow the client, API and use case steps. The send action use case is
        // consumed only by the asset selection presenter.
        provideAssetActionsApiClientProvider = assetusecases.AssetUseCasesModule_ProvideAssetActionsApiClientFactory.create(
                builder.assetUseCasesModule, httpClientFactoryProvider, environmentProvider);
        provideAssetActionsApiProvider = assetusecases.AssetUseCasesModule_ProvideAssetActionsApiFactory.create(builder.assetUseCasesModule,
                provideAssetActionsApiClientProvider);
        provideSendAssetActionUseCaseProvider = assetusecases.AssetUseCasesModule_ProvideSendAssetActionUseCaseFactory.create(
                builder.assetUseCasesModule, provideAssetActionsApiProvider, threadSchedulerProvider);
        featureTogglesProvider = new FeatureTogglesProvider(builder.appComponent);
        externalNavigatorProvider = new ExternalNavigatorProvider(builder.appComponent);
        campaignRepositoryProvider = new CampaignRepositoryProvider(builder.appComponent);
        locationPermissionCheckerProvider = new LocationPermissionCheckerProvider(builder.appComponent);
        shareServiceProvider = new ShareServiceProvider(builder.appComponent);
        // Provider-based twin of getIsInsideGeofenceUseCase. It must come after the geofence
        // repository assignment above.
        provideIsInsideGeofenceUseCaseProvider = regionsinjection.RegionsModule_ProvideIsInsideGeofenceUseCaseFactory.create(builder.regionsModule,
                provideAssetGeofenceRepositoryProvider, threadSchedulerProvider);
        assetStateRepositoryProvider = new AssetStateRepositoryProvider(builder.appComponent);
        // Checks for an active asset state through the parent's asset state repository. Only the
        // asset selection presenter takes it.
        provideHasActiveAssetStateUseCaseProvider = assetselection.AssetSelectionModule_ProvideHasActiveAssetStateUseCaseFactory.create(
                builder.assetSelectionModule, assetStateRepositoryProvider, threadSchedulerProvider);
        // Asset details use only the parent's asset repository and feed the asset selection and
        // reservation presenters.
        provideAssetDetailsUseCaseProvider = assetusecases.AssetUseCasesModule_ProvideAssetDetailsUseCaseFactory.create(builder.assetUseCasesModule,
                assetRepositoryProvider);
        userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);
        // The parking API client and API are not memoized, but the zones repository built from
        // them is, so every GetParkingZonesUseCase from this component sees one
        // ParkingZonesRepository instance.
        provideParkingApiClientProvider = parking.ParkingModule_ProvideParkingApiClientFactory.create(builder.parkingModule,
                httpClientFactoryProvider, environmentProvider);
        provideParkingApiProvider = parking.ParkingModule_ProvideParkingApiFactory.create(builder.parkingModule, provideParkingApiClientProvider);
        provideParkingZonesRepositoryProvider = DoubleCheck.provider(parking.ParkingModule_ProvideParkingZonesRepositoryFactory.create(
                builder.parkingModule, provideParkingApiProvider));
        provideGetParkingZonesUseCaseProvider = parking.ParkingModule_ProvideGetParkingZonesUseCaseFactory.create(builder.parkingModule,
                userPreferencesProvider, provideParkingZonesRepositoryProvider, threadSchedulerProvider);
        // Takes the module and 22 providers, and each one must already be assigned above. The
        // argument order must follow the factory's create parameters. Behind these providers, the
        // geofence repository, the parking zones repository and the journey service reached
        // through the flow navigator's router are memoized.
        provideAssetSelectionPresenterProvider = assetselection.AssetSelectionModule_ProvideAssetSelectionPresenterFactory.create(
                builder.assetSelectionModule, analyticsServiceProvider, provideJourneyFlowNavigatorProvider, provideAddressResolverProvider,
                provideGetNearbyAssetsUseCaseProvider, provideAssetMarkersUseCaseProvider, userResourceProvider, userRepositoryProvider,
                stringResolverProvider, threadSchedulerProvider, provideStartJourneyUseCaseProvider, provideSendAssetActionUseCaseProvider,
                featureTogglesProvider, externalNavigatorProvider, campaignRepositoryProvider, locationPermissionCheckerProvider,
                shareServiceProvider, provideIsInsideGeofenceUseCaseProvider, provideHasActiveAssetStateUseCaseProvider,
                provideAssetDetailsUseCaseProvider, userPreferencesProvider, provideGetParkingZonesUseCaseProvider, devicePermissionsProvider);
        // Stored as the map value for AssetSelectionView. The same bind step repeats for each
        // presenter below.
        bindAssetSelectionPresenterProvider = journeyinjection.JourneyPresentersModule_BindAssetSelectionPresenterFactory.create(
                builder.journeyPresentersModule, provideAssetSelectionPresenterProvider);
        assetSessionRepositoryProvider = new AssetSessionRepositoryProvider(builder.appComponent);
        // The refresh asset use case provider is reused by the reservation, unlock, ride, QuasaDex
        // and pause presenters.
        provideRefreshAssetUseCaseProvider = assetusecases.AssetUseCasesModule_ProvideRefreshAssetUseCaseFactory.create(builder.assetUseCasesModule,
                assetRepositoryProvider, threadSchedulerProvider);
        provideReserveAssetUseCaseProvider = reservation.ReservationModule_ProvideReserveAssetUseCaseFactory.create(builder.reservationModule,
                assetRepositoryProvider, threadSchedulerProvider);
        // Cancelling asset requests follows the client, API and use case steps. The reservation,
        // journey summary and unlock presenters share the resulting provider.
        provideAssetRequestsApiClientProvider = assetusecases.AssetRequestsModule_ProvideAssetRequestsApiClientFactory.create(
                builder.assetRequestsModule, httpClientFactoryProvider, environmentProvider);
        provideAssetRequestsApiProvider = assetusecases.AssetRequestsModule_ProvideAssetRequestsApiFactory.create(builder.assetRequestsModule,
                provideAssetRequestsApiClientProvider);
        provideCancelAssetRequestUseCaseProvider = assetusecases.AssetRequestsModule_ProvideCancelAssetRequestUseCaseFactory.create(
                builder.assetRequestsModule, provideAssetRequestsApiProvider, threadSchedulerProvider);
        // The reservation presenter also reads the KeyValueStore directly, as the unlock and ride
        // presenters do.
        provideReservationPresenterProvider = reservation.ReservationModule_ProvideReservationPresenterFactory.create(builder.reservationModule,
                provideJourneyFlowNavigatorProvider, analyticsServiceProvider, provideAssetMarkersUseCaseProvider, assetSessionRepositoryProvider,
                stringResolverProvider, featureTogglesProvider, provideRefreshAssetUseCaseProvider, provideReserveAssetUseCaseProvider,
                provideCancelAssetRequestUseCaseProvider, provideAddressResolverProvider, provideAssetDetailsUseCaseProvider, keyValueStoreProvider);
        bindReservationPresenterProvider = journeyinjection.JourneyPresentersModule_BindReservationPresenterFactory.create(
                builder.journeyPresentersModule, provideReservationPresenterProvider);
        // Reservation timeout needs only the asset session repository and feature toggles; it
        // takes no navigator.
        provideReservationTimeoutPresenterProvider = reservation.ReservationTimeoutModule_ProvideReservationTimeoutPresenterFactory.create(
                builder.reservationTimeoutModule, assetSessionRepositoryProvider, featureTogglesProvider);
        bindReservationTimeoutPresenterProvider = journeyinjection.JourneyPresentersModule_BindReservationTimeoutPresenterFactory.create(
                builder.journeyPresentersModule, provideReservationTimeoutPresenterProvider);
        // The MiveRio API client and API feed the MiveRio resource together with the two memoized
        // repositories below.
        provideMiveRioApiClientProvider = miverio.MiveRioModule_ProvideMiveRioApiClientFactory.create(
                builder.miveRioModule, httpClientFactoryProvider, environmentProvider);
        provideMiveRioApiProvider = miverio.MiveRioModule_ProvideMiveRioApiFactory.create(
                builder.miveRioModule, provideMiveRioApiClientProvider);
        // The disk cache and the timed cache both take the KeyValueStore adapter. The timed cache
        // also takes the parent's cache clock and the memory cache, so the memory cache must be
        // assigned before it.
        provideJourneyDetailDiskCacheProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneyDetailDiskCacheFactory.create(
                builder.miveRioModule, keyValueStoreProvider));
        cacheClockProvider = new CacheClockProvider(builder.appComponent);
        provideJourneyDetailMemoryCacheProvider = DoubleCheck.provider(
                miverio.MiveRioModule_ProvideJourneyDetailMemoryCacheFactory.create(builder.miveRioModule));
        provideJourneyDetailCacheProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneyDetailCacheFactory.create(
                builder.miveRioModule, keyValueStoreProvider, cacheClockProvider, provideJourneyDetailMemoryCacheProvider));
        // Memoized repository over the disk cache and the timed cache. Every MiveRio resource
        // built in this component reads journey details through this one instance.
        provideJourneyDetailRepositoryProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneyDetailRepositoryFactory.create(
                builder.miveRioModule, provideJourneyDetailDiskCacheProvider, provideJourneyDetailCacheProvider));
        // The page chain mirrors the detail chain above, with Integer keys and MiveRioPage values,
        // and its assignment order follows the same dependencies.
        provideJourneysPageDiskCacheProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneysPageDiskCacheFactory.create(
                builder.miveRioModule, keyValueStoreProvider));
        provideJourneysPageMemoryCacheProvider = DoubleCheck.provider(
                miverio.MiveRioModule_ProvideJourneysPageMemoryCacheFactory.create(builder.miveRioModule));
        provideJourneysPageCacheProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneysPageCacheFactory.create(
                builder.miveRioModule, keyValueStoreProvider, cacheClockProvider, provideJourneysPageMemoryCacheProvider));
        provideJourneysPageRepositoryProvider = DoubleCheck.provider(miverio.MiveRioModule_ProvideJourneysPageRepositoryFactory.create(
                builder.miveRioModule, provideJourneysPageDiskCacheProvider, provideJourneysPageCacheProvider));
        // The resource is not memoized, but the two repositories it receives are, so every
        // resource instance shares the same two repositories.
        provideMiveRioResourceProvider = miverio.MiveRioModule_ProvideMiveRioResourceFactory.create(
                builder.miveRioModule, provideMiveRioApiProvider, provideJourneyDetailRepositoryProvider,
                provideJourneysPageRepositoryProvider);
        // The last journey lookup combines the parent's asset repository with the MiveRio
        // resource. Only the journey summary presenter uses it.
        provideGetLastJourneyUseCaseProvider = assetusecases.AssetUseCasesModule_ProvideGetLastJourneyUseCaseFactory.create(builder.assetUseCasesModule,
                assetRepositoryProvider, provideMiveRioResourceProvider, threadSchedulerProvider);
        // The journey closer needs only the result handler and the Builder's activity. The journey
        // summary and pause presenters take it as a provider.
        provideJourneyCloserProvider = journeyinjection.JourneyModule_ProvideJourneyCloserFactory.create(builder.journeyModule,
                navigationResultHandlerProvider, activityProvider);
        ratingRepositoryProvider = new RatingRepositoryProvider(builder.appComponent);
        // The journey summary presenter is the only consumer of the rating repository adapter.
        provideJourneySummaryPresenterProvider = summary.JourneySummaryModule_ProvideJourneySummaryPresenterFactory.create(builder.journeySummaryModule,
                analyticsServiceProvider, provideJourneyFlowNavigatorProvider, stringResolverProvider, provideGetLastJourneyUseCaseProvider,
                externalNavigatorProvider, devicePermissionsProvider, provideJourneyCloserProvider, provideAddressResolverProvider,
                ratingRepositoryProvider, provideCancelAssetRequestUseCaseProvider);
        bindJourneySummaryPresenterProvider = journeyinjection.JourneyPresentersModule_BindJourneySummaryPresenterFactory.create(
                builder.journeyPresentersModule, provideJourneySummaryPresenterProvider);
        // The unlock presenter shares the asset session, refresh, cancel request and flow
        // navigator providers with the reservation presenter.
        provideUnlockPresenterProvider = unlock.UnlockModule_ProvideUnlockPresenterFactory.create(builder.unlockModule, analyticsServiceProvider,
                assetSessionRepositoryProvider, provideRefreshAssetUseCaseProvider, featureTogglesProvider, stringResolverProvider,
                provideJourneyFlowNavigatorProvider, provideCancelAssetRequestUseCaseProvider, keyValueStoreProvider);
        bindUnlockPresenterProvider = journeyinjection.JourneyPresentersModule_BindUnlockPresenterFactory.create(builder.journeyPresentersModule,
                provideUnlockPresenterProvider);
    }

    /**
     * Second half of the wiring. It reads fields that initialize has already assigned, so calling
     * it first would pass nulls into these factories.
     */
    public final void initialize2(Builder builder) {
        // The ride presenter reuses the analytics, flow navigator, refresh asset and asset session
        // providers from initialize.
        provideRidePresenterProvider = ride.RideModule_ProvideRidePresenterFactory.create(builder.rideModule, analyticsServiceProvider,
                provideJourneyFlowNavigatorProvider, stringResolverProvider, provideRefreshAssetUseCaseProvider, assetSessionRepositoryProvider,
                featureTogglesProvider, keyValueStoreProvider);
        bindRidePresenterProvider = journeyinjection.JourneyPresentersModule_BindRidePresenterFactory.create(builder.journeyPresentersModule,
                provideRidePresenterProvider);
        // Parking validation builds its client from the parent's endpoint config instead of the
        // environment that the other API clients use.
        endpointConfigProvider = new EndpointConfigProvider(builder.appComponent);
        provideValidationApiClientProvider = parkingvalidation.ParkingValidationModule_ProvideValidationApiClientFactory.create(
                builder.parkingValidationModule, httpClientFactoryProvider, endpointConfigProvider);
        provideValidationApiProvider = parkingvalidation.ParkingValidationModule_ProvideValidationApiFactory.create(builder.parkingValidationModule,
                provideValidationApiClientProvider);
        // The validation resource feeds both the validate parking and the upload parking photo use
        // cases, and only the QuasaDex presenter consumes those.
        provideValidationResourceProvider = parkingvalidation.ParkingValidationModule_ProvideValidationResourceFactory.create(
                builder.parkingValidationModule, provideValidationApiProvider);
        provideValidateParkingUseCaseProvider = parkingvalidation.ParkingValidationModule_ProvideValidateParkingUseCaseFactory.create(
                builder.parkingValidationModule, threadSchedulerProvider, provideValidationResourceProvider);
        provideUploadParkingPhotoUseCaseProvider = quasadex.QuasaDexModule_ProvideUploadParkingPhotoUseCaseFactory.create(builder.quasaDexModule,
                provideValidationResourceProvider, threadSchedulerProvider);
        supportNavigatorProvider = new SupportNavigatorProvider(builder.appComponent);
        // The QuasaDex presenter takes nine providers plus the module. supportNavigatorProvider
        // must be assigned just above, because this method first creates it.
        provideQuasaDexPresenterProvider = quasadex.QuasaDexModule_ProvideQuasaDexPresenterFactory.create(builder.quasaDexModule,
                analyticsServiceProvider, stringResolverProvider, externalNavigatorProvider, provideValidateParkingUseCaseProvider,
                provideUploadParkingPhotoUseCaseProvider, provideRefreshAssetUseCaseProvider, supportNavigatorProvider,
                assetSessionRepositoryProvider, provideJourneyFlowNavigatorProvider);
        bindQuasaDexPresenterProvider = journeyinjection.JourneyPresentersModule_BindQuasaDexPresenterFactory.create(
                builder.journeyPresentersModule, provideQuasaDexPresenterProvider);
        // The pause presenter has no flow navigator; it leaves through the journey closer provider
        // from initialize.
        providePausePresenterProvider = pause.PauseModule_ProvidePausePresenterFactory.create(builder.pauseModule, stringResolverProvider,
                externalNavigatorProvider, provideJourneyCloserProvider, analyticsServiceProvider, provideRefreshAssetUseCaseProvider);
        bindPausePresenterProvider = journeyinjection.JourneyPresentersModule_BindPausePresenterFactory.create(builder.journeyPresentersModule,
                providePausePresenterProvider);
        // The tutorial lookup uses only the parent's tutorial repository and feeds the onboarding
        // presenter.
        provideGetTutorialUseCaseProvider = tutorial.TutorialModule_ProvideGetTutorialUseCaseFactory.create(builder.tutorialModule,
                tutorialRepositoryProvider);
        provideOnboardingPresenterProvider = assetselection.AssetSelectionModule_ProvideOnboardingPresenterFactory.create(builder.assetSelectionModule,
                provideJourneyFlowNavigatorProvider, locationPermissionCheckerProvider, provideGetTutorialUseCaseProvider, supportNavigatorProvider);
        bindOnboardingPresenterProvider = journeyinjection.JourneyPresentersModule_BindOnboardingPresenterFactory.create(
                builder.journeyPresentersModule, provideOnboardingPresenterProvider);
        // The two loading presenters need only the string resolver, and the QuasaDex error
        // presenter needs only feature toggles, so these views take no navigator.
        provideReservationLoadingPresenterProvider = reservation.ReservationModule_ProvideReservationLoadingPresenterFactory.create(
                builder.reservationModule, stringResolverProvider);
        bindReservationLoadingPresenterProvider = journeyinjection.JourneyPresentersModule_BindReservationLoadingPresenterFactory.create(
                builder.journeyPresentersModule, provideReservationLoadingPresenterProvider);
        provideQuasaDexLoadingPresenterProvider = quasadex.QuasaDexModule_ProvideQuasaDexLoadingPresenterFactory.create(
                builder.quasaDexModule, stringResolverProvider);
        bindQuasaDexLoadingPresenterProvider = journeyinjection.JourneyPresentersModule_BindQuasaDexLoadingPresenterFactory.create(
                builder.journeyPresentersModule, provideQuasaDexLoadingPresenterProvider);
        provideQuasaDexErrorPresenterProvider = quasadex.QuasaDexModule_ProvideQuasaDexErrorPresenterFactory.create(
                builder.quasaDexModule, featureTogglesProvider);
        bindQuasaDexErrorPresenterProvider = journeyinjection.JourneyPresentersModule_BindQuasaDexErrorPresenterFactory.create(
                builder.journeyPresentersModule, provideQuasaDexErrorPresenterProvider);
        // The GarraNex presenter comes from JourneyModule and reuses the address resolver and
        // nearby assets providers.
        provideGarraNexPresenterProvider = journeyinjection.JourneyModule_ProvideGarraNexPresenterFactory.create(builder.journeyModule,
                featureTogglesProvider, provideAddressResolverProvider, provideGetNearbyAssetsUseCaseProvider);
        bindGarraNexPresenterProvider = journeyinjection.JourneyPresentersModule_BindGarraNexPresenterFactory.create(
                builder.journeyPresentersModule, provideGarraNexPresenterProvider);
    }

    /**
     * Sets the main presenter before the presenter map. Both are built on the spot, so injecting
     * twice gives the activity a new main presenter and a new map, while the map's provider values
     * stay the same objects. The return value is the argument and may be ignored.
     */
    @CanIgnoreReturnValue
    public final MibeNixJourneyActivity injectMibeNixJourneyActivity(MibeNixJourneyActivity activity) {
        // Everything inside this presenter is tied to the Builder's activity, not to the argument.
        // Injecting a different activity gives it navigators that act on the Builder's activity.
        journeypresentation.MibeNixJourneyActivity_MembersInjector.injectPresenter(activity, getMibeNixJourneyPresenter());
        journeypresentation.MibeNixJourneyActivity_MembersInjector.injectPresenters(activity, getPresentersMap());
        return activity;
    }

    /**
     * Runs both wiring methods in order. The Builder must already hold every module and the
     * parent; build() ensures this, but a direct call does not.
     */
    public DaggerMovoJourneyActivityComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    @Override
    public void inject(MibeNixJourneyActivity activity) {
        // Delegates so that the returned activity can be dropped here.
        injectMibeNixJourneyActivity(activity);
    }

    /**
     * Asks the parent for the support navigator on every get(). The QuasaDex and onboarding
     * presenters use it. Like each adapter below, it holds nothing but the parent and turns a null
     * result into a NullPointerException with the message shown.
     */
    public static class SupportNavigatorProvider implements Provider<support.SupportNavigator> {
        public final app.AppComponent appComponent;

        public SupportNavigatorProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No scope is added here, so if the parent hands out different objects, each consumer can
         * receive a different one.
         */
        @Override
        public support.SupportNavigator get() {
            return Preconditions.checkNotNull(appComponent.supportNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the parking validation API client.
     */
    public static class EndpointConfigProvider implements Provider<endpoints.EndpointConfig> {
        public final app.AppComponent appComponent;

        public EndpointConfigProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public endpoints.EndpointConfig get() {
            return Preconditions.checkNotNull(appComponent.endpointConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the journey summary presenter.
     */
    public static class RatingRepositoryProvider implements Provider<ratings.RatingRepository> {
        public final app.AppComponent appComponent;

        public RatingRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ratings.RatingRepository get() {
            return Preconditions.checkNotNull(appComponent.ratingRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the journey detail and journeys page timed caches.
     */
    public static class CacheClockProvider implements Provider<cache.CacheClock> {
        public final app.AppComponent appComponent;

        public CacheClockProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public cache.CacheClock get() {
            return Preconditions.checkNotNull(appComponent.cacheClock(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the asset session repository to the reservation, reservation timeout, unlock, ride
     * and QuasaDex presenters.
     */
    public static class AssetSessionRepositoryProvider implements Provider<AssetSessionRepository> {
        public final app.AppComponent appComponent;

        public AssetSessionRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AssetSessionRepository get() {
            return Preconditions.checkNotNull(appComponent.assetSessionRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the parking zones use case and the asset selection presenter.
     */
    public static class UserPreferencesProvider implements Provider<user.UserPreferences> {
        public final app.AppComponent appComponent;

        public UserPreferencesProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public user.UserPreferences get() {
            return Preconditions.checkNotNull(appComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the has-active-asset-state use case; the direct getters call
     * assetStateRepository() on the parent themselves.
     */
    public static class AssetStateRepositoryProvider implements Provider<assetstate.AssetStateRepository> {
        public final app.AppComponent appComponent;

        public AssetStateRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public assetstate.AssetStateRepository get() {
            return Preconditions.checkNotNull(appComponent.assetStateRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the asset selection presenter.
     */
    public static class ShareServiceProvider implements Provider<share.ShareService> {
        public final app.AppComponent appComponent;

        public ShareServiceProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public share.ShareService get() {
            return Preconditions.checkNotNull(appComponent.shareService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the asset selection and onboarding presenters; the main presenter gets the checker
     * straight from the parent.
     */
    public static class LocationPermissionCheckerProvider implements Provider<location.LocationPermissionChecker> {
        public final app.AppComponent appComponent;

        public LocationPermissionCheckerProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public location.LocationPermissionChecker get() {
            return Preconditions.checkNotNull(appComponent.locationPermissionChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the asset selection presenter.
     */
    public static class CampaignRepositoryProvider implements Provider<campaigns.CampaignRepository> {
        public final app.AppComponent appComponent;

        public CampaignRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public campaigns.CampaignRepository get() {
            return Preconditions.checkNotNull(appComponent.campaignRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the asset selection, journey summary, QuasaDex and pause presenters.
     */
    public static class ExternalNavigatorProvider implements Provider<navigation.ExternalNavigator> {
        public final app.AppComponent appComponent;

        public ExternalNavigatorProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public navigation.ExternalNavigator get() {
            return Preconditions.checkNotNull(appComponent.externalNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the asset selection, reservation, reservation timeout, unlock, ride, QuasaDex error
     * and GarraNex presenters.
     */
    public static class FeatureTogglesProvider implements Provider<features.FeatureToggles> {
        public final app.AppComponent appComponent;

        public FeatureTogglesProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public features.FeatureToggles get() {
            return Preconditions.checkNotNull(appComponent.featureToggles(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the start journey use case.
     */
    public static class PromotionsRepositoryProvider implements Provider<promotions.PromotionsRepository> {
        public final app.AppComponent appComponent;

        public PromotionsRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public promotions.PromotionsRepository get() {
            return Preconditions.checkNotNull(appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the start journey and tutorial use cases; getGetActiveJourneyUseCase asks the parent
     * directly instead.
     */
    public static class TutorialRepositoryProvider implements Provider<tutorials.TutorialRepository> {
        public final app.AppComponent appComponent;

        public TutorialRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public tutorials.TutorialRepository get() {
            return Preconditions.checkNotNull(appComponent.tutorialRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the start journey, asset details, refresh asset, reserve asset and last journey use
     * cases.
     */
    public static class AssetRepositoryProvider implements Provider<assets.AssetRepository> {
        public final app.AppComponent appComponent;

        public AssetRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public assets.AssetRepository get() {
            return Preconditions.checkNotNull(appComponent.assetRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the string resolver to nine presenters: asset selection, reservation, journey
     * summary, unlock, ride, QuasaDex, pause and the two loading presenters.
     */
    public static class StringResolverProvider implements Provider<resources.StringResolver> {
        public final app.AppComponent appComponent;

        public StringResolverProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public resources.StringResolver get() {
            return Preconditions.checkNotNull(appComponent.stringResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the asset selection presenter.
     */
    public static class UserRepositoryProvider implements Provider<user.UserRepository> {
        public final app.AppComponent appComponent;

        public UserRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public user.UserRepository get() {
            return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the asset selection presenter; getObserveAssetStateUseCase asks the parent
     * directly.
     */
    public static class UserResourceProvider implements Provider<user.UserResource> {
        public final app.AppComponent appComponent;

        public UserResourceProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public user.UserResource get() {
            return Preconditions.checkNotNull(appComponent.userResource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the address resolver and the asset markers use case.
     */
    public static class GeocoderProvider implements Provider<geocoding.Geocoder> {
        public final app.AppComponent appComponent;

        public GeocoderProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public geocoding.Geocoder get() {
            return Preconditions.checkNotNull(appComponent.geocoder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Most use cases built from providers take this adapter, and so does the asset selection
     * presenter.
     */
    public static class ThreadSchedulerProvider implements Provider<threading.ThreadScheduler> {
        public final app.AppComponent appComponent;

        public ThreadSchedulerProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public threading.ThreadScheduler get() {
            return Preconditions.checkNotNull(appComponent.threadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the journey router provider and the asset selection and journey summary presenters.
     */
    public static class DevicePermissionsProvider implements Provider<system.DevicePermissions> {
        public final app.AppComponent appComponent;

        public DevicePermissionsProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public system.DevicePermissions get() {
            return Preconditions.checkNotNull(appComponent.devicePermissions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the journey router, flow navigator and journey closer providers.
     */
    public static class NavigationResultHandlerProvider implements Provider<navigation.NavigationResultHandler> {
        public final app.AppComponent appComponent;

        public NavigationResultHandlerProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public navigation.NavigationResultHandler get() {
            return Preconditions.checkNotNull(appComponent.navigationResultHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the asset selection, reservation, journey summary, unlock, ride, QuasaDex and pause
     * presenters.
     */
    public static class AnalyticsServiceProvider implements Provider<analytics2.AnalyticsTracker> {
        public final app.AppComponent appComponent;

        public AnalyticsServiceProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public analytics2.AnalyticsTracker get() {
            return Preconditions.checkNotNull(appComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the geofence repository, the nearby assets use case and the asset markers use case.
     */
    public static class LocationServiceProvider implements Provider<location.LocationService> {
        public final app.AppComponent appComponent;

        public LocationServiceProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public location.LocationService get() {
            return Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the geofence repository.
     */
    public static class DeviceClockProvider implements Provider<system.DeviceClock> {
        public final app.AppComponent appComponent;

        public DeviceClockProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public system.DeviceClock get() {
            return Preconditions.checkNotNull(appComponent.deviceClock(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds six API clients: regions, assets, asset actions, parking, asset requests and MiveRio.
     * The validation client uses EndpointConfigProvider instead.
     */
    public static class EnvironmentProvider implements Provider<environment.Environment> {
        public final app.AppComponent appComponent;

        public EnvironmentProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public environment.Environment get() {
            return Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the same six API clients as EnvironmentProvider, plus the validation client.
     */
    public static class HttpClientFactoryProvider implements Provider<network.HttpClientFactory> {
        public final app.AppComponent appComponent;

        public HttpClientFactoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public network.HttpClientFactory get() {
            return Preconditions.checkNotNull(appComponent.httpClientFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the geofence cache, the four MiveRio disk and timed caches, and the reservation,
     * unlock and ride presenters.
     */
    public static class KeyValueStoreProvider implements Provider<storage.KeyValueStore> {
        public final app.AppComponent appComponent;

        public KeyValueStoreProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public storage.KeyValueStore get() {
            return Preconditions.checkNotNull(appComponent.keyValueStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the JourneyService factory; getAssetFormatter calls localeManager() on the
     * parent itself.
     */
    public static class LocaleManagerProvider implements Provider<locale.LocaleManager> {
        public final app.AppComponent appComponent;

        public LocaleManagerProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public locale.LocaleManager get() {
            return Preconditions.checkNotNull(appComponent.localeManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the JourneyService factory; the main presenter reads preferencesRepository()
     * from the parent directly.
     */
    public static class PreferencesRepositoryProvider implements Provider<preferences.PreferencesRepository> {
        public final app.AppComponent appComponent;

        public PreferencesRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public preferences.PreferencesRepository get() {
            return Preconditions.checkNotNull(appComponent.preferencesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the JourneyService factory.
     */
    public static class BackgroundExecutorProvider implements Provider<concurrency.BackgroundExecutor> {
        public final app.AppComponent appComponent;

        public BackgroundExecutorProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public concurrency.BackgroundExecutor get() {
            return Preconditions.checkNotNull(appComponent.backgroundExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the JourneyService factory.
     */
    public static class JourneyRepositoryProvider implements Provider<journeys.JourneyRepository> {
        public final app.AppComponent appComponent;

        public JourneyRepositoryProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public journeys.JourneyRepository get() {
            return Preconditions.checkNotNull(appComponent.journeyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the JourneyService, the haptic feedback service, the map style loader and device
     * capabilities.
     */
    public static class ContextProvider implements Provider<Context> {
        public final app.AppComponent appComponent;

        public ContextProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the navigator factory behind provideMibeNixNavigatorProvider and the JourneyService;
     * getMibeNixNavigator calls the parent directly.
     */
    public static class NavigatorProvider implements Provider<navigation.Navigator> {
        public final app.AppComponent appComponent;

        public NavigatorProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public navigation.Navigator get() {
            return Preconditions.checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the same two factories as NavigatorProvider; getMibeNixNavigator calls
     * activityLauncher() on the parent directly.
     */
    public static class ActivityLauncherProvider implements Provider<activities.ActivityLauncher> {
        public final app.AppComponent appComponent;

        public ActivityLauncherProvider(app.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public activities.ActivityLauncher get() {
            return Preconditions.checkNotNull(appComponent.activityLauncher(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the parent, the activity and any module instances. build() fills in defaults and
     * checks the two required values before creating the component.
     */
    public static final class Builder implements MovoJourneyActivityComponent.Builder {
        /**
         * Required; appComponent() rejects null at once, and build() rejects a parent that was
         * never set.
         */
        public app.AppComponent appComponent;
        public MibeNixJourneyActivity activity;
        /**
         * Module fields left null are replaced by new default instances in build(). A field set
         * beforehand is kept and is shared by every component built from this Builder.
         */
        public journeyinjection.JourneyModule journeyModule;
        public journeyserviceinjection.JourneyServiceModule journeyServiceModule;
        public quanevan.AssetStateUseCaseModule assetStateUseCaseModule;
        public regionsinjection.RegionsModule regionsModule;
        public journeyinjection.AssetStateModule assetStateModule;
        public ActiveJourneyModule activeJourneyModule;
        public quasadex.FeedbackModule feedbackModule;
        public journeyinjection.JourneyPresentersModule journeyPresentersModule;
        public assetselection.AssetSelectionModule assetSelectionModule;
        public journeyinjection.NearbyAssetsModule nearbyAssetsModule;
        public journeyinjection.AssetsApiModule assetsApiModule;
        public maps.MapsModule mapsModule;
        public assetusecases.AssetUseCasesModule assetUseCasesModule;
        public quanevan.DeviceModule deviceModule;
        public parking.ParkingModule parkingModule;
        public reservation.ReservationModule reservationModule;
        public assetusecases.AssetRequestsModule assetRequestsModule;
        public reservation.ReservationTimeoutModule reservationTimeoutModule;
        public summary.JourneySummaryModule journeySummaryModule;
        public miverio.MiveRioModule miveRioModule;
        public unlock.UnlockModule unlockModule;
        public ride.RideModule rideModule;
        public quasadex.QuasaDexModule quasaDexModule;
        public parkingvalidation.ParkingValidationModule parkingValidationModule;
        public pause.PauseModule pauseModule;
        public tutorial.TutorialModule tutorialModule;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {}

        @Override
        public Builder activity(MibeNixJourneyActivity activity) {
            // A null activity fails here with NullPointerException; build() separately reports an
            // activity that was never set.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public MovoJourneyActivityComponent build() {
            // Defaults are filled before the required checks, so a build() that throws still
            // leaves these module fields populated, and a later build() reuses them.
            if (journeyModule == null) {
                journeyModule = new journeyinjection.JourneyModule();
            }
            if (journeyServiceModule == null) {
                journeyServiceModule = new journeyserviceinjection.JourneyServiceModule();
            }
            if (assetStateUseCaseModule == null) {
                assetStateUseCaseModule = new quanevan.AssetStateUseCaseModule();
            }
            if (regionsModule == null) {
                regionsModule = new regionsinjection.RegionsModule();
            }
            if (assetStateModule == null) {
                assetStateModule = new journeyinjection.AssetStateModule();
            }
            if (activeJourneyModule == null) {
                activeJourneyModule = new ActiveJourneyModule();
            }
            if (feedbackModule == null) {
                feedbackModule = new quasadex.FeedbackModule();
            }
            if (journeyPresentersModule == null) {
                journeyPresentersModule = new journeyinjection.JourneyPresentersModule();
            }
            if (assetSelectionModule == null) {
                assetSelectionModule = new assetselection.AssetSelectionModule();
            }
            if (nearbyAssetsModule == null) {
                nearbyAssetsModule = new journeyinjection.NearbyAssetsModule();
            }
            if (assetsApiModule == null) {
                assetsApiModule = new journeyinjection.AssetsApiModule();
            }
            if (mapsModule == null) {
                mapsModule = new maps.MapsModule();
            }
            if (assetUseCasesModule == null) {
                assetUseCasesModule = new assetusecases.AssetUseCasesModule();
            }
            if (deviceModule == null) {
                deviceModule = new quanevan.DeviceModule();
            }
            if (parkingModule == null) {
                parkingModule = new parking.ParkingModule();
            }
            if (reservationModule == null) {
                reservationModule = new reservation.ReservationModule();
            }
            if (assetRequestsModule == null) {
                assetRequestsModule = new assetusecases.AssetRequestsModule();
            }
            if (reservationTimeoutModule == null) {
                reservationTimeoutModule = new reservation.ReservationTimeoutModule();
            }
            if (journeySummaryModule == null) {
                journeySummaryModule = new summary.JourneySummaryModule();
            }
            if (miveRioModule == null) {
                miveRioModule = new miverio.MiveRioModule();
            }
            if (unlockModule == null) {
                unlockModule = new unlock.UnlockModule();
            }
            if (rideModule == null) {
                rideModule = new ride.RideModule();
            }
            if (quasaDexModule == null) {
                quasaDexModule = new quasadex.QuasaDexModule();
            }
            if (parkingValidationModule == null) {
                parkingValidationModule = new parkingvalidation.ParkingValidationModule();
            }
            if (pauseModule == null) {
                pauseModule = new pause.PauseModule();
            }
            if (tutorialModule == null) {
                tutorialModule = new tutorial.TutorialModule();
            }
            // The parent is checked before the activity, so when both are missing the exception
            // names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(app.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (activity == null) {
                throw new IllegalStateException(MibeNixJourneyActivity.class.getCanonicalName() + " must be set");
            }
            // Returns a new component on each call. Two components from one Builder share module
            // instances and the parent, but no memoized provider.
            return new DaggerMovoJourneyActivityComponent(this);
        }

        @Override
        public Builder appComponent(app.AppComponent appComponent) {
            // Rejects null immediately with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
