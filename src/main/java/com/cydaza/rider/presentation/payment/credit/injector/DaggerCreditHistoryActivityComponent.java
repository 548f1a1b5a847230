/*
 * Wires the object graph for CreditHistoryActivity using Dagger's internal helpers. A builder
 * collects a parent UserComponent and the activity, and the component then assigns one Provider
 * field per dependency. The constructor runs initialize, initialize2 and initialize3 in that
 * order, because each later step reads provider fields set by an earlier one. Leaf values come
 * from small Get*Provider classes that forward to UserComponent getters, and module factories
 * combine those providers into larger ones. Environment and API client providers feed the credit
 * API, cache and fetcher providers, which end in one view model provider that inject hands to the
 * activity through a view model factory.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import authorization3.GrantCodeSource;
import flavor.AppBuildResource;
import app.cache.ReactiveCache;
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity;
import com.cydaza.rider.presentation.states.injector.RalroLorModule;
import com.cydaza.rider.presentation.states.injector.RouteProviderFactory;
import com.cydaza.rider.presentation.states.injector.OnboardingStatusCheckerFactory;
import com.cydaza.rider.presentation.states.injector.OnboardingStoreFactory;
import com.cydaza.rider.web.injector.GrantCodeModule;
import com.cydaza.rider.web.injector.ApiDefinitionFactory;
import com.cydaza.rider.web.injector.AuthGrantFactory;
import com.cydaza.rider.web.injector.PaymentServiceFactory;
import com.cydaza.rider.web.injector.SessionFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.credit.usecase.CreditModule;
import app.credit.usecase.CreditApiDefinitionFactory;
import app.credit.usecase.CreditDefinitionFactory;
import app.credit.usecase.CreditOrderFactory;
import app.credit.usecase.CreditStatusFactory;
import app.credit.usecase.CreditStatusMapProviderFactory;
import app.credit.usecase.CreditLimitFactory;
import app.credit.usecase.CreditStatusMapFactory;
import app.credit.usecase.CreditOnboarding;
import app.credit.usecase2.CreditHistoryFetcher;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.CreditStatusFetcher;
import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deeplink.DeeplinkHandler;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import com.cydaza.rider.web.injector.TrackerFactory;
import app.payment.credit.CreditCodePresenter;
import history.ViewModelActivityInjector;
import app.injector2.UserComponent;
import app.applink.AppLinkStore;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.LoyaltyLevelSource;
import app.cache2.InMemoryCache;
import app.di12.ApiInterceptorModule;
import app.di12.HttpClientFactory;
import app.di12.AppLinkModule;
import app.di12.AppDataFactory;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.di12.HeadersModule;
import app.di12.ApiBaseUrlFactory;
import app.di12.ApiKeyFactory;
import app.di12.DeviceIdFactory;
import app.di12.FeatureFlagFactory;
import app.payment.credit.CreditNavigator;
import app.onboarding.OnboardingStore;
import payment7.CallbackOutcomeSource;
import gateway.PaymentMethodModule;
import gateway.PaymentMethodModule_ProvideCallbackOutcomeSourceFactory;
import app.remotesettings2.RemoteSettingsReader;
import request.RequestContext;
import app.di15.LoyaltyModule;
import app.di15.SecondRepositoryFactory;
import app.di15.RepositoryFactory;
import app.di15.PaymentProcessorFactory;
import scheduling.SchedulerProvider2;
import britelor.FetchOnboardingsUseCase;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;
import app.chatroom.ConfigureUserSessionUseCase;
import loyalty3.LoyaltyUseCase;
import storage.migration.MigratingKeyValueStore;
import app.injection.Clock2;
import app.util.TimerFactory;
import app.tracking.SessionIdSource;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import webauthorization.GetWebAuthorizationConfig;

import java.util.Map;

/**
 * Holds no state of its own, and its constructor is private, so the static builder method is the
 * only way in.
 */
public final class DaggerCreditHistoryActivityComponent {
  private DaggerCreditHistoryActivityComponent() {
  }

  /**
   * Returns a new Builder on each call. Both setters must run before build, or build throws.
   */
  public static CreditHistoryActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both fields stay null until their setters run. Each build call checks them and then passes
   * them, with newly created module objects, to the component constructor. Two builds from one
   * Builder therefore share the UserComponent and activity but get separate module instances.
   */
  public static final class Builder implements CreditHistoryActivityComponent.Builder {
    public UserComponent userComponent;

