package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.data.rating.RatingApiDefinition;
import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.domain.support.HelpTicketCounter;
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
import java.util.Set;

/**
 * Holds the component implementation for JourneyBaseActivity. Every dependency is reached through
 * a Provider field, so nothing is built until its get() is called.
 */
public final class DaggerJourneyBaseActivityComponent {

    /**
     * The provider fields are wired in two passes: initialize first, then initializeDataProviders.
     * The second pass reads fields the first one sets, including secondaryMenuApiProvider,
     * secondaryMenuInMemoryCacheProvider, menuItemProvidersProvider and
     * helpTicketCounterRepositoryProvider. Running them in the other order would hand null
     * references to the factories built in the second pass.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        /**
         * Each factory's create call captures the provider references it is passed at that moment.
         * Assigning a field after the factory that reads it has been built does not reach that
         * factory, so the order of assignment inside each pass matters.
         */
        public Provider<support.HelpCenterResource> helpCenterResourceProvider;
        public Provider<features.FeatureFlagResource> featureFlagResourceProvider;
        public Provider<presenter.BasePresenter<?>> menuPresenterProvider;
        public Provider<scheduling.ThreadScheduler> threadSchedulerProvider;
        public Provider<viewstate.ViewStateLookup> viewStateLookupProvider;
        public Provider<travelstate.TravelStateNavigator> travelStateNavigatorProvider;
        public Provider<device.DeviceInfo> deviceInfoProvider;
        public Provider<RatingApiDefinition> ratingApiDefinitionProvider;
        public Provider<rating.RatingApi> ratingApiProvider;
        public Provider<rating.RatingRepository> ratingRepositoryProvider;
        public Provider<remoteconfig.RemoteSettings> remoteSettingsProvider;
        public Provider<CreditApiDefinition> suppierProvider;
        public Provider<app.credit.usecase2.CreditStatusApi> creditApiProvider;
        public Provider<environment.Environment> environmentProvider;
        public Provider<app.cache2.InMemoryCache<String, CreditStatus>> creditInMemoryCacheProvider;
        public Provider<http.HttpClientFactory> httpClientFactoryProvider;
        public Provider<app.cache.ReactiveCache<String, CreditStatus>> cacheAdaptorProvider;
        public Provider<creditstatus.CreditStatusRepository> creditStatusRepositoryProvider;
        public Provider<creditstatus.GetCreditStatusUseCase> getCreditStatusUseCaseProvider;
        public Provider<preferences.PreferencesStore> preferencesStoreProvider;
        public Provider<menuitem.MenuItemProvider> creditMenuItemProvider;
        public Provider<app.user3.UserRepository> userRepositoryProvider;
        public Provider<menuitem.MenuItemProvider> loyaltyMenuItemProvider;
        public Provider<HelpTicketCounterApiClientDefinition> helpTicketCounterApiDefinitionProvider;
        public Provider<helpticket.HelpTicketCounterApi> helpTicketCounterApiProvider;
        public Provider<tracking.EventTracker> eventTrackerProvider;
        public Provider<app.cache2.InMemoryCache<String, HelpTicketCounter>> helpTicketCounterInMemoryCacheProvider;
        public Provider<user.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        public Provider<app.cache.ReactiveCache<String, HelpTicketCounter>> helpTicketCounterCacheProvider;
        public Provider<support.HelpTicketCounterRepository> helpTicketCounterRepositoryProvider;
        public Provider<supportchat.SupportChatStatus> supportChatStatusProvider;
        public Provider<supportchat.SupportChatClient> supportChatClientProvider;
        public Provider<supportchat.SupportChatRepository> supportChatRepositoryProvider;
        public Provider<support.HelpMenuUseCase> helpMenuUseCaseProvider;
        public Provider<menuitem.MenuItemProvider> helpMenuItemProvider;
        public Provider<menuitem.MenuItemProvider> featureMenuItemProvider;
        public Provider<wallet.WalletResource> walletResourceProvider;
        public Provider<walletdomain.GetWalletUseCase> getWalletUseCaseProvider;
        public Provider<menuitem.MenuItemProvider> walletMenuItemProvider;
        public Provider<Set<menuitem.MenuItemProvider>> menuItemProvidersProvider;
        public Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiDefinitionProvider;
        public Provider<secondarymenudata.SecondaryMenuApi> secondaryMenuApiProvider;
        public Provider<appconfig.AppConfig> appConfigProvider;
        public Provider<app.cache2.InMemoryCache<String, SecondaryMenu>> secondaryMenuInMemoryCacheProvider;
        public Provider<viewstate.ViewStateSink> viewStateSinkProvider;
        public Provider<app.cache.ReactiveCache<String, SecondaryMenu>> secondaryMenuCacheProvider;
        public Provider<secondarymenu.SecondaryMenuAssets> secondaryMenuAssetsProvider;
        public Provider<quanevan.QuaneVanStream> quaneVanStreamProvider;
        public Provider<paymentmethod.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
        public Provider<secondarymenu.SecondaryMenuStorage> secondaryMenuStorageProvider;
        public Provider<account.AccountRepository> accountRepositoryProvider;
        public Provider<secondarymenu.SecondaryMenuDataSource> secondaryMenuDataSourceProvider;
        public Provider<app.company2.PendingUsersCountContract> pendingUsersCountContractProvider;
        public Provider<secondarymenudata.SecondaryMenuRepository> secondaryMenuRepositoryProvider;
        public Provider<loyalty.LoyaltyResource> loyaltyResourceProvider;
        public Provider<secondarymenu.GetMenuItemsUseCase> getMenuItemsUseCaseProvider;
        public Provider<journey.JourneyRepository> journeyRepositoryProvider;
        public Provider<mainmenu.MainMenuNavigator> mainMenuNavigatorProvider;
        public Provider<clock.Clock> clockProvider;
        public Provider<app.alvalin.AlvaLinPresenter> alvaLinPresenterProvider;
        public Provider<ridehailingmenu.AlvaLinMenuAction> alvaLinMenuActionProvider;
        public Provider<journey.creation.CheckoutActions> checkoutActionsProvider;
        public Provider<user.UserPreferencesUseCase> userPreferencesUseCaseProvider;
        public Provider<messages.MessagesRepository> messagesRepositoryProvider;
        public Provider<app.help2.HelpTicketCounterUseCase> helpTicketCounterUseCaseProvider;
        public Provider<secondarymenu.GetSeenMenuItemsUseCase> getSeenMenuItemsUseCaseProvider;
        public Provider<JourneyBaseActivity> activityProvider;
        public Provider<secondarymenu.SetMenuItemSeenUseCase> setMenuItemSeenUseCaseProvider;
        public Provider<navigation.Navigator> navigatorProvider;
        public Provider<secondarymenu.ClearSeenMenuItemsUseCase> clearSeenMenuItemsUseCaseProvider;
        public Provider<Context> contextProvider;
        public Provider<account.GetAccountUseCase> getAccountUseCaseProvider;
        public Provider<journey.CurrentJourneyUseCase> currentJourneyUseCaseProvider;
        public Provider<credit.CreditAvailabilityUseCase> creditAvailabilityUseCaseProvider;
        public Provider<session.SessionResource> sessionResourceProvider;
        public Provider<serialization.JsonConverter> jsonConverterProvider;
        public Provider<app.analytics3.MainMenuPresenter> mainMenuPresenterProvider;

