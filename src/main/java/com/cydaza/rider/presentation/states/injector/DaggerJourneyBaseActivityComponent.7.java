package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.rider.data.location.ShareLocationApiDefinition;
import com.cydaza.rider.data.support.events.SupportEventApiDefinition;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import di.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the nested component implementation. All wiring happens on
 * JourneyBaseActivityComponentImpl.
 */
public final class DaggerJourneyBaseActivityComponent {

  /**
   * Every Provider field starts as null and is filled in by the initialize methods below. A
   * factory receives a field's value at the moment its create call runs. If the field is still
   * null then, or is reassigned later, the factory keeps what it was given and never sees the
   * change.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public Provider<ShareLocationApiDefinition> shareLocationApiDefinitionProvider;
    public Provider<tracking.AnalyticsService> analyticsServiceProvider;
    public Provider<viewstate.ViewStateLoader> viewStateLoaderProvider;
    public Provider<devicelocation.LocationSettingsChecker> locationSettingsCheckerProvider;
    public Provider<sharelocation.ShareLocationApi> shareLocationApiProvider;
    public Provider<helpcenter.HelpCenterNavigator> helpCenterNavigatorProvider;
    public Provider<checkoutdata.CheckoutStateStore> checkoutStateStoreProvider;
    public Provider<rider.prefs.SharedPreferencesCache> sharedPreferencesCacheProvider;
    public Provider<app.domain.geo.ShareLocationDataSource> shareLocationDataSourceProvider;
    public Provider<accessibility2.AccessibilityAnnouncer> accessibilityAnnouncerProvider;
    public Provider<chat.ChatStatusUseCase> chatStatusUseCaseProvider;
    public Provider<app.domain.geo.ShareLocationRepository> shareLocationRepositoryProvider;
    public Provider<sharelocation.SyncShareLocationUseCase> syncShareLocationUseCaseProvider;
    public Provider<admin.panel.AdminFlagStore> adminFlagStoreProvider;
    public Provider<app.domain.geo.ShareLocationUseCase> shareLocationUseCaseProvider;
    public Provider<sharelocation.StopShareLocationUseCase> stopShareLocationUseCaseProvider;
    public Provider<repository.KeyValueRepository<String, AssetGeofence>> assetGeofenceRepositoryProvider;
    public Provider<app.telnotix.EvdaVelHandler> evdaVelHandlerProvider;
    public Provider<environment.Environment> environmentProvider;
    public Provider<tips.TipsRepository> tipsRepositoryProvider;
    public Provider<promotions.PromotionsRepository> promotionsRepositoryProvider;
    public Provider<voicepermissions.VoiceCallPermissionChecker> voiceCallPermissionCheckerProvider;
    public Provider<networking.RetrofitFactory> retrofitFactoryProvider;
    public Provider<permissions.PermissionRequester> permissionRequesterProvider;
    public Provider<communication.VoiceCallHandler> voiceCallHandlerProvider;
    public Provider<quanevan.QuaneVanObserver> quaneVanObserverProvider;
    public Provider<journeyoptions.JourneyOptionsResource> journeyOptionsResourceProvider;
    /**
     * The screen view model providers are typed as the base ViewModel. Whoever calls get() on them
     * receives only that type, not the concrete view model.
     */
    public Provider<ViewModel> activeJourneyViewModelProvider;
    public Provider<schedule.ScheduleRepository> scheduleRepositoryProvider;
    public Provider<tips.GetTipsUseCase> getTipsUseCaseProvider;
    public Provider<journeystatus.GetTerminateLocallyPrecondition> getTerminateLocallyPreconditionProvider;
    public Provider<paymentmethods.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    public Provider<tips.SendTipUseCase> sendTipUseCaseProvider;
    public Provider<app.domain.geo.JourneyStatusRepository> journeyStatusRepositoryProvider;
    public Provider<journeyend.JourneyEndNavigator> journeyEndNavigatorProvider;
    public Provider<ViewModel> finishedJourneyViewModelProvider;
    public Provider<threading.SchedulerProvider> schedulerProvider;
    public Provider<summary.SummaryNavigator> summaryNavigatorProvider;
    public Provider<ViewModel> journeySummaryViewModelProvider;
    public Provider<geolocation.LocationSource> locationSourceProvider;
    public Provider<schedule.GetScheduleUseCase> getScheduleUseCaseProvider;
    public Provider<lifecycle.FragmentLifecycleTracker> fragmentLifecycleTrackerProvider;
    public Provider<assignednavigation.DriverAssignedNavigator> driverAssignedNavigatorProvider;
    public Provider<positioning.PositionSource> positionSourceProvider;
    public Provider<ViewModel> driverAssignedViewModelProvider;
    public Provider<strings.StringResolver> stringResolverProvider;
    public Provider<ridestate.RideStateRepository> rideStateRepositoryProvider;
    public Provider<com.cydaza.rider.permission.PermissionChecker> permissionCheckerProvider;
    public Provider<com.cydaza.rider.permission.PermissionRequestHandler> permissionRequestHandlerProvider;
    public Provider<phone.PhoneCaller> phoneCallerProvider;
    public Provider<messaging.UnreadMessagesCounter> unreadMessagesCounterProvider;
    public Provider<flags.FeatureFlags> featureFlagsProvider;
    public Provider<journeytracking.JourneyTracker> journeyTrackerProvider;
    public Provider<preferences.UserPreferences> userPreferencesProvider;
    public Provider<appstate.AppStateStore> appStateStoreProvider;
    public Provider<experiments.ExperimentsRepository> experimentsRepositoryProvider;
    public Provider<journeyupdates.JourneyUpdatesSource> journeyUpdatesSourceProvider;
    public Provider<journeyupdates.JourneyUpdatesListener> journeyUpdatesListenerProvider;
    public Provider<drivercontact.DriverContactOptions> driverContactOptionsProvider;
    public Provider<sharetrip.ShareTripUseCase> shareTripUseCaseProvider;
    public Provider<reporting.IssueReporter> issueReporterProvider;
    public Provider<devicelocation.DevicePositionSource> devicePositionSourceProvider;
    public Provider<safetycenter.SafetyCenterUseCase> safetyCenterUseCaseProvider;
    public Provider<SupportEventApiDefinition> supportEventApiDefinitionProvider;
    public Provider<support.chat.SupportEventApi> supportEventApiProvider;
    public Provider<journeydata.JourneyRepository> journeyRepositoryProvider;
    public Provider<supportevents.SupportEventRepository> supportEventRepositoryProvider;
    public Provider<supportevents.SendSupportEventUseCase> sendSupportEventUseCaseProvider;
    public Provider<app.chatroom.ChatRoomHermesUseCase> chatRoomHermesUseCaseProvider;
    public Provider<navigation.Navigator> navigatorProvider;
    public Provider<app.chatroom.ChatController> chatControllerProvider;
    public Provider<Context> contextProvider;
    public Provider<supportnavigation.HelpNavigator> helpNavigatorProvider;
    public Provider<app.chat.EvdaVelListenerRegistrar> evdaVelListenerRegistrarProvider;
    public Provider<feedback.FeedbackLauncher> feedbackLauncherProvider;
    public Provider<communication.SupportContactHandler> supportContactHandlerProvider;

