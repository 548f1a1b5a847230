package com.cydaza.rider.presentation.states.injector;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition;
import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition;
import com.cydaza.rider.data.tips.TipsApiClientDefinition;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.category_bar.CategoryBar;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.cydaza.rider.presentation.toolbar.Toolbar;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

// Generated component that wires the journey base activity. Members referenced here but not
// declared here are declared in the other source parts of this class.
public final class DaggerJourneyBaseActivityComponent {

    /**
     * Provider fields are filled by initialize and initialize2, then read by
     * injectJourneyBaseActivity and the accessor methods. A field that is read before the method
     * assigning it has run still holds its earlier value.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        public gg0.f<quanevan.QuaneVan> quaneVanProvider;

        public gg0.f<journeys.JourneyRepository> journeyRepository;

        public gg0.f<viewstate.ViewStateLookup> viewStateLookupProvider;

        public gg0.f<quanevan.JourneyViewState> journeyViewStateProvider;

        public gg0.f<app.journey.ratings.RatingNavigation> ratingNavigationProvider;

        public gg0.f<panic.RenveNoPresenter> renveNoPresenterProvider;

        /**
         * Three fields share the Presenter<?> type. Which view each one serves is set by
         * presentersByView, not by its name: this one is registered under RenveNoView.
         */
        public gg0.f<presenters.Presenter<?>> cancelReasonPresenterProvider;

        public gg0.f<rating4.RatingResource> ratingResourceProvider;

        public gg0.f<ratingdata.AlvaLinOptions> alvaLinOptionsProvider;

        public gg0.f<TipsApiClientDefinition> tipsApiClientDefinitionProvider;

        public gg0.f<tips.TipsApi> tipsApiProvider;

        public gg0.f<environment.Environment> environmentProvider;

        public gg0.f<assetconfig.MibeNixConfig> mibeNixConfigProvider;

        public gg0.f<tips2.TipsResource> tipsResourceProvider;

        public gg0.f<api.ApiClient> apiClientProvider;

        public gg0.f<tips.TipOptions> tipOptionsProvider;

        public gg0.f<journeyhistory.MiveRioClearable> miveRioClearableProvider;

        public gg0.f<rating4.DriverRatingSubmitter> driverRatingSubmitterProvider;

        public gg0.f<app.journey.termination.QuasaDexUseCase> quasaDexUseCaseProvider;

        public gg0.f<quasadex.TerminateLocally> terminateLocallyProvider;

        public gg0.f<storage.MigratingStore> migratingStoreProvider;

        public gg0.f<app.journey.termination.JourneyTerminator> journeyTerminatorProvider;

        public gg0.f<providers.ProviderFactory> providerFactoryProvider;

        public gg0.f<rating4.SkipRatingSource> skipRatingSourceProvider;

        public gg0.f<scheduling.Scheduler> schedulerProvider;

        public gg0.f<ads.AdvertisementData> advertisementDataProvider;

        public gg0.f<app.advertising.AdImpressionTracker> adImpressionTrackerProvider;

        public gg0.f<AppCompatActivity> activityProvider;

        public gg0.f<banners.BannerActionHandler> bannerActionHandlerProvider;

        public gg0.f<CydazaAnalyticsApiDefinition> cydazaAnalyticsDefinitionProvider;

        public gg0.f<analytics.AnalyticsApi> analyticsApiProvider;

        public gg0.f<analytics.AnalyticsResource> analyticsResourceProvider;

        public gg0.f<analytics.AnalyticsRepository> analyticsRepositoryProvider;

        public gg0.f<Application> applicationProvider;

        public gg0.f<adunits.AdUnitData> adUnitDataProvider;

        public gg0.f<app.strings.StringProvider> stringProvider;

        public gg0.f<journeystates.StatesCollector> statesCollectorProvider;

        public gg0.f<adunits.BannerInformation> bannerInformationProvider;

        public gg0.f<app.presentation.navigation.UrlNavigator> urlNavigatorProvider;

        public gg0.f<remotesettings.RemoteSettings> remoteSettingsProvider;

        public gg0.f<banners.BannerController> bannerControllerProvider;

        public gg0.f<journeycreationui.NordaVanView> nordaVanViewProvider;

        public gg0.f<EvsaViaActionApiDefinition> evsaViaActionDefinitionProvider;

        public gg0.f<app.state.recovery.StateRecovery> stateRecoveryProvider;

