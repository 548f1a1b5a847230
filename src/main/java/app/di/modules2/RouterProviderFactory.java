/*
 * Every dependency this factory takes also appears among the inputs of
 * JourneyScreenProviderFactory. Control runs from get(), which resolves each provider, to the
 * static provide, which forwards the values by position to the module and checks the result with
 * Preconditions2.checkProvidesReturn. The constructor and create only record the module and
 * providers in final fields. Several values change names between the provider fields and the
 * module call, so argument position, not name, identifies each dependency.
 */
package app.di.modules2;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.applink2.AppLinkRouter;
import app.banner.domain.BannerRepository;
import app.chatroom.AuthenticatorProcessStarter;
import app.home.journey.JourneyNavigator;
import app.journey.routing.TravelStateNavigator;
import app.loyalty4.IsLoyaltyAvailable;
import app.selector.delivery.NordaVanPresenter;
import app.util.TimerFactory;
import viewstate.ViewStateSink;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import nearby.servicelevel.ServiceLevelSource;
import alvelin.TaxiNearbyStream;
import place.search.SuggestedLocationsUseCase;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;

/**
 * Builds a NordaVanPresenter by taking one value from each of nineteen providers and
 * passing them, with the module, to JourneyModule.provideQuaneVanUseCase. This class keeps no
 * built instance. Any sharing or scoping has to come from the module method or from the providers.
 */
public final class RouterProviderFactory implements Factory<NordaVanPresenter> {
  /**
   * The same JourneyModule type that DataSourceProviderFactory, JourneyBaseProviderFactory,
   * JourneyScreenProviderFactory and ReceiptProviderFactory call into.
   */
  public final JourneyModule module;
  public final Provider2<DevicePositionSource> devicePositionSourceProvider;
  public final Provider2<TaxiNearbyStream> taxiNearbyStreamProvider;
  /**
   * Holds a SuggestedLocationsUseCase under the name prilaRoSourceProvider, as in
   * JourneyScreenProviderFactory; CallbackProviderFactory produces this type.
   */
  public final Provider2<SuggestedLocationsUseCase> prilaRoSourceProvider;
  public final Provider2<ServiceLevelSource> serviceLevelSourceProvider;
  /**
   * Its value reaches provide as quaneVanUIProvider, a name that differs from both the field and
   * the type.
   */
  public final Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
  public final Provider2<NordaVanView> nordaVanViewProvider;
  /**
   * The TravelStateNavigator from this provider is received by provide under the name reporter,
   * seventh in the module call.
   */
  public final Provider2<TravelStateNavigator> travelStateNavigatorProvider;
  /**
   * A JourneyNavigator, the type JourneyBaseProviderFactory builds, received by provide as
   * predictionsNavigator.
   */
  public final Provider2<JourneyNavigator> journeyNavigatorProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<AuthenticatorProcessStarter> authenticatorProvider;
  public final Provider2<CurrentUserRepository> currentUserRepositoryProvider;
  public final Provider2<TimerFactory> timerFactoryProvider;
  public final Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider;
  public final Provider2<SchedulerProvider2> schedulersProvider;
  /**
   * Passed on as loyaltyEnabled, fifteenth in the module call.
   */
  public final Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider;
  public final Provider2<AppLinkRouter> appLinkRouterProvider;
  public final Provider2<BannerRepository> bannerRepositoryProvider;
  /**
   * Yields the PermissionRequester2 that provide receives as permissionRequester, eighteenth in
   * the module call.
   */
  public final Provider2<PermissionRequester2> permissionProvider;
  /**
   * Last in every list; the ViewStateSink type also feeds JourneyBaseProviderFactory and
   * JourneyScreenProviderFactory.
   */
  public final Provider2<ViewStateSink> viewStateSinkProvider;

  /**
   * Stores the module and providers without calling or checking them; a null provider is only
   * noticed when get() dereferences it and throws NullPointerException.
   */
  public RouterProviderFactory(JourneyModule module,
      Provider2<DevicePositionSource> devicePositionSourceProvider,
      Provider2<TaxiNearbyStream> taxiNearbyStreamProvider,
      Provider2<SuggestedLocationsUseCase> prilaRoSourceProvider,
      Provider2<ServiceLevelSource> serviceLevelSourceProvider,
      Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider,
      Provider2<NordaVanView> nordaVanViewProvider,
      Provider2<TravelStateNavigator> travelStateNavigatorProvider,
      Provider2<JourneyNavigator> journeyNavigatorProvider,
      Provider2<AnalyticsTracker> analyticsTrackerProvider,
      Provider2<AuthenticatorProcessStarter> authenticatorProvider,
      Provider2<CurrentUserRepository> currentUserRepositoryProvider,
      Provider2<TimerFactory> timerFactoryProvider,
      Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider,
      Provider2<AppLinkRouter> appLinkRouterProvider,
      Provider2<BannerRepository> bannerRepositoryProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<ViewStateSink> viewStateSinkProvider) {

    this.module = module;
    this.devicePositionSourceProvider = devicePositionSourceProvider;
    this.taxiNearbyStreamProvider = taxiNearbyStreamProvider;
    this.prilaRoSourceProvider = prilaRoSourceProvider;
    this.serviceLevelSourceProvider = serviceLevelSourceProvider;
    this.nordaVanUIValueProviderProvider = nordaVanUIValueProviderProvider;
    this.nordaVanViewProvider = nordaVanViewProvider;
    this.travelStateNavigatorProvider = travelStateNavigatorProvider;
    this.journeyNavigatorProvider = journeyNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.reachabilityStatusSourceProvider = reachabilityStatusSourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.isLoyaltyAvailableProvider = isLoyaltyAvailableProvider;
    this.appLinkRouterProvider = appLinkRouterProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.permissionProvider = permissionProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
  }