    /**
     * Adapts UserComponent.chatRoomHermesUseCase() to the Provider interface so factories can take
     * it like any other dependency. Each get() asks the component again and nothing is stored
     * here. Whether repeated calls return one instance depends on UserComponent.
     */
    public static final class ChatRoomHermesUseCaseProvider implements Provider<app.chatroom.ChatRoomHermesUseCase> {
      public final app.injector2.UserComponent component;

      public ChatRoomHermesUseCaseProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      /**
       * Runs on every lookup, not once at construction.
       */
      @Override
      public app.chatroom.ChatRoomHermesUseCase get() {
        // checkNotNullFromComponent throws NullPointerException when the component method returns
        // null. A missing binding therefore fails here, at get(), rather than later inside the
        // object that consumes it.
        return Preconditions.checkNotNullFromComponent(this.component.chatRoomHermesUseCase());
      }
    }

    /**
     * Same adapter pattern as ChatRoomHermesUseCaseProvider, for UserComponent.chatController().
     */
    public static final class ChatControllerProvider implements Provider<app.chatroom.ChatController> {
      public final app.injector2.UserComponent component;

      public ChatControllerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.chatroom.ChatController get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.chatController());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.evdaVelListenerRegistrar().
     */
    public static final class EvdaVelListenerRegistrarProvider implements Provider<app.chat.EvdaVelListenerRegistrar> {
      public final app.injector2.UserComponent component;

      public EvdaVelListenerRegistrarProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.chat.EvdaVelListenerRegistrar get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.evdaVelListenerRegistrar());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.evdaVelHandler(). The voice call permission
     * checker is its consumer in this component.
     */
    public static final class EvdaVelHandlerProvider implements Provider<app.telnotix.EvdaVelHandler> {
      public final app.injector2.UserComponent component;

      public EvdaVelHandlerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.telnotix.EvdaVelHandler get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.evdaVelHandler());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.permissionRequester(). The voice call handler is its
     * consumer in this component.
     */
    public static final class PermissionRequesterProvider implements Provider<permissions.PermissionRequester> {
      public final app.injector2.UserComponent component;