        public gg0.f<evsavia.EvsaViaActionApi> evsaViaActionApiProvider;

        public gg0.f<viewstate.ViewStateSink> viewStateSinkProvider;

        public gg0.f<evsavia.EvsaViaActionGateway> evsaViaActionGatewayProvider;

        public gg0.f<app.state2.StateReader> stateReaderProvider;

        public gg0.f<evsavia.EvsaViaActionSource> evsaViaActionSourceProvider;

        public gg0.f<app.journey.routing.TravelStateNavigator> travelStateNavigatorProvider;

        public gg0.f<rating4.BlockingTagsSource> blockingTagsSourceProvider;

        public gg0.f<rating4.BlockingMatchSource> blockingMatchSourceProvider;

        public gg0.f<app.journey.ratings.RatingPresenter> ratingPresenterProvider;

        /**
         * Registered under RatingView in presentersByView, and assigned from the rating presenter
         * chain in initialize2.
         */
        public gg0.f<presenters.Presenter<?>> viewPresenterProvider;

        public gg0.f<userstate.UserState> userStateProvider;

        public gg0.f<ratingfeedback.CommentNavigator> commentNavigatorProvider;

        public gg0.f<localization.LocaleSource> localeSourceProvider;

        public gg0.f<feedback.RatingFeedbackPresenter> ratingFeedbackPresenterProvider;

        public gg0.f<quanevan.QuaneVanRepository> quaneVanRepositoryProvider;

        public gg0.f<presenters.Presenter<?>> feedbackPresenterProvider;

        public gg0.f<journeystates.JourneyStates> journeyStatesProvider;

        public gg0.f<NordaVanUIResource> nordaVanUIResourceProvider;

        public gg0.f<journeycreationui.NordaVanUIAlternate> nordaVanUIAlternateProvider;

        public gg0.f<journey.creation.NordaVanUIAction> nordaVanUIActionProvider;

        public gg0.f<app.ridercancel.RiderCancelPresenter> riderCancelPresenterProvider;

        public gg0.f<reachability.Reachability> reachabilityProvider;

        /**
         * Registered under RiderCancelView in presentersByView, and assigned from the rider cancel
         * presenter chain in initialize2.
         */
        public gg0.f<presenters.Presenter<?>> presenterProvider3;

        public gg0.f<JourneyBaseActivity> journeyBaseActivityProvider;

        public gg0.f<renveno.RenveNoNavigator> renveNoNavigatorProvider;

        public gg0.f<navigation.Navigator> navigatorProvider;

        public gg0.f<safetyoptions.SafetyOptions> safetyOptionsProvider;

        public gg0.f<selection.Selectable> selectableProvider;

        public gg0.f<safety2.PanicButtonAction> panicButtonActionProvider;

        public gg0.f<app.environment.ApiClientBuilder> apiClientBuilderProvider;

        /**
         * Reads miveRioClearable from the application component on each get(), and this
         * class keeps no value of its own. The other Get*Provider classes below follow the same
         * shape, each for its own accessor.
         */
        public static final class GetMiveRioClearableProvider implements gg0.f<journeyhistory.MiveRioClearable> {
            public final application.ApplicationComponent component;

            public GetMiveRioClearableProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public journeyhistory.MiveRioClearable get() {
                // The accessor is called on every get(), so each call returns whatever the
                // application component hands back at that time.
                return gg0.e_2.d(component.miveRioClearable());
            }
        }

        public static final class GetQuasaDexUseCaseProvider implements gg0.f<app.journey.termination.QuasaDexUseCase> {
            public final application.ApplicationComponent component;

            public GetQuasaDexUseCaseProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public app.journey.termination.QuasaDexUseCase get() {
                return gg0.e_2.d(component.quasaDexUseCase());
            }
        }

        public static final class GetTerminateLocallyProvider implements gg0.f<quasadex.TerminateLocally> {
            public final application.ApplicationComponent component;

            public GetTerminateLocallyProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public quasadex.TerminateLocally get() {
                return gg0.e_2.d(component.terminateLocally());
            }
        }

        public static final class GetAdvertisementDataProvider implements gg0.f<ads.AdvertisementData> {
            public final application.ApplicationComponent component;

            public GetAdvertisementDataProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ads.AdvertisementData get() {
                return gg0.e_2.d(component.advertisementData());
            }
        }

