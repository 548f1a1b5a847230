package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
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
 * Outer holder for the activity component; it adds no state of its own, and everything lives in
 * the nested implementation.
 */
public final class DaggerJourneyBaseActivityComponent {

    /**
     * Holds one Provider field per binding the journey activity graph uses. The fields are public
     * and mutable. A factory keeps the field value it was given when it was built, so a later
     * assignment to a field does not reach factories already built.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        public Provider<app.help2.DestinationUrlBuilder> destinationUrlBuilderProvider;
        public Provider<flavor.AppBuildResource> appBuildResourceProvider;
        public Provider<tips.GetTipsUseCase> tipsUseCaseProvider;
        public Provider<analytics2.AnalyticsTracker> analyticsTrackerProvider;
        public Provider<viewstate.ViewStateLookup> viewStateLookupProvider;
        /**
         * The view model providers are typed only as ViewModel. Callers get the base type and must
         * cast to the concrete view model themselves.
         */
        public Provider<ViewModel> tipsViewModelProvider;
        public Provider<invitations.PromoCodeWriter> promoCodeWriterProvider;
        public Provider<seldaza.AppNavigator> appNavigatorProvider;
        public Provider<app.features.DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;
        public Provider<ProfileApiDefinition> profileApiProvider;
        public Provider<password.UserProfileSource> userProfileSourceProvider;
        public Provider<app.loyalty4.LoyaltyLevelSource> loyaltyLevelSourceProvider;
        /**
         * The mobile data chain is made of a memory cache, a Gson adapter, a database cache and a
         * combined reactive cache. They are built in that order in initViewModelProviders because
         * each one is passed into the next.
         */
        public Provider<app.cache2.InMemoryCache<String, MobileData>> mobileDataMemoryCacheProvider;
        public Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, MobileData>> mobileDataGsonAdapterProvider;
        public Provider<app.cache.DatabaseCache<String, MobileData>> mobileDataDatabaseCacheProvider;
        public Provider<app.cache.ReactiveCache<String, MobileData>> mobileDataCacheProvider;
        public Provider<environment.Environment> environmentProvider;
        public Provider<tips2.TipsResource> tipsResourceProvider;
        public Provider<app.cache2.InMemoryCache<String, DomainUserProfile>> userProfileMemoryCacheProvider;
        public Provider<api.ApiClient> apiClientProvider;
        public Provider<app.cache.ReactiveCache<String, DomainUserProfile>> userProfileCacheProvider;
        public Provider<app.credit.usecase2.CreditResource> creditResourceProvider;
        public Provider<com.cydaza.rider.domain.profile.UserProfileManager> userProfileManagerProvider;
        public Provider<credit.ShouldDisplayCreditUseCase> shouldDisplayCreditProvider;
        public Provider<app.payment.PaymentMethodUpdateUseCase> paymentMethodUpdateProvider;
        public Provider<credit.GetCreditLimitUseCase> creditLimitProvider;
        public Provider<app.cache.SharedDatabaseHelper> sharedDatabaseHelperProvider;
        public Provider<app.journey.termination.TerminateLocallyUseCase> terminateLocallyProvider;
        public Provider<credit.GetCreditBalanceUseCase> creditBalanceProvider;
        public Provider<app.journey.termination.JourneyTerminator> journeyTerminatorProvider;
        public Provider<creditdi.CreditPromotion> creditPromotionProvider;
        public Provider<ViewModel> creditPaymentViewModelProvider;
        public Provider<schedulers.AppSchedulers> schedulersProvider;
        public Provider<app.galmetra.MeetingPointNavigator> meetingPointNavigatorProvider;
        public Provider<ViewModel> galmeTraViewModelProvider;
        public Provider<ViewModel> profilePhotoViewModelProvider;
        public Provider<booking.BookingApi> bookingApiProvider;
        public Provider<UserDemandApiDefinition> userDemandApiProvider;
        public Provider<payment8.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
        public Provider<app.userhelp.UserHelpNavigator> userHelpNavigatorProvider;
        public Provider<app.deeplink4.UrlParser> urlParserOneProvider;
        public Provider<app.deeplink4.UrlParser> urlParserTwoProvider;
        public Provider<app.deeplink4.UrlParser> urlParserThreeProvider;
        public Provider<app.deeplink4.UrlParser> urlParserFourProvider;
        public Provider<Set<app.deeplink4.UrlParser>> urlParserSetProvider;
        public Provider<com.cydaza.rider.permission.PermissionRequester> permissionRequesterProvider;
        public Provider<app.deeplink4.UrlResolver> urlResolverProvider;
        public Provider<com.cydaza.rider.permission.PermissionChecker> permissionCheckerProvider;
        public Provider<app.presentation.navigation.UrlNavigator> urlNavigatorProvider;
        public Provider<app.url.MultiUrlResolver> multiUrlResolverProvider;
        public Provider<pickup.PickupPointRepository> pickupPointRepositoryProvider;
        public Provider<authorization3.AuthorizationStorageAccess> authorizationStorageAccessProvider;
        public Provider<pickup.GetPickupPointsUseCase> pickupPointsUseCaseProvider;
        public Provider<IAMGrantCodeApiDefinition> iamGrantCodeProvider;
        public Provider<app.state.recovery.StateRecovery> stateRecoveryProvider;
        public Provider<authorization.GrantCodeSource> grantCodeSourceProvider;
        public Provider<viewstate.ViewStateSink> viewStateSinkProvider;
        public Provider<grantcode.GrantCodeRepository> grantCodeRepositoryProvider;
        public Provider<webauth.WebAuthorizationConfigSource> webAuthorizationConfigSourceProvider;
        public Provider<quanevan.QuaneVanRepository> quaneVanRepositoryProvider;
        public Provider<app.tracking.SessionIdSource> sessionIdSourceProvider;
        /**
         * These three bindings share the type Provider<String> and differ only by field name. A
         * call that takes them, such as RequestContextFactory.create, still compiles if they are
         * swapped, so argument order is the only thing keeping base URL, device id and API key
         * apart.
         */
        public Provider<String> baseUrlProvider;
        public Provider<String> deviceIdProvider;
        public Provider<String> apiKeyProvider;
        public Provider<app.user3.UserRepository> userRepositoryProvider;
        public Provider<Boolean> featureFlagProvider;
        public Provider<account.CurrentUserRepository> currentUserRepositoryProvider;
        public Provider<request.RequestContext> requestContextProvider;
        public Provider<time.Clock> clockProvider;
        public Provider<webauth.GetWebAuthorizationConfig> getWebAuthorizationConfigProvider;
        public Provider<commands.CommandDispatcher> commandDispatcherProvider;
        public Provider<app.userhelp.UserHelpSectionPresenter> userHelpSectionPresenterProvider;
        /**
         * Each BasePresenter<?> provider wraps its own concrete presenter provider through
         * presenterModule. Dependents see only the wildcard type.
         */
        public Provider<presenter.BasePresenter<?>> userHelpBasePresenterProvider;
        public Provider<britelor.RalroLorCheck> ralroLorCheckProvider;
        public Provider<app.reservations.datepicker.RalroLorNavigator> ralroLorNavigatorProvider;
        public Provider<journeys.DistinctJourneysStream> journeysStreamProvider;
        public Provider<ralrolor.RalroLorPresenter> ralroLorPresenterProvider;
        public Provider<links.ExternalLinkOpener> externalLinkOpenerProvider;
        public Provider<presenter.BasePresenter<?>> ralroLorBasePresenterProvider;
        public Provider<JourneyBaseActivity> activityProvider;
        public Provider<payment.PaymentMethodResource> paymentMethodResourceProvider;
        public Provider<appdistribution.BetaUseCase> betaUseCaseProvider;
        public Provider<navigation.Navigator> navigatorProvider;
        public Provider<ViewModel> appDistributionViewModelProvider;
        public Provider<Context> contextProvider;
        public Provider<app.loyalty4.IsLoyaltyBenefitEnabled> loyaltyBenefitEnabledProvider;
        public Provider<appdistribution.BetaRecordsStore> betaRecordsStoreProvider;
        public Provider<appdistribution.AppUpdateStatusUseCase> appUpdateStatusUseCaseProvider;
        public Provider<http.ApiServiceBuilder> apiServiceBuilderProvider;
        public Provider<appdistribution.BetaDistributionApi> betaDistributionApiProvider;
        public Provider<ViewModel> appUpdateViewModelProvider;

