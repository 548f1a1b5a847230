/*
 * Builds a ViewModel by collecting 48 providers and passing their values to
 * NordaVanModule.provideNordaVanViewModel. The constructor and the static create only store the
 * providers. Nothing is fetched until get(), which reads every provider once per call and forwards
 * the results through the static provideViewModel. Several slots take types that other factories
 * in this package produce, among them EstimateUseCase, IxroDor, VisibilityProvider,
 * CountdownUseCase, TagStack, TalriNoSource, LastTrackedBannerTracker and the two ActiveStatus
 * types. The module's result passes through Preconditions.e and is returned as a plain ViewModel.
 */
package app.di.modules3;

import androidx.lifecycle.ViewModel;

import app.analytics.journey.LastTrackedBannerTracker;
import app.applink2.AppLinkRouter;
import app.advertising.AdvertisementLoader;
import app.banner.domain.BannerRepository;
import app.chatroom.PendingActionRouter;
import app.credit.usecase.VisibilityProvider;
import app.credit.usecase2.CreditStatusFetcher;
import app.estimation.CountdownUseCase;
import app.estimation.EstimateUseCase;
import app.hire.VerificationNavigator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.creation.StatesCollectorSource;
import app.journey.routing.TravelStateNavigator;
import app.journey.termination.TerminateLocallyUseCase;
import app.loyalty4.SubmitLoyaltyParams;
import app.navigation.TagStack;
import app.notification2.NotificationSettingsGateway;
import app.pricedrop.GroupRepository;
import app.pricedrop.PriceDropCountdown;
import app.state2.StateReader;
import app.strings.StringProvider;
import analytics.AnalyticsRepository;
import analytics2.AnalyticsTracker;
import account.CurrentUserRepository;
import account.ToolTipSchedulerContract;
import banner2.BannerController;
import checkout.events.CheckoutEventSource;
import devicePosition.DevicePositionSource;
import discounts.DiscountCodeSource;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import ixrodor.IxroDor;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import seldaza.AppNavigator;
import talrino.TalriNoSource;
import paymentmethod2.PaymentMethodInformationGateway;
import payments.psd2.Psd2Manager;
import com.cydaza.rider.permission.PermissionRequester2;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorCheck;
import stops2.StopRepository;
import userprofile.ActiveStatusUseCase;
import userprofile.ActiveStatusWriter;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

public final class CheckoutViewModelFactory implements Factory<ViewModel> {
  /**
   * The module whose provideNordaVanViewModel creates the ViewModel. It is held directly rather
   * than through a Provider, so the same module object serves every get().
   */
  public final NordaVanModule module;

  /**
   * Field names here do not describe the types they hold; tripStore, for one, is a
   * NordaVanUIValueProvider. Go by the declared type when wiring or reading this class.
   */
  public final Provider<NordaVanUIValueProvider> tripStore;

  /**
   * Supplies the NordaVanView, the second argument of provideNordaVanViewModel.
   */
  public final Provider<NordaVanView> vehicleStore;

  /**
   * Holds the AnalyticsTracker, the third argument. The StringProvider sits in analyticsTracker
   * further down, so searching by field name finds the wrong dependency.
   */
  public final Provider<AnalyticsTracker> userStore;

  /**
   * Holds the DevicePositionSource, the fourth argument.
   */
  public final Provider<DevicePositionSource> paymentStore;

  /**
   * Holds the EstimateUseCase, the fifth argument, which is the type LocationServiceFactory
   * produces.
   */
  public final Provider<EstimateUseCase> locationStore;

  /**
   * Holds the IxroDor, the sixth argument, which is the type PaymentMethodFactory produces.
   */
  public final Provider<IxroDor> promotionStore;

  public final Provider<PendingActionRouter> pricingStore;

  public final Provider<CurrentUserRepository> routeStore;

  public final Provider<PaymentMethodInformationGateway> profileStore;

  public final Provider<BannerController> favoritesStore;

  /**
   * Holds the StringProvider, the eleventh argument, not an analytics tracker.
   */
  public final Provider<StringProvider> analyticsTracker;

  /**
   * Holds the LastTrackedBannerTracker, the twelfth argument, which ModelGatewayFactory produces
   * from an AnalyticsTracker.
   */
  public final Provider<LastTrackedBannerTracker> checkoutStore;

  public final Provider<TravelStateNavigator> zoneStore;