        public static final class GetAdImpressionTrackerProvider implements gg0.f<app.advertising.AdImpressionTracker> {
            public final application.ApplicationComponent component;

            public GetAdImpressionTrackerProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public app.advertising.AdImpressionTracker get() {
                return gg0.e_2.d(component.adImpressionTracker());
            }
        }

        public static final class GetApplicationProvider implements gg0.f<Application> {
            public final application.ApplicationComponent component;

            public GetApplicationProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public Application get() {
                return gg0.e_2.d(component.application());
            }
        }

        /**
         * Builds the first group of provider chains. Each factory receives provider objects by
         * value when create is called, so any field passed in must already hold its final provider
         * at that point; assigning the field later does not reach a factory that has already taken
         * it. Most of the module parameters are not read in this method.
         */
        public final void initialize(JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2,
                NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                SosModule sosModule, SettingsModule settingsModule,
                RalroLorModule2 ralroLorModule2,
                payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeSeenModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule2, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journey.BannerModule bannerModule, ridebanner.RideBannerModule rideBannerModule,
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
                assetsharingaction.MibeNixFlowModule mibeNixFlowModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelflow.TravelFlowModule travelFlowModule,
                travelstatus.TravelStateModule travelStateModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hireflow.HireFlowModule hireFlowModule,
                ratingscreeninjector.RatingScreenModule ratingScreenModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                ridercancelinjector.RiderCancelModule riderCancelModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                journeycreationflow.NordaVanFlowModule nordaVanFlowModule,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratinginjector.NavigationModule navigationModule,
                usernavigation.UserNavigationModule userNavigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                OtpProviderHintDialogState otpProviderHintDialogState,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                journeysteps.JourneyStepsModule journeyStepsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule, journeypickup.JourneyPickupModule journeyPickupModule,
                journeydropoff.JourneyDropoffModule journeyDropoffModule,
                seldaza.SeldaZaModule seldaZaModule,
                bannerviewmodel.BannerViewModelModule bannerViewModelModule,
                ratingviewmodel.RatingViewModelModule ratingViewModelModule,
                bannerviewmodel.BannerConfigModule bannerConfigModule,
                travelstateviewmodel.TravelStateViewModelModule travelStateViewModelModule,
                profilenavigation.ProfileNavigationModule profileNavigationModule,
                locationsearch.LocationSearchModule locationSearchModule,
                locationpicker.LocationPickerModule locationPickerModule,
                appinjector.AppViewModelModule appViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                highdemandviewmodel.DralaFenViewModelModule dralaFenViewModelModule,
                travelstateui.TravelStateUiModule travelStateUiModule,
                travelstatecreation.TravelStateCreationModule travelStateCreationModule,
                serviceselection.ServiceSelectionModule serviceSelectionModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appinjector.AppMenuModule appMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule2,
                application.ApplicationComponent applicationComponent, JourneyBaseActivity activity) {
            alvaLinOptionsProvider = ratinginjector.RatingModule_AlvaLinOptionsFactory.create(ratingModule,
                    schedulerProvider, ratingResourceProvider);
            // The nested calls run innermost first. The client definition is created from
            // environmentProvider and apiClientBuilderProvider, then the API, then the resource,
            // and finally the tip options. Each inner result is stored in its field and also
            // passed outward, so the field and the chain share one instance.
            tipOptionsProvider = tipsinjector.TipsModule_TipOptionsFactory.create(tipsModule,
                    tipsResourceProvider = tipsinjector.TipsModule_TipsResourceFactory.create(tipsModule,
                    tipsApiProvider = tipsinjector.TipsModule_TipsApiFactory.create(tipsModule,
                    tipsApiClientDefinitionProvider = tipsinjector.TipsModule_TipsApiClientDefinitionFactory.create(
                    tipsModule, environmentProvider, apiClientBuilderProvider))));
            // The cast only narrows the value just assigned. The field and the local refer to one
            // object, which is also handed to the rating submitter factory below.
            GetMiveRioClearableProvider miveRioClearableGetter = (GetMiveRioClearableProvider) (miveRioClearableProvider = new GetMiveRioClearableProvider(
                    applicationComponent));
            driverRatingSubmitterProvider = ratinginjector.RatingModule_DriverRatingSubmitterFactory.create(ratingModule,
                    ratingResourceProvider, miveRioClearableGetter);
            quasaDexUseCaseProvider = new GetQuasaDexUseCaseProvider(applicationComponent);
            // This follows the same pattern: one instance is stored in terminateLocallyProvider
            // and passed to the journey terminator factory.
            GetTerminateLocallyProvider terminateLocallyGetter = (GetTerminateLocallyProvider) (terminateLocallyProvider = new GetTerminateLocallyProvider(
                    applicationComponent));
            // quasaDexUseCaseProvider and terminateLocallyGetter are assigned on the lines
            // above. Moving this statement above them would give the factory the fields' earlier
            // values.
            journeyTerminatorProvider = QuasaDexModule_JourneyTerminatorFactory.create(quasaDexModule,
                    quasaDexUseCaseProvider, terminateLocallyGetter, schedulerProvider);
            skipRatingSourceProvider = ratinginjector.RatingModule_SkipRatingSourceFactory.create(ratingModule,
                    schedulerProvider, ratingResourceProvider);
            advertisementDataProvider = new GetAdvertisementDataProvider(applicationComponent);
            adImpressionTrackerProvider = new GetAdImpressionTrackerProvider(applicationComponent);
            // activityProvider is derived from journeyBaseActivityProvider at this point, so
            // journeyBaseActivityProvider has to be assigned before this statement runs. The
            // banner action handler receives the same activityProvider instance that the field
            // stores.
            bannerActionHandlerProvider = bannerinjector.AdvertisingModule_BannerActionHandlerFactory.create(
                    advertisingModule, activityProvider = JourneyBaseModule_ActivityFactory.create(journeyBaseModule,
                    journeyBaseActivityProvider), viewStateSinkProvider);
            // This chain is built inside-out: the analytics definition, then the API, then the
            // resource. The wrapped resource is what analyticsResourceProvider holds and what the
            // repository receives. The resulting repository is later passed to the banner
            // controller here and to the banner dialog and safety kit chains in initialize2.
            analyticsRepositoryProvider = analyticsinjector.AnalyticsModule_AnalyticsRepositoryFactory.create(
                    analyticsModule, analyticsResourceProvider = gg0.i.a(
                    analyticsinjector.AnalyticsModule_AnalyticsResourceFactory.create(analyticsModule,
                    analyticsApiProvider = analyticsinjector.AnalyticsApiModule_AnalyticsApiFactory.create(
                    analyticsApiModule,
                    cydazaAnalyticsDefinitionProvider = analyticsinjector.AnalyticsApiModule_CydazaAnalyticsDefinitionFactory.create(
                    analyticsApiModule, environmentProvider, apiClientProvider)))), schedulerProvider);
            // applicationProvider is assigned inline, and the ad unit factory receives that same
            // instance.
            adUnitDataProvider = adsinjector.AdsModule2_AdUnitDataFactory.create(adsModule2,
                    applicationProvider = new GetApplicationProvider(applicationComponent));
            // The typed local is the same object as statesCollectorProvider. It feeds the banner
            // information chain below.
            NordaVanModule_StatesCollectorFactory statesCollectorFactory = (NordaVanModule_StatesCollectorFactory) (statesCollectorProvider = NordaVanModule_StatesCollectorFactory.create(
                    nordaVanModule, schedulerProvider, quaneVanRepositoryProvider));
            bannerInformationProvider = adsinjector.AdsModule2_BannerInformationFactory.create(adsModule2,
                    adUnitDataProvider, remoteSettingsProvider, localeSourceProvider, statesCollectorFactory,
                    advertisementDataProvider);
            // The typed local and urlNavigatorProvider are the same object, which the banner
            // controller receives. It captures viewStateSinkProvider and navigatorProvider as they
            // stand when this line runs.
            JourneyBaseModule_UrlNavigatorFactory urlNavigatorFactory = (JourneyBaseModule_UrlNavigatorFactory) (urlNavigatorProvider = JourneyBaseModule_UrlNavigatorFactory.create(
                    journeyBaseModule, viewStateSinkProvider, navigatorProvider));
            // This comes last in the method because it reads the advertisement, impression
            // tracker, banner action handler, analytics repository, banner information and URL
            // navigator providers assigned above.
            bannerControllerProvider = bannerinjector.AdvertisingModule_BannerControllerFactory.create(
                    advertisingModule, advertisementDataProvider, adImpressionTrackerProvider, schedulerProvider,
                    bannerActionHandlerProvider, analyticsRepositoryProvider, bannerInformationProvider,
                    urlNavigatorFactory, journeyRepository);
        }