      public PermissionRequesterProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public permissions.PermissionRequester get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.permissionRequester());
      }
    }

    // Wires the support event, share location and voice call providers and the view models built on them.
    public final void initializeJourneyProviders(JourneyBaseModule journeyBaseModuleParam,
        ActivityServicesModule activityServices, AccessibilityModule accessibilityModuleParam,
        JourneyBaseModule2 journeyBaseModule2Param,
        NordaVanModule nordaVanModuleParam, app.auction.di.AuctionModule auctionModuleParam,
        SosModule sosModuleParam, SettingsModule settingsModuleParam,
        RiderStatesModule riderStatesModuleParam,
        payments.di.PaymentActivityModule paymentActivityModuleParam,
        payments.di.ResourceMappingModule resourceMappingModuleParam,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModuleParam,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModuleParam,
        app.distribution.AppDistributionModule2 appDistributionModule2Param,
        app.viewmodel4.AppUpdateModule appUpdateModuleParam, PresenterModule presenterModuleParam,
        journey.JourneyModule journeyModuleParam, app.di.modules2.TaxiModule taxiModuleParam,
        journey.BannerModule bannerModuleParam, banner.BannerDataModule bannerDataModuleParam,
        DistanceModule distanceModuleParam, app.di12.AppLinkModule appLinkModuleParam,
        analytics3.AnalyticsModule analyticsModuleParam,
        analytics3.AnalyticsApiModule analyticsApiModuleParam,
        HomeServicesModule homeServicesModuleParam, LocationPopupModule locationPopupModuleParam,
        mibenix.MibeNixModule mibeNixModuleParam,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModuleParam,
        app.di.modules4.PaymentModule paymentModuleParam, ProfileModule profileModuleParam,
        app.di15.UserUseCaseModule userUseCaseModuleParam, MobileDataModule mobileDataModuleParam,
        app.di15.PaymentMethodModule paymentMethodModuleParam,
        app.di15.LoyaltyModule loyaltyModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModuleParam,
        app.di16.AssetsModule assetsModuleParam, app.asset.factory.AssetApiModule assetApiModuleParam,
        app.asset.factory.AssetRepositoryModule assetRepositoryModuleParam,
        sharing.MibeNixDataModule mibeNixDataModuleParam,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModuleParam,
        app.di.data.DocumentModule documentModuleParam, app.di15.RouteModule routeModuleParam,
        app.di2.TravelModule travelModuleParam,
        app.mibenix.di.MibeNixActionModule mibeNixActionModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModuleParam,
        travelviews.TravelViewModelModule travelViewModelModuleParam,
        travelstates.TravelStateModule travelStateModuleParam,
        travelpresentation.TravelStatePresentationModule travelStatePresentationModuleParam,
        app.di6.RatingUseCaseModule ratingUseCaseModuleParam, app.di.modules.RatingModule ratingModuleParam,
        app.di6.StorageModule storageModuleParam, app.di2.CachedAsStateModule cachedAsStateModuleParam,
        app.webview2.WebViewModule webViewModuleParam, hire.HireModule hireModuleParam,
        CydazaEventsModule cydazaEventsModuleParam, app.di3.DataSourceModule dataSourceModuleParam,
        presentation.cancel.CancelJourneyModule cancelJourneyModuleParam,
        WeldaNoModule weldaNoModuleParam,
        ChangeDriverModule changeDriverModuleParam, app.alsalor.di.AlsalorModule alsalorModuleParam,
        hireflow.HireFlowModule hireFlowModuleParam, journeyflow.JourneyFlowModule journeyFlowModuleParam,
        app.di.tips.TipsModule tipsModuleParam,
        app.di.modules.EvsaViaActionModule evsaViaActionModuleParam,
        journeyfactories.JourneyFactoriesModule journeyFactoriesModuleParam,
        panic.RenveNoModule renveNoModuleParam,
        app.payment.credit2.CreditPaymentModule creditPaymentModuleParam, app.credit.usecase.CreditModule creditModuleParam,
        app.auction.di.EventResourceModule eventResourceModuleParam,
        nordavan.NordaVanStepsModule nordaVanStepsModuleParam,
        app.toolbar.di.ToolbarModule toolbarModuleParam,
        app.di.support.HelpCategoryBarModule helpCategoryBarModuleParam,
        app.di.support.ResourceDataModule resourceDataModuleParam,
        app.di.factories2.CancelReasonModule cancelReasonModuleParam,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModuleParam,
        app.di9.Psd2ConfirmModule psd2ConfirmModuleParam, app.di9.Psd2ApiModule psd2ApiModuleParam,
        menu.MenuModule menuModuleParam, evvilix.MenuItemsModule menuItemsModuleParam,
        app.di15.HelpTicketModule helpTicketModuleParam,
        ratingflow.NavigationModule navigationModuleParam,
        appnavigation.AppNavigationModule appNavigationModuleParam,
        onboarding3.OnboardingModule onboardingModuleParam, StatesModule statesModuleParam,
        app.di.demand.UserDemandModule userDemandModuleParam, SupportEventModule supportEventModuleParam,
        pritemex.module.PriteMexModule priteMexModuleParam, webmodule.WebModule webModuleParam,
        com.cydaza.rider.web.injector.GrantCodeModule grantCodeModuleParam,
        app.di12.ApiInterceptorModule apiInterceptorModuleParam, app.di12.HeadersModule headersModuleParam,
        app.driverprofile3.DriverProfileModule driverProfileModuleParam,
        dralafen.di.DralaFenModule dralaFenModuleParam, app.injection7.ServiceModule serviceModuleParam,
        app.ralnorio.di.RalnoRioModule ralnoRioModuleParam, QuasaDexModule quasaDexModuleParam,
        pricealert.JourneyPriceAlertModule journeyPriceAlertModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        app.di.core.JourneyDependenciesModule journeyDependenciesModuleParam,
        StopModule stopModuleParam, app.chat.support.SupportModule supportModuleParam,
        app.panicbutton.PanicButtonModule panicButtonModuleParam,
        checkout.CheckoutNordaVanModule checkoutNordaVanModuleParam,
        journeyoptions.JourneyOptionsModule journeyOptionsModuleParam,
        app.di.modules3.JourneyResourcesModule journeyResourcesModuleParam,
        app.di.modules3.WorkProfileModule workProfileModuleParam, app.di.modules3.CheckoutModule2 checkoutModule2Param,
        app.pricedrop.di.PriceDropModule priceDropModuleParam,
        journeyextras.JourneyExtrasModule journeyExtrasModuleParam,
        journeyalternatives.JourneyAlternativesModule journeyAlternativesModuleParam,
        activejourney.ActiveJourneyModule activeJourneyModuleParam,
        widgets.WidgetsModule widgetsModuleParam,
        finishedjourney.FinishedJourneyModule finishedJourneyModuleParam,
        widgets.WidgetActionsModule widgetActionsModuleParam,
        journeysummary.JourneySummaryModule journeySummaryModuleParam,
        driverassigned.DriverAssignedModule driverAssignedModuleParam,
        journeyconfirmation.JourneyConfirmationModule journeyConfirmationModuleParam,
        journeydetails.JourneyDetailsModule journeyDetailsModuleParam,
        injection.UrlViewModelModule urlViewModelModuleParam,
        quasadex.di.QuasaDexViewModelModule quasaDexViewModelModuleParam,
        app.viewmodel.factory.JourneyViewModelModule journeyViewModelModuleParam,
        loyaltyview.LoyaltyViewModelModule loyaltyViewModelModuleParam,
        serviceselection.ServiceSelectionModule serviceSelectionModuleParam,
        locationpermission.LocationPermissionModule locationPermissionModuleParam,
        pickupselection.PickupSelectionModule pickupSelectionModuleParam,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModuleParam,
        ShareLocationModule shareLocationModuleParam, injection.MainMenuModule mainMenuModuleParam,
        app.advertising.di.AdvertisingModule advertisingModuleParam, app.ads2.AdsModule2 adsModule2Param,
        app.injector2.UserComponent userComponent, JourneyBaseActivity journeyBaseActivityParam) {
      // Each create call reads provider fields at the moment it runs, so the order of these lines
      // is a dependency order. Every line must come after the lines that assign the providers it
      // reads. Fields read here but not assigned in this method must already hold their providers
      // before the method is called, or the factory receives null. Examples are
      // supportEventApiDefinitionProvider, navigatorProvider, analyticsServiceProvider,
      // schedulerProvider, contextProvider and the location and permission providers.
      this.supportEventApiProvider = SupportEventApiFactory.create(supportEventModuleParam, this.supportEventApiDefinitionProvider);
      // Reads supportEventApiProvider, so it must stay after the line above.
      this.supportEventRepositoryProvider = SupportEventRepositoryFactory.create(supportEventModuleParam, this.supportEventApiProvider);
      // Last link of the support event chain. The support contact handler below reads it.
      this.sendSupportEventUseCaseProvider = SendSupportEventUseCaseFactory.create(supportEventModuleParam, this.supportEventRepositoryProvider);
      // These three adapters wrap the same userComponent. Each is a separate object, but all of
      // them delegate to that one component.
      this.chatRoomHermesUseCaseProvider = new ChatRoomHermesUseCaseProvider(userComponent);
      this.chatControllerProvider = new ChatControllerProvider(userComponent);
      // Reads navigatorProvider, which this method does not assign, so it must be set beforehand.
      this.helpNavigatorProvider = HelpNavigatorFactory.create(journeyBaseModule2Param, this.navigatorProvider);
      this.evdaVelListenerRegistrarProvider = new EvdaVelListenerRegistrarProvider(userComponent);
      // Reads the send support event use case, both chat adapters, the help navigator and the
      // voice listener registrar. It must come after all of the lines above. The active journey,
      // finished journey, journey summary and driver assigned view models all take this provider.
      this.supportContactHandlerProvider = supportcontact.SupportContactHandlerFactory.create(supportModuleParam, this.sendSupportEventUseCaseProvider, this.chatRoomHermesUseCaseProvider, this.chatControllerProvider, this.helpNavigatorProvider, this.evdaVelListenerRegistrarProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // Start of the share location chain. The API definition needs environmentProvider and
      // retrofitFactoryProvider to be set already.
      this.shareLocationApiDefinitionProvider = ShareLocationApiDefinitionFactory.create(shareLocationModuleParam, this.environmentProvider, this.retrofitFactoryProvider);
      this.shareLocationApiProvider = ShareLocationApiFactory.create(shareLocationModuleParam, this.shareLocationApiDefinitionProvider);
      // Reads contextProvider, which must hold its provider before this method runs.
      this.sharedPreferencesCacheProvider = SharedPreferencesCacheFactory.create(shareLocationModuleParam, this.contextProvider);
      // Wrapped in DoubleCheck.provider, unlike the plain factories around it. Every consumer
      // below receives this one wrapped provider object.
      this.shareLocationDataSourceProvider = DoubleCheck.provider(ShareLocationDataSourceFactory.create(shareLocationModuleParam, this.sharedPreferencesCacheProvider));
      // Also wrapped in DoubleCheck.provider. It takes the wrapped data source from the line
      // above, so the repository and any other reader of shareLocationDataSourceProvider go
      // through the same provider object.
      this.shareLocationRepositoryProvider = DoubleCheck.provider(ShareLocationRepositoryFactory.create(shareLocationModuleParam, this.shareLocationApiProvider, this.shareLocationDataSourceProvider));
      // The sync, share and stop use cases on these three lines all read the same wrapped
      // repository provider object.
      this.syncShareLocationUseCaseProvider = SyncShareLocationUseCaseFactory.create(shareLocationModuleParam, this.shareLocationRepositoryProvider);
      // Besides the repository, this needs journeyRepositoryProvider, locationSourceProvider and
      // devicePositionSourceProvider to be assigned already.
      this.shareLocationUseCaseProvider = ShareLocationUseCaseFactory.create(shareLocationModuleParam, this.journeyRepositoryProvider, this.shareLocationRepositoryProvider, this.locationSourceProvider, this.devicePositionSourceProvider);
      this.stopShareLocationUseCaseProvider = StopShareLocationUseCaseFactory.create(shareLocationModuleParam, this.shareLocationRepositoryProvider);
      // Must come before the next line, which passes this adapter into the voice call permission
      // checker.
      this.evdaVelHandlerProvider = new EvdaVelHandlerProvider(userComponent);
      // Reads permissionCheckerProvider, permissionRequestHandlerProvider and phoneCallerProvider
      // in addition to the voice handler adapter.
      this.voiceCallPermissionCheckerProvider = VoiceCallPermissionCheckerFactory.create(journeyBaseModule2Param, this.permissionCheckerProvider, this.permissionRequestHandlerProvider, this.phoneCallerProvider, this.evdaVelHandlerProvider);
      this.permissionRequesterProvider = new PermissionRequesterProvider(userComponent);
      // Needs both the permission checker and the requester adapter from the two lines above.
      this.voiceCallHandlerProvider = VoiceCallHandlerFactory.create(journeyBaseModule2Param, this.voiceCallPermissionCheckerProvider, this.permissionRequesterProvider, this.stringResolverProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // Consumes the support contact handler, all three share location use cases and the voice
      // call handler. It must stay after every line that assigns them. If it moves earlier, the
      // factory is handed null for those dependencies.
      this.activeJourneyViewModelProvider = activejourney.ActiveJourneyViewModelFactory.create(activeJourneyModuleParam, this.appStateStoreProvider, this.rideStateRepositoryProvider, this.analyticsServiceProvider, this.schedulerProvider, this.featureFlagsProvider, this.stringResolverProvider, this.locationSettingsCheckerProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.adminFlagStoreProvider, this.journeyUpdatesSourceProvider, this.journeyUpdatesListenerProvider, this.driverContactOptionsProvider, this.journeyTrackerProvider, this.viewStateLoaderProvider, this.experimentsRepositoryProvider, this.phoneCallerProvider, this.shareTripUseCaseProvider, this.helpCenterNavigatorProvider, this.safetyCenterUseCaseProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.syncShareLocationUseCaseProvider, this.shareLocationUseCaseProvider, this.stopShareLocationUseCaseProvider, this.voiceCallHandlerProvider);
      // The get and send tip use cases are both built over the same tipsRepositoryProvider.
      this.getTipsUseCaseProvider = tipping.GetTipsUseCaseFactory.create(tipsModuleParam, this.tipsRepositoryProvider);
      this.sendTipUseCaseProvider = tipping.SendTipUseCaseFactory.create(tipsModuleParam, this.tipsRepositoryProvider);
      // Needs navigatorProvider. The finished journey view model on the next line reads this
      // navigator.
      this.journeyEndNavigatorProvider = finishedjourney.JourneyEndNavigatorFactory.create(finishedJourneyModuleParam, this.navigatorProvider);
      // Reads both tip use cases, the journey end navigator and the support contact handler, so it
      // must stay last.
      this.finishedJourneyViewModelProvider = finishedjourney.FinishedJourneyViewModelFactory.create(finishedJourneyModuleParam, this.appStateStoreProvider, this.featureFlagsProvider, this.analyticsServiceProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.locationSettingsCheckerProvider, this.stringResolverProvider, this.phoneCallerProvider, this.getTipsUseCaseProvider, this.sendTipUseCaseProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.safetyCenterUseCaseProvider, this.feedbackLauncherProvider, this.journeyEndNavigatorProvider, this.issueReporterProvider, this.schedulerProvider);
    }

    // Wires the view model providers of the journey screens.
    public final void initializeViewModelProviders(JourneyBaseModule journeyBaseModuleParam,
        ActivityServicesModule activityServices, AccessibilityModule accessibilityModuleParam,
        JourneyBaseModule2 journeyBaseModule2Param,
        NordaVanModule nordaVanModuleParam, app.auction.di.AuctionModule auctionModuleParam,
        SosModule sosModuleParam, SettingsModule settingsModuleParam,
        RiderStatesModule riderStatesModuleParam,
        payments.di.PaymentActivityModule paymentActivityModuleParam,
        payments.di.ResourceMappingModule resourceMappingModuleParam,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModuleParam,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModuleParam,
        app.distribution.AppDistributionModule2 appDistributionModule2Param,
        app.viewmodel4.AppUpdateModule appUpdateModuleParam, PresenterModule presenterModuleParam,
        journey.JourneyModule journeyModuleParam, app.di.modules2.TaxiModule taxiModuleParam,
        journey.BannerModule bannerModuleParam, banner.BannerDataModule bannerDataModuleParam,
        DistanceModule distanceModuleParam, app.di12.AppLinkModule appLinkModuleParam,
        analytics3.AnalyticsModule analyticsModuleParam,
        analytics3.AnalyticsApiModule analyticsApiModuleParam,
        HomeServicesModule homeServicesModuleParam, LocationPopupModule locationPopupModuleParam,
        mibenix.MibeNixModule mibeNixModuleParam,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModuleParam,
        app.di.modules4.PaymentModule paymentModuleParam, ProfileModule profileModuleParam,
        app.di15.UserUseCaseModule userUseCaseModuleParam, MobileDataModule mobileDataModuleParam,
        app.di15.PaymentMethodModule paymentMethodModuleParam,
        app.di15.LoyaltyModule loyaltyModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModuleParam,
        app.di16.AssetsModule assetsModuleParam, app.asset.factory.AssetApiModule assetApiModuleParam,
        app.asset.factory.AssetRepositoryModule assetRepositoryModuleParam,
        sharing.MibeNixDataModule mibeNixDataModuleParam,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModuleParam,
        app.di.data.DocumentModule documentModuleParam, app.di15.RouteModule routeModuleParam,
        app.di2.TravelModule travelModuleParam,
        app.mibenix.di.MibeNixActionModule mibeNixActionModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModuleParam,
        travelviews.TravelViewModelModule travelViewModelModuleParam,
        travelstates.TravelStateModule travelStateModuleParam,
        travelpresentation.TravelStatePresentationModule travelStatePresentationModuleParam,
        app.di6.RatingUseCaseModule ratingUseCaseModuleParam, app.di.modules.RatingModule ratingModuleParam,
        app.di6.StorageModule storageModuleParam, app.di2.CachedAsStateModule cachedAsStateModuleParam,
        app.webview2.WebViewModule webViewModuleParam, hire.HireModule hireModuleParam,
        CydazaEventsModule cydazaEventsModuleParam, app.di3.DataSourceModule dataSourceModuleParam,
        presentation.cancel.CancelJourneyModule cancelJourneyModuleParam,
        WeldaNoModule weldaNoModuleParam,
        ChangeDriverModule changeDriverModuleParam, app.alsalor.di.AlsalorModule alsalorModuleParam,
        hireflow.HireFlowModule hireFlowModuleParam, journeyflow.JourneyFlowModule journeyFlowModuleParam,
        app.di.tips.TipsModule tipsModuleParam,
        app.di.modules.EvsaViaActionModule evsaViaActionModuleParam,
        journeyfactories.JourneyFactoriesModule journeyFactoriesModuleParam,
        panic.RenveNoModule renveNoModuleParam,
        app.payment.credit2.CreditPaymentModule creditPaymentModuleParam, app.credit.usecase.CreditModule creditModuleParam,
        app.auction.di.EventResourceModule eventResourceModuleParam,
        nordavan.NordaVanStepsModule nordaVanStepsModuleParam,
        app.toolbar.di.ToolbarModule toolbarModuleParam,
        app.di.support.HelpCategoryBarModule helpCategoryBarModuleParam,
        app.di.support.ResourceDataModule resourceDataModuleParam,
        app.di.factories2.CancelReasonModule cancelReasonModuleParam,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModuleParam,
        app.di9.Psd2ConfirmModule psd2ConfirmModuleParam, app.di9.Psd2ApiModule psd2ApiModuleParam,
        menu.MenuModule menuModuleParam, evvilix.MenuItemsModule menuItemsModuleParam,
        app.di15.HelpTicketModule helpTicketModuleParam,
        ratingflow.NavigationModule navigationModuleParam,
        appnavigation.AppNavigationModule appNavigationModuleParam,
        onboarding3.OnboardingModule onboardingModuleParam, StatesModule statesModuleParam,
        app.di.demand.UserDemandModule userDemandModuleParam, SupportEventModule supportEventModuleParam,
        pritemex.module.PriteMexModule priteMexModuleParam, webmodule.WebModule webModuleParam,
        com.cydaza.rider.web.injector.GrantCodeModule grantCodeModuleParam,
        app.di12.ApiInterceptorModule apiInterceptorModuleParam, app.di12.HeadersModule headersModuleParam,
        app.driverprofile3.DriverProfileModule driverProfileModuleParam,
        dralafen.di.DralaFenModule dralaFenModuleParam, app.injection7.ServiceModule serviceModuleParam,
        app.ralnorio.di.RalnoRioModule ralnoRioModuleParam, QuasaDexModule quasaDexModuleParam,
        pricealert.JourneyPriceAlertModule journeyPriceAlertModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        app.di.core.JourneyDependenciesModule journeyDependenciesModuleParam,
        StopModule stopModuleParam, app.chat.support.SupportModule supportModuleParam,
        app.panicbutton.PanicButtonModule panicButtonModuleParam,
        checkout.CheckoutNordaVanModule checkoutNordaVanModuleParam,
        journeyoptions.JourneyOptionsModule journeyOptionsModuleParam,
        app.di.modules3.JourneyResourcesModule journeyResourcesModuleParam,
        app.di.modules3.WorkProfileModule workProfileModuleParam, app.di.modules3.CheckoutModule2 checkoutModule2Param,
        app.pricedrop.di.PriceDropModule priceDropModuleParam,
        journeyextras.JourneyExtrasModule journeyExtrasModuleParam,
        journeyalternatives.JourneyAlternativesModule journeyAlternativesModuleParam,
        activejourney.ActiveJourneyModule activeJourneyModuleParam,
        widgets.WidgetsModule widgetsModuleParam,
        finishedjourney.FinishedJourneyModule finishedJourneyModuleParam,
        widgets.WidgetActionsModule widgetActionsModuleParam,
        journeysummary.JourneySummaryModule journeySummaryModuleParam,
        driverassigned.DriverAssignedModule driverAssignedModuleParam,
        journeyconfirmation.JourneyConfirmationModule journeyConfirmationModuleParam,
        journeydetails.JourneyDetailsModule journeyDetailsModuleParam,
        injection.UrlViewModelModule urlViewModelModuleParam,
        quasadex.di.QuasaDexViewModelModule quasaDexViewModelModuleParam,
        app.viewmodel.factory.JourneyViewModelModule journeyViewModelModuleParam,
        loyaltyview.LoyaltyViewModelModule loyaltyViewModelModuleParam,
        serviceselection.ServiceSelectionModule serviceSelectionModuleParam,
        locationpermission.LocationPermissionModule locationPermissionModuleParam,
        pickupselection.PickupSelectionModule pickupSelectionModuleParam,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModuleParam,
        ShareLocationModule shareLocationModuleParam, injection.MainMenuModule mainMenuModuleParam,
        app.advertising.di.AdvertisingModule advertisingModuleParam, app.ads2.AdsModule2 adsModule2Param,
        app.injector2.UserComponent userComponent, JourneyBaseActivity journeyBaseActivityParam) {
      // This method reads providers that initializeJourneyProviders assigns. Among them are
      // supportContactHandlerProvider and the sync, share and stop share location use cases. It
      // must therefore run after that method. The same ordering rule applies within it: each line
      // must follow the lines that assign what it reads.
      this.summaryNavigatorProvider = journeysummary.SummaryNavigatorFactory.create(journeySummaryModuleParam, this.navigatorProvider);
      // Reads the summary navigator from the line above and the support contact handler from
      // initializeJourneyProviders.
      this.journeySummaryViewModelProvider = journeysummary.JourneySummaryViewModelFactory.create(journeySummaryModuleParam, this.appStateStoreProvider, this.featureFlagsProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.journeyRepositoryProvider, this.supportContactHandlerProvider, this.unreadMessagesCounterProvider, this.feedbackLauncherProvider, this.summaryNavigatorProvider);
      // The navigator has to exist before the driver assigned view model on the next line.
      this.driverAssignedNavigatorProvider = driverassigned.DriverAssignedNavigatorFactory.create(driverAssignedModuleParam, this.navigatorProvider, this.bookingInteractor);
      // Reads the driver assigned navigator and the three share location use cases. The use cases
      // are only set once initializeJourneyProviders has run.
      this.driverAssignedViewModelProvider = driverassigned.DriverAssignedViewModelFactory.create(driverAssignedModuleParam, this.driverAssignedNavigatorProvider, this.adminFlagStoreProvider, this.appStateStoreProvider, this.analyticsServiceProvider, this.schedulerProvider, this.featureFlagsProvider, this.stringResolverProvider, this.journeyRepositoryProvider, this.userPreferencesProvider, this.issueReporterProvider, this.accessibilityAnnouncerProvider, this.driverContactOptionsProvider, this.journeyTrackerProvider, this.phoneCallerProvider, this.helpCenterNavigatorProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.safetyCenterUseCaseProvider, this.feedbackLauncherProvider, this.locationSettingsCheckerProvider, this.syncShareLocationUseCaseProvider, this.shareLocationUseCaseProvider, this.stopShareLocationUseCaseProvider);
      this.journeyConfirmationViewModelProvider = journeyconfirmation.JourneyConfirmationViewModelFactory.create(journeyConfirmationModuleParam, this.nordaVanViewProvider, this.countryCodes, this.analyticsTrackerProvider, this.checkoutStateStoreProvider, this.analyticsServiceProvider, this.chatStatusUseCaseProvider, this.psd2ManagerProvider, this.getTerminateLocallyPreconditionProvider, this.getScheduleUseCaseProvider, this.experimentsRepositoryProvider, this.schedulerProvider, this.journeyOptionsResourceProvider, this.stringResolverProvider, this.quaneVanObserverProvider, this.scheduleRepositoryProvider);
      // Wrapped in DoubleCheck.provider. The journey details view model on the next line is its
      // consumer here.
      this.savedStateStoreProvider = DoubleCheck.provider(journeydetails.SavedStateStoreFactory.create(journeyDetailsModuleParam, this.activityHolderProvider));
      // Must follow the saved state store line, because it passes savedStateStoreProvider along.
      this.journeyDetailsViewModelProvider = journeydetails.JourneyDetailsViewModelFactory.create(journeyDetailsModuleParam, this.nordaVanViewProvider, this.countryCodes, this.checkoutStateStoreProvider, this.experimentsRepositoryProvider, this.analyticsServiceProvider, this.promotionsRepositoryProvider, this.chatStatusUseCaseProvider, this.psd2ManagerProvider, this.analyticsTrackerProvider, this.getTerminateLocallyPreconditionProvider, this.getScheduleUseCaseProvider, this.paymentMethodsRepositoryProvider, this.schedulerProvider, this.driverContactOptionsProvider, this.journeyOptionsResourceProvider, this.stringResolverProvider, this.savedStateStoreProvider, this.quaneVanObserverProvider, this.scheduleRepositoryProvider);
      this.urlViewModelProvider = injection.UrlViewModelFactory.create(urlViewModelModuleParam, this.viewStateLoaderProvider, this.analyticsServiceProvider, this.bookingInteractor, this.analyticsRepositoryProvider, this.schedulerProvider);
      this.quasaDexViewModelProvider = quasadex.QuasaDexViewModelFactory.create(quasaDexViewModelModuleParam, this.appStateStoreProvider, this.journeyStatusRepositoryProvider, this.analyticsServiceProvider);
      this.journeyViewModelProvider = journeyview.JourneyViewModelFactory.create(journeyViewModelModuleParam, this.appStateStoreProvider, this.analyticsTrackerProvider, this.analyticsServiceProvider, this.journeyStatusRepositoryProvider, this.nordaVanUiAlternateQueryProvider, this.nordaVanUIActionProvider, this.nordaVanViewProvider, this.adminFlagStoreProvider, this.stringResolverProvider);
      this.loyaltyViewModelProvider = loyaltyview.LoyaltyViewModelFactory.create(loyaltyViewModelModuleParam, this.viewStateLoaderProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.isLoyaltyBenefitEnabledProvider, this.schedulerProvider);
      // The item fetcher is read by both the service selection and the pickup selection view
      // models, so it must come before both.
      this.itemFetcherProvider = help.ItemFetcherFactory.create(resourceDataModuleParam, this.serviceTypeStoreProvider, this.schedulerProvider);
      this.serviceSelectionViewModelProvider = serviceselection.ServiceSelectionViewModelFactory.create(serviceSelectionModuleParam, this.analyticsTrackerProvider, this.nordaVanViewProvider, this.positionSourceProvider, this.itemFetcherProvider, this.analyticsServiceProvider, this.viewStateSinkProvider, this.stringResolverProvider, this.schedulerProvider, this.mapMarkerProvider, this.isLoyaltyAvailableProvider);
      // Wrapped in DoubleCheck.provider and assigned before the location permission view model
      // that takes it.
      this.lorreRexNavigatorProvider = DoubleCheck.provider(locationpermission.LorreRexNavigatorFactory.create(locationPermissionModuleParam, this.navigatorProvider));
      this.locationPermissionViewModelProvider = locationpermission.LocationPermissionViewModelFactory.create(locationPermissionModuleParam, this.countryCodes, this.nordaVanViewProvider, this.analyticsTrackerProvider, this.permissionRequestHandlerProvider, this.currentUserRepositoryProvider, this.lorreRexNavigatorProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.viewStateSinkProvider);
      // The position filter source reads locationSourceProvider and is consumed by the pickup
      // selection view model two lines down.
      this.positionFilterSourceProvider = journey.PositionFilterSourceFactory.create(journeyModuleParam, this.locationSourceProvider, this.schedulerProvider);
      this.pickupSelectionViewModelProvider = pickupselection.PickupSelectionViewModelFactory.create(pickupSelectionModuleParam, this.analyticsTrackerProvider, this.nordaVanViewProvider, this.positionFilterSourceProvider, this.itemFetcherProvider, this.currentUserRepositoryProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.viewStateSinkProvider);
      // Same UserComponent adapter pattern as the nested provider classes. The accessibility view
      // model on the next line takes it.
      this.journeyWaitScheduleContractProvider = new JourneyWaitScheduleContractProvider(userComponent);
      this.accessibilityViewModelProvider = accessibilityview.AccessibilityViewModelFactory.create(accessibilityViewModelModuleParam, this.appStateStoreProvider, this.journeyWaitScheduleContractProvider, this.journeyStatusRepositoryProvider, this.analyticsServiceProvider, this.featureFlagsProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.schedulerProvider, this.stringResolverProvider);
      // Wrapped in DoubleCheck.provider over fragmentLifecycleTrackerProvider, which must already
      // be assigned when this line runs.
      this.fragmentObserverProvider = DoubleCheck.provider(FragmentObserverFactory.create(journeyBaseModule2Param, this.fragmentLifecycleTrackerProvider));
    }
  }
}