  public final Provider<AppNavigator> bookingStore;

  /**
   * Holds the SchedulerProvider2, the fifteenth argument. SettingsFactory takes the same type to
   * build the CountdownUseCase that dispatchStore carries.
   */
  public final Provider<SchedulerProvider2> configStore;

  public final Provider<AppLinkRouter> pickupStore;

  /**
   * Holds the AnalyticsRepository, the seventeenth argument.
   */
  public final Provider<AnalyticsRepository> featureFlags;

  /**
   * Holds the CountdownUseCase, the eighteenth argument, which is the type SettingsFactory
   * produces.
   */
  public final Provider<CountdownUseCase> dispatchStore;

  public final Provider<CheckoutActions> tripHistoryStore;

  /**
   * mapPresenter and mapCanvas carry a ViewStateSink and a ViewStateLookup, the twentieth and
   * twenty-first arguments.
   */
  public final Provider<ViewStateSink> mapPresenter;

  public final Provider<ViewStateLookup> mapCanvas;

  public final Provider<DiscountCodeSource> notificationStore;

  public final Provider<CreditStatusFetcher> authStore;

  /**
   * Holds the VisibilityProvider, the twenty-fourth argument, which PromotionFactory builds from
   * inputs that include a CreditStatusFetcher. authStore, just above, also carries a
   * CreditStatusFetcher.
   */
  public final Provider<VisibilityProvider> priceStore;

  public final Provider<RemoteSettingsReader> couponStore;

  public final Provider<StopRepository> signalsStore;

  /**
   * ridesStore and vouchersStore hold the ActiveStatusUseCase and the ActiveStatusWriter, the
   * twenty-seventh and twenty-eighth arguments. UserSessionFactory and UserPreferencesFactory
   * produce these types, both from an ActiveStatusApi.
   */
  public final Provider<ActiveStatusUseCase> ridesStore;

  public final Provider<ActiveStatusWriter> vouchersStore;

  public final Provider<ToolTipSchedulerContract> companyStore;

  public final Provider<CheckoutEventSource> eventBus;

  public final Provider<StatesCollectorSource> driverStore;

  /**
   * Holds the Psd2Manager, the thirty-second argument.
   */
  public final Provider<Psd2Manager> permissionStore;

  public final Provider<GarraNexFStreamSource> routeHistoryStore;

  public final Provider<StateReader> balanceStore;

  public final Provider<TerminateLocallyUseCase> cardStore;

  public final Provider<RalroLorCheck> invoiceStore;

  public final Provider<OnboardingStatusChecker> receiptStore;

  public final Provider<AdvertisementLoader> ratingStore;

  /**
   * Holds the TagStack, the thirty-ninth argument, which is the type TagStackFactory produces.
   */
  public final Provider<TagStack> trackingStore;

  /**
   * Holds the TalriNoSource, the fortieth argument, which TalriNoSourceFactory builds from a
   * Clock2 and a StringProvider.
   */
  public final Provider<TalriNoSource> galviNixStore;

  public final Provider<NotificationSettingsGateway> supportStore;

  /**
   * Holds the PermissionRequester2, the forty-second argument.
   */
  public final Provider<PermissionRequester2> permissionChecker;

  public final Provider<PriceDropCountdown> priceDropCountdown;

  public final Provider<GroupRepository> shareLinkStore;

  public final Provider<VerificationNavigator> rewardsStore;

  public final Provider<GarraNexBStreamSource> onboardingStore;

  public final Provider<BannerRepository> loyaltyStore;

  /**
   * Holds the SubmitLoyaltyParams, the forty-eighth and last argument.
   */
  public final Provider<SubmitLoyaltyParams> surveyStore;