        /**
         * Builds the second group of provider chains. It reads alvaLinOptionsProvider,
         * tipOptionsProvider, driverRatingSubmitterProvider, journeyTerminatorProvider,
         * skipRatingSourceProvider, bannerControllerProvider and analyticsRepositoryProvider,
         * which initialize assigns. initialize has to run first, or the presenters below are built
         * from whatever those fields held before.
         */
        public final void initialize2(JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2,
                NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                SosModule sosModule, SettingsModule settingsModule,
                RalroLorModule2 ralroLorModule2,
                payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeSeenModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule2, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journey.BannerModule bannerModule, ridebanner.RideBannerModule rideBannerModule,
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
                assetsharingaction.MibeNixFlowModule mibeNixFlowModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelflow.TravelFlowModule travelFlowModule,
                travelstatus.TravelStateModule travelStateModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hireflow.HireFlowModule hireFlowModule,
                ratingscreeninjector.RatingScreenModule ratingScreenModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                ridercancelinjector.RiderCancelModule riderCancelModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                journeycreationflow.NordaVanFlowModule nordaVanFlowModule,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratinginjector.NavigationModule navigationModule,
                usernavigation.UserNavigationModule userNavigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                OtpProviderHintDialogState otpProviderHintDialogState,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                journeysteps.JourneyStepsModule journeyStepsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule, journeypickup.JourneyPickupModule journeyPickupModule,
                journeydropoff.JourneyDropoffModule journeyDropoffModule,
                seldaza.SeldaZaModule seldaZaModule,
                bannerviewmodel.BannerViewModelModule bannerViewModelModule,
                ratingviewmodel.RatingViewModelModule ratingViewModelModule,
                bannerviewmodel.BannerConfigModule bannerConfigModule,
                travelstateviewmodel.TravelStateViewModelModule travelStateViewModelModule,
                profilenavigation.ProfileNavigationModule profileNavigationModule,
                locationsearch.LocationSearchModule locationSearchModule,
                locationpicker.LocationPickerModule locationPickerModule,
                appinjector.AppViewModelModule appViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                highdemandviewmodel.DralaFenViewModelModule dralaFenViewModelModule,
                travelstateui.TravelStateUiModule travelStateUiModule,
                travelstatecreation.TravelStateCreationModule travelStateCreationModule,
                serviceselection.ServiceSelectionModule serviceSelectionModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appinjector.AppMenuModule appMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule2,
                application.ApplicationComponent applicationComponent, JourneyBaseActivity activity) {
            // This uses the same inside-out order: the definition, then the API, then the gateway,
            // then the source, which also takes userStateProvider. If these are split into
            // separate statements, they must keep that order.
            evsaViaActionSourceProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionSourceFactory.create(
                    evsaViaActionModule,
                    evsaViaActionGatewayProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionGatewayFactory.create(
                    evsaViaActionModule,
                    evsaViaActionApiProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionApiFactory.create(
                    evsaViaActionModule,
                    evsaViaActionDefinitionProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionDefinitionFactory.create(
                    evsaViaActionModule, environmentProvider, apiClientBuilderProvider))), userStateProvider);
            blockingTagsSourceProvider = ratinginjector.RatingModule_BlockingTagsSourceFactory.create(ratingModule,
                    ratingResourceProvider);
            ratinginjector.RatingModule_BlockingMatchSourceFactory blockingMatchSourceFactory = (ratinginjector.RatingModule_BlockingMatchSourceFactory) (blockingMatchSourceProvider = ratinginjector.RatingModule_BlockingMatchSourceFactory.create(
                    ratingModule, ratingResourceProvider));
            // viewPresenterProvider ends up holding the rating presenter, and presentersByView
            // registers it under RatingView. The rating presenter takes providers built in both
            // initialize methods. The ticket action and blocking sources above, and the
            // ride-hailing, tip, submitter, terminator, skip-rating and banner controller
            // providers from initialize, must already be assigned when this statement runs.
            viewPresenterProvider = PresenterModule_RatingPresenterFactory.create(presenterModule,
                    ratingPresenterProvider = ratingscreeninjector.RatingScreenModule_RatingPresenterFactory.create(
                    ratingScreenModule, stateRecoveryProvider, viewStateSinkProvider, travelStateNavigatorProvider,
                    viewStateLookupProvider, stateReaderProvider, journeyRepository, stringProvider,
                    ratingNavigationProvider, alvaLinOptionsProvider, tipOptionsProvider,
                    driverRatingSubmitterProvider, journeyTerminatorProvider, skipRatingSourceProvider,
                    journeyStatesProvider, bannerControllerProvider, schedulerProvider, reachabilityProvider,
                    evsaViaActionSourceProvider, blockingTagsSourceProvider, blockingMatchSourceFactory,
                    remoteSettingsProvider));
            feedbackPresenterProvider = PresenterModule_FeedbackPresenterFactory.create(presenterModule,
                    ratingFeedbackPresenterProvider = ratinginjector.NavigationModule_RatingFeedbackPresenterFactory.create(
                    navigationModule, commentNavigatorProvider = ratinginjector.NavigationModule_CommentNavigatorFactory.create(
                    navigationModule, navigatorProvider), journeyRepository, viewStateLookupProvider));
            // The UI resource provider is stored inline here and read again by the next statement.
            // As a result, the alternate factory and the action factory share the same provider
            // object.
            nordaVanUIAlternateProvider = JourneyBaseModule2_NordaVanUIAlternateFactory.create(
                    journeyBaseModule2,
                    nordaVanUIResourceProvider = new GetNordaVanUIResourceProvider(applicationComponent));
            JourneyBaseModule2_NordaVanUIActionFactory nordaVanUIActionFactory = (JourneyBaseModule2_NordaVanUIActionFactory) (nordaVanUIActionProvider = JourneyBaseModule2_NordaVanUIActionFactory.create(
                    journeyBaseModule2, nordaVanUIResourceProvider));
            // presenterProvider3 holds the rider cancel presenter, which presentersByView
            // registers under RiderCancelView. It reads nordaVanUIAlternateProvider and
            // nordaVanUIActionFactory from the two statements above, and
            // journeyTerminatorProvider from initialize.
            presenterProvider3 = PresenterModule_RiderCancelPresenterFactory.create(presenterModule,
                    riderCancelPresenterProvider = ridercancelinjector.RiderCancelModule_RiderCancelPresenterFactory.create(
                    riderCancelModule, stateRecoveryProvider, journeyTerminatorProvider, travelStateNavigatorProvider,
                    nordaVanUIAlternateProvider, nordaVanUIActionFactory, nordaVanViewProvider,
                    reachabilityProvider));
            renveNoNavigatorProvider = renveno.RenveNoModule_RenveNoNavigatorFactory.create(renveNoModule,
                    navigatorProvider);
            safetyOptionsProvider = renveno.RenveNoModule_SafetyOptionsFactory.create(renveNoModule,
                    userStateProvider, quaneVanRepositoryProvider);
            // panicButtonActionProvider and selectableProvider are stored inline. The safety kit
            // presenter below reuses the same panicButtonActionProvider instance, so this
            // statement must come before it.
            bannerDialogProvider = panicbutton.PanicButtonModule_BannerDialogFactory.create(panicButtonModule,
                    panicButtonActionProvider = SosModule_PanicButtonActionFactory.create(sosModule,
                    selectableProvider = new GetSelectableProvider(applicationComponent), quaneVanRepositoryProvider),
                    analyticsRepositoryProvider, localeSourceProvider, journeyRepository, schedulerProvider);
            // quaneVanFactory must exist before the view-state factory that takes it in the
            // next statement. The typed local and quaneVanProvider refer to one object.
            JourneyBaseModule2_QuaneVanFactory quaneVanFactory = (JourneyBaseModule2_QuaneVanFactory) (quaneVanProvider = JourneyBaseModule2_QuaneVanFactory.create(
                    journeyBaseModule2));
            JourneyBaseModule2_JourneyViewStateFactory journeyViewStateFactory = (JourneyBaseModule2_JourneyViewStateFactory) (journeyViewStateProvider = JourneyBaseModule2_JourneyViewStateFactory.create(
                    journeyBaseModule2, quaneVanRepositoryProvider, quaneVanFactory, schedulerProvider,
                    mibeNixConfigProvider));
            // cancelReasonPresenterProvider is assigned the safety kit presenter, and
            // presentersByView registers it under RenveNoView. It depends on
            // renveNoNavigatorProvider, safetyOptionsProvider, panicButtonActionProvider,
            // bannerDialogProvider and journeyViewStateFactory, all assigned earlier in this
            // method, so this statement has to stay after them.
            cancelReasonPresenterProvider = PresenterModule_RenveNoPresenterFactory.create(presenterModule,
                    renveNoPresenterProvider = renveno.RenveNoModule_RenveNoPresenterFactory.create(
                    renveNoModule, renveNoNavigatorProvider, stateRecoveryProvider, journeyRepository,
                    analyticsRepositoryProvider, safetyOptionsProvider, panicButtonActionProvider,
                    bannerDialogProvider, journeyViewStateFactory));
        }

