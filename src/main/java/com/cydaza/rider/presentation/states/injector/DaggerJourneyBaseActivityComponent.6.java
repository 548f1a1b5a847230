package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

// Generated dependency graph of the journey base activity component.
public final class DaggerJourneyBaseActivityComponent {

    /**
     * Holds one provider field per binding. Every field is public and mutable and stays null until
     * one of the two wiring methods assigns it, so reading a field before its wiring method has
     * run yields null rather than a provider.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        /**
         * Java evaluates each factory argument at the moment create is called, so a factory
         * receives whatever the field holds then. Assigning the field afterwards does not reach a
         * factory that was already built. That is why every assignment below comes after the
         * assignments it reads.
         */
        public gg0.f<fares.FareSource> fareSourceProvider;
        public gg0.f<company.CompanyRepository> companyRepositoryProvider;
        public gg0.f<errors.ErrorReporter> errorReporterProvider;
        public gg0.f<scheduling.TaskScheduler> taskSchedulerProvider;
        public gg0.f<company.GetCompaniesUseCase> getCompaniesUseCaseProvider;
        public gg0.f<events.EventLogger> eventLoggerProvider;
        public gg0.f<places.PlacesRepository> placesRepositoryProvider;
        public gg0.f<display.DisplayFormatter> displayFormatterProvider;
        public gg0.f<identity.IdentityVerifier> identityVerifierProvider;
        public gg0.f<balance.BalanceRepository> balanceRepositoryProvider;
        public gg0.f<places.GetPlacesUseCase> getPlacesUseCaseProvider;
        public gg0.f<journeyforms.JourneyFormState> journeyFormStateProvider;
        public gg0.f<company.CompanySelectionUseCase> companySelectionUseCaseProvider;
        public gg0.f<connectivity.ConnectivityMonitor> connectivityMonitorProvider;
        public gg0.f<features.FeatureRepository> featureRepositoryProvider;
        public gg0.f<DomainUser> domainUserProvider;
        public gg0.f<preferences.UserPreferences> userPreferencesProvider;
        public gg0.f<api.ApiDefinitionFactory> apiDefinitionFactoryProvider;
        public gg0.f<journeystatus.JourneyStatusSource> journeyStatusSourceProvider;
        public gg0.f<preferences.GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
        public gg0.f<preferences.SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider;
        public gg0.f<journeys.NordaVanUIMapper> nordaVanUIMapperProvider;
        public gg0.f<hireflow.HireFlowState> hireFlowStateProvider;
        public gg0.f<app.banner.domain.BannerRepository> bannerRepositoryProvider;
        public gg0.f<quanevan.QuaneVanHolder> quaneVanHolderProvider;
        public gg0.f<journeys.QuaneVanSource> quaneVanSourceProvider;
        public gg0.f<helpcenter.HelpCenterRepository> helpCenterRepositoryProvider;
        public gg0.f<pricing.PriceFormatter> priceFormatterProvider;
        public gg0.f<messaging.MessagingRepository> messagingRepositoryProvider;
        public gg0.f<estimates.EstimateCache> estimateCacheProvider;
        public gg0.f<creditstatus.CreditStatusRepository> creditStatusRepositoryProvider;
        public gg0.f<offers.OfferCache> offerCacheProvider;
        public gg0.f<loyaltypoints.LoyaltyStatusUseCase> loyaltyStatusUseCaseProvider;
        public gg0.f<analytics2.AnalyticsTracker> analyticsTrackerProvider;
        /**
         * This field and journeyDependenciesViewModelProvider are both typed gg0.f<ViewModel>, so
         * the compiler cannot tell them apart. Passing one where the other is meant still
         * compiles, and only the field name keeps them straight.
         */
        public gg0.f<ViewModel> checkoutViewModelProvider;
        public gg0.f<app.route.RouteRepository> routeRepositoryProvider;
        public gg0.f<journeys.JourneyRepository> journeyRepositoryProvider;
        public gg0.f<catalogui.CatalogUseCase> catalogUseCaseProvider;
        public gg0.f<journeys.JourneyUpdater> journeyUpdaterProvider;
        public gg0.f<localization.StringResources> stringResourcesProvider;
        public gg0.f<vehicles.VehicleRepository> vehicleRepositoryProvider;
        public gg0.f<products.ProductRepository> productRepositoryProvider;
        public gg0.f<settings.RemoteSettings> remoteSettingsProvider;
        public gg0.f<stops2.StopRepository> stopRepositoryProvider;
        public gg0.f<galvinix.GalviNixRepository> galviNixRepositoryProvider;
        public gg0.f<deeplinks.DeepLinkResolver> deepLinkResolverProvider;
        public gg0.f<formatters.CurrencyFormatter> currencyFormatterProvider;
        public gg0.f<journeys.JourneyTracker> journeyTrackerProvider;
        public gg0.f<promocodes.PromoCodeRepository> promoCodeRepositoryProvider;
        public gg0.f<disclaimer.DisclaimerChecker> disclaimerCheckerProvider;
        public gg0.f<com.cydaza.rider.permission.PermissionChecker> permissionCheckerProvider;
        public gg0.f<bookings.BookingRequester> bookingRequesterProvider;
        public gg0.f<journeydraft.DraftRepository> draftRepositoryProvider;
        public gg0.f<location.LocationSource> locationSourceProvider;
        public gg0.f<journeydraft.GetDraftUseCase> getDraftUseCaseProvider;
        public gg0.f<guidedtours.TourRepository> tourRepositoryProvider;
        public gg0.f<paymentmethods.PaymentMethodSelector> paymentMethodSelectorProvider;
        public gg0.f<scheduling.TaskDispatcher> taskDispatcherProvider;
        public gg0.f<areas.ServiceAreaRepository> serviceAreaRepositoryProvider;
        public gg0.f<journeyconfig.JourneyConfiguration> journeyConfigurationProvider;
        public gg0.f<screens.ScreenNavigator> screenNavigatorProvider;
        public gg0.f<loyaltydata.LoyaltyRepository> loyaltyRepositoryProvider;
        public gg0.f<experiments.ExperimentRepository> experimentRepositoryProvider;
        public gg0.f<execution.UseCaseExecutor> useCaseExecutorProvider;
        public gg0.f<invoices.InvoiceRepository> invoiceRepositoryProvider;
        public gg0.f<payment.method.PaymentMethodRepository> paymentMethodRepositoryProvider;
        public gg0.f<offers.OfferRepository> offerRepositoryProvider;
        public gg0.f<cb0time.Clock> clockProvider;
        public gg0.f<travelstates.StateResources> stateResourcesProvider;
        public gg0.f<NordaVanUIResource> nordaVanUIResourceProvider;
        public gg0.f<journeydraft.UpdateDraftUseCase> updateDraftUseCaseProvider;
        public gg0.f<journeydraft.ClearDraftUseCase> clearDraftUseCaseProvider;
        public gg0.f<routes.RouteSource> routeSourceProvider;
        public gg0.f<scheduled.ScheduledJourneyRepository> scheduledJourneyRepositoryProvider;
        public gg0.f<reservations.ReservationRepository> reservationRepositoryProvider;
        public gg0.f<passengers.PassengerRepository> passengerRepositoryProvider;
        public gg0.f<passengers.PassengerSelectionUseCase> passengerSelectionUseCaseProvider;
        public gg0.f<catalog.CatalogRepository> catalogRepositoryProvider;
        public gg0.f<galvinix.GalviNixUseCase> galviNixUseCaseProvider;
        public gg0.f<vehicleselection.VehicleSelectionUseCase> vehicleSelectionUseCaseProvider;
        public gg0.f<Context> contextProvider;
        public gg0.f<vehicleselection.VehicleSelectionState> vehicleSelectionStateProvider;
        public gg0.f<addresses.AddressRepository> addressRepositoryProvider;
        public gg0.f<cards.CardRepository> cardRepositoryProvider;
        public gg0.f<ViewModel> journeyDependenciesViewModelProvider;