  /**
   * Only stores the module and the 48 providers. No provider is called, so building the factory
   * builds no dependency.
   */
  public CheckoutViewModelFactory(
      NordaVanModule module,
      Provider<NordaVanUIValueProvider> tripStore,
      Provider<NordaVanView> vehicleStore,
      Provider<AnalyticsTracker> userStore,
      Provider<DevicePositionSource> paymentStore,
      Provider<EstimateUseCase> locationStore,
      Provider<IxroDor> promotionStore,
      Provider<PendingActionRouter> pricingStore,
      Provider<CurrentUserRepository> routeStore,
      Provider<PaymentMethodInformationGateway> profileStore,
      Provider<BannerController> favoritesStore,
      Provider<StringProvider> analyticsTracker,
      Provider<LastTrackedBannerTracker> checkoutStore,
      Provider<TravelStateNavigator> zoneStore,
      Provider<AppNavigator> bookingStore,
      Provider<SchedulerProvider2> configStore,
      Provider<AppLinkRouter> pickupStore,
      Provider<AnalyticsRepository> featureFlags,
      Provider<CountdownUseCase> dispatchStore,
      Provider<CheckoutActions> tripHistoryStore,
      Provider<ViewStateSink> mapPresenter,
      Provider<ViewStateLookup> mapCanvas,
      Provider<DiscountCodeSource> notificationStore,
      Provider<CreditStatusFetcher> authStore,
      Provider<VisibilityProvider> priceStore,
      Provider<RemoteSettingsReader> couponStore,
      Provider<StopRepository> signalsStore,
      Provider<ActiveStatusUseCase> ridesStore,
      Provider<ActiveStatusWriter> vouchersStore,
      Provider<ToolTipSchedulerContract> companyStore,
      Provider<CheckoutEventSource> eventBus,
      Provider<StatesCollectorSource> driverStore,
      Provider<Psd2Manager> permissionStore,
      Provider<GarraNexFStreamSource> routeHistoryStore,
      Provider<StateReader> balanceStore,
      Provider<TerminateLocallyUseCase> cardStore,
      Provider<RalroLorCheck> invoiceStore,
      Provider<OnboardingStatusChecker> receiptStore,
      Provider<AdvertisementLoader> ratingStore,
      Provider<TagStack> trackingStore,
      Provider<TalriNoSource> galviNixStore,
      Provider<NotificationSettingsGateway> supportStore,
      Provider<PermissionRequester2> permissionChecker,
      Provider<PriceDropCountdown> priceDropCountdown,
      Provider<GroupRepository> shareLinkStore,
      Provider<VerificationNavigator> rewardsStore,
      Provider<GarraNexBStreamSource> onboardingStore,
      Provider<BannerRepository> loyaltyStore,
      Provider<SubmitLoyaltyParams> surveyStore) {
    this.module = module;
    this.tripStore = tripStore;
    this.vehicleStore = vehicleStore;
    this.userStore = userStore;
    this.paymentStore = paymentStore;
    this.locationStore = locationStore;
    this.promotionStore = promotionStore;
    this.pricingStore = pricingStore;
    this.routeStore = routeStore;
    this.profileStore = profileStore;
    this.favoritesStore = favoritesStore;
    this.analyticsTracker = analyticsTracker;
    this.checkoutStore = checkoutStore;
    this.zoneStore = zoneStore;
    this.bookingStore = bookingStore;
    this.configStore = configStore;
    this.pickupStore = pickupStore;
    this.featureFlags = featureFlags;
    this.dispatchStore = dispatchStore;
    this.tripHistoryStore = tripHistoryStore;
    this.mapPresenter = mapPresenter;
    this.mapCanvas = mapCanvas;
    this.notificationStore = notificationStore;
    this.authStore = authStore;
    this.priceStore = priceStore;
    this.couponStore = couponStore;
    this.signalsStore = signalsStore;
    this.ridesStore = ridesStore;
    this.vouchersStore = vouchersStore;
    this.companyStore = companyStore;
    this.eventBus = eventBus;
    this.driverStore = driverStore;
    this.permissionStore = permissionStore;
    this.routeHistoryStore = routeHistoryStore;
    this.balanceStore = balanceStore;
    this.cardStore = cardStore;
    this.invoiceStore = invoiceStore;
    this.receiptStore = receiptStore;
    this.ratingStore = ratingStore;
    this.trackingStore = trackingStore;
    this.galviNixStore = galviNixStore;
    this.supportStore = supportStore;
    this.permissionChecker = permissionChecker;
    this.priceDropCountdown = priceDropCountdown;
    this.shareLinkStore = shareLinkStore;
    this.rewardsStore = rewardsStore;
    this.onboardingStore = onboardingStore;
    this.loyaltyStore = loyaltyStore;
    this.surveyStore = surveyStore;
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from tripStore to surveyStore, and each is asked again on every get(). If one throws, the
    // providers after it are not reached and no ViewModel is built.
    return provideViewModel(
        module,
        tripStore.get(),
        vehicleStore.get(),
        userStore.get(),
        paymentStore.get(),
        locationStore.get(),
        promotionStore.get(),
        pricingStore.get(),
        routeStore.get(),
        profileStore.get(),
        favoritesStore.get(),
        analyticsTracker.get(),
        checkoutStore.get(),
        zoneStore.get(),
        bookingStore.get(),
        configStore.get(),
        pickupStore.get(),
        featureFlags.get(),
        dispatchStore.get(),
        tripHistoryStore.get(),
        mapPresenter.get(),
        mapCanvas.get(),
        notificationStore.get(),
        authStore.get(),
        priceStore.get(),
        couponStore.get(),
        signalsStore.get(),
        ridesStore.get(),
        vouchersStore.get(),
        companyStore.get(),
        eventBus.get(),
        driverStore.get(),
        permissionStore.get(),
        routeHistoryStore.get(),
        balanceStore.get(),
        cardStore.get(),
        invoiceStore.get(),
        receiptStore.get(),
        ratingStore.get(),
        trackingStore.get(),
        galviNixStore.get(),
        supportStore.get(),
        permissionChecker.get(),
        priceDropCountdown.get(),
        shareLinkStore.get(),
        rewardsStore.get(),
        onboardingStore.get(),
        loyaltyStore.get(),
        surveyStore.get());
  }