        /**
         * Returns the same activity that was passed in, which is why callers may ignore the
         * result. Each call resolves the presenter, result handler, presenter map, permissions
         * manager and view-state binder again through the helper methods. activityTrackerProvider
         * and messageDisplayerProvider are asked for a value at the moment of injection.
         */
        @CanIgnoreReturnValue
        public final JourneyBaseActivity injectJourneyBaseActivity(JourneyBaseActivity activity) {
            journeybaseui.JourneyBaseActivityInjector.injectPresenter(activity, journeyBasePresenter());
            journeybaseui.JourneyBaseActivityInjector.injectActivityResultHandler(activity, activityResultHandler());
            journeybaseui.JourneyBaseActivityInjector.injectPresenters(activity, presentersByView());
            journeybaseui.JourneyBaseActivityInjector.injectPermissionsManager(activity, permissionsManager());
            journeybaseui.JourneyBaseActivityInjector.injectViewStateBinder(activity, viewStateBinder());
            journeybaseui.JourneyBaseActivityInjector.injectActivityTracker(activity, activityTrackerProvider.get());
            journeybaseui.JourneyBaseActivityInjector.injectMessageDisplayer(activity, messageDisplayerProvider.get());
            return activity;
        }

        /**
         * The module method is called on every invocation, and nothing here keeps the result. Each
         * journeyBasePresenter() call therefore passes along the navigator produced by its own
         * call.
         */
        public journeybaseui.JourneyBaseNavigator journeyBaseNavigator() {
            return JourneyBaseModule2_JourneyBaseNavigatorFactory.provideJourneyBaseNavigator(journeyBaseModule2,
                    navigator(), fragmentManager(), gg0.e_2.d(applicationComponent.stateTracker()),
                    gg0.e_2.d(applicationComponent.analyticsService()));
        }