        /**
         * Asks the user component for the company repository on every get() call. The class keeps
         * nothing but the component, so what it returns follows the component at call time, not at
         * the time this provider was built.
         */
        public static final class CompanyRepositoryProvider implements gg0.f<company.CompanyRepository> {
            public final app.injector2.UserComponent component;

            public CompanyRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public company.CompanyRepository get() {
                return gg0.e_2.d(component.getCompanyRepository());
            }
        }

        /**
         * Same shape as CompanyRepositoryProvider: each get() asks the user component again for
         * the places repository.
         */
        public static final class PlacesRepositoryProvider implements gg0.f<places.PlacesRepository> {
            public final app.injector2.UserComponent component;

            public PlacesRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public places.PlacesRepository get() {
                return gg0.e_2.d(component.getPlacesRepository());
            }
        }

        /**
         * Same shape as CompanyRepositoryProvider: each get() asks the user component again for
         * the feature repository.
         */
        public static final class FeatureRepositoryProvider implements gg0.f<features.FeatureRepository> {
            public final app.injector2.UserComponent component;

            public FeatureRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public features.FeatureRepository get() {
                return gg0.e_2.d(component.getFeatureRepository());
            }
        }

        /**
         * The user is read through getCurrentUser on each get(). Consumers therefore receive
         * whatever user the component returns when they call get(), not the user present at wiring
         * time.
         */
        public static final class DomainUserProvider implements gg0.f<DomainUser> {
            public final app.injector2.UserComponent component;

