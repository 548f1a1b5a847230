/*
 * Assembles a PredictionsPresenter from thirty-nine dependencies by calling
 * JourneyModule.provideHomeStatePresenter. The constructor and create store one Provider2 per
 * dependency. get() resolves every provider and hands the results to the static provide, which
 * forwards them unchanged and in the same positional order to the module, then passes the result
 * through Preconditions2.checkProvidesReturn. Several inputs are types that other factories in
 * this package produce, such as SuggestedLocationsUseCase, JourneyNavigator and CoolDownChecker.
 * Every dependency RouterProviderFactory takes also appears here. No presenter is cached, so each
 * get() resolves all thirty-nine providers again.
 */
package app.di.modules2;

import app.melvovel.MelvoVelCreationActions;
import app.melvovel.UseCase;
import app.assets.AvailableAssetsUseCase;
import app.home.journey.PredictionsPresenter;
import app.accessibility.AccessibilityEnabledUseCase;
import app.accessibility.ClearAccessibilityUseCase;
import app.applink2.AppLinkRouter;
import app.banner.domain.BannerRepository;
import app.chatroom.AuthenticatorProcessStarter;
import app.homeservices.HomeServicesProvider;
import app.homeservices.HomeServiceSaver;
import app.journey.routing.TravelStateNavigator;
import app.loyalty4.ClubTooltipSource;
import app.loyalty4.IsLoyaltyAvailable;
import app.advertising.AdvertisementLoader;
import app.analytics.journey.LastTrackedBannerTracker;
import app.strings.StringProvider;
import app.util.TimerFactory;
import accessibility2.AccessibilityAnnouncer;
import viewstate.ViewStateSink;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;
import experiments.ExperimentVariantProvider;
import locationpopup.CoolDownChecker;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import alvelin.TaxiNearbyStream;
import place.search.SuggestedLocationsUseCase;
import promotion.badge.VelroZaUseCase;
import reachability.ReachabilityStatusSource;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import app.home.journey.JourneyNavigator;
import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import nearby.servicelevel.ServiceLevelSource;
import app.state2.StateReader;
import account.ToolTipSchedulerContract;
import account.ToolTipDismisserContract;