  /**
   * A static twin of the constructor, with the same 49 parameters in the same order. Adding a
   * dependency means changing this method, the constructor, the fields, get() and provideViewModel
   * together.
   */
  public static CheckoutViewModelFactory create(
      NordaVanModule module,
      Provider<NordaVanUIValueProvider> tripStore,
      Provider<NordaVanView> vehicleStore,
      Provider<AnalyticsTracker> userStore,
      Provider<DevicePositionSource> paymentStore,
      Provider<EstimateUseCase> locationStore,
      Provider<IxroDor> promotionStore,
      Provider<PendingActionRouter> pricingStore,
      Provider<CurrentUserRepository> routeStore,
      Provider<PaymentMethodInformationGateway> profileStore,
      Provider<BannerController> favoritesStore,
      Provider<StringProvider> analyticsTracker,
      Provider<LastTrackedBannerTracker> checkoutStore,
      Provider<TravelStateNavigator> zoneStore,
      Provider<AppNavigator> bookingStore,
      Provider<SchedulerProvider2> configStore,
      Provider<AppLinkRouter> pickupStore,
      Provider<AnalyticsRepository> featureFlags,
      Provider<CountdownUseCase> dispatchStore,
      Provider<CheckoutActions> tripHistoryStore,
      Provider<ViewStateSink> mapPresenter,
      Provider<ViewStateLookup> mapCanvas,
      Provider<DiscountCodeSource> notificationStore,
      Provider<CreditStatusFetcher> authStore,
      Provider<VisibilityProvider> priceStore,
      Provider<RemoteSettingsReader> couponStore,
      Provider<StopRepository> signalsStore,
      Provider<ActiveStatusUseCase> ridesStore,
      Provider<ActiveStatusWriter> vouchersStore,
      Provider<ToolTipSchedulerContract> companyStore,
      Provider<CheckoutEventSource> eventBus,
      Provider<StatesCollectorSource> driverStore,
      Provider<Psd2Manager> permissionStore,
      Provider<GarraNexFStreamSource> routeHistoryStore,
      Provider<StateReader> balanceStore,
      Provider<TerminateLocallyUseCase> cardStore,
      Provider<RalroLorCheck> invoiceStore,
      Provider<OnboardingStatusChecker> receiptStore,
      Provider<AdvertisementLoader> ratingStore,
      Provider<TagStack> trackingStore,
      Provider<TalriNoSource> galviNixStore,
      Provider<NotificationSettingsGateway> supportStore,
      Provider<PermissionRequester2> permissionChecker,
      Provider<PriceDropCountdown> priceDropCountdown,
      Provider<GroupRepository> shareLinkStore,
      Provider<VerificationNavigator> rewardsStore,
      Provider<GarraNexBStreamSource> onboardingStore,
      Provider<BannerRepository> loyaltyStore,
      Provider<SubmitLoyaltyParams> surveyStore) {
    return new CheckoutViewModelFactory(
        module,
        tripStore,
        vehicleStore,
        userStore,
        paymentStore,
        locationStore,
        promotionStore,
        pricingStore,
        routeStore,
        profileStore,
        favoritesStore,
        analyticsTracker,
        checkoutStore,
        zoneStore,
        bookingStore,
        configStore,
        pickupStore,
        featureFlags,
        dispatchStore,
        tripHistoryStore,
        mapPresenter,
        mapCanvas,
        notificationStore,
        authStore,
        priceStore,
        couponStore,
        signalsStore,
        ridesStore,
        vouchersStore,
        companyStore,
        eventBus,
        driverStore,
        permissionStore,
        routeHistoryStore,
        balanceStore,
        cardStore,
        invoiceStore,
        receiptStore,
        ratingStore,
        trackingStore,
        galviNixStore,
        supportStore,
        permissionChecker,
        priceDropCountdown,
        shareLinkStore,
        rewardsStore,
        onboardingStore,
        loyaltyStore,
        surveyStore);
  }