        // Exposes the user component's support chat status as a provider.
        public static final class GetSupportChatStatusProvider implements Provider<supportchat.SupportChatStatus> {
            public final app.injector2.UserComponent component;

            public GetSupportChatStatusProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public supportchat.SupportChatStatus get() {
                return Preconditions.checkNotNullFromComponent(component.getSupportChatStatus());
            }
        }

        /**
         * Exposes the user component's support chat client as a provider. Like the other getter
         * providers, it holds no instance of its own and rejects a null result.
         */
        public static final class GetSupportChatClientProvider implements Provider<supportchat.SupportChatClient> {
            public final app.injector2.UserComponent component;

            public GetSupportChatClientProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public supportchat.SupportChatClient get() {
                return Preconditions.checkNotNullFromComponent(component.getSupportChatClient());
            }
        }

        /**
         * Exposes the user component's wallet resource as a provider. It feeds
         * walletResourceProvider, which the wallet use case and wallet menu item are built on.
         */
        public static final class GetWalletResourceProvider implements Provider<wallet.WalletResource> {
            public final app.injector2.UserComponent component;

            public GetWalletResourceProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public wallet.WalletResource get() {
                return Preconditions.checkNotNullFromComponent(component.getWalletResource());
            }
        }

        /**
         * Exposes the user component's secondary menu in-memory cache. That cache is owned by the
         * user component, not by this one; only the reactive adapter over it is built here.
         */
        public static final class GetSecondaryMenuInMemoryCacheProvider
                implements Provider<app.cache2.InMemoryCache<String, SecondaryMenu>> {
            public final app.injector2.UserComponent component;

            public GetSecondaryMenuInMemoryCacheProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            /**
             * The type parameters must match InMemoryCache<String, SecondaryMenu> exactly, because
             * secondaryMenuCacheProvider is built over this provider.
             */
            @Override
            public app.cache2.InMemoryCache<String, SecondaryMenu> get() {
                return Preconditions.checkNotNullFromComponent(component.getSecondaryMenuInMemoryCache());
            }
        }