public final class JourneyScreenProviderFactory implements Factory<PredictionsPresenter> {
  /**
   * Fixed at construction; every get() calls into this same module instance, so any state the
   * module keeps is shared by all presenters this factory builds.
   */
  public final JourneyModule module;
  /**
   * Field order has no effect, since the constructor assigns by name. What matters is keeping the
   * parameter lists of the constructor, create, provide, get and the module call aligned.
   */
  public final Provider2<DevicePositionSource> devicePositionSourceProvider;
  public final Provider2<TaxiNearbyStream> taxiNearbyStreamProvider;
  /**
   * Holds a SuggestedLocationsUseCase under the name prilaRoSourceProvider; provide receives it as
   * prilaRoSource and passes it third to the module, after the device position source and the taxi
   * stream.
   */
  public final Provider2<SuggestedLocationsUseCase> prilaRoSourceProvider;
  public final Provider2<ServiceLevelSource> serviceLevelSourceProvider;
  public final Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
  public final Provider2<NordaVanView> nordaVanViewProvider;
  public final Provider2<TravelStateNavigator> travelStateNavigatorProvider;
  /**
   * A JourneyNavigator, the type JourneyBaseProviderFactory builds; because it is resolved through
   * a provider on every get(), whether presenters share a navigator depends on how that provider
   * is bound.
   */
  public final Provider2<JourneyNavigator> journeyNavigatorProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Resolved into the parameter named authenticator in provide, which passes it to the module as
   * the tenth argument.
   */
  public final Provider2<AuthenticatorProcessStarter> authenticatorProvider;
  public final Provider2<CurrentUserRepository> currentUserRepositoryProvider;
  /**
   * Resolved once per get() like the rest; provide passes it to the module as the twelfth
   * argument, right after the current-user repository.
   */
  public final Provider2<VelroZaUseCase> velroZaUseCaseProvider;
  public final Provider2<TimerFactory> timerFactoryProvider;
  public final Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider;
  /**
   * The SchedulerProvider2 type is also taken by CallbackProviderFactory,
   * DataSourceProviderFactory, PaymentProviderFactory, ReceiptProviderFactory and
   * RouterProviderFactory; here it is the fifteenth module argument.
   */
  public final Provider2<SchedulerProvider2> schedulersProvider;
  /**
   * The two accessibility use cases are separate dependencies and stay adjacent in every list,
   * sixteenth and seventeenth in the module call.
   */
  public final Provider2<AccessibilityEnabledUseCase> accessibilityEnabledUseCaseProvider;
  public final Provider2<ClearAccessibilityUseCase> clearAccessibilityUseCaseProvider;
  public final Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider;
  public final Provider2<AppLinkRouter> appLinkRouterProvider;
  /**
   * Typed BannerRepository, which is a different declared type from the BannerApi that
   * BannerRepositoryProviderFactory returns.
   */
  public final Provider2<BannerRepository> bannerRepositoryProvider;
  public final Provider2<AccessibilityAnnouncer> accessibilityAnnouncerProvider;
  /**
   * The dependency typed UseCase, imported from app.melvovel, is held under the general name
   * useCaseProvider and passed on as useCase. Its position in each list is what ties it to the
   * module parameter.
   */
  public final Provider2<UseCase> useCaseProvider;
  public final Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider;
  public final Provider2<OnboardingStatusChecker> onboardingStatusCheckerProvider;
  /**
   * HomeServicesProvider and HomeServiceSaver are separate types, passed as the twenty-fifth and
   * twenty-sixth module arguments.
   */
  public final Provider2<HomeServicesProvider> homeServicesProviderProvider;
  public final Provider2<HomeServiceSaver> homeServiceSaverProvider;
  /**
   * A CoolDownChecker, the type ReceiptProviderFactory builds from a display store, a clock and
   * schedulers; it reaches the module as the twenty-seventh argument.
   */
  public final Provider2<CoolDownChecker> coolDownCheckerProvider;
  public final Provider2<StringProvider> stringProviderProvider;
  /**
   * The value is a PermissionRequester2, which provide receives under the name
   * permissionRequester.
   */
  public final Provider2<PermissionRequester2> permissionProvider;
  public final Provider2<RemoteSettingsReader> remoteSettingsReaderProvider;
  /**
   * The tooltip scheduler and dismisser are distinct contract types, passed thirty-first and
   * thirty-second.
   */
  public final Provider2<ToolTipSchedulerContract> toolTipSchedulerProvider;
  public final Provider2<ToolTipDismisserContract> toolTipDismisserProvider;
  public final Provider2<ExperimentVariantProvider> experimentVariantProviderProvider;
  public final Provider2<StateReader> stateReaderProvider;
  public final Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider;
  public final Provider2<ClubTooltipSource> cydazaClubTooltipSourceProvider;
  public final Provider2<AdvertisementLoader> advertisementLoaderProvider;
  /**
   * ViewStateSink is also taken by JourneyBaseProviderFactory and RouterProviderFactory; here it
   * is the thirty-eighth of the thirty-nine module arguments.
   */
  public final Provider2<ViewStateSink> viewStateSinkProvider;
  /**
   * Last in every list, so a dependency appended after it must be added at the end of the
   * constructor, create, provide, get and the module call alike.
   */
  public final Provider2<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider;