  /**
   * Static, so a caller that already holds the values can skip the providers. The result is typed
   * only as ViewModel, so a caller must cast it to use members of its concrete class.
   */
  public static ViewModel provideViewModel(
      NordaVanModule instance,
      NordaVanUIValueProvider tripStore,
      NordaVanView vehicleStore,
      AnalyticsTracker userStore,
      DevicePositionSource paymentStore,
      EstimateUseCase locationStore,
      IxroDor promotionStore,
      PendingActionRouter pricingStore,
      CurrentUserRepository routeStore,
      PaymentMethodInformationGateway profileStore,
      BannerController favoritesStore,
      StringProvider analyticsTracker,
      LastTrackedBannerTracker checkoutStore,
      TravelStateNavigator zoneStore,
      AppNavigator bookingStore,
      SchedulerProvider2 configStore,
      AppLinkRouter pickupStore,
      AnalyticsRepository featureFlags,
      CountdownUseCase dispatchStore,
      CheckoutActions tripHistoryStore,
      ViewStateSink mapPresenter,
      ViewStateLookup mapCanvas,
      DiscountCodeSource notificationStore,
      CreditStatusFetcher authStore,
      VisibilityProvider priceStore,
      RemoteSettingsReader couponStore,
      StopRepository signalsStore,
      ActiveStatusUseCase ridesStore,
      ActiveStatusWriter vouchersStore,
      ToolTipSchedulerContract companyStore,
      CheckoutEventSource eventBus,
      StatesCollectorSource driverStore,
      Psd2Manager permissionStore,
      GarraNexFStreamSource routeHistoryStore,
      StateReader balanceStore,
      TerminateLocallyUseCase cardStore,
      RalroLorCheck invoiceStore,
      OnboardingStatusChecker receiptStore,
      AdvertisementLoader ratingStore,
      TagStack trackingStore,
      TalriNoSource galviNixStore,
      NotificationSettingsGateway supportStore,
      PermissionRequester2 permissionChecker,
      PriceDropCountdown priceDropCountdown,
      GroupRepository shareLinkStore,
      VerificationNavigator rewardsStore,
      GarraNexBStreamSource onboardingStore,
      BannerRepository loyaltyStore,
      SubmitLoyaltyParams surveyStore) {
    // Arguments are forwarded in field order, which must stay the parameter order of
    // provideNordaVanViewModel. Here the parameters are plain types, so a subtype in the
    // wrong slot would still compile.
    return Preconditions.e(
        instance.provideNordaVanViewModel(
            tripStore,
            vehicleStore,
            userStore,
            paymentStore,
            locationStore,
            promotionStore,
            pricingStore,
            routeStore,
            profileStore,
            favoritesStore,
            analyticsTracker,
            checkoutStore,
            zoneStore,
            bookingStore,
            configStore,
            pickupStore,
            featureFlags,
            dispatchStore,
            tripHistoryStore,
            mapPresenter,
            mapCanvas,
            notificationStore,
            authStore,
            priceStore,
            couponStore,
            signalsStore,
            ridesStore,
            vouchersStore,
            companyStore,
            eventBus,
            driverStore,
            permissionStore,
            routeHistoryStore,
            balanceStore,
            cardStore,
            invoiceStore,
            receiptStore,
            ratingStore,
            trackingStore,
            galviNixStore,
            supportStore,
            permissionChecker,
            priceDropCountdown,
            shareLinkStore,
            rewardsStore,
            onboardingStore,
            loyaltyStore,
            surveyStore));
  }
}