        // Builds the credit, help ticket counter and menu item providers.
        public final void initialize(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule alvaLinMenuModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                UserPreferencesModule userPreferencesModule, onboarding.RalroLorModule ralroLorModule,
                onboarding.RalroLorResourceModule ralroLorResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule mainMenuPresenterModule,
                journeymodules.JourneyModule journeyModule, journeymodules.JourneyTaxiModule journeyTaxiModule,
                journeymodules.JourneyBannerModule journeyBannerModule, com.cydaza.rider.presentation.states.injector.DistanceModule distanceModule,
                AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                mibenix.MibeNixModule mibeNixModule,
                mibenix.MibeNixDataModule mibeNixDataModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, asset.AssetModule assetModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, appinjector.AccountModule accountModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                travel.TravelViewModelModule travelViewModelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di6.StorageModule storageModule,
                cachedstate.CachedStateModule cachedStateModule, app.webview2.WebViewModule webViewModule,
                ratinginjection.RatingApiModule ratingApiModule,
                webview.WebViewNavigationModule webViewNavigationModule, travel.TravelStateModule travelStateModule,
                hire.HireModule hireModule, app.di3.DataSourceModule dataSourceModule,
                CydazaEventsModule cydazaEventsModule, datasource.DataSourceEventsModule dataSourceEventsModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirestate.HireStateModule hireStateModule,
                travelstateinjection.TravelStateNavigatorModule travelStateNavigatorModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.RatingModule ratingModule, app.di.modules.EvsaViaActionModule evsaViaActionModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, auction.AuctionStateModule auctionStateModule,
                app.auction.di.EventResourceModule eventResourceModule, app.toolbar.di.ToolbarModule toolbarModule,
                helpinjection.HelpTicketCounterUseCaseModule helpTicketCounterUseCaseModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule, app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menuinjection.MainMenuModule mainMenuModule,
                evvilix.MenuItemsModule menuItemsModule, app.di15.HelpTicketModule helpTicketModule,
                ratinginjection.RatingNavigationModule ratingNavigationModule,
                onboarding3.OnboardingModule onboardingModule, app.di.demand.UserDemandModule userDemandModule,
                com.cydaza.rider.presentation.states.injector.SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                webmodule.WebModule webModule, analytics3.AnalyticsApiModule analyticsApiModule,
                analyticsinjection.AnalyticsEventsModule analyticsEventsModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                nordavan.NordaVanResourcesModule nordaVanResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule,
                nordavan.NordaVanNavigationModule nordaVanNavigationModule,
                nordavan.NordaVanStateModule nordaVanStateModule,
                nordavan.NordaVanEventsModule nordaVanEventsModule,
                checkoutinjection.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                journeystart.JourneyStartModule journeyStartModule,
                seldaza.SeldaZaModule seldaZaModule,
                checkoutevents.CheckoutEventsModule checkoutEventsModule, viewmodel.ViewModelModule viewModelModule,
                checkoutevents.CheckoutEventsHandlerModule checkoutEventsHandlerModule,
                hireviewmodel.HireViewModelModule hireViewModelModule, estimation.EstimationModule estimationModule,
                pickup.PickupModule pickupModule, dropoff.DropoffModule dropoffModule, appinjector.AppModule appModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                journeysteps.JourneyStepsModule journeyStepsModule, waiting.WaitingModule waitingModule,
                arrival.ArrivalModule arrivalModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                shareeta.ShareEtaModule shareEtaModule, ShareLocationModule shareLocationModule,
                appinjector.SecondaryMenuModule secondaryMenuModule, app.advertising.di.AdvertisingModule advertisingModule,
                ads.AdsModule adsModule, app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // This provider is not wrapped in DoubleCheck, so every get() asks the module for a
            // new credit status API. suppierProvider is read here as it stands at this point.
            creditApiProvider = credit.CreditModule_ProvideCreditStatusApiFactory.create(creditModule, suppierProvider);
            // The nested assignments set creditInMemoryCacheProvider and cacheAdaptorProvider. The
            // local creditCacheFactory refers to the same object as cacheAdaptorProvider, so the
            // repository below uses that exact adapter provider. Only the in-memory cache is
            // wrapped in DoubleCheck. Every adapter created by get() therefore sits on one shared
            // cache per component, and cached credit status survives repeated repository creation.
            credit.CreditModule_ProvideCreditCacheFactory creditCacheFactory =
                    (credit.CreditModule_ProvideCreditCacheFactory) (cacheAdaptorProvider =
                            credit.CreditModule_ProvideCreditCacheFactory.create(creditModule,
                                    creditInMemoryCacheProvider = DoubleCheck.provider(
                                            credit.CreditModule_ProvideCreditInMemoryCacheFactory.create(creditModule,
                                                    clockProvider))));
            // The creditStatusRepositoryProvider and getCreditStatusUseCaseProvider fields are
            // assigned inside this expression. They must be created after creditApiProvider and
            // creditCacheFactory, because the factory captures both. Neither is scoped, so each
            // credit menu item get() can build a new use case and repository over the shared
            // cache.
            creditMenuItemProvider = menuinjection.MenuItemsModule_ProvideCreditMenuItemFactory.create(menuItemsModule,
                    getCreditStatusUseCaseProvider = credit.CreditModule_ProvideGetCreditStatusUseCaseFactory.create(
                            creditModule, creditStatusRepositoryProvider =
                                    credit.CreditModule_ProvideCreditStatusRepositoryFactory.create(creditModule,
                                            creditApiProvider, creditCacheFactory)));
            // Reads loyaltyResourceProvider and featureFlagResourceProvider as they stand when
            // this factory is created.
            loyaltyMenuItemProvider = menuinjection.MenuItemsModule_ProvideLoyaltyMenuItemFactory.create(menuItemsModule,
                    loyaltyResourceProvider, featureFlagResourceProvider);
            // Both the API definition and the API are wrapped in DoubleCheck. Every consumer in
            // this component therefore shares one help ticket counter API built from the HTTP
            // client factory and environment captured here.
            helpTicketCounterApiProvider = DoubleCheck.provider(
                    appinjector.HelpTicketModule_ProvideHelpTicketCounterApiFactory.create(helpTicketModule,
                            helpTicketCounterApiDefinitionProvider = DoubleCheck.provider(
                                    appinjector.HelpTicketModule_ProvideHelpTicketCounterApiDefinitionFactory.create(
                                            helpTicketModule, httpClientFactoryProvider, environmentProvider))));
            // The raw local and helpTicketCounterCacheProvider refer to the same DoubleCheck. The
            // in-memory cache under it is also memoized, so the adapter and its backing cache are
            // each created at most once per component. It shares clockProvider with the credit
            // in-memory cache.
            Provider helpTicketCounterCache = helpTicketCounterCacheProvider = DoubleCheck.provider(
                    appinjector.HelpTicketModule_ProvideHelpTicketCounterCacheFactory.create(helpTicketModule,
                            helpTicketCounterInMemoryCacheProvider = DoubleCheck.provider(
                                    appinjector.HelpTicketModule_ProvideHelpTicketCounterInMemoryCacheFactory.create(
                                            helpTicketModule, clockProvider))));
            // This memoized repository is shared by the help menu use case and, in
            // initializeDataProviders, by the help ticket counter use case. Both read and write
            // the same counter state.
            helpTicketCounterRepositoryProvider = DoubleCheck.provider(
                    appinjector.HelpTicketModule_ProvideHelpTicketCounterRepositoryFactory.create(helpTicketModule,
                            helpTicketCounterApiProvider, helpTicketCounterCache));
            // Must be assigned before the help menu use case factory is created, which captures
            // it.
            supportChatStatusProvider = new GetSupportChatStatusProvider(userComponent);
            // The local and supportChatRepositoryProvider refer to the same factory. The help menu
            // use case receives that exact instance. supportChatClientProvider is assigned inside
            // this expression as a user-component getter provider.
            appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory supportChatRepositoryFactory =
                    (appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory) (supportChatRepositoryProvider =
                            appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory.create(
                                    secondaryMenuModule,
                                    supportChatClientProvider = new GetSupportChatClientProvider(userComponent)));
            // The local and helpMenuUseCaseProvider refer to the same unscoped factory. Each get()
            // on the help menu item can build a fresh use case, though the help ticket counter
            // repository behind it stays shared.
            menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory helpMenuUseCaseFactory =
                    (menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory) (helpMenuUseCaseProvider =
                            menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory.create(menuItemsModule,
                                    helpTicketCounterRepositoryProvider, supportChatStatusProvider,
                                    helpCenterResourceProvider, supportChatRepositoryFactory));
            // Captures helpMenuUseCaseFactory, so it must follow that assignment.
            helpMenuItemProvider = menuinjection.MenuItemsModule_ProvideHelpMenuItemFactory.create(menuItemsModule,
                    helpCenterResourceProvider, helpMenuUseCaseFactory);
            featureMenuItemProvider = menuinjection.MenuItemsModule_ProvideFeatureMenuItemFactory.create(menuItemsModule,
                    featureFlagResourceProvider);
            // Assigns walletResourceProvider and getWalletUseCaseProvider inside this expression.
            // The wallet resource comes from the user component on every get().
            walletMenuItemProvider = menuinjection.MenuItemsModule_ProvideWalletMenuItemFactory.create(menuItemsModule,
                    getWalletUseCaseProvider = menuinjection.MainMenuModule_ProvideGetWalletUseCaseFactory.create(
                            mainMenuModule, walletResourceProvider = new GetWalletResourceProvider(userComponent)));
            // All five menu item provider fields are assigned before this call. The result becomes
            // the set of menu item providers that getMenuItemsUseCaseProvider later captures in
            // initializeDataProviders. It takes the same module list, user component and activity
            // that this method receives.
            menuItemProvidersProvider = toastBuilder(journeyBaseModule, activityServicesModule, accessibilityModule,
                    alvaLinMenuModule, nordaVanModule, auctionModule, sosModule, settingsModule,
                    userPreferencesModule, ralroLorModule, ralroLorResourceModule,
                    disclaimerTypeContentSeenStatusModule, authenticatorCoreModule, appDistributionModule,
                    appUpdateModule, mainMenuPresenterModule, journeyModule, journeyTaxiModule, journeyBannerModule,
                    distanceModule, appLinkModule, analyticsModule, mibeNixModule, mibeNixDataModule,
                    homeServicesModule, locationPopupModule, assetModule, ixdeNiaDataModule, paymentModule,
                    profileModule, userUseCaseModule, mobileDataModule, paymentMethodModule, accountModule,
                    paymentDataModule, assetsModule, assetApiModule, assetRepositoryModule, mibeNixRegionsModule,
                    documentModule, routeModule, travelModule, travelViewModelModule, mibeNixActionModule,
                    paymentResourceModule, ratingUseCaseModule, storageModule, cachedStateModule, webViewModule,
                    ratingApiModule, webViewNavigationModule, travelStateModule, hireModule, dataSourceModule,
                    cydazaEventsModule, dataSourceEventsModule, cancelJourneyModule, cancelBadPracticesModule,
                    changeDriverModule, alsalorModule, hireStateModule, travelStateNavigatorModule, tipsModule,
                    ratingModule, evsaViaActionModule, renveNoModule, creditPaymentModule, creditModule,
                    auctionStateModule, eventResourceModule, toolbarModule, helpTicketCounterUseCaseModule,
                    helpCategoryBarModule, resourceDataModule, cancelReasonModule, psd2ConfirmModule, psd2ApiModule,
                    mainMenuModule, menuItemsModule, helpTicketModule, ratingNavigationModule, onboardingModule,
                    userDemandModule, supportEventModule, priteMexModule, grantCodeModule, apiInterceptorModule,
                    headersModule, webModule, analyticsApiModule, analyticsEventsModule, driverProfileModule,
                    dralaFenModule, serviceModule, ralnoRioModule, quasaDexModule, journeyPriceAlertModule,
                    viewModelFactoryModule, journeyDependenciesModule, stopModule, supportModule, panicButtonModule,
                    nordaVanResourcesModule, workProfileModule, nordaVanNavigationModule,
                    nordaVanStateModule, nordaVanEventsModule, checkoutModule, priceDropModule,
                    journeyStartModule, seldaZaModule, checkoutEventsModule, viewModelModule,
                    checkoutEventsHandlerModule, hireViewModelModule, estimationModule, pickupModule, dropoffModule,
                    appModule, quasaDexViewModelModule, journeyViewModelModule, journeyStepsModule, waitingModule,
                    arrivalModule, accessibilityViewModelModule, shareEtaModule, shareLocationModule,
                    secondaryMenuModule, advertisingModule, adsModule, userComponent, activity);
            // Assigns menuSecondaryApiDefinitionProvider inside this expression. Neither provider
            // is scoped, so each get() builds a new API over the captured HTTP client factory,
            // environment and thread scheduler. initializeDataProviders passes this field into the
            // secondary menu repository.
            secondaryMenuApiProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuApiFactory.create(
                    secondaryMenuModule, menuSecondaryApiDefinitionProvider =
                            appinjector.SecondaryMenuModule_ProvideMenuSecondaryApiDefinitionFactory.create(
                                    secondaryMenuModule, httpClientFactoryProvider, environmentProvider),
                    threadSchedulerProvider);
            // Assigned last in this pass. secondaryMenuCacheProvider in initializeDataProviders
            // depends on it, so it has to exist before that pass starts.
            secondaryMenuInMemoryCacheProvider = new GetSecondaryMenuInMemoryCacheProvider(userComponent);
        }