  /**
   * Only stores references; no provider is called or checked for null, so a null provider surfaces
   * later as a NullPointerException from get().
   */
  public JourneyScreenProviderFactory(JourneyModule module,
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
      Provider2<VelroZaUseCase> velroZaUseCaseProvider,
      Provider2<TimerFactory> timerFactoryProvider,
      Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<AccessibilityEnabledUseCase> accessibilityEnabledUseCaseProvider,
      Provider2<ClearAccessibilityUseCase> clearAccessibilityUseCaseProvider,
      Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider,
      Provider2<AppLinkRouter> appLinkRouterProvider,
      Provider2<BannerRepository> bannerRepositoryProvider,
      Provider2<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider2<UseCase> useCaseProvider,
      Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider,
      Provider2<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      Provider2<HomeServicesProvider> homeServicesProviderProvider,
      Provider2<HomeServiceSaver> homeServiceSaverProvider,
      Provider2<CoolDownChecker> coolDownCheckerProvider,
      Provider2<StringProvider> stringProviderProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider2<ToolTipSchedulerContract> toolTipSchedulerProvider,
      Provider2<ToolTipDismisserContract> toolTipDismisserProvider,
      Provider2<ExperimentVariantProvider> experimentVariantProviderProvider,
      Provider2<StateReader> stateReaderProvider,
      Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider,
      Provider2<ClubTooltipSource> cydazaClubTooltipSourceProvider,
      Provider2<AdvertisementLoader> advertisementLoaderProvider,
      Provider2<ViewStateSink> viewStateSinkProvider,
      Provider2<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider) {

    // Each assignment copies a parameter into the field of the same name. Because the fields are
    // final, a provider cannot be replaced after construction; to change what is supplied, the
    // provider itself has to return a different value.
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
    this.velroZaUseCaseProvider = velroZaUseCaseProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.reachabilityStatusSourceProvider = reachabilityStatusSourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.accessibilityEnabledUseCaseProvider = accessibilityEnabledUseCaseProvider;
    this.clearAccessibilityUseCaseProvider = clearAccessibilityUseCaseProvider;
    this.melvoVelCreationActionsProvider = melvoVelCreationActionsProvider;
    this.appLinkRouterProvider = appLinkRouterProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.accessibilityAnnouncerProvider = accessibilityAnnouncerProvider;
    this.useCaseProvider = useCaseProvider;
    this.availableAssetsUseCaseProvider = availableAssetsUseCaseProvider;
    this.onboardingStatusCheckerProvider = onboardingStatusCheckerProvider;
    this.homeServicesProviderProvider = homeServicesProviderProvider;
    this.homeServiceSaverProvider = homeServiceSaverProvider;
    this.coolDownCheckerProvider = coolDownCheckerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.permissionProvider = permissionProvider;
    this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
    this.toolTipSchedulerProvider = toolTipSchedulerProvider;
    this.toolTipDismisserProvider = toolTipDismisserProvider;
    this.experimentVariantProviderProvider = experimentVariantProviderProvider;
    this.stateReaderProvider = stateReaderProvider;
    this.isLoyaltyAvailableProvider = isLoyaltyAvailableProvider;
    this.cydazaClubTooltipSourceProvider = cydazaClubTooltipSourceProvider;
    this.advertisementLoaderProvider = advertisementLoaderProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.lastTrackedBannerTrackerProvider = lastTrackedBannerTrackerProvider;
  }