        /**
         * Every call invokes the module's provide method again with dependencies resolved at that
         * moment, including a new journeyBaseNavigator() call. trackerProvider and
         * sessionStateProvider are read at call time, and this method keeps no reference to the
         * presenter it returns.
         */
        public journeybaseui.JourneyBasePresenter journeyBasePresenter() {
            return JourneyBaseModule_JourneyBasePresenterFactory.provideJourneyBasePresenter(journeyBaseModule,
                    gg0.e_2.d(applicationComponent.journeyResource()), locationResolver(), journeyStatesResolver(),
                    gg0.e_2.d(applicationComponent.userResource()), userResolver(),
                    gg0.e_2.d(applicationComponent.featureSettings()), experimentsResolver(), mapController(),
                    gg0.e_2.d(applicationComponent.connectivity()), journeyBaseNavigator(),
                    gg0.e_2.d(applicationComponent.locationResource()),
                    gg0.e_2.d(applicationComponent.areasResource()), gg0.e_2.d(applicationComponent.stateTracker()),
                    gg0.e_2.d(applicationComponent.deviceResource()), gg0.e_2.d(applicationComponent.clock()),
                    travelResolver(), regionResolver(), gg0.e_2.d(applicationComponent.placesResource()),
                    gg0.e_2.d(applicationComponent.sessionResource()), routeNavigator(), trackerProvider.get(),
                    gg0.e_2.d(applicationComponent.addressResource()), travelStateNavigator(), journeyViewState(),
                    gg0.e_2.d(applicationComponent.featureFlags()), nordaVanState(), mibeNixResolver(),
                    sessionOnboarding(), sessionStateProvider.get(), nordaVanUIState(), notificationsResolver(),
                    paymentResolver(), journeyResolver(), gg0.e_2.d(applicationComponent.logger()), walletResolver(),
                    gg0.e_2.d(applicationComponent.paymentResource()), gg0.e_2.d(applicationComponent.imageLoader()),
                    gg0.e_2.d(applicationComponent.errorHandler()), paymentMethodsState(),
                    gg0.e_2.d(applicationComponent.advertisementData()), routeResolver(),
                    gg0.e_2.d(applicationComponent.analyticsService()),
                    gg0.e_2.d(applicationComponent.onboardingResource()),
                    gg0.e_2.d(applicationComponent.permissionsResource()),
                    gg0.e_2.d(applicationComponent.adImpressionTracker()));
        }