        /**
         * Exposes a binding owned by the user component. It holds no instance of its own, and
         * every get() asks userComponent again.
         */
        public static final class GetAuthorizationStorageAccessProvider implements Provider<authorization3.AuthorizationStorageAccess> {
            public final app.injector2.UserComponent component;

            public GetAuthorizationStorageAccessProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public authorization3.AuthorizationStorageAccess get() {
                // Dagger's check throws NullPointerException if the user component returns null,
                // so a null never reaches the objects that depend on this binding.
                return Preconditions.checkNotNullFromComponent(component.authorizationStorageAccess());
            }
        }

        /**
         * Same bridge as above, for the session id source from the user component. It has the same
         * per-call lookup and the same null check.
         */
        public static final class GetSessionIdSourceProvider implements Provider<app.tracking.SessionIdSource> {
            public final app.injector2.UserComponent component;

            public GetSessionIdSourceProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public app.tracking.SessionIdSource get() {
                return Preconditions.checkNotNullFromComponent(component.sessionIdSource());
            }
        }

        /**
         * Must run before initViewModelProviders. That method passes betaUseCaseProvider, which is
         * assigned only at the end of this one. Within this method, a field passed to a create
         * call must already be assigned above it, because the factory keeps the value it receives
         * at that moment.
         */
        public final void initCoreProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyBaseStateModule journeyBaseStateModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                JourneyBannerModule journeyBannerModule, journeyflow.RalroLorModule ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistributiondi.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                journeymodules.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journeymodules.BannerModule bannerModule, banners.PromotionBannerModule promotionBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingdi.MibeNixConfigModule mibeNixConfigModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatedi.TravelStateResourcesModule travelStateResourcesModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                rating.RatingStorageModule ratingStorageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                hire.HireDataSourceModule hireDataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirefactories.HireFactoriesModule hireFactoriesModule,
                journeydi.JourneyDetailsModule journeyDetailsModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule, journeyinfo.JourneyInfoModule journeyInfoModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, app.auction.di.EventResourceModule eventResourceModule,
                pickmeetingpointdi.GalmeTraModule galmeTraModule, app.toolbar.di.ToolbarModule toolbarModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                helpcategory.HelpResourceDataModule helpResourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratingdi.RatingNavigationModule ratingNavigationModule,
                navigationdi.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.TransportModule transportModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule, app.chat.support.SupportModule supportModule,
                app.panicbutton.PanicButtonModule panicButtonModule,
                journeyresources.NordaVanResourcesModule nordaVanResourcesModule,
                nordavan.NordaVanStepsModule nordaVanStepsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, journeyresources.CheckoutModule checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                journeycreationdi.NordaVanOptionsModule nordaVanOptionsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                tabnavigation.TabNavigationModule tabNavigationModule, paymentcard.PaymentCardModule paymentCardModule,
                creditviewmodel.CreditViewModelModule creditViewModelModule,
                paymentcard.PaymentCardViewModelModule paymentCardViewModelModule,
                journeyviewmodel.JourneyScreenViewModelModule journeyScreenViewModelModule,
                drawernavigation.DrawerNavigationModule drawerNavigationModule,
                journeyrequest.JourneyRequestModule journeyRequestModule,
                journeyestimate.JourneyEstimateModule journeyEstimateModule,
                appmodules.CommonViewModelModule commonViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                presentationviewmodel.PresentationViewModelModule presentationViewModelModule,
                travelscreen.TravelScreenViewModelModule travelScreenViewModelModule,
                journeycreationscreen.NordaVanScreenModule nordaVanScreenModule,
                journeycreationui.NordaVanUiModule nordaVanUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appmodules.MenuViewModelModule menuViewModelModule,
                app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // The four URL parsers come from webModule alone and depend on no other field, so they
            // can safely be built first.
            urlParserOneProvider = web.UrlParserOneFactory.create(webModule);
            urlParserTwoProvider = web.UrlParserTwoFactory.create(webModule);
            urlParserThreeProvider = web.UrlParserThreeFactory.create(webModule);
            urlParserFourProvider = web.UrlParserFourFactory.create(webModule);
            // urlParserSetProvider is assigned inside the argument list. Java evaluates it before
            // the resolver factory is created, so the field and the resolver hold the same set
            // provider.
            urlResolverProvider = web.UrlResolverFactory.create(webModule,
                    urlParserSetProvider = paymentTypeProviders(journeyBaseModule, activityServicesModule,
                    accessibilityModule, journeyBaseStateModule, nordaVanModule, auctionModule, sosModule,
                    settingsModule, journeyBannerModule, ralroLorModule, paymentActivityModule,
                    disclaimerTypeContentSeenStatusModule, authenticatorCoreModule, appDistributionModule,
                    appUpdateModule, presenterModule, journeyModule, taxiModule, bannerModule, promotionBannerModule,
                    rideSummaryModule, appLinkModule, analyticsModule, analyticsApiModule, homeServicesModule,
                    locationPopupModule, mibeNixModule, ixdeNiaDataModule, paymentModule, profileModule,
                    userUseCaseModule, mobileDataModule, paymentMethodModule, loyaltyModule, paymentDataModule,
                    assetsModule, assetApiModule, assetRepositoryModule, mibeNixConfigModule,
                    mibeNixRegionsModule, documentModule, routeModule, travelModule, mibeNixActionModule,
                    paymentResourceModule, travelViewModelModule, travelStateModule, travelStateResourcesModule,
                    ratingUseCaseModule, ratingModule, ratingStorageModule, cachedAsStateModule, webViewModule,
                    hireModule, cydazaEventsModule, hireDataSourceModule, cancelJourneyModule,
                    weldaNoModule, changeDriverModule, alsalorModule, hireFactoriesModule,
                    journeyDetailsModule, tipsModule, evsaViaActionModule, journeyInfoModule, renveNoModule,
                    creditPaymentModule, creditModule, eventResourceModule, galmeTraModule, toolbarModule,
                    helpCategoryBarModule, helpResourceDataModule, cancelReasonModule, profilePhotoViewModelModule,
                    psd2ConfirmModule, psd2ApiModule, menuModule, menuItemsModule, helpTicketModule,
                    ratingNavigationModule, navigationModule, onboardingModule, transportModule, userDemandModule,
                    supportEventModule, priteMexModule, webModule, grantCodeModule, apiInterceptorModule,
                    headersModule, driverProfileModule, dralaFenModule, serviceModule, ralnoRioModule,
                    quasaDexModule, journeyPriceAlertModule, viewModelFactoryModule, journeyDependenciesModule,
                    stopModule, supportModule, panicButtonModule, nordaVanResourcesModule,
                    nordaVanStepsModule, journeyResourcesModule, workProfileModule, checkoutModule,
                    priceDropModule, nordaVanOptionsModule, nordaVanExtrasModule, tabNavigationModule,
                    paymentCardModule, creditViewModelModule, paymentCardViewModelModule, journeyScreenViewModelModule,
                    drawerNavigationModule, journeyRequestModule, journeyEstimateModule, commonViewModelModule,
                    quasaDexViewModelModule, journeyViewModelModule, presentationViewModelModule,
                    travelScreenViewModelModule, nordaVanScreenModule, nordaVanUiModule,
                    accessibilityViewModelModule, shareLocationModule, menuViewModelModule, advertisingModule,
                    adsModule, userComponent, activity));
            multiUrlResolverProvider = web.MultiUrlResolverFactory.create(webModule);
            authorizationStorageAccessProvider = new GetAuthorizationStorageAccessProvider(userComponent);
            // Evaluated innermost first: iamGrantCodeProvider is assigned, then
            // grantCodeSourceProvider, then the repository. That leaves all three fields set and
            // linked by the time this statement ends. The IAM API factory receives
            // environmentProvider and apiClientProvider as they stand at this point.
            this.grantCodeRepositoryProvider = com.cydaza.rider.web.injector.GrantCodeRepositoryFactory.create(grantCodeModule,
                    grantCodeSourceProvider = com.cydaza.rider.web.injector.GrantCodeSourceFactory.create(grantCodeModule,
                    iamGrantCodeProvider = com.cydaza.rider.web.injector.IamGrantCodeApiFactory.create(grantCodeModule,
                    environmentProvider, apiClientProvider)));
            webAuthorizationConfigSourceProvider = com.cydaza.rider.web.injector.WebAuthorizationConfigSourceFactory.create(
                    grantCodeModule, appBuildResourceProvider);
            sessionIdSourceProvider = new GetSessionIdSourceProvider(userComponent);
            baseUrlProvider = app.di12.ApiBaseUrlFactory.create(headersModule);
            deviceIdProvider = app.di12.DeviceIdFactory.create(headersModule, contextProvider);
            apiKeyProvider = app.di12.ApiKeyFactory.create(headersModule);
            // The assignment stores the provider in featureFlagProvider and also keeps it as the
            // concrete FeatureFlagFactory type, which RequestContextFactory.create takes. The cast
            // needs create to return exactly that class. Wrapping this provider, for example in
            // DoubleCheck, would make the cast throw ClassCastException.
            app.di12.FeatureFlagFactory featureFlagFactory = (app.di12.FeatureFlagFactory) (featureFlagProvider = app.di12.FeatureFlagFactory.create(
                    headersModule, contextProvider));
            appinjection.RequestContextFactory requestContextFactory = (appinjection.RequestContextFactory) (requestContextProvider = appinjection.RequestContextFactory.create(
                    apiInterceptorModule, sessionIdSourceProvider, baseUrlProvider, deviceIdProvider, apiKeyProvider,
                    featureFlagFactory, clockProvider));
            com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory getWebAuthorizationConfigFactory = (com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory) (getWebAuthorizationConfigProvider = com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory.create(
                    grantCodeModule, authorizationStorageAccessProvider, this.grantCodeRepositoryProvider,
                    webAuthorizationConfigSourceProvider, requestContextFactory));
            // userHelpSectionPresenterProvider is assigned as an argument, so the field is set
            // before the base presenter wraps it. This presenter takes urlResolverProvider and
            // multiUrlResolverProvider, so both must be built above it, along with the web
            // authorization config factory.
            userHelpBasePresenterProvider = com.cydaza.rider.presentation.states.injector.UserHelpBasePresenterFactory.create(
                    presenterModule, userHelpSectionPresenterProvider = web.UserHelpSectionPresenterFactory.create(
                    webModule, viewStateLookupProvider, userHelpNavigatorProvider, permissionRequesterProvider,
                    permissionCheckerProvider, urlResolverProvider, multiUrlResolverProvider, analyticsTrackerProvider,
                    externalLinkOpenerProvider, schedulersProvider, getWebAuthorizationConfigFactory));
            // The navigator factory is kept as its concrete type because
            // RalroLorPresenterFactory.create takes it that way. Wrapping it would break
            // the cast.
            journeydependencies.RalroLorNavigatorFactory ralroLorNavigatorFactory = (journeydependencies.RalroLorNavigatorFactory) (ralroLorNavigatorProvider = journeydependencies.RalroLorNavigatorFactory.create(
                    journeyDependenciesModule, navigatorProvider));
            // The onboarding presenter field is assigned inside the call, before the base
            // presenter wraps it. The presenter sees ralroLorCheckProvider as it stands
            // at this point.
            ralroLorBasePresenterProvider = com.cydaza.rider.presentation.states.injector.RalroLorBasePresenterFactory.create(
                    presenterModule, ralroLorPresenterProvider = serviceonboardingdi.RalroLorPresenterFactory.create(
                    onboardingModule, ralroLorCheckProvider, ralroLorNavigatorFactory));
            betaUseCaseProvider = appdistributiondi.BetaUseCaseFactory.create(appDistributionModule,
                    betaDistributionApiProvider);
        }

        /**
         * This relies on fields set by initCoreProviders, such as betaUseCaseProvider, so it must
         * not be called first. It uses only a few of its many module parameters. The others are
         * accepted so that both init methods share one parameter list.
         */
        public final void initViewModelProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyBaseStateModule journeyBaseStateModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                JourneyBannerModule journeyBannerModule, journeyflow.RalroLorModule ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistributiondi.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                journeymodules.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journeymodules.BannerModule bannerModule, banners.PromotionBannerModule promotionBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingdi.MibeNixConfigModule mibeNixConfigModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatedi.TravelStateResourcesModule travelStateResourcesModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                rating.RatingStorageModule ratingStorageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                hire.HireDataSourceModule hireDataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirefactories.HireFactoriesModule hireFactoriesModule,
                journeydi.JourneyDetailsModule journeyDetailsModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule, journeyinfo.JourneyInfoModule journeyInfoModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, app.auction.di.EventResourceModule eventResourceModule,
                pickmeetingpointdi.GalmeTraModule galmeTraModule, app.toolbar.di.ToolbarModule toolbarModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                helpcategory.HelpResourceDataModule helpResourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratingdi.RatingNavigationModule ratingNavigationModule,
                navigationdi.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.TransportModule transportModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule, app.chat.support.SupportModule supportModule,
                app.panicbutton.PanicButtonModule panicButtonModule,
                journeyresources.NordaVanResourcesModule nordaVanResourcesModule,
                nordavan.NordaVanStepsModule nordaVanStepsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, journeyresources.CheckoutModule checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                journeycreationdi.NordaVanOptionsModule nordaVanOptionsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                tabnavigation.TabNavigationModule tabNavigationModule, paymentcard.PaymentCardModule paymentCardModule,
                creditviewmodel.CreditViewModelModule creditViewModelModule,
                paymentcard.PaymentCardViewModelModule paymentCardViewModelModule,
                journeyviewmodel.JourneyScreenViewModelModule journeyScreenViewModelModule,
                drawernavigation.DrawerNavigationModule drawerNavigationModule,
                journeyrequest.JourneyRequestModule journeyRequestModule,
                journeyestimate.JourneyEstimateModule journeyEstimateModule,
                appmodules.CommonViewModelModule commonViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                presentationviewmodel.PresentationViewModelModule presentationViewModelModule,
                travelscreen.TravelScreenViewModelModule travelScreenViewModelModule,
                journeycreationscreen.NordaVanScreenModule nordaVanScreenModule,
                journeycreationui.NordaVanUiModule nordaVanUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appmodules.MenuViewModelModule menuViewModelModule,
                app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // betaUseCaseProvider was set at the end of initCoreProviders. Calling this method on
            // its own would pass the field's earlier value instead.
            appDistributionViewModelProvider = appdistributiondi.AppDistributionViewModelFactory.create(appDistributionModule,
                    betaUseCaseProvider, schedulersProvider);
            // The beta records store comes from the user component. It is cast to its concrete
            // class so it can go into the app update status use case below.
            GetBetaRecordsStoreProvider betaRecordsStore = (GetBetaRecordsStoreProvider) (betaRecordsStoreProvider = new GetBetaRecordsStoreProvider(userComponent));
            // The status use case field is assigned inside the view model call, so
            // appUpdateStatusUseCaseProvider is set and also shared with the view model. Both it
            // and the view model use betaDistributionApiProvider as it stands here.
            appUpdateViewModelProvider = appupdate.AppUpdateViewModelFactory.create(appUpdateModule,
                    appUpdateStatusUseCaseProvider = appupdate.AppUpdateStatusUseCaseFactory.create(appUpdateModule,
                    betaDistributionApiProvider, betaRecordsStore), schedulersProvider);
            // Kept as the concrete TipsUseCaseFactory for the view model below. Wrapping this
            // provider would make the cast throw ClassCastException.
            tipsdi.TipsUseCaseFactory tipsUseCaseFactory = (tipsdi.TipsUseCaseFactory) (tipsUseCaseProvider = tipsdi.TipsUseCaseFactory.create(
                    tipsModule, tipsResourceProvider));
            // The tips view model gets the concrete use case factory and not the field. The field
            // and the local refer to the same object only because the cast does not wrap.
            tipsViewModelProvider = tipsdi.TipsViewModelFactory.create(tipsModule, stateRecoveryProvider,
                    journeyTerminatorProvider, terminateLocallyProvider, viewStateLookupProvider, tipsUseCaseFactory,
                    analyticsTrackerProvider, schedulersProvider);
            appNavigatorProvider = com.cydaza.rider.presentation.states.injector.AppNavigatorFactory.create(journeyBaseModule,
                    navigatorProvider, viewStateSinkProvider, activityProvider);
            // profileApiProvider is assigned inside the argument list, so the API exists and is
            // stored before the profile source that uses it.
            userProfileSourceProvider = com.cydaza.rider.presentation.profile.injector.UserProfileSourceFactory.create(profileModule,
                    profileApiProvider = com.cydaza.rider.presentation.profile.injector.ProfileApiFactory.create(profileModule,
                    environmentProvider, apiServiceBuilderProvider));
            // This is the first link of the mobile data chain. It is wrapped with
            // DoubleCheck.provider, unlike most factories here, and later links receive this
            // wrapped provider and not the bare factory.
            mobileDataMemoryCacheProvider = DoubleCheck.provider(appinjection.MobileDataMemoryCacheFactory.create(
                    mobileDataModule, clockProvider));
            // The adapter is kept in a raw local so the database cache below takes the same
            // wrapped provider that is stored in the field.
            Provider gsonAdapter = mobileDataGsonAdapterProvider = DoubleCheck.provider(
                    appinjection.MobileDataGsonAdapterFactory.create(mobileDataModule));
            // The database cache needs the adapter from the line above and the shared database
            // helper. It is wrapped like the memory cache.
            Provider databaseCache = mobileDataDatabaseCacheProvider = DoubleCheck.provider(
                    appinjection.MobileDataDatabaseCacheFactory.create(mobileDataModule, clockProvider,
                    sharedDatabaseHelperProvider, gsonAdapter));
            // The combined cache takes the wrapped memory and database providers, so it shares
            // whatever those DoubleCheck providers return with anything else holding the same
            // fields.
            mobileDataCacheProvider = DoubleCheck.provider(appinjection.MobileDataCacheFactory.create(mobileDataModule,
                    mobileDataMemoryCacheProvider, databaseCache));
            // The profile cache takes its memory layer from userComponent, not from this
            // component. userProfileMemoryCacheProvider is assigned inside the argument list
            // before the cache wraps it.
            Provider userProfileCache = userProfileCacheProvider = DoubleCheck.provider(
                    com.cydaza.rider.presentation.profile.injector.UserProfileCacheFactory.create(profileModule,
                    userProfileMemoryCacheProvider = new GetUserProfileMemoryCacheProvider(userComponent)));
            com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory userProfileManagerFactory = (com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory) (userProfileManagerProvider = com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory.create(
                    profileModule, userProfileSourceProvider, mobileDataCacheProvider, userProfileCache));
            paymentMethodUpdateProvider = paymentdi.PaymentMethodUpdateUseCaseFactory.create(paymentModule,
                    schedulersProvider, userRepositoryProvider, userProfileManagerFactory, paymentMethodResourceProvider);
            creditLimitProvider = app.credit.usecase.CreditLimitFactory.create(creditModule, creditResourceProvider);
            creditBalanceProvider = app.credit.usecase.CreditBalanceFactory.create(creditModule, creditResourceProvider);
            journeyresources.CreditPromotionFactory creditPromotionFactory = (journeyresources.CreditPromotionFactory) (creditPromotionProvider = journeyresources.CreditPromotionFactory.create(
                    journeyResourcesModule, shouldDisplayCreditProvider, creditLimitProvider, journeysStreamProvider));
            // This collects providers set earlier in this method: the app navigator, the payment
            // method update, credit limit and balance, and the promotion. Moving this call above
            // any of them would pass earlier field values.
            creditPaymentViewModelProvider = creditpayment.CreditPaymentViewModelFactory.create(creditPaymentModule,
                    viewStateLookupProvider, paymentMethodsRepositoryProvider, appNavigatorProvider,
                    analyticsTrackerProvider, paymentMethodUpdateProvider, currentUserRepositoryProvider,
                    creditLimitProvider, schedulersProvider, creditBalanceProvider, creditPromotionFactory);
            // The meeting point navigator is kept as its concrete factory type because the pick
            // meeting point view model takes it that way.
            pickmeetingpointdi.MeetingPointNavigatorFactory meetingPointNavigatorFactory = (pickmeetingpointdi.MeetingPointNavigatorFactory) (meetingPointNavigatorProvider = pickmeetingpointdi.MeetingPointNavigatorFactory.create(
                    galmeTraModule, navigatorProvider));
            galmeTraViewModelProvider = pickmeetingpointdi.GalmeTraViewModelFactory.create(
                    galmeTraModule, pickupPointRepositoryProvider, pickupPointsUseCaseProvider,
                    quaneVanRepositoryProvider, meetingPointNavigatorFactory, bookingApiProvider,
                    analyticsTrackerProvider);
            // The profile photo view model uses only fields that this method does not assign. It
            // sees their values as they stand when this line runs.
            profilePhotoViewModelProvider = profilephoto.ProfilePhotoViewModelFactory.create(profilePhotoViewModelModule,
                    stateRecoveryProvider, journeyTerminatorProvider, commandDispatcherProvider, analyticsTrackerProvider,
                    loyaltyBenefitEnabledProvider, loyaltyLevelSourceProvider, destinationUrlBuilderProvider,
                    urlNavigatorProvider, schedulersProvider);
            // The user demand API is built last and from environmentProvider and apiClientProvider
            // as they stand here. Nothing in this method reads it afterwards.
            userDemandApiProvider = app.di.demand.UserDemandApiFactory.create(userDemandModule, environmentProvider,
                    apiClientProvider);
        }
    }
}