  /**
   * Static twin of the constructor that forwards the module and all providers in the same order;
   * it adds no checks or caching, so both paths yield equivalent factories.
   */
  public static JourneyScreenProviderFactory create(JourneyModule module,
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
      Provider2<VelroZaUseCase> velroZaUseCaseProvider,
      Provider2<TimerFactory> timerFactoryProvider,
      Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<AccessibilityEnabledUseCase> accessibilityEnabledUseCaseProvider,
      Provider2<ClearAccessibilityUseCase> clearAccessibilityUseCaseProvider,
      Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider,
      Provider2<AppLinkRouter> appLinkRouterProvider,
      Provider2<BannerRepository> bannerRepositoryProvider,
      Provider2<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider2<UseCase> useCaseProvider,
      Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider,
      Provider2<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      Provider2<HomeServicesProvider> homeServicesProviderProvider,
      Provider2<HomeServiceSaver> homeServiceSaverProvider,
      Provider2<CoolDownChecker> coolDownCheckerProvider,
      Provider2<StringProvider> stringProviderProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider2<ToolTipSchedulerContract> toolTipSchedulerProvider,
      Provider2<ToolTipDismisserContract> toolTipDismisserProvider,
      Provider2<ExperimentVariantProvider> experimentVariantProviderProvider,
      Provider2<StateReader> stateReaderProvider,
      Provider2<IsLoyaltyAvailable> isLoyaltyAvailableProvider,
      Provider2<ClubTooltipSource> cydazaClubTooltipSourceProvider,
      Provider2<AdvertisementLoader> advertisementLoaderProvider,
      Provider2<ViewStateSink> viewStateSinkProvider,
      Provider2<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider) {

    // Arguments bind to the constructor by position. Java generics are invariant and every
    // Provider2 type argument in this list differs, so swapping two of them fails to compile.
    return new JourneyScreenProviderFactory(module, devicePositionSourceProvider,
        taxiNearbyStreamProvider, prilaRoSourceProvider, serviceLevelSourceProvider,
        nordaVanUIValueProviderProvider, nordaVanViewProvider,
        travelStateNavigatorProvider, journeyNavigatorProvider, analyticsTrackerProvider,
        authenticatorProvider, currentUserRepositoryProvider, velroZaUseCaseProvider,
        timerFactoryProvider, reachabilityStatusSourceProvider, schedulersProvider,
        accessibilityEnabledUseCaseProvider, clearAccessibilityUseCaseProvider,
        melvoVelCreationActionsProvider, appLinkRouterProvider, bannerRepositoryProvider,
        accessibilityAnnouncerProvider, useCaseProvider, availableAssetsUseCaseProvider,
        onboardingStatusCheckerProvider, homeServicesProviderProvider, homeServiceSaverProvider,
        coolDownCheckerProvider, stringProviderProvider, permissionProvider,
        remoteSettingsReaderProvider, toolTipSchedulerProvider, toolTipDismisserProvider,
        experimentVariantProviderProvider, stateReaderProvider, isLoyaltyAvailableProvider,
        cydazaClubTooltipSourceProvider, advertisementLoaderProvider, viewStateSinkProvider,
        lastTrackedBannerTrackerProvider);
  }