    public CreditHistoryActivity activity;

    private Builder() {
    }

    /**
     * Takes the wider AppDependencies type but casts it to UserComponent after the null check. A
     * non-null argument of any other implementation fails here with ClassCastException, not later
     * at build time.
     */
    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      this.userComponent = (UserComponent) Preconditions.checkNotNull(userComponent);
      return this;
    }

    /**
     * Rejects null, then casts to CreditHistoryActivity. Passing any other AppCompatActivity
     * subclass throws ClassCastException at this call.
     */
    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (CreditHistoryActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Checks both requirements before creating any module, so a missing setter stops the build
     * with nothing half-built.
     */
    @Override
    public CreditHistoryActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when the
      // field is still null.
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, CreditHistoryActivity.class);
      // The caller never supplies modules. Each component gets fresh ones, passed in the exact
      // order of the implementation's constructor parameters.
      return new CreditHistoryActivityComponentImpl(new CreditHistoryModule(), new CreditModule(), new RalroLorModule(), new PaymentMethodModule(), new GrantCodeModule(), new ApiInterceptorModule(), new HeadersModule(), new LoyaltyModule(), new AppLinkModule(), userComponent, activity);
    }
  }

  /**
   * Every provider field is assigned once, during construction, and is read afterwards by inject.
   * The fields are public and not final. Reassigning one after construction changes only what
   * later reads of that field see. Factories built during initialization keep the provider object
   * they were given.
   */
  public static final class CreditHistoryActivityComponentImpl implements CreditHistoryActivityComponent {
    public Provider<CreditResource> creditResourceProvider;

    public Provider<CreditStatusFetcher> creditStatusFetcherProvider;

    public Provider<LoyaltyUseCase> userSettingsStoreProvider;

    public Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

    public Provider<IsLoyaltyAvailable> loyaltyAvailabilityProvider;

    public Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider;

    public Provider<authorization3.AuthorizationStorageAccess> authorizationStorageProvider;

    public Provider<IAMGrantCodeApiDefinition> grantCodeApiDefinitionProvider;

    public Provider<GrantCodeSource> grantCodeApiProvider;

    public Provider<authorization4.GrantCodeSource> grantCodeSourceProvider;

    public Provider<AppBuildResource> appBuildResourceProvider;

    public Provider<webauthorization.ShouldAllowWebAuthorization> webSessionProvider;

    public Provider<SessionIdSource> sessionIdSourceProvider;

    public Provider<String> apiBaseUrlProvider;

    public Provider<String> deviceIdProvider;

    public Provider<String> apiKeyProvider;

    public Provider<Boolean> featureFlagProvider;

    public Provider<RequestContext> requestContextProvider;

    public Provider<GetWebAuthorizationConfig> webAuthorizationConfigProvider;

    public Provider<CreditHistoryFetcher> creditHistoryFetcherProvider;

    public Provider<SchedulerProvider2> schedulerProvider;

    public Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider;

    public Provider<TimerFactory> timerFactoryProvider;

    public Provider<RalroLorResource> ralroLorResourceProvider;

    public Provider<MigratingKeyValueStore> keyValueStoreProvider;

    public Provider<OnboardingStore> onboardingStoreProvider;

    public Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;

    public Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider;

    public Provider<CreditHistoryActivity> activityProvider;

    public Provider<CreditOnboarding> creditOnboardingProvider;

    public Provider<app.presentation.navigation.Navigator2> creditNavigatorProvider;

    public Provider<FetchOnboardingsUseCase> fetchOnboardingsProvider;

    public Provider<Context> contextProvider;

    /**
     * This is the only provider placed in the view model map. It is built last, in initialize3,
     * from ten other providers plus the credit history module.
     */
    public Provider<ViewModel> creditHistoryViewModelProvider;

    public Provider<account.UserProfileGateway> devFeatureEnabledCheckProvider;

    public Provider<app.chatroom.ConfigureUserSessionUseCase> promoCodeWriterProvider;

    public Provider<viewstate.ViewStateWriter> deeplinkHandlerProvider;

    public Provider<app.applink.AppLinkStore> viewStateSinkProvider;

    public Provider<app.help2.DestinationUrlBuilder> userSessionConfiguratorProvider;

    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<invitations.PromoCodeWriter> userProfileGatewayProvider;

    public Provider<app.features.DevFeatureEnabledCheck> appLinkLoggerProvider;

    public Provider<AppLinkParsersProvider> appLinkParsersProvider;

    public Provider<deeplink.DeeplinkHandler> appLinkStoreProvider;

    public Provider<AppLinkRouter> appLinkRouterProvider;

    public Provider<viewstate.ViewStateSink> deeplinkUrlBuilderProvider;

    public Provider<app.presentation.navigation.UrlNavigator> webNavigatorProvider;

    public Provider<app.payment.credit.CreditNavigator> creditHistoryRouterProvider;

    public Provider<Environment2> environmentProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<CreditApiDefinition> creditApiDefinitionProvider;

    public Provider<app.credit.usecase2.CreditStatusApi> creditApiProvider;

    public Provider<Clock2> clockProvider;

    /**
     * Wrapped in DoubleCheck and stored in this field, so creditStatusCacheProvider and, through
     * it, creditResourceProvider all receive this single wrapper object.
     */
    public Provider<InMemoryCache<String, CreditStatus>> creditStatusMemoryCacheProvider;

    public Provider<ReactiveCache<String, CreditStatus>> creditStatusCacheProvider;

    public final CreditHistoryActivityComponentImpl creditHistoryActivityComponentImpl = this;

    /**
     * Kept after construction because getViewModelFactory passes it on every injection. The other
     * modules are used only while the initialize steps run.
     */
    public final CreditHistoryModule creditHistoryModule;

    /**
     * Stores creditHistoryModule first, then runs the three initialize steps. Every parameter is
     * passed unchanged to all three.
     */
    public CreditHistoryActivityComponentImpl(CreditHistoryModule creditHistoryModuleParam,
        CreditModule creditModuleParam, RalroLorModule ralroLorModule2Param,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        LoyaltyModule loyaltyModuleParam, AppLinkModule appLinkModuleParam,
        UserComponent userComponentParam, CreditHistoryActivity activityParam) {
      this.creditHistoryModule = creditHistoryModuleParam;
      // Order matters. initialize2 reads creditResourceProvider, environmentProvider,
      // apiClientProvider, contextProvider and clockProvider, all set here, and initialize3 reads
      // fields from both earlier steps. Swapping the calls would hand null providers to the
      // factories.
      initialize(creditHistoryModuleParam, creditModuleParam, ralroLorModule2Param, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, loyaltyModuleParam, appLinkModuleParam, userComponentParam, activityParam);
      initialize2(creditHistoryModuleParam, creditModuleParam, ralroLorModule2Param, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, loyaltyModuleParam, appLinkModuleParam, userComponentParam, activityParam);
      initialize3(creditHistoryModuleParam, creditModuleParam, ralroLorModule2Param, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, loyaltyModuleParam, appLinkModuleParam, userComponentParam, activityParam);
    }

    /**
     * Sets up the activity, navigation, app-link and credit-status parts of the graph. Each
     * assignment comes after every field it reads, so statements cannot be reordered freely.
     */
    public final void initialize(final CreditHistoryModule creditHistoryModuleParam,
        final CreditModule creditModuleParam,
        final RalroLorModule ralroLorModule2Param,
        final PaymentMethodModule paymentMethodModuleParam,
        final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final LoyaltyModule loyaltyModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent userComponentParam,
        final CreditHistoryActivity activityParam) {
      // InstanceFactory wraps the exact activity given to the builder, so every consumer of
      // activityProvider receives that one object.
      this.activityProvider = InstanceFactory.create(activityParam);
      // The app-link router, the web navigator and the credit history router below all read
      // creditNavigatorProvider, so it has to be assigned before them.
      this.creditNavigatorProvider = CreditHistoryActivityFactory.create(creditHistoryModuleParam, activityProvider);
      // These forwarding providers hold only the UserComponent. Nothing is fetched from it until a
      // consumer calls get().
      this.contextProvider = new GetContextProvider(userComponentParam);
      this.devFeatureEnabledCheckProvider = new GetDevFeatureEnabledCheckProvider(userComponentParam);
      this.promoCodeWriterProvider = new GetPromoCodeWriterProvider(userComponentParam);
      this.deeplinkHandlerProvider = new GetDeeplinkHandlerProvider(userComponentParam);
      this.viewStateSinkProvider = new GetViewStateSinkProvider(userComponentParam);
      this.userSessionConfiguratorProvider = new GetUserSessionConfiguratorProvider(userComponentParam);
      this.analyticsTrackerProvider = new GetAnalyticsTrackerProvider(userComponentParam);
      this.userProfileGatewayProvider = new GetUserProfileGatewayProvider(userComponentParam);
      this.appLinkLoggerProvider = new GetAppLinkLoggerProvider(userComponentParam);
      // The parsers, store and router are each wrapped in DoubleCheck. The router receives the
      // wrapped parsers and store fields, not the bare factories.
      this.appLinkParsersProvider = DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, analyticsTrackerProvider, devFeatureEnabledCheckProvider, userProfileGatewayProvider, appLinkLoggerProvider));
      this.appLinkStoreProvider = DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
      // The router combines ten providers: the navigator, Context, seven values from the parent
      // component, and the two app-link wrappers built just above.
      this.appLinkRouterProvider = DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, creditNavigatorProvider, contextProvider, devFeatureEnabledCheckProvider, promoCodeWriterProvider, deeplinkHandlerProvider, viewStateSinkProvider, userSessionConfiguratorProvider, appLinkParsersProvider, appLinkStoreProvider));
      this.deeplinkUrlBuilderProvider = new GetDeeplinkUrlBuilderProvider(userComponentParam);
      // The web navigator pairs the ViewStateSink provider with the credit navigator. The credit
      // history router then combines it with the navigator and the app-link router, and
      // initialize3 hands the result to the view model.
      this.webNavigatorProvider = CreditHistoryFeatureFactory.create(creditHistoryModuleParam, deeplinkUrlBuilderProvider, creditNavigatorProvider);
      this.creditHistoryRouterProvider = CreditServiceFactory.create(creditHistoryModuleParam, creditNavigatorProvider, appLinkRouterProvider, webNavigatorProvider);
      this.environmentProvider = new GetEnvironmentProvider(userComponentParam);
      this.apiClientProvider = new GetApiClientProvider(userComponentParam);
      // The credit API chain runs from environment and API client to the API definition, then to
      // the status API. Both of these factories are plain and not wrapped in DoubleCheck.
      this.creditApiDefinitionProvider = CreditApiDefinitionFactory.create(creditModuleParam, environmentProvider, apiClientProvider);
      this.creditApiProvider = CreditDefinitionFactory.create(creditModuleParam, creditApiDefinitionProvider);
      this.clockProvider = new GetClockProvider(userComponentParam);
      // The memory cache is the one DoubleCheck-wrapped object in the credit chain, and it is
      // given the parent's clock.
      this.creditStatusMemoryCacheProvider = DoubleCheck.provider(CreditStatusMapFactory.create(creditModuleParam, clockProvider));
      this.creditStatusCacheProvider = CreditStatusMapProviderFactory.create(creditModuleParam, creditStatusMemoryCacheProvider);
      // Joins the status API with the reactive cache. initialize2 builds
      // creditStatusFetcherProvider from this field first, so it must be set before that step
      // runs.
      this.creditResourceProvider = CreditStatusFactory.create(creditModuleParam, creditApiProvider, creditStatusCacheProvider);
    }

    /**
     * Builds the loyalty, grant-code, request-header and onboarding-store providers, and the
     * credit history fetcher that draws on them.
     */
    public final void initialize2(final CreditHistoryModule creditHistoryModuleParam,
        final CreditModule creditModuleParam,
        final RalroLorModule ralroLorModule2Param,
        final PaymentMethodModule paymentMethodModuleParam,
        final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final LoyaltyModule loyaltyModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent userComponentParam,
        final CreditHistoryActivity activityParam) {
      // The status fetcher is read twice: by creditHistoryFetcherProvider below and by the view
      // model in initialize3.
      this.creditStatusFetcherProvider = CreditLimitFactory.create(creditModuleParam, creditResourceProvider);
      this.userSettingsStoreProvider = new GetUserSettingsStoreProvider(userComponentParam);
      this.remoteSettingsReaderProvider = new GetRemoteSettingsReaderProvider(userComponentParam);
      // Loyalty availability reads the user settings and remote settings providers. It is used
      // here by the level source and again in initialize3 by isLoyaltyBenefitEnabledProvider.
      this.loyaltyAvailabilityProvider = RepositoryFactory.create(loyaltyModuleParam, userSettingsStoreProvider, remoteSettingsReaderProvider);
      this.loyaltyLevelSourceProvider = DoubleCheck.provider(PaymentProcessorFactory.create(loyaltyModuleParam, loyaltyAvailabilityProvider, userSettingsStoreProvider));
      this.authorizationStorageProvider = new GetAuthorizationStorageProvider(userComponentParam);
      // The grant-code chain reuses the same environment and API client providers as the credit
      // API definition. Definition leads to API, which leads to the source.
      this.grantCodeApiDefinitionProvider = AuthGrantFactory.create(grantCodeModuleParam, environmentProvider, apiClientProvider);
      this.grantCodeApiProvider = ApiDefinitionFactory.create(grantCodeModuleParam, grantCodeApiDefinitionProvider);
      this.grantCodeSourceProvider = TrackerFactory.create(grantCodeModuleParam, grantCodeApiProvider);
      this.appBuildResourceProvider = new GetAppBuildResourceProvider(userComponentParam);
      // The web session value depends only on the app build resource from the parent component.
      this.webSessionProvider = SessionFactory.create(grantCodeModuleParam, appBuildResourceProvider);
      this.sessionIdSourceProvider = new GetSessionIdSourceProvider(userComponentParam);
      // The base URL and API key come from the headers module alone, while the device id and
      // feature flag also read Context. These four join the session id source and the clock in
      // requestContextProvider.
      this.apiBaseUrlProvider = ApiBaseUrlFactory.create(headersModuleParam);
      this.deviceIdProvider = DeviceIdFactory.create(headersModuleParam, contextProvider);
      this.apiKeyProvider = ApiKeyFactory.create(headersModuleParam);
      this.featureFlagProvider = FeatureFlagFactory.create(headersModuleParam, contextProvider);
      this.requestContextProvider = HttpClientFactory.create(apiInterceptorModuleParam, sessionIdSourceProvider, apiBaseUrlProvider, deviceIdProvider, apiKeyProvider, featureFlagProvider, clockProvider);
      // Combines authorization storage, the grant code source, the web session value and the
      // request context. Both the credit history fetcher and the view model read the result.
      this.webAuthorizationConfigProvider = PaymentServiceFactory.create(grantCodeModuleParam, authorizationStorageProvider, grantCodeSourceProvider, webSessionProvider, requestContextProvider);
      // The credit history fetcher takes the status fetcher, the DoubleCheck-wrapped loyalty level
      // source, the environment and the web authorization config.
      this.creditHistoryFetcherProvider = CreditRepositoryFactory.create(creditHistoryModuleParam, creditStatusFetcherProvider, loyaltyLevelSourceProvider, environmentProvider, webAuthorizationConfigProvider);
      this.schedulerProvider = new GetSchedulerProviderProvider(userComponentParam);
      // The callback outcome source reads the scheduler provider assigned just above and the
      // environment provider set in initialize.
      this.callbackOutcomeSourceProvider = PaymentMethodModule_ProvideCallbackOutcomeSourceFactory.create(paymentMethodModuleParam, schedulerProvider, environmentProvider);
      this.timerFactoryProvider = new GetTimerFactoryProvider(userComponentParam);
      this.ralroLorResourceProvider = new GetRalroLorResourceProvider(userComponentParam);
      this.keyValueStoreProvider = new GetKeyValueStoreProvider(userComponentParam);
      // Wrapped in DoubleCheck around the key-value store. initialize3 passes this wrapper to the
      // onboarding status checker.
      this.onboardingStoreProvider = DoubleCheck.provider(OnboardingStoreFactory.create(ralroLorModule2Param, keyValueStoreProvider));
    }

    /**
     * Completes the graph with the onboarding checks, credit onboarding and, last of all, the view
     * model provider, which reads providers from all three steps.
     */
    public final void initialize3(final CreditHistoryModule creditHistoryModuleParam,
        final CreditModule creditModuleParam,
        final RalroLorModule ralroLorModule2Param,
        final PaymentMethodModule paymentMethodModuleParam,
        final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final LoyaltyModule loyaltyModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent userComponentParam,
        final CreditHistoryActivity activityParam) {
      // Needs ralroLorResourceProvider, onboardingStoreProvider and schedulerProvider,
      // all assigned at the end of initialize2.
      this.onboardingStatusCheckerProvider = DoubleCheck.provider(OnboardingStatusCheckerFactory.create(ralroLorModule2Param, ralroLorResourceProvider, onboardingStoreProvider, schedulerProvider));
      // Reads the same loyalty availability and user settings providers that the loyalty level
      // source uses in initialize2.
      this.isLoyaltyBenefitEnabledProvider = SecondRepositoryFactory.create(loyaltyModuleParam, loyaltyAvailabilityProvider, userSettingsStoreProvider);
      // Credit onboarding combines the DoubleCheck-wrapped onboarding status checker with the
      // loyalty benefit check.
      this.creditOnboardingProvider = CreditOrderFactory.create(creditModuleParam, onboardingStatusCheckerProvider, isLoyaltyBenefitEnabledProvider);
      // Fetching onboardings reads the RalroLorResource and scheduler providers directly, not the
      // onboarding store or status checker.
      this.fetchOnboardingsProvider = RouteProviderFactory.create(ralroLorModule2Param, ralroLorResourceProvider, schedulerProvider);
      // Must stay the final assignment. It reads creditHistoryRouterProvider and
      // analyticsTrackerProvider from initialize, four fields from initialize2, and three set just
      // above.
      this.creditHistoryViewModelProvider = CreditViewModelFactory.create(creditHistoryModuleParam, creditHistoryRouterProvider, creditHistoryFetcherProvider, schedulerProvider, callbackOutcomeSourceProvider, creditStatusFetcherProvider, timerFactoryProvider, analyticsTrackerProvider, creditOnboardingProvider, fetchOnboardingsProvider, webAuthorizationConfigProvider);
    }

    /**
     * Casts before delegating, so passing any activity other than a CreditHistoryActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((CreditHistoryActivity) activity);
    }

    public void inject(CreditHistoryActivity activity) {
      injectCreditHistoryActivity(activity);
    }

    /**
     * Sets only the view model factory on the activity, through ViewModelActivityInjector. The
     * same instance is returned, and the annotation lets callers ignore it.
     */
    @CanIgnoreReturnValue
    public final CreditHistoryActivity injectCreditHistoryActivity(
        CreditHistoryActivity instance) {
      // getViewModelFactory runs again on every injection, so each call builds a new map around
      // the same creditHistoryViewModelProvider object.
      ViewModelActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Only CreditCodePresenter is keyed here. A factory built from this map can only find a
     * provider for that one class.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelMap() {
      // ImmutableMap.of throws NullPointerException for a null value, so this depends on
      // initialize3 having assigned creditHistoryViewModelProvider.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(CreditCodePresenter.class, creditHistoryViewModelProvider);
    }

    /**
     * Hands the module kept from construction, together with a freshly built map, to
     * CreditViewModelMapModule.provideInstance on each call.
     */
    public RiderViewModelFactory getViewModelFactory() {
      return CreditViewModelMapModule.provideInstance(creditHistoryModule, getViewModelMap());
    }

    /**
     * Each Get*Provider below keeps the UserComponent and calls its getter on every get() rather
     * than once. checkNotNullFromComponent throws NullPointerException when that getter returns
     * null. Context feeds the app-link store, the app-link router, the device id and the feature
     * flag.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final UserComponent userComponent;

      public GetContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getContext());
      }
    }

    /**
     * Returns the parent's UserProfileGateway. The app-link parsers and the app-link router read
     * it under this field name.
     */
    public static final class GetDevFeatureEnabledCheckProvider implements Provider<account.UserProfileGateway> {
      public final UserComponent userComponent;

      public GetDevFeatureEnabledCheckProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public account.UserProfileGateway get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserProfileGateway());
      }
    }

    /**
     * Returns the parent's ConfigureUserSessionUseCase. Only the app-link router reads it.
     */
    public static final class GetPromoCodeWriterProvider implements Provider<app.chatroom.ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public GetPromoCodeWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.chatroom.ConfigureUserSessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Returns the parent's ViewStateWriter, read only by the app-link router.
     */
    public static final class GetDeeplinkHandlerProvider implements Provider<viewstate.ViewStateWriter> {
      public final UserComponent userComponent;

      public GetDeeplinkHandlerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public viewstate.ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter());
      }
    }

    /**
     * Returns the parent's AppLinkStore, read only by the app-link router. It is separate from the
     * DoubleCheck-wrapped appLinkStoreProvider.
     */
    public static final class GetViewStateSinkProvider implements Provider<app.applink.AppLinkStore> {
      public final UserComponent userComponent;

      public GetViewStateSinkProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.applink.AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore());
      }
    }

    /**
     * Returns the parent's DestinationUrlBuilder, read only by the app-link router.
     */
    public static final class GetUserSessionConfiguratorProvider implements Provider<app.help2.DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public GetUserSessionConfiguratorProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.help2.DestinationUrlBuilder get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * The analytics tracker is read in two places: by the app-link parsers in initialize and by
     * the view model in initialize3.
     */
    public static final class GetAnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public GetAnalyticsTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Returns the parent's PromoCodeWriter, read only by the app-link parsers.
     */
    public static final class GetUserProfileGatewayProvider implements Provider<invitations.PromoCodeWriter> {
      public final UserComponent userComponent;

      public GetUserProfileGatewayProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public invitations.PromoCodeWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Returns the parent's DevFeatureEnabledCheck, read only by the app-link parsers.
     */
    public static final class GetAppLinkLoggerProvider implements Provider<app.features.DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public GetAppLinkLoggerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.features.DevFeatureEnabledCheck get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Returns the parent's ViewStateSink, read only when building the web navigator.
     */
    public static final class GetDeeplinkUrlBuilderProvider implements Provider<viewstate.ViewStateSink> {
      public final UserComponent userComponent;

      public GetDeeplinkUrlBuilderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public viewstate.ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateSink());
      }
    }

    /**
     * The environment feeds four consumers: the credit API definition, the grant code API
     * definition, the credit history fetcher and the callback outcome source.
     */
    public static final class GetEnvironmentProvider implements Provider<Environment2> {
      public final UserComponent userComponent;

      public GetEnvironmentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getEnvironment());
      }
    }

    /**
     * The API client is read by both API definition factories, credit and grant code.
     */
    public static final class GetApiClientProvider implements Provider<ApiClient> {
      public final UserComponent userComponent;

      public GetApiClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getApiClient());
      }
    }

    /**
     * The clock reaches the credit status memory cache in initialize and the request context in
     * initialize2.
     */
    public static final class GetClockProvider implements Provider<Clock2> {
      public final UserComponent userComponent;

      public GetClockProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getClock());
      }
    }

    /**
     * Returns the parent's LoyaltyUseCase. Loyalty availability, the loyalty level source and the
     * benefit-enabled check all read it.
     */
    public static final class GetUserSettingsStoreProvider implements Provider<LoyaltyUseCase> {
      public final UserComponent userComponent;

      public GetUserSettingsStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Remote settings are read only by the loyalty availability factory.
     */
    public static final class GetRemoteSettingsReaderProvider implements Provider<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public GetRemoteSettingsReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Authorization storage is read only when building the web authorization config.
     */
    public static final class GetAuthorizationStorageProvider implements Provider<authorization3.AuthorizationStorageAccess> {
      public final UserComponent userComponent;

      public GetAuthorizationStorageProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public authorization3.AuthorizationStorageAccess get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAuthorizationStorageAccess());
      }
    }

    /**
     * The app build resource is read only by the web session factory.
     */
    public static final class GetAppBuildResourceProvider implements Provider<AppBuildResource> {
      public final UserComponent userComponent;

      public GetAppBuildResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppBuildResource());
      }
    }

    /**
     * The session id source is read only by the request context factory.
     */
    public static final class GetSessionIdSourceProvider implements Provider<SessionIdSource> {
      public final UserComponent userComponent;

      public GetSessionIdSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SessionIdSource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSessionIdSource());
      }
    }

    /**
     * The scheduler provider has four consumers: the callback outcome source, the onboarding
     * status checker, the onboarding fetcher and the view model.
     */
    public static final class GetSchedulerProviderProvider implements Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public GetSchedulerProviderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSchedulerProvider());
      }
    }

    /**
     * The timer factory is passed only to the view model.
     */
    public static final class GetTimerFactoryProvider implements Provider<TimerFactory> {
      public final UserComponent userComponent;

      public GetTimerFactoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public TimerFactory get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getTimerFactory());
      }
    }

    /**
     * The RalroLorResource is read by the onboarding status checker and the onboarding fetcher in
     * initialize3.
     */
    public static final class GetRalroLorResourceProvider implements Provider<RalroLorResource> {
      public final UserComponent userComponent;

      public GetRalroLorResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RalroLorResource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getRalroLorResource());
      }
    }

    /**
     * The migrating key-value store is read only by the DoubleCheck-wrapped onboarding store.
     */
    public static final class GetKeyValueStoreProvider implements Provider<MigratingKeyValueStore> {
      public final UserComponent userComponent;

      public GetKeyValueStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public MigratingKeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getMigratingKeyValueStore());
      }
    }
  }
}