  /**
   * Static wrapper over the constructor with an identical parameter list. Provider2 is generic and
   * each provider's type argument here differs, so passing two providers in swapped positions
   * fails to compile.
   */
  public static RouterProviderFactory create(JourneyModule module,
      Provider2<DevicePositionSource> devicePositionSourceProvider,
      Provider2<TaxiNearbyStream> taxiNearbyStreamProvider,
      Provider2<SuggestedLocationsUseCase> prilaRoSourceProvider,
      Provider2<ServiceLevelSource> serviceLevelSourceProvider,
      Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider,
      Provider2<NordaVanView> nordaVanViewProvider,
      Provider2<TravelStateNavigator> travelStateNavigatorProvider,
      Provider2<JourneyNavigator> journeyNavigatorProvider,
      Provider2<AnalyticsTracker> analyticsTrackerProvider,
      Provider2<AuthenticatorProcessStarter> authenticatorProvider,
      Provider2<CurrentUserRepository> currentUserRepositoryProvider,
      Provider2<TimerFactory> timerFactoryProvider,
      Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider,
      Provider2<AppLinkRouter> appLinkRouterProvider,
      Provider2<BannerRepository> bannerRepositoryProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<ViewStateSink> viewStateSinkProvider) {

    // The argument order mirrors the constructor parameters exactly. The fields are assigned by
    // name there, so their declaration order plays no part.
    return new RouterProviderFactory(module, devicePositionSourceProvider,
        taxiNearbyStreamProvider, prilaRoSourceProvider, serviceLevelSourceProvider,
        nordaVanUIValueProviderProvider, nordaVanViewProvider,
        travelStateNavigatorProvider, journeyNavigatorProvider, analyticsTrackerProvider,
        authenticatorProvider, currentUserRepositoryProvider, timerFactoryProvider,
        reachabilityStatusSourceProvider, schedulersProvider, isLoyaltyAvailableProvider,
        appLinkRouterProvider, bannerRepositoryProvider, permissionProvider,
        viewStateSinkProvider);
  }

  /**
   * Can be called directly with resolved values, bypassing the providers. Its parameters are plain
   * types, so swapped arguments compile only if one type is assignable to the other. The
   * dependencies it shares with JourneyScreenProviderFactory.provide keep their relative order
   * with one exception: IsLoyaltyAvailable comes right after the schedulers here, but after the
   * permission requester there. Copying an argument list between the two factories therefore needs
   * that one move.
   */
  public static NordaVanPresenter provide(JourneyModule module,
      DevicePositionSource devicePositionSource, TaxiNearbyStream taxiNearbyStream,
      SuggestedLocationsUseCase prilaRoSource, ServiceLevelSource serviceLevelSource,
      NordaVanUIValueProvider quaneVanUIProvider, NordaVanView nordaVanView,
      TravelStateNavigator reporter, JourneyNavigator predictionsNavigator,
      AnalyticsTracker analyticsTracker, AuthenticatorProcessStarter authenticator,
      CurrentUserRepository currentUserRepository, TimerFactory timerFactory,
      ReachabilityStatusSource reachabilityStatusSource, SchedulerProvider2 schedulers,
      IsLoyaltyAvailable loyaltyEnabled, AppLinkRouter appLinkRouter,
      BannerRepository bannerRepository, PermissionRequester2 permissionRequester,
      ViewStateSink viewStateSink) {

    // The module result passes through Preconditions2.checkProvidesReturn, as in every factory
    // here, before being returned.
    return Preconditions2.checkProvidesReturn(
        module.provideQuaneVanUseCase(devicePositionSource, taxiNearbyStream,
            prilaRoSource, serviceLevelSource, quaneVanUIProvider, nordaVanView,
            reporter, predictionsNavigator, analyticsTracker, authenticator, currentUserRepository,
            timerFactory, reachabilityStatusSource, schedulers, loyaltyEnabled, appLinkRouter,
            bannerRepository, permissionRequester, viewStateSink));
  }

  /**
   * A new set of values is drawn from all the providers on each call.
   */
  @Override public NordaVanPresenter get() {
    // Java evaluates the arguments left to right, so devicePositionSourceProvider is asked first
    // and viewStateSinkProvider last; if one throws, later providers are skipped and provide never
    // runs.
    return provide(module, devicePositionSourceProvider.get(), taxiNearbyStreamProvider.get(),
        prilaRoSourceProvider.get(), serviceLevelSourceProvider.get(),
        nordaVanUIValueProviderProvider.get(), nordaVanViewProvider.get(),
        travelStateNavigatorProvider.get(), journeyNavigatorProvider.get(),
        analyticsTrackerProvider.get(), authenticatorProvider.get(),
        currentUserRepositoryProvider.get(), timerFactoryProvider.get(),
        reachabilityStatusSourceProvider.get(), schedulersProvider.get(),
        isLoyaltyAvailableProvider.get(), appLinkRouterProvider.get(),
        bannerRepositoryProvider.get(), permissionProvider.get(), viewStateSinkProvider.get());
  }
}