  /**
   * Usable without a factory instance when every dependency is already resolved. Its parameters
   * are plain types, so two swapped arguments compile only if one type is assignable to the other.
   * Keep the order identical to the module method.
   */
  public static PredictionsPresenter provide(JourneyModule module,
      DevicePositionSource devicePositionSource, TaxiNearbyStream taxiNearbyStream,
      SuggestedLocationsUseCase prilaRoSource, ServiceLevelSource serviceLevelSource,
      NordaVanUIValueProvider nordaVanUIValueProvider,
      NordaVanView nordaVanView, TravelStateNavigator travelStateNavigator,
      JourneyNavigator journeyNavigator, AnalyticsTracker analyticsTracker,
      AuthenticatorProcessStarter authenticator, CurrentUserRepository currentUserRepository,
      VelroZaUseCase velroZaUseCase, TimerFactory timerFactory,
      ReachabilityStatusSource reachabilityStatusSource, SchedulerProvider2 schedulers,
      AccessibilityEnabledUseCase accessibilityEnabledUseCase,
      ClearAccessibilityUseCase clearAccessibilityUseCase,
      MelvoVelCreationActions melvoVelCreationActions, AppLinkRouter appLinkRouter,
      BannerRepository bannerRepository, AccessibilityAnnouncer accessibilityAnnouncer,
      UseCase useCase, AvailableAssetsUseCase availableAssetsUseCase,
      OnboardingStatusChecker onboardingStatusChecker, HomeServicesProvider homeServicesProvider,
      HomeServiceSaver homeServiceSaver, CoolDownChecker coolDownChecker,
      StringProvider stringProvider, PermissionRequester2 permissionRequester,
      RemoteSettingsReader remoteSettingsReader, ToolTipSchedulerContract toolTipScheduler,
      ToolTipDismisserContract toolTipDismisser,
      ExperimentVariantProvider experimentVariantProvider, StateReader stateReader,
      IsLoyaltyAvailable isLoyaltyAvailable, ClubTooltipSource cydazaClubTooltipSource,
      AdvertisementLoader advertisementLoader, ViewStateSink viewStateSink,
      LastTrackedBannerTracker lastTrackedBannerTracker) {

    // The arguments reach provideHomeStatePresenter in the order received, with useCase at
    // position twenty-two. The result then goes through Preconditions2.checkProvidesReturn, as in
    // every factory in this package.
    return Preconditions2.checkProvidesReturn(module.provideHomeStatePresenter(
        devicePositionSource, taxiNearbyStream, prilaRoSource, serviceLevelSource,
        nordaVanUIValueProvider, nordaVanView, travelStateNavigator,
        journeyNavigator, analyticsTracker, authenticator, currentUserRepository,
        velroZaUseCase, timerFactory, reachabilityStatusSource, schedulers,
        accessibilityEnabledUseCase, clearAccessibilityUseCase, melvoVelCreationActions,
        appLinkRouter, bannerRepository, accessibilityAnnouncer, useCase, availableAssetsUseCase,
        onboardingStatusChecker, homeServicesProvider, homeServiceSaver, coolDownChecker,
        stringProvider, permissionRequester, remoteSettingsReader, toolTipScheduler,
        toolTipDismisser, experimentVariantProvider, stateReader, isLoyaltyAvailable,
        cydazaClubTooltipSource, advertisementLoader, viewStateSink, lastTrackedBannerTracker));
  }

  /**
   * Resolves all thirty-nine providers on every call with nothing memoised here, so each call
   * makes one new request to the module.
   */
  @Override public PredictionsPresenter get() {
    // Java evaluates these arguments strictly left to right, so devicePositionSourceProvider is
    // asked first and lastTrackedBannerTrackerProvider last. If any provider throws, the ones
    // after it are never called and provide is not reached.
    return provide(module, devicePositionSourceProvider.get(), taxiNearbyStreamProvider.get(),
        prilaRoSourceProvider.get(), serviceLevelSourceProvider.get(),
        nordaVanUIValueProviderProvider.get(), nordaVanViewProvider.get(),
        travelStateNavigatorProvider.get(), journeyNavigatorProvider.get(),
        analyticsTrackerProvider.get(), authenticatorProvider.get(),
        currentUserRepositoryProvider.get(), velroZaUseCaseProvider.get(),
        timerFactoryProvider.get(), reachabilityStatusSourceProvider.get(),
        schedulersProvider.get(), accessibilityEnabledUseCaseProvider.get(),
        clearAccessibilityUseCaseProvider.get(), melvoVelCreationActionsProvider.get(),
        appLinkRouterProvider.get(), bannerRepositoryProvider.get(),
        accessibilityAnnouncerProvider.get(), useCaseProvider.get(),
        availableAssetsUseCaseProvider.get(), onboardingStatusCheckerProvider.get(),
        homeServicesProviderProvider.get(), homeServiceSaverProvider.get(),
        coolDownCheckerProvider.get(), stringProviderProvider.get(), permissionProvider.get(),
        remoteSettingsReaderProvider.get(), toolTipSchedulerProvider.get(),
        toolTipDismisserProvider.get(), experimentVariantProviderProvider.get(),
        stateReaderProvider.get(), isLoyaltyAvailableProvider.get(),
        cydazaClubTooltipSourceProvider.get(), advertisementLoaderProvider.get(),
        viewStateSinkProvider.get(), lastTrackedBannerTrackerProvider.get());
  }
}