        /**
         * Calls the module on each invocation with the current journey creation resource, feature
         * settings and shared preferences from the application component.
         */
        public journeycreationstate.NordaVanState nordaVanState() {
            return NordaVanModule_NordaVanStateFactory.provideNordaVanState(nordaVanModule,
                    gg0.e_2.d(applicationComponent.nordaVanResource()),
                    gg0.e_2.d(applicationComponent.featureSettings()),
                    gg0.e_2.d(applicationComponent.sharedPreferences()));
        }

        /**
         * Like the method above, this calls the module on each invocation. The service and
         * onboarding resources are read from the application component at that moment.
         */
        public session.SessionOnboarding sessionOnboarding() {
            return RalroLorModule2_SessionOnboardingFactory.provideSessionOnboarding(ralroLorModule2,
                    gg0.e_2.d(applicationComponent.serviceResource()),
                    gg0.e_2.d(applicationComponent.onboardingResource()));
        }

        /**
         * Maps each view class to the provider of its presenter. The values are providers, so no
         * presenter is created while the map is built; one is created only when a provider is
         * asked for a value. The 27 is a capacity hint that matches the 27 entries below, and a
         * different number would not cause a failure. Guava's build() throws
         * IllegalArgumentException if the same view class is put twice. Iteration follows
         * insertion order, and every call builds a new map.
         */
        public Map<Class<? extends views.BaseView>, Provider<presenters.Presenter<?>>> presentersByView() {
            return ImmutableMap.builderWithExpectedSize(27).put(app.hire.HireView.class, hirePresenterProvider)
                    .put(locationview.LocationView.class, locationPresenterProvider)
                    .put(menuview.MenuView.class, menuPresenterProvider)
                    .put(app.journey.ratings.RatingView.class, viewPresenterProvider)
                    .put(feedback.FeedbackView.class, feedbackPresenterProvider)
                    .put(app.ridercancel.RiderCancelView.class, presenterProvider3)
                    .put(panic.RenveNoView.class, cancelReasonPresenterProvider)
                    .put(journeydetail.JourneyDetailView.class, journeyDetailPresenterProvider)
                    .put(changedriver.ChangeDriverView.class, changeDriverPresenterProvider)
                    .put(serviceview.ServiceView.class, servicePresenterProvider)
                    .put(Toolbar.class, toolbarPresenterProvider)
                    .put(CategoryBar.class, categoryBarPresenterProvider)
                    .put(app.di.factories2.CancelReasonView.class, cancelReasonViewPresenterProvider)
                    .put(priceinfo.PriceInfoView.class, priceInfoPresenterProvider)
                    .put(assetmap.AssetMapView.class, assetMapPresenterProvider)
                    .put(assetdetail.AssetDetailView.class, assetDetailPresenterProvider)
                    .put(assettravel.AssetTravelView.class, assetTravelPresenterProvider)
                    .put(assettravelstate.AssetTravelStateView.class, assetTravelStatePresenterProvider)
                    .put(assetreservation.AssetReservationView.class, assetReservationPresenterProvider)
                    .put(assetunlock.AssetUnlockView.class, assetUnlockPresenterProvider)
                    .put(assetrouting.AssetRoutingView.class, assetRoutingPresenterProvider)
                    .put(assetfinish.AssetFinishView.class, assetFinishPresenterProvider)
                    .put(assetonboarding.AssetOnboardingView.class, assetOnboardingPresenterProvider)
                    .put(assetregion.AssetRegionView.class, assetRegionPresenterProvider)
                    .put(journeycreationsteps.NordaVanStepView.class, nordaVanStepPresenterProvider)
                    .put(servicelist.ServiceListView.class, serviceListPresenterProvider)
                    .put(dralafen.DralaFenView.class, dralaFenPresenterProvider).build();
        }
    }
}