        // Builds the secondary menu, main menu presenter, travel state navigator and rating providers.
        public final void initializeDataProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule alvaLinMenuModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                UserPreferencesModule userPreferencesModule, onboarding.RalroLorModule ralroLorModule,
                onboarding.RalroLorResourceModule ralroLorResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule mainMenuPresenterModule,
                journeymodules.JourneyModule journeyModule, journeymodules.JourneyTaxiModule journeyTaxiModule,
                journeymodules.JourneyBannerModule journeyBannerModule, com.cydaza.rider.presentation.states.injector.DistanceModule distanceModule,
                AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                mibenix.MibeNixModule mibeNixModule,
                mibenix.MibeNixDataModule mibeNixDataModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, asset.AssetModule assetModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, appinjector.AccountModule accountModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                travel.TravelViewModelModule travelViewModelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di6.StorageModule storageModule,
                cachedstate.CachedStateModule cachedStateModule, app.webview2.WebViewModule webViewModule,
                ratinginjection.RatingApiModule ratingApiModule,
                webview.WebViewNavigationModule webViewNavigationModule, travel.TravelStateModule travelStateModule,
                hire.HireModule hireModule, app.di3.DataSourceModule dataSourceModule,
                CydazaEventsModule cydazaEventsModule, datasource.DataSourceEventsModule dataSourceEventsModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirestate.HireStateModule hireStateModule,
                travelstateinjection.TravelStateNavigatorModule travelStateNavigatorModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.RatingModule ratingModule, app.di.modules.EvsaViaActionModule evsaViaActionModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, auction.AuctionStateModule auctionStateModule,
                app.auction.di.EventResourceModule eventResourceModule, app.toolbar.di.ToolbarModule toolbarModule,
                helpinjection.HelpTicketCounterUseCaseModule helpTicketCounterUseCaseModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule, app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menuinjection.MainMenuModule mainMenuModule,
                evvilix.MenuItemsModule menuItemsModule, app.di15.HelpTicketModule helpTicketModule,
                ratinginjection.RatingNavigationModule ratingNavigationModule,
                onboarding3.OnboardingModule onboardingModule, app.di.demand.UserDemandModule userDemandModule,
                com.cydaza.rider.presentation.states.injector.SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                webmodule.WebModule webModule, analytics3.AnalyticsApiModule analyticsApiModule,
                analyticsinjection.AnalyticsEventsModule analyticsEventsModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                nordavan.NordaVanResourcesModule nordaVanResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule,
                nordavan.NordaVanNavigationModule nordaVanNavigationModule,
                nordavan.NordaVanStateModule nordaVanStateModule,
                nordavan.NordaVanEventsModule nordaVanEventsModule,
                checkoutinjection.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                journeystart.JourneyStartModule journeyStartModule,
                seldaza.SeldaZaModule seldaZaModule,
                checkoutevents.CheckoutEventsModule checkoutEventsModule, viewmodel.ViewModelModule viewModelModule,
                checkoutevents.CheckoutEventsHandlerModule checkoutEventsHandlerModule,
                hireviewmodel.HireViewModelModule hireViewModelModule, estimation.EstimationModule estimationModule,
                pickup.PickupModule pickupModule, dropoff.DropoffModule dropoffModule, appinjector.AppModule appModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                journeysteps.JourneyStepsModule journeyStepsModule, waiting.WaitingModule waitingModule,
                arrival.ArrivalModule arrivalModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                shareeta.ShareEtaModule shareEtaModule, ShareLocationModule shareLocationModule,
                appinjector.SecondaryMenuModule secondaryMenuModule, app.advertising.di.AdvertisingModule advertisingModule,
                ads.AdsModule adsModule, app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // The adapter is unscoped, but the in-memory cache under it belongs to the user
            // component. Cached secondary menus are therefore kept by the user component, not by
            // this activity component.
            secondaryMenuCacheProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuCacheFactory.create(
                    secondaryMenuModule, secondaryMenuInMemoryCacheProvider);
            secondaryMenuAssetsProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuAssetsFactory.create(
                    secondaryMenuModule, contextProvider);
            // secondaryMenuStorageProvider is assigned here and wrapped in DoubleCheck. The data
            // source and the get, set and clear seen use cases below all capture this same
            // provider, so they share one storage instance. Replacing it with an unscoped provider
            // would split seen-item state across instances.
            secondaryMenuDataSourceProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuDataSourceFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider = DoubleCheck.provider(
                            appinjector.SecondaryMenuModule_ProvideSecondaryMenuStorageFactory.create(
                                    secondaryMenuModule, contextProvider)));
            // The local and pendingUsersCountContractProvider refer to the same
            // ProvideSessionTokenFactory built from the user component. The repository below
            // receives that exact instance.
            ProvideSessionTokenFactory provideSessionTokenFactory =
                    (ProvideSessionTokenFactory) (pendingUsersCountContractProvider =
                            new ProvideSessionTokenFactory(userComponent));
            // The raw local and secondaryMenuRepositoryProvider refer to the same DoubleCheck, so
            // one repository exists per component. It captures secondaryMenuApiProvider from
            // initialize, which must therefore have run already.
            Provider secondaryMenuRepository = secondaryMenuRepositoryProvider = DoubleCheck.provider(
                    appinjector.SecondaryMenuModule_ProvideSecondaryMenuRepositoryFactory.create(secondaryMenuModule,
                            secondaryMenuApiProvider, secondaryMenuCacheProvider, secondaryMenuAssetsProvider,
                            secondaryMenuDataSourceProvider, provideSessionTokenFactory, accountRepositoryProvider));
            // Memoized, so the main menu presenter always sees one use case built from the menu
            // item provider set, the shared secondary menu repository and the event tracker.
            getMenuItemsUseCaseProvider = DoubleCheck.provider(
                    menuinjection.MenuItemsModule_ProvideGetMenuItemsUseCaseFactory.create(menuItemsModule,
                            menuItemProvidersProvider, secondaryMenuRepository, eventTrackerProvider));
            mainMenuNavigatorProvider = menuinjection.MainMenuModule_ProvideMainMenuNavigatorFactory.create(
                    mainMenuModule, navigatorProvider, quaneVanStreamProvider, remoteSettingsProvider,
                    viewStateSinkProvider, deviceInfoProvider);
            // alvaLinPresenterProvider is assigned inside this expression as a
            // JourneyStopFactory over the user component.
            alvaLinMenuActionProvider =
                    com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule_ProvideAlvaLinMenuActionFactory
                            .create(alvaLinMenuModule,
                                    alvaLinPresenterProvider = new JourneyStopFactory(userComponent),
                                    eventTrackerProvider);
            // Built from the user component and captured by the main menu presenter factory below,
            // so it must be assigned before that.
            checkoutActionsProvider = new ModelProviderFactory(userComponent);
            userPreferencesUseCaseProvider = UserPreferencesModule_ProvideUserPreferencesUseCaseFactory.create(
                    userPreferencesModule, userRepositoryProvider, eventTrackerProvider);
            // Reuses the memoized help ticket counter repository from initialize instead of
            // creating a second one.
            helpTicketCounterUseCaseProvider =
                    helpinjection.HelpTicketCounterUseCaseModule_ProvideHelpTicketCounterUseCaseFactory.create(
                            helpTicketCounterUseCaseModule, helpTicketCounterRepositoryProvider, eventTrackerProvider);
            // The get, set and clear seen use cases all capture the one memoized storage provider,
            // so a change made through one is visible to the others.
            getSeenMenuItemsUseCaseProvider = appinjector.SecondaryMenuModule_ProvideGetSeenMenuItemsUseCaseFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider);
            setMenuItemSeenUseCaseProvider = appinjector.SecondaryMenuModule_ProvideSetMenuItemSeenUseCaseFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider);
            clearSeenMenuItemsUseCaseProvider =
                    appinjector.SecondaryMenuModule_ProvideClearSeenMenuItemsUseCaseFactory.create(secondaryMenuModule,
                            secondaryMenuStorageProvider);
            // The local and getAccountUseCaseProvider refer to the same factory. The credit
            // availability use case below captures that instance.
            appinjector.AccountModule_ProvideGetAccountUseCaseFactory getAccountUseCaseFactory =
                    (appinjector.AccountModule_ProvideGetAccountUseCaseFactory) (getAccountUseCaseProvider =
                            appinjector.AccountModule_ProvideGetAccountUseCaseFactory.create(accountModule,
                                    accountRepositoryProvider, paymentMethodsRepositoryProvider));
            // The local and creditAvailabilityUseCaseProvider refer to the same factory. It is
            // passed straight into the main menu presenter factory.
            credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory creditAvailabilityUseCaseFactory =
                    (credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory) (creditAvailabilityUseCaseProvider =
                            credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory.create(creditModule,
                                    getCurrentUserUseCaseProvider, getAccountUseCaseFactory));
            // mainMenuPresenterProvider is assigned inside this expression, and
            // menuPresenterProvider exposes it as a BasePresenter<?>. Neither is scoped, so each
            // get() builds a new presenter. Every provider in the argument list has to be assigned
            // above this point, because create captures them as they stand now.
            menuPresenterProvider =
                    com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule_ProvideMainMenuPresenterFactory
                            .create(mainMenuPresenterModule, mainMenuPresenterProvider =
                                    menuinjection.MainMenuModule_ProvideMainMenuPresenterFactory.create(mainMenuModule,
                                            getMenuItemsUseCaseProvider, currentJourneyUseCaseProvider,
                                            journeyRepositoryProvider, mainMenuNavigatorProvider,
                                            sessionResourceProvider, alvaLinMenuActionProvider,
                                            checkoutActionsProvider, messagesRepositoryProvider,
                                            threadSchedulerProvider, userPreferencesUseCaseProvider,
                                            helpTicketCounterUseCaseProvider, getSeenMenuItemsUseCaseProvider,
                                            setMenuItemSeenUseCaseProvider, clearSeenMenuItemsUseCaseProvider,
                                            creditAvailabilityUseCaseFactory, getCurrentUserUseCaseProvider,
                                            eventTrackerProvider));
            // Built from the user component. It does not depend on the menu providers above, so
            // its position here carries no ordering constraint from the shown code.
            viewStateLookupProvider = new RechargeConfirmationState(userComponent);
            // Captures activityProvider, navigatorProvider and viewStateSinkProvider as they stand
            // at this point.
            travelStateNavigatorProvider =
                    travelstateinjection.TravelStateNavigatorModule_ProvideTravelStateNavigatorFactory.create(
                            travelStateNavigatorModule, activityProvider, navigatorProvider, viewStateSinkProvider);
            // The nested assignments set ratingApiDefinitionProvider, ratingApiProvider and
            // ratingRepositoryProvider in dependency order. None of them is scoped, so every
            // repository get() can build a new API and definition from the environment and JSON
            // converter.
            ratingRepositoryProvider = ratinginjection.RatingApiModule_ProvideRatingRepositoryFactory.create(
                    ratingApiModule, ratingApiProvider = ratinginjection.RatingApiModule_ProvideRatingApiFactory.create(
                            ratingApiModule, ratingApiDefinitionProvider =
                                    ratinginjection.RatingApiModule_ProvideRatingApiDefinitionFactory.create(
                                            ratingApiModule, environmentProvider, jsonConverterProvider)));
        }
    }
}