            public DomainUserProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public DomainUser get() {
                return gg0.e_2.d(component.getCurrentUser());
            }
        }

        // Wires the journey dependencies and checkout view models together with their use cases.
        public final void initializeCoreProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2, NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, taxi.JourneyModule taxiJourneyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule taxiBannerModule, banner.BannerModule bannerModule, DistanceModule distanceModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule, sharing.MibeNixModule sharingModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelview.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatus.TravelStateModule travelStatusModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                app.di3.DataSourceModule dataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hiring.HireModule hiringModule,
                journey.JourneyModule journeyModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeyflow.JourneyModule journeyFlowModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationsetup.NordaVanModule creationSetupModule, app.toolbar.di.ToolbarModule toolbarModule,
                HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, evsavia.NavigationModule ratingNavigationModule,
                navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                checkout.NordaVanModule checkoutNordaVanModule,
                quanevan.QuaneVanModule quaneVanModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
                app.di.modules3.CheckoutModule2 checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                creationflow.NordaVanModule creationFlowModule,
                creationfactories.NordaVanModule creationFactoriesModule,
                chat.NavigationModule chatNavigationModule, promotions.PromotionDataModule promotionDataModule,
                viewmodels.ViewModelModule viewModelsModule, promotions.PromotionUseCaseModule promotionUseCaseModule,
                journeyviewmodels.ViewModelModule journeyViewModelsModule,
                viewmodelnavigation.NavigationModule viewModelNavigationModule,
                creationsteps.NordaVanModule creationStepsModule, creation.NordaVanModule creationModule,
                shared.ViewModelModule sharedViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule, viewmodel.ViewModelModule viewModelModule,
                travelscreen.TravelViewModelModule travelScreenViewModelModule,
                journeysession.NordaVanModule journeySessionModule,
                creationui.NordaVanModule creationUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, shared.MenuModule sharedMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // This method must run before paymentTypeProviders. catalogUseCaseProvider,
            // quaneVanHolderProvider, journeyFormStateProvider, the company and places use
            // cases, and both user preference use cases are all assigned here and read there.
            // Running the methods the other way round passes nulls into those view model
            // factories. The five providers starting here are built first because the journey
            // dependencies view model takes all of them.
            passengerSelectionUseCaseProvider = journeydependencies.JourneyDependenciesModule_ProvidePassengerSelectionUseCaseFactory.create(
                    journeyDependenciesModule, passengerRepositoryProvider, disclaimerCheckerProvider, analyticsTrackerProvider);
            galviNixUseCaseProvider = taxi.BannerModule_ProvideGalviNixUseCaseFactory.create(taxiBannerModule,
                    analyticsTrackerProvider, galviNixRepositoryProvider, fareSourceProvider);
            vehicleSelectionUseCaseProvider = journeydependencies.JourneyDependenciesModule_ProvideVehicleSelectionUseCaseFactory.create(
                    journeyDependenciesModule, passengerRepositoryProvider, analyticsTrackerProvider,
                    galviNixRepositoryProvider);
            vehicleSelectionStateProvider = journeydependencies.JourneyDependenciesModule_ProvideVehicleSelectionStateFactory.create(
                    journeyDependenciesModule, analyticsTrackerProvider, passengerRepositoryProvider, deepLinkResolverProvider);
            cardRepositoryProvider = journeydependencies.JourneyDependenciesModule_ProvideCardRepositoryFactory.create(
                    journeyDependenciesModule, bannerRepositoryProvider, analyticsTrackerProvider);
            // Reads passengerSelectionUseCaseProvider, galviNixUseCaseProvider,
            // vehicleSelectionUseCaseProvider, vehicleSelectionStateProvider and
            // cardRepositoryProvider. All five are assigned just above, and moving this call ahead
            // of any of them hands it a null. Arguments are positional and must follow the
            // factory's create signature.
            journeyDependenciesViewModelProvider = journeydependencies.JourneyDependenciesModule_ProvideViewModelFactory.create(
                    journeyDependenciesModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    screenNavigatorProvider, currencyFormatterProvider, paymentMethodRepositoryProvider,
                    updateDraftUseCaseProvider, routeSourceProvider, scheduledJourneyRepositoryProvider,
                    reservationRepositoryProvider, taskSchedulerProvider, journeyConfigurationProvider,
                    passengerSelectionUseCaseProvider, galviNixUseCaseProvider, vehicleSelectionUseCaseProvider,
                    vehicleSelectionStateProvider, cardRepositoryProvider, stringResourcesProvider, locationSourceProvider,
                    permissionCheckerProvider, analyticsTrackerProvider);
            // The company repository provider is created and stored in its field inside the
            // argument list. The field and this use case therefore hold the same
            // CompanyRepositoryProvider object, and this method sets companyRepositoryProvider
            // nowhere else.
            getCompaniesUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetCompaniesUseCaseFactory.create(
                    journeyResourcesModule, companyRepositoryProvider = new CompanyRepositoryProvider(userComponent),
                    useCaseExecutorProvider);
            // Same inline pattern as the company use case: placesRepositoryProvider and this use
            // case share one PlacesRepositoryProvider object.
            getPlacesUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetPlacesUseCaseFactory.create(
                    journeyResourcesModule, placesRepositoryProvider = new PlacesRepositoryProvider(userComponent),
                    useCaseExecutorProvider);
            // The journey state holder and three view model factories read
            // journeyFormStateProvider, so it must stay ahead of all of them.
            journeyFormStateProvider = com.cydaza.rider.presentation.states.injector.NordaVanModule_ProvideJourneyFormStateFactory.create(
                    nordaVanModule, journeyConfigurationProvider, getDraftUseCaseProvider, addressRepositoryProvider);
            // The company selection use case needs only the analytics tracker. It must still be
            // assigned before the checkout view model here and the two view models in
            // paymentTypeProviders that read it.
            companySelectionUseCaseProvider = checkout.JourneyResourcesModule_ProvideCompanySelectionUseCaseFactory.create(
                    journeyResourcesModule, analyticsTrackerProvider);
            // These two are plain assignments with no factory call. domainUserProvider has to be
            // set before the user preferences wiring just below reads it.
            // featureRepositoryProvider is read by the checkout view model and later by both view
            // models in paymentTypeProviders.
            featureRepositoryProvider = new FeatureRepositoryProvider(userComponent);
            domainUserProvider = new DomainUserProvider(userComponent);
            // The preferences provider is built from contextProvider and domainUserProvider,
            // wrapped with gg0.i.a, and stored in userPreferencesProvider inside the argument
            // list. The field holds the wrapped provider, not the raw factory. The save use case
            // built right after receives that same object, so the get and save use cases share one
            // preferences provider.
            getUserPreferencesUseCaseProvider = checkout.WorkProfileModule_ProvideGetUserPreferencesUseCaseFactory.create(
                    workProfileModule, userPreferencesProvider = gg0.i.a(
                            checkout.WorkProfileModule_ProvideUserPreferencesFactory.create(workProfileModule,
                                    contextProvider, domainUserProvider)));
            saveUserPreferencesUseCaseProvider = checkout.WorkProfileModule_ProvideSaveUserPreferencesUseCaseFactory.create(
                    workProfileModule, userPreferencesProvider);
            // Must precede the journey state holder, which takes nordaVanUIMapperProvider.
            nordaVanUIMapperProvider = com.cydaza.rider.presentation.states.injector.JourneyBaseModule2_ProvideNordaVanUIMapperFactory.create(
                    journeyBaseModule2, stateResourcesProvider, nordaVanUIResourceProvider);
            // Reads getCompaniesUseCaseProvider, journeyFormStateProvider and
            // nordaVanUIMapperProvider from the steps above, so it has to stay after all
            // three. The checkout view model here and two view models in paymentTypeProviders read
            // its result.
            quaneVanHolderProvider = quanevan.QuaneVanModule_ProvideQuaneVanHolderFactory.create(
                    quaneVanModule, getCompaniesUseCaseProvider, locationSourceProvider, serviceAreaRepositoryProvider,
                    getDraftUseCaseProvider, journeyTrackerProvider, nordaVanUIMapperProvider, draftRepositoryProvider,
                    vehicleRepositoryProvider, productRepositoryProvider, errorReporterProvider, journeyRepositoryProvider,
                    apiDefinitionFactoryProvider, screenNavigatorProvider, eventLoggerProvider, journeyFormStateProvider,
                    analyticsTrackerProvider, remoteSettingsProvider, identityVerifierProvider, stopRepositoryProvider);
            // The price formatter factory takes only the module. It is read by the checkout view
            // model and, in paymentTypeProviders, by the creation factories view model.
            priceFormatterProvider = checkout.NordaVanModule_ProvidePriceFormatterFactory.create(
                    checkoutNordaVanModule);
            // The estimate cache and the offer cache below take the same clock and currency
            // formatter providers but come from different modules, so each field gets its own
            // provider.
            estimateCacheProvider = checkout.NordaVanModule_ProvideEstimateCacheFactory.create(
                    checkoutNordaVanModule, clockProvider, currencyFormatterProvider);
            offerCacheProvider = pricedrop.PriceDropModule_ProvideOfferCacheFactory.create(priceDropModule, clockProvider,
                    currencyFormatterProvider);
            loyaltyStatusUseCaseProvider = shared.LoyaltyModule_ProvideLoyaltyStatusUseCaseFactory.create(loyaltyModule,
                    loyaltyRepositoryProvider);
            // This is the last consumer in this method of everything built above. The company,
            // places, form state, company selection, feature, both user preference, journey state
            // holder, price formatter, estimate cache, offer cache and loyalty status providers
            // must all be assigned before this call.
            checkoutViewModelProvider = checkout.NordaVanModule_ProvideViewModelFactory.create(
                    checkoutNordaVanModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    stringResourcesProvider, getCompaniesUseCaseProvider, getPlacesUseCaseProvider,
                    journeyFormStateProvider, paymentMethodRepositoryProvider, balanceRepositoryProvider,
                    tourRepositoryProvider, currencyFormatterProvider, invoiceRepositoryProvider, screenNavigatorProvider,
                    eventLoggerProvider, analyticsTrackerProvider, connectivityMonitorProvider, remoteSettingsProvider,
                    companySelectionUseCaseProvider, clearDraftUseCaseProvider, taskDispatcherProvider,
                    taskSchedulerProvider, featureRepositoryProvider, helpCenterRepositoryProvider,
                    creditStatusRepositoryProvider, locationSourceProvider, journeyStatusSourceProvider,
                    getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider, paymentMethodSelectorProvider,
                    quaneVanHolderProvider, journeyTrackerProvider, promoCodeRepositoryProvider,
                    journeyUpdaterProvider, journeyConfigurationProvider, messagingRepositoryProvider,
                    routeSourceProvider, routeRepositoryProvider, experimentRepositoryProvider, priceFormatterProvider,
                    estimateCacheProvider, bookingRequesterProvider, permissionCheckerProvider, offerCacheProvider,
                    offerRepositoryProvider, hireFlowStateProvider, quaneVanSourceProvider, displayFormatterProvider,
                    loyaltyStatusUseCaseProvider);
            // Assigned last here but not read in this method. The creation flow view model in
            // paymentTypeProviders is its reader, which is one reason that method has to run
            // second.
            catalogUseCaseProvider = creationflow.NordaVanModule_ProvideCatalogUseCaseFactory.create(
                    creationFlowModule, catalogRepositoryProvider);
        }

        // Wires the remaining view models with the checkout, accessibility, disclaimer and support dependencies.
        public final void paymentTypeProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2, NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, taxi.JourneyModule taxiJourneyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule taxiBannerModule, banner.BannerModule bannerModule, DistanceModule distanceModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule, sharing.MibeNixModule sharingModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelview.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatus.TravelStateModule travelStatusModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                app.di3.DataSourceModule dataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hiring.HireModule hiringModule,
                journey.JourneyModule journeyModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeyflow.JourneyModule journeyFlowModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationsetup.NordaVanModule creationSetupModule, app.toolbar.di.ToolbarModule toolbarModule,
                HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, evsavia.NavigationModule ratingNavigationModule,
                navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                checkout.NordaVanModule checkoutNordaVanModule,
                quanevan.QuaneVanModule quaneVanModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
                app.di.modules3.CheckoutModule2 checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                creationflow.NordaVanModule creationFlowModule,
                creationfactories.NordaVanModule creationFactoriesModule,
                chat.NavigationModule chatNavigationModule, promotions.PromotionDataModule promotionDataModule,
                viewmodels.ViewModelModule viewModelsModule, promotions.PromotionUseCaseModule promotionUseCaseModule,
                journeyviewmodels.ViewModelModule journeyViewModelsModule,
                viewmodelnavigation.NavigationModule viewModelNavigationModule,
                creationsteps.NordaVanModule creationStepsModule, creation.NordaVanModule creationModule,
                shared.ViewModelModule sharedViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule, viewmodel.ViewModelModule viewModelModule,
                travelscreen.TravelViewModelModule travelScreenViewModelModule,
                journeysession.NordaVanModule journeySessionModule,
                creationui.NordaVanModule creationUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, shared.MenuModule sharedMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // Depends on initializeCoreProviders having run first. catalogUseCaseProvider,
            // quaneVanHolderProvider, journeyFormStateProvider,
            // companySelectionUseCaseProvider and the company, places and user preference use
            // cases all come from there.
            creationFlowViewModelProvider = creationflow.NordaVanModule_ProvideViewModelFactory.create(
                    creationFlowModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    stringResourcesProvider, getCompaniesUseCaseProvider, getPlacesUseCaseProvider,
                    journeyFormStateProvider, paymentMethodRepositoryProvider, balanceRepositoryProvider,
                    currencyFormatterProvider, screenNavigatorProvider, eventLoggerProvider, analyticsTrackerProvider,
                    connectivityMonitorProvider, remoteSettingsProvider, companySelectionUseCaseProvider,
                    clearDraftUseCaseProvider, taskDispatcherProvider, taskSchedulerProvider, featureRepositoryProvider,
                    helpCenterRepositoryProvider, creditStatusRepositoryProvider, locationSourceProvider,
                    journeyStatusSourceProvider, getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider,
                    quaneVanHolderProvider, journeyTrackerProvider, promoCodeRepositoryProvider,
                    journeyUpdaterProvider, journeyConfigurationProvider, messagingRepositoryProvider,
                    routeRepositoryProvider, experimentRepositoryProvider, invoiceRepositoryProvider,
                    catalogUseCaseProvider, updateDraftUseCaseProvider, bookingRequesterProvider,
                    permissionCheckerProvider, hireFlowStateProvider, quaneVanSourceProvider);
            // checkoutApiDefinitionProvider is stored inside the argument list, so the field and
            // the checkout API share one definition provider. The checkout API must exist before
            // the checkout repository further down reads checkoutApiProvider.
            checkoutApiProvider = checkout.CheckoutModule2_ProvideCheckoutApiFactory.create(checkoutModule,
                    checkoutApiDefinitionProvider = checkout.CheckoutModule2_ProvideCheckoutApiDefinitionFactory.create(
                            checkoutModule, apiDefinitionFactoryProvider, apiEnvironmentProvider),
                    clockProvider);
            // The nested assignments build the configuration data source first and the
            // configuration repository on top of it. Both fields hold the gg0.i.a-wrapped
            // providers, and the checkout repository receives the wrapped repository field.
            checkoutConfigurationRepositoryProvider = gg0.i.a(
                    checkout.CheckoutModule2_ProvideCheckoutConfigurationRepositoryFactory.create(checkoutModule,
                            checkoutConfigurationDataSourceProvider = gg0.i.a(
                                    checkout.CheckoutModule2_ProvideCheckoutConfigurationDataSourceFactory.create(
                                            checkoutModule, clockProvider))));
            // The checkout repository is built from checkoutApiProvider and
            // checkoutConfigurationRepositoryProvider, so this call must follow both. It is stored
            // inline in checkoutRepositoryProvider before the configuration use case receives it.
            // The creation factories view model right after reads that use case.
            getCheckoutConfigurationUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetCheckoutConfigurationUseCaseFactory.create(
                    journeyResourcesModule, checkoutRepositoryProvider = gg0.i.a(
                            checkout.CheckoutModule2_ProvideCheckoutRepositoryFactory.create(checkoutModule,
                                    checkoutApiProvider, checkoutConfigurationRepositoryProvider, errorReporterProvider)),
                    useCaseExecutorProvider);
            // Reads getCheckoutConfigurationUseCaseProvider from the step above, plus
            // priceFormatterProvider and quaneVanHolderProvider from initializeCoreProviders.
            // Any of those still null at this point is passed as null.
            creationFactoriesViewModelProvider = creationfactories.NordaVanModule_ProvideViewModelFactory.create(
                    creationFactoriesModule, draftRepositoryProvider, getDraftUseCaseProvider, clearDraftUseCaseProvider,
                    screenNavigatorProvider, eventLoggerProvider, connectivityMonitorProvider,
                    getCheckoutConfigurationUseCaseProvider, journeyStatusSourceProvider, stringResourcesProvider,
                    analyticsTrackerProvider, currencyFormatterProvider, paymentMethodRepositoryProvider,
                    taskSchedulerProvider, journeyConfigurationProvider, getPlacesUseCaseProvider,
                    featureRepositoryProvider, experimentRepositoryProvider, journeyFormStateProvider,
                    promoCodeRepositoryProvider, errorReporterProvider, saveUserPreferencesUseCaseProvider,
                    taskDispatcherProvider, remoteSettingsProvider, routeRepositoryProvider,
                    companySelectionUseCaseProvider, bookingRequesterProvider, permissionCheckerProvider,
                    priceFormatterProvider, quaneVanHolderProvider, journeyUpdaterProvider,
                    quaneVanSourceProvider, hireFlowStateProvider, messagingRepositoryProvider,
                    shareJourneyUseCaseProvider);
            chatRepositoryProvider = chat.NavigationModule_ProvideChatRepositoryFactory.create(chatNavigationModule,
                    chatApiProvider, chatStorageProvider);
            // The API definition is created and stored inside the argument list, and the API is
            // built from it. The repository and the update use case that follow read these in that
            // order: repository from the API, update use case from the repository.
            accessibilityApiProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityApiFactory.create(
                    accessibilityModule,
                    accessibilityApiDefinitionProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityApiDefinitionFactory.create(
                            accessibilityModule, apiDefinitionFactoryProvider, apiEnvironmentProvider));
            accessibilityRepositoryProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityRepositoryFactory.create(
                    accessibilityModule, accessibilityOptionRepositoryProvider, accessibilityApiProvider);
            updateAccessibilityUseCaseProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideUpdateAccessibilityUseCaseFactory.create(
                    accessibilityModule, analyticsTrackerProvider, accessibilityRepositoryProvider);
            // The disclaimer chain is order sensitive. The cache and the database repository come
            // first, and the database data source reads the database repository. The status
            // repository inside the next call then reads both the cache and the database data
            // source.
            disclaimerStatusCacheProvider = gg0.i.a(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideCacheDataSourceFactory.create(
                            disclaimerTypeContentSeenStatusModule, clockProvider));
            disclaimerDatabaseRepositoryProvider = gg0.i.a(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDatabaseRepositoryFactory.create(
                            disclaimerTypeContentSeenStatusModule));
            disclaimerStatusDatabaseSourceProvider = gg0.i.a(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDatabaseDataSourceFactory.create(
                            disclaimerTypeContentSeenStatusModule, clockProvider, cachePolicyProvider,
                            disclaimerDatabaseRepositoryProvider));
            // Three providers are assigned inside this one expression, innermost first. The status
            // repository comes first, then the disclaimer repository built on it, then the get use
            // case built on the disclaimer repository. Each stored repository provider is wrapped
            // with gg0.i.a before assignment.
            getDisclaimerStatusUseCaseProvider = com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideGetDisclaimerStatusUseCaseFactory.create(
                    disclaimerTypeContentSeenStatusModule,
                    disclaimerRepositoryProvider = gg0.i.a(
                            com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDisclaimerRepositoryFactory.create(
                                    disclaimerTypeContentSeenStatusModule,
                                    disclaimerStatusRepositoryProvider = gg0.i.a(
                                            com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideRepositoryFactory.create(
                                                    disclaimerTypeContentSeenStatusModule, disclaimerStatusCacheProvider,
                                                    disclaimerStatusDatabaseSourceProvider)))));
            // Reads disclaimerRepositoryProvider, which is assigned only inside the previous call,
            // so this line cannot move above it. The get and save disclaimer use cases therefore
            // share one disclaimer repository provider object.
            saveDisclaimerStatusUseCaseProvider = com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideSaveDisclaimerStatusUseCaseFactory.create(
                    disclaimerTypeContentSeenStatusModule, disclaimerRepositoryProvider);
            bannerSourceProvider = hire.HireModule_ProvideBannerSourceFactory.create(hireModule, sessionStoreProvider,
                    bannerRepositoryProvider, deepLinkResolverProvider);
            settingsUseCaseProvider = accessibilityview.AccessibilityViewModelModule_ProvideSettingsUseCaseFactory.create(
                    accessibilityViewModelModule, settingsRepositoryProvider);
            // The repository is assigned first because the get promotion use case below reads
            // promotionRepositoryProvider.
            promotionRepositoryProvider = gg0.i.a(
                    promotions.PromotionDataModule_ProvidePromotionRepositoryFactory.create(promotionDataModule));
            getPromotionUseCaseProvider = promotions.PromotionUseCaseModule_ProvideGetPromotionUseCaseFactory.create(
                    promotionUseCaseModule, travelStateNavigatorProvider, promotionRepositoryProvider);
            // Takes the same two inputs as the checkout and accessibility API definitions above:
            // apiDefinitionFactoryProvider and apiEnvironmentProvider.
            supportEventApiDefinitionProvider = com.cydaza.rider.presentation.states.injector.SupportEventModule_ProvideSupportEventApiDefinitionFactory.create(
                    supportEventModule, apiDefinitionFactoryProvider, apiEnvironmentProvider);
        }
    }
}
