/*
 * Wires the objects that PaymentActivity and its payment screens need. The Builder takes the user
 * component and the activity, and build() passes both, plus a new instance of each of 22 modules,
 * to PaymentActivityComponentImpl. Its constructor runs five initialize steps in a fixed order,
 * assigning provider fields from adapters over UserComponent getters and from module factories.
 * inject then gives the activity a map from view class to presenter provider, and a
 * PaymentPresenter whose navigators and current user repository come from direct factory calls
 * made during that call.
 */
package com.cydaza.rider.presentation.payment.injector;

import analytics.AnalyticsApi;
import analytics.AnalyticsRepository;
import analytics.AnalyticsResource;
import analytics3.AnalyticsApiModule;
import analyticsinjector.AnalyticsApiModule_ProvideAnalyticsApiFactory;
import analyticsinjector.AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory;
import analytics3.AnalyticsModule;
import analyticsinjector.AnalyticsModule_ProvideAnalyticsRepositoryFactory;
import analyticsinjector.AnalyticsModule_ProvideAnalyticsResourceFactory;
import android.content.Context;
import api.ApiClient;
import app.applink2.AppLinkRouter;
import app.applink.AppLinkStore;
import app.di12.ApiInterceptorModule;
import app.di12.HttpClientFactory;
import app.di12.AppLinkModule;
import app.di12.AppDataFactory;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.di12.HeadersModule;
import app.di12.ApiBaseUrlFactory;
import app.di12.ApiKeyFactory;
import app.di12.FeatureFlagFactory;
import app.di12.DeviceIdFactory;
import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataStoreProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import authorization4.GrantCodeSource;
import app.cache.ReactiveCache;
import app.cache.DatabaseHelper;
import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.payment.card.CreditCardApiDefinition;
import com.cydaza.rider.data.payment.card.JalrevikApiDefinition;
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import com.cydaza.rider.presentation.payment.PaymentActivity;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideProfileApiDefinitionFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideProfileApiFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.cydaza.rider.web.injector.GrantCodeModule;
import com.cydaza.rider.web.injector.ApiDefinitionFactory;
import com.cydaza.rider.web.injector.AuthGrantFactory;
import com.cydaza.rider.web.injector.GrantCodeModule;
import com.cydaza.rider.web.injector.SessionFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.payment.creditcard.AddCardView;
import app.payment.creditcard.CardBrandDetector;
import app.payment.creditcard.CreditCardModule;
import app.payment.creditcard.RepositoryFactory;
import app.payment.creditcard.CreditCardApiFactory;
import app.payment.creditcard.PaymentGatewayFactory;
import app.payment.creditcard.PaymentServiceFactory;
import app.payment.creditcard.JalrevikApiFactory;
import creditcard.CreditCardResource;
import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import app.environment2.Environment2;
import gateway.AddGatewayView;
import gateway.PaymentMethodModule;
import gateway.PaymentMethodModule_ProvideAuthorizationSourceFactory;
import gateway.PaymentMethodModule_ProvideCallbackOutcomeSourceFactory;
import authorization4.GrantCodeSource;
import authorization3.AuthorizationStorageAccess;
import app.environment.ApiClientBuilder;
import request.RequestContext;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.loyalty4.IsLoyaltyAvailable;
import loyalty3.LoyaltyUseCase;
import app.remotesettings2.RemoteSettingsRepository;
import app.remotesettings2.RemoteSettingsReader;
import app.loyalty.navigation.LoyaltyNavigationModule;
import loyaltynavigation.LoyaltyNavigatorFactory;
import app.loyalty.navigation.LoyaltyNavigator;
import app.cache2.InMemoryCache;
import payment.selector.base.PaymentMethodOptionsView;
import navigation.Navigator;
import viewstate.ViewStateLookup;
import viewstate.ViewStateWriter;
import app.util.TimerFactory;
import paymentflow.PaymentFlowInjector;
import payment.gateway2.PaymentGatewayRepository;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import app.di.modules4.MyPaymentMethodsView;
import app.di.modules4.PaymentModule;
import app.di.modules4.ConversationFactory;
import app.di.modules4.ImageUploadFactory;
import app.di.modules4.ProfileFactory;
import app.di.modules4.UserFactory;
import app.di.modules4.MessagingRepositoryFactory;
import app.di.modules4.ChatFactory;
import app.analytics.payment.PaymentNavigator;
import app.payment.debt.PaymentDebtView;
import payment.selector.PaymentMethodOptionSelectorView;
import payment.selector.PaymentSelectorModule;
import paymentselector.PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory;
import paymentselector.PaymentMethodSourceFactory;
import paymentselector.PaymentSelectorModule_ProvideWebEngineManagerFactory;
import payment7.AuthorizationSource;
import payment7.CallbackOutcomeSource;
import payment7.GatewayAvailabilityProvider;
import payment7.PaymentMethodSource;
import popupdisplay.PopupDisplayView;
import gpay2.GPayFacade;
import app.presentation.base.BasePresenter2;
import app.di9.Psd2ApiModule;
import app.di9.Psd2ApiFactory;
import app.di9.Psd2RepositoryFactory;
import app.di9.RootFactory;
import app.di9.Psd2ConfirmModule;
import psd2.Psd2ConfirmModule_ProvideConfirmPsd2ChallengeUseCaseFactory;
import psd2.Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory;
import app.di9.ServiceFactory;
import psd22.Psd2Api;
import psd22.Psd2Resource;
import app.remotesettings2.RemoteSettingsReader;
import analytics2.AnalyticsTracker;
import scheduling.SchedulerProvider2;
import app.injection.Clock2;
import app.help2.DestinationUrlBuilder;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.user3.UserConfigurationRepository;
import app.di15.LoyaltyModule;
import app.di15.SecondRepositoryFactory;
import app.di15.LoyaltyModule;
import app.di15.ProfileVerificationApiFactory;
import app.di15.VerificationRequestEventsFactory;
import app.di15.VerificationRequestMapFactory;
import app.di15.VerificationRequestStoreFactory;
import app.di15.VerificationRequestRepositoryFactory;
import app.di15.VerificationEventRepositoryFactory;
import app.di15.ProfileVerificationEventFactory;
import app.di15.VerificationStatusFactory;
import app.di15.VerificationEventHandlerFactory;
import app.di15.UserUseCaseModule;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.ProfileDataFactory;
import app.injector2.UserComponent;
import account.CurrentUserRepository;
import app.payment.card.CardValidator;
import app.payment.card.FieldValidator;
import profileverification.ProfileVerificationApi;
import profileverification.ProfileVerificationApiClient;
import profileverification.VerificationParamsRepository;
import app.ui.base.StatefulView;
import webauthorization.GetWebAuthorizationConfig;
import webengine.WebEngineManager;
import webauthorization.ShouldAllowWebAuthorization;

import java.util.Map;
import java.util.Set;

/**
 * Holds only the entry point; all wiring lives in the nested PaymentActivityComponentImpl.
 */
public final class DaggerPaymentActivityComponent {
  /**
   * Private so the outer class is never instantiated; callers start from builder().
   */
  private DaggerPaymentActivityComponent() {
  }

  /**
   * Returns a new, empty Builder typed as the component's builder interface, so both setters must
   * be called on it before build().
   */
  public static PaymentActivityComponent.PaymentActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Gathers the two inputs the graph cannot create itself, the user component and the
   * PaymentActivity. Each setter returns this for chaining.
   */
  public static final class Builder implements PaymentActivityComponent.PaymentActivityComponentBuilder {
    /**
     * Null until setDependencyComponent runs; build() rejects a builder where it is still null.
     */
    public UserComponent applicationComponent;

    /**
     * Set by setActivity; it later becomes the instance behind paymentActivityProvider and the
     * activity field of the component.
     */
    public PaymentActivity activity;

    private Builder() {
    }

    /**
     * The interface declares the broader AppDependencies type, but the adapter providers call
     * UserComponent getters, so the argument is narrowed here.
     */
    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies applicationComponent) {
      // checkNotNull runs before the cast, so null throws NullPointerException and a non-null
      // object that is not a UserComponent throws ClassCastException.
      this.applicationComponent = (UserComponent) Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Narrows the interface's AppCompatActivity to PaymentActivity, the type the injection methods
     * and navigator factories expect.
     */
    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Passing any other AppCompatActivity subclass fails here with ClassCastException rather
      // than later during injection.
      this.activity = (PaymentActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PaymentActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so a builder
      // with an unset setter fails here instead of handing null into the graph.
      Preconditions.checkBuilderRequirement(applicationComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, PaymentActivity.class);
      // Each build creates its own module instances, so two components from separate builders
      // share no module objects; only the user component and activity come from outside.
      return new PaymentActivityComponentImpl(new PaymentNavigationModule(), new PaymentPresenterModule(), new PaymentModule(), new ProfileModule(), new UserUseCaseModule(), new MobileDataModule(), new LoyaltyModule(), new PaymentSelectorModule(), new CreditCardModule(), new PaymentMethodModule(), new GrantCodeModule(), new ApiInterceptorModule(), new HeadersModule(), new PaymentDataModule(), new ProfileVerificationEventModule(), new PaymentValidationModule(), new Psd2ConfirmModule(), new Psd2ApiModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new AnalyticsModule(), new AnalyticsApiModule(), applicationComponent, activity);
    }
  }

  /**
   * Holds the wired graph for one PaymentActivity. Provider fields are public and non-final
   * because the initialize steps assign them after the constructor starts; none is reassigned
   * afterwards in this class.
   */
  public static final class PaymentActivityComponentImpl implements PaymentActivityComponent {
    /**
     * Holds the GPayFacade from the user component; ImageUploadFactory receives it as the first
     * input of getPaymentMethodsUseCaseProvider.
     */
    public Provider<GPayFacade> paymentMethodPreferencesProvider;

    /**
     * Environment2 from the user component, passed to every API definition factory here and to
     * both PaymentMethodModule sources built in initialize5.
     */
    public Provider<Environment2> environmentProvider;

    /**
     * ApiClient from the user component, paired with environmentProvider in the API definition
     * factories except the profile one, which takes httpClientProvider instead.
     */
    public Provider<ApiClient> apiClientProvider;

    public Provider<PaymentMethodApiDefinition> providePaymentMethodApiDefinitionProvider;

    public Provider<PaymentMethodApi> providePaymentMethodApiProvider;

    public Provider<PaymentMethodOptionsApiDefinition> providePaymentMethodOptionsApiDefinitionProvider;

    public Provider<PaymentMethodOptionsApi> providePaymentMethodOptionsApiProvider;

    /**
     * PaymentGatewayRepository from the user component; PaymentOptionsProvider is its only
     * consumer.
     */
    public Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<Context> contextProvider;

    public Provider<LocalPaymentMethodStore> provideLocalPaymentMethodDataSourceProvider;

    /**
     * The payment method repository, wrapped in DoubleCheck.provider. The list, update, profile,
     * selector source, single method and gateway bindings all read this one field.
     */
    public Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

    public Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Built by ImageUploadFactory from the GPay facade, repository and scheduler; the
     * my-payment-methods and payment summary presenters both take it.
     */
    public Provider<payment8.PaymentMethodsRepository> getPaymentMethodsUseCaseProvider;

    public Provider<AppUserManager> appUserManagerProvider;

    /**
     * CurrentUserRepository provider shared by four presenters; provideCardPresenterDependencies
     * builds the same type outside this field for the flow presenter.
     */
    public Provider<CurrentUserRepository> getCurrentUserUseCaseProvider;

    public Provider<payment8.PaymentMethodDetailsRepository> updatePaymentMethodUseCaseProvider;

    public Provider<ApiClientBuilder> httpClientProvider;

    public Provider<ProfileApiDefinition> profileApiDefinitionProvider;

    public Provider<password.UserProfileSource> profileApiProvider;

    public Provider<Clock2> clockProvider;

    /**
     * In-memory MobileData cache keyed by String; together with the persistent cache it forms
     * mobileDataRepositoryProvider.
     */
    public Provider<InMemoryCache<String, MobileData>> mobileDataMemoryCacheProvider;

    public Provider<app.cache.SharedDatabaseHelper> databaseHelperProvider;

    public Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, MobileData>> mobileDataSerializerProvider;

    /**
     * Database-backed MobileData cache that needs the clock, the shared database helper and the
     * serializer, all assigned before it in initialize.
     */
    public Provider<app.cache.DatabaseCache<String, MobileData>> mobileDataPersistentCacheProvider;

    /**
     * Reactive MobileData cache composed from the memory and persistent caches; UserProfileFactory
     * reads it when building userProfileRepositoryProvider.
     */
    public Provider<app.cache.ReactiveCache<String, MobileData>> mobileDataRepositoryProvider;

    public Provider<InMemoryCache<String, DomainUserProfile>> userProfileMemoryCacheProvider;

    public Provider<app.cache.ReactiveCache<String, DomainUserProfile>> userProfileCacheRepositoryProvider;

    /**
     * UserProfileManager built from the profile API, the MobileData reactive cache and the user
     * profile cache.
     */
    public Provider<com.cydaza.rider.domain.profile.UserProfileManager> userProfileRepositoryProvider;

    /**
     * Holds a PaymentMethodUpdateUseCase built by ProfileFactory; only the my-payment-methods
     * presenter takes it.
     */
    public Provider<app.payment.PaymentMethodUpdateUseCase> getUserProfileUseCaseProvider;

    /**
     * ViewStateSink from the user component, read by the URL navigator and payment navigator
     * providers.
     */
    public Provider<viewstate.ViewStateSink> navigatorProvider;

    /**
     * Holds the StateWriter returned by getResultStateWriter; PaymentNavigatorFactory and the
     * my-payment-methods presenter take it.
     */
    public Provider<app.state2.StateWriter> remoteSettingsReaderProvider;

    public Provider<AppLinkStore> appLinkStoreProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    /**
     * Wraps the activity passed to the constructor so factories that expect providers can receive
     * it.
     */
    public Provider<PaymentActivity> paymentActivityProvider;

    /**
     * Provider-based Navigator2 fed to the URL navigator, app link router, payment navigator and
     * loyalty navigator providers.
     */
    public Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider;

    /**
     * UrlNavigator provider built from the ViewStateSink and activityNavigatorProvider; the
     * payment navigator, loyalty navigator and add-card presenter take it.
     */
    public Provider<app.presentation.navigation.UrlNavigator> paymentNavigatorProvider;

    public Provider<app.applink.AppLinkLoader> appLinkReaderProvider;

    public Provider<account.UserProfileGateway> sessionRepositoryProvider;

    public Provider<app.chatroom.ConfigureUserSessionUseCase> appStateRepositoryProvider;

    public Provider<DestinationUrlBuilder> eventTrackerProvider;

    public Provider<AnalyticsTracker> reporterProvider;

    public Provider<invitations.PromoCodeWriter> featureRepositoryProvider;

    public Provider<app.features.DevFeatureEnabledCheck> deepLinkRegistryProvider;

    public Provider<app.applink2.AppLinkParsersProvider> appLinkParserProvider;

    public Provider<deeplink.DeeplinkHandler> intentFactoryProvider;

    /**
     * App link router wrapped in DoubleCheck.provider; the payment navigator provider takes it and
     * paymentFlowNavigator calls its get() directly.
     */
    public Provider<AppLinkRouter> appLinkRouterProvider;

    /**
     * PaymentNavigator provider given to six presenters; the flow presenter gets a separate one
     * from paymentFlowNavigator.
     */
    public Provider<PaymentNavigator> paymentFlowNavigatorProvider;

    /**
     * ViewStateLookup passed to all seven presenter providers; the flow presenter reads the same
     * getter from the user component directly.
     */
    public Provider<ViewStateLookup> resultStateStoreProvider;

    public Provider<app.state2.StateReader> remoteSettingsRepositoryProvider;

    public Provider<UserConfigurationRepository> userSettingsResourceProvider;

    public Provider<payment8.PaymentMethodChangeRepository> getUserSettingsUseCaseProvider;

    /**
     * Holds the RemoteSettingsRepository from the user component; MessagingRepositoryFactory is
     * its only consumer.
     */
    public Provider<RemoteSettingsRepository> loyaltyPreferencesProvider;

    public Provider<LoyaltyUseCase> loyaltyApiProvider;

    public Provider<RemoteSettingsReader> loyaltyResourceProvider;

    /**
     * Availability check built from the loyalty use case and the remote settings reader.
     */
    public Provider<IsLoyaltyAvailable> loyaltyRepositoryProvider;

    /**
     * Benefit check built from the availability check above and the loyalty use case; the payment
     * method options presenter also takes it.
     */
    public Provider<app.loyalty4.IsLoyaltyBenefitEnabled> getLoyaltyUseCaseProvider;

    /**
     * Holds an AlliancesNavigationSource built from loyaltyPreferencesProvider and
     * getLoyaltyUseCaseProvider; the my-payment-methods and selector presenters take it.
     */
    public Provider<app.loyalty4.AlliancesNavigationSource> isLoyaltyBenefitEnabledProvider;

    public Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

    /**
     * Presenter providers are typed BasePresenter2<?> so each fits as a value in
     * presenterProvidersByView; this one is keyed by MyPaymentMethodsFragment.
     */
    public Provider<BasePresenter2<?>> myPaymentMethodsPresenterProvider;

    public Provider<PaymentMethodSource> paymentMethodSourceProvider;

    /**
     * WebEngineManager built from Context; its only consumer is gatewayAvailabilityProvider.
     */
    public Provider<WebEngineManager> webEngineManagerProvider;

    /**
     * Gateway availability check shared by the selector and payment summary presenters.
     */
    public Provider<GatewayAvailabilityProvider> gatewayAvailabilityProvider;

    public Provider<BasePresenter2<?>> paymentMethodSelectorPresenterProvider;

    public Provider<account.PaymentDebtInfoQuery> observeUserUseCaseProvider;

    public Provider<payment6.PaymentSource> getPaymentMethodUseCaseProvider;

    /**
     * TimerFactory from the user component, passed to the summary, add-card, add-gateway and
     * payment method options presenters.
     */
    public Provider<TimerFactory> paymentDebtResourceProvider;

    public Provider<BasePresenter2<?>> paymentOptionsPresenterProvider;

    public Provider<CreditCardApiDefinition> provideCreditCardApiDefinitionProvider;

    /**
     * MetricsInterceptor from the user component; JalrevikApiFactory is its only consumer.
     */
    public Provider<app.environment.MetricsInterceptor> externalHttpClientProvider;

    public Provider<JalrevikApiDefinition> provideJalrevikDefinitionProvider;

    /**
     * Holds the JalrevikApi that combines both card API definitions.
     */
    public Provider<creditcard.JalrevikApi> creditCardApiProvider;

    public Provider<CreditCardResource> creditCardResourceProvider;

    public Provider<creditcard.CreditCardPaymentMethodProvider> addCreditCardUseCaseProvider;

    public Provider<FieldValidator> cardNumberValidatorProvider;

    public Provider<FieldValidator> expirationDateValidatorProvider;

    public Provider<FieldValidator> securityCodeValidatorProvider;

    /**
     * Set binding of the three card field validators, assigned only after all three exist.
     */
    public Provider<Set<FieldValidator>> setOfFieldValidatorProvider;

    /**
     * Card validator built over the validator set.
     */
    public Provider<CardValidator> cardValidatorProvider;

    public Provider<CardBrandDetector> cardBrandDetectorProvider;

    public Provider<Psd2ApiDefinition> psd2ApiDefinitionProvider;

    public Provider<Psd2Api> psd2ApiProvider;

    /**
     * PSD2 resource wrapped in DoubleCheck.provider; the get-challenge and confirm-challenge use
     * cases both read this one field.
     */
    public Provider<Psd2Resource> psd2RepositoryProvider;

    public Provider<psd22.ConfirmationGateway> getPsd2ChallengeUseCaseProvider;

    public Provider<psd22.ConfirmationPort> confirmPsd2ChallengeUseCaseProvider;

    public Provider<flavor.AppBuildResource> browserLauncherProvider;

    /**
     * Challenge launcher built from the activity provider and the AppBuildResource adapter.
     */
    public Provider<payments.psd2.ActivityResourceHelper> psd2ChallengeLauncherProvider;

    public Provider<metrics.MetricsCollector> loggerProvider;

    /**
     * Psd2Manager built from the two challenge use cases, the launcher, the scheduler and the
     * metrics collector; only the add-card presenter takes it.
     */
    public Provider<payments.psd2.Psd2Manager> psd2AuthenticatorProvider;

    public Provider<ProfileVerificationEventApiDefinition> profileVerificationEventApiDefinitionProvider;

    public Provider<ProfileVerificationApi> verificationEventApiProvider;

    public Provider<ProfileVerificationApiClient> verificationEventResourceProvider;

    public Provider<DatabaseHelper> userDatabaseHelperProvider;

    public Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> verificationRequestSerializerProvider;

    public Provider<DatabaseCache<String, VerificationRequestParams>> verificationRequestPersistentCacheProvider;

    public Provider<InMemoryCache<String, VerificationRequestParams>> verificationRequestMemoryCacheProvider;

    public Provider<ReactiveCache<String, VerificationRequestParams>> verificationRequestCacheRepositoryProvider;

    public Provider<VerificationParamsRepository> verificationRequestRepositoryProvider;

    /**
     * Verification event handler used by the add-card and add-gateway presenters and fetched with
     * get() for the flow presenter.
     */
    public Provider<profileverification.ProfileVerificationEventHandler> verificationEventHandlerProvider;

    public Provider<CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider;

    public Provider<AnalyticsApi> analyticsApiProvider;

    public Provider<AnalyticsResource> analyticsResourceProvider;

    /**
     * Analytics repository consumed only by the add-card presenter.
     */
    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<BasePresenter2<?>> addCreditCardPresenterProvider;

    public Provider<AuthorizationStorageAccess> grantCodeStoreProvider;

    public Provider<IAMGrantCodeApiDefinition> grantCodeApiDefinitionProvider;

    public Provider<authorization3.GrantCodeSource> grantCodeApiProvider;

    public Provider<GrantCodeSource> grantCodeResourceProvider;

    public Provider<ShouldAllowWebAuthorization> webLinkHandlerProvider;

    public Provider<app.tracking.SessionIdSource> sessionStoreProvider;

    /**
     * String from ApiBaseUrlFactory, passed as the first of four header values to
     * HttpClientFactory.
     */
    public Provider<String> appVersionProvider;

    public Provider<String> deviceIdProvider;

    public Provider<String> clientIdProvider;

    /**
     * Boolean from FeatureFlagFactory, computed from Context.
     */
    public Provider<Boolean> debugModeProvider;

    /**
     * RequestContext built from the session id source, the three String values, the Boolean and
     * the clock.
     */
    public Provider<RequestContext> headersInterceptorProvider;

    /**
     * Web authorization config combining the grant code store, grant code resource, web link check
     * and request context.
     */
    public Provider<GetWebAuthorizationConfig> webClientProvider;

    /**
     * AuthorizationSource built from the environment and the web client config; the add-gateway
     * presenter takes it.
     */
    public Provider<AuthorizationSource> provideAuthorizationProvider;

    public Provider<CallbackOutcomeSource> provideCallbackOutcomeSourceProvider;

    public Provider<BasePresenter2<?>> addGatewayPaymentMethodPresenterProvider;

    /**
     * Built from the PaymentNavigationModule, not PaymentModule, over the repository, user
     * repository and scheduler.
     */
    public Provider<payment.gateway2.PaymentMethodProvider> paymentGatewayUseCaseProvider;

    public Provider<BasePresenter2<?>> paymentMethodOptionsPresenterProvider;

    /**
     * Popup presenter provider, which depends only on the ViewStateLookup.
     */
    public Provider<BasePresenter2<?>> popupDisplayPresenterProvider;

    public final PaymentActivityComponentImpl paymentActivityComponentImpl = this;

    /**
     * Kept for the direct methods provideCreditCardMethods, paymentFlowNavigator,
     * paymentFlowPresenter and paymentNavigator.
     */
    public final PaymentNavigationModule presentationModule;

    /**
     * Read by the direct methods, whose getter calls run on each invocation; each adapter provider
     * keeps its own reference to the same object.
     */
    public final UserComponent appComponent;

    /**
     * The same PaymentActivity that paymentActivityProvider wraps, passed directly to the
     * Navigator2 and PaymentNavigator factory methods.
     */
    public final PaymentActivity activity;

    /**
     * Holds the UserUseCaseModule, the fifth constructor argument;
     * provideCardPresenterDependencies passes it to CurrentUserRepositoryFactory.
     */
    public final UserUseCaseModule paymentModule;

    /**
     * Stores four values for the direct methods, then wires the provider fields; no injection
     * happens here, only through inject.
     */
    public PaymentActivityComponentImpl(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // These stores come before the initialize steps, but the steps read their parameters rather
      // than these fields.
      this.presentationModule = presentationModuleParam;
      this.appComponent = appComponentParam;
      this.activity = activityParam;
      this.paymentModule = paymentModuleParam0;
      // The five initialize steps must run in this order, because each step passes providers
      // assigned by an earlier one. For example, initialize2 reads mobileDataMemoryCacheProvider
      // and mobileDataPersistentCacheProvider from initialize, and initialize5 reads
      // cydazaAnalyticsApiDefinitionProvider, the last field initialize4 sets. Running a step
      // early would hand null providers to the factories.
      initialize(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
      initialize2(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
      initialize3(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
      initialize4(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
      // initialize5 must stay last because it builds presenters from providers of every earlier
      // step, such as cardValidatorProvider and psd2AuthenticatorProvider from initialize4.
      initialize5(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
    }

    /**
     * Builds a new Navigator2 on every call, reading AppLinkStore and ViewStateWriter
     * straight from the user component instead of going through activityNavigatorProvider.
     * checkNotNullFromComponent throws if the user component returns null.
     */
    public app.presentation.navigation.Navigator2 provideCreditCardMethods() {
      // Same four inputs in the same order as activityNavigatorProvider: module, AppLinkStore,
      // ViewStateWriter and activity.
      return Navigator2Factory.createNavigator2(presentationModule, Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore()), Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter()), activity);
    }

    /**
     * Returns a CurrentUserRepository, built afresh on each call from the user component's
     * scheduler, user manager and user repository. It takes the same inputs as
     * getCurrentUserUseCaseProvider.
     */
    public CurrentUserRepository provideCardPresenterDependencies() {
      // paymentModule here is the UserUseCaseModule field, matching paymentModuleParam0 given to
      // CurrentUserRepositoryFactory.create in initialize.
      return CurrentUserRepositoryFactory.provideCurrentUserRepository(paymentModule, Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(appComponent.getAppUserManager()), Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()));
    }

    /**
     * First step: user component adapters, the payment method data layer down to
     * paymentMethodRepositoryProvider, three use cases over it, the profile API and the MobileData
     * caches that initialize2 combines.
     */
    public final void initialize(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // Each adapter keeps the user component and calls its getter on every get(), so a null
      // result throws there, not at build time.
      this.paymentMethodPreferencesProvider = new PaymentMethodPreferencesProvider(appComponentParam);
      this.environmentProvider = new EnvironmentProvider(appComponentParam);
      this.apiClientProvider = new ApiClientProvider(appComponentParam);
      // The payment method API definition needs environment and API client; the options definition
      // two lines below is built the same way.
      this.providePaymentMethodApiDefinitionProvider = PaymentMethodApiDefinitionFactory.create(paymentDataModuleParam, environmentProvider, apiClientProvider);
      this.providePaymentMethodApiProvider = PaymentMethodApiFactory.create(paymentDataModuleParam, providePaymentMethodApiDefinitionProvider);
      this.providePaymentMethodOptionsApiDefinitionProvider = PaymentMethodOptionsApiDefinitionFactory.create(paymentDataModuleParam, environmentProvider, apiClientProvider);
      this.providePaymentMethodOptionsApiProvider = PaymentMethodOptionsApiFactory.create(paymentDataModuleParam, providePaymentMethodOptionsApiDefinitionProvider);
      this.paymentGatewayRepositoryProvider = new PaymentGatewayRepositoryProvider(appComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(appComponentParam);
      this.contextProvider = new ContextProvider(appComponentParam);
      // The local payment method store needs Context, so contextProvider is assigned just before
      // it.
      this.provideLocalPaymentMethodDataSourceProvider = LocalPaymentMethodStoreFactory.create(paymentDataModuleParam, contextProvider);
      // Combines remote method and option APIs, the gateway repository, the user repository and
      // the local store; every later binding over payment methods reads this field, so it must be
      // assigned first.
      this.paymentMethodRepositoryProvider = DoubleCheck.provider(PaymentOptionsProvider.create(paymentDataModuleParam, providePaymentMethodApiProvider, providePaymentMethodOptionsApiProvider, paymentGatewayRepositoryProvider, userRepositoryProvider, provideLocalPaymentMethodDataSourceProvider));
      this.schedulerProvider = new SchedulerProviderProvider(appComponentParam);
      // PaymentModule is passed here, as to ChatFactory, ProfileFactory, UserFactory,
      // MessagingRepositoryFactory and ConversationFactory.
      this.getPaymentMethodsUseCaseProvider = ImageUploadFactory.create(paymentModuleParam, paymentMethodPreferencesProvider, paymentMethodRepositoryProvider, schedulerProvider);
      this.appUserManagerProvider = new AppUserManagerProvider(appComponentParam);
      // Takes paymentModuleParam0, the UserUseCaseModule, with scheduler, user manager and user
      // repository.
      this.getCurrentUserUseCaseProvider = CurrentUserRepositoryFactory.create(paymentModuleParam0, schedulerProvider, appUserManagerProvider, userRepositoryProvider);
      this.updatePaymentMethodUseCaseProvider = ChatFactory.create(paymentModuleParam, paymentMethodRepositoryProvider, userRepositoryProvider, schedulerProvider);
      // ApiClientBuilder adapter; the profile API definition is its only consumer.
      this.httpClientProvider = new HttpClientProvider(appComponentParam);
      this.profileApiDefinitionProvider = ProfileModule_ProvideProfileApiDefinitionFactory.create(profileModuleParam, environmentProvider, httpClientProvider);
      this.profileApiProvider = ProfileModule_ProvideProfileApiFactory.create(profileModuleParam, profileApiDefinitionProvider);
      this.clockProvider = new ClockProvider(appComponentParam);
      // The memory cache and the persistent cache below both need clockProvider, which is assigned
      // first for that reason.
      this.mobileDataMemoryCacheProvider = DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModuleParam, clockProvider));
      this.databaseHelperProvider = new DatabaseHelperProvider(appComponentParam);
      // The serializer needs only the module, but must exist before the persistent cache that
      // takes it.
      this.mobileDataSerializerProvider = DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      // create captures the field values as they stand now, so moving this above the clock,
      // database helper or serializer would pass null providers.
      this.mobileDataPersistentCacheProvider = DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModuleParam, clockProvider, databaseHelperProvider, mobileDataSerializerProvider));
    }

    /**
     * Second step: profile caching and repository, the navigation stack from Navigator2 through
     * app link routing to the PaymentNavigator, and adapters that initialize3 and later read.
     */
    public final void initialize2(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // Reads both MobileData caches from initialize, so this step cannot run before it.
      this.mobileDataRepositoryProvider = DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataMemoryCacheProvider, mobileDataPersistentCacheProvider));
      // The user profile memory cache comes from the user component rather than being built here.
      this.userProfileMemoryCacheProvider = new UserProfileMemoryCacheProvider(appComponentParam);
      this.userProfileCacheRepositoryProvider = DoubleCheck.provider(ProfileCacheProvider.create(profileModuleParam, userProfileMemoryCacheProvider));
      // profileApiProvider was assigned in initialize; the two caches are assigned just above.
      this.userProfileRepositoryProvider = UserProfileFactory.create(profileModuleParam, profileApiProvider, mobileDataRepositoryProvider, userProfileCacheRepositoryProvider);
      // Gives ProfileFactory the scheduler, user repository, profile manager and payment method
      // repository.
      this.getUserProfileUseCaseProvider = ProfileFactory.create(paymentModuleParam, schedulerProvider, userRepositoryProvider, userProfileRepositoryProvider, paymentMethodRepositoryProvider);
      this.navigatorProvider = new NavigatorProvider(appComponentParam);
      this.remoteSettingsReaderProvider = new RemoteSettingsReaderProvider(appComponentParam);
      this.appLinkStoreProvider = new AppLinkStoreProvider(appComponentParam);
      this.viewStateWriterProvider = new ViewStateWriterProvider(appComponentParam);
      // InstanceFactory wraps the activity so its get() returns that same object to every factory
      // that takes it.
      this.paymentActivityProvider = InstanceFactory.create(activityParam);
      // Provider counterpart of provideCreditCardMethods, with the same four inputs.
      this.activityNavigatorProvider = Navigator2Factory.create(presentationModuleParam, appLinkStoreProvider, viewStateWriterProvider, paymentActivityProvider);
      // Depends on activityNavigatorProvider, so it must follow the line above.
      this.paymentNavigatorProvider = UrlNavigatorFactory.create(presentationModuleParam, navigatorProvider, activityNavigatorProvider);
      this.appLinkReaderProvider = new AppLinkReaderProvider(appComponentParam);
      this.sessionRepositoryProvider = new SessionRepositoryProvider(appComponentParam);
      this.appStateRepositoryProvider = new AppStateRepositoryProvider(appComponentParam);
      this.eventTrackerProvider = new EventTrackerProvider(appComponentParam);
      this.reporterProvider = new ReporterProvider(appComponentParam);
      this.featureRepositoryProvider = new FeatureRepositoryProvider(appComponentParam);
      this.deepLinkRegistryProvider = new DeepLinkRegistryProvider(appComponentParam);
      // Parser set built from the analytics tracker, user profile gateway, promo code writer and
      // feature check, wrapped in DoubleCheck.provider; only the router reads it.
      this.appLinkParserProvider = DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, reporterProvider, sessionRepositoryProvider, featureRepositoryProvider, deepLinkRegistryProvider));
      // DeeplinkHandler built from Context alone and consumed only by the router.
      this.intentFactoryProvider = DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
      // The router takes nine providers, including the Navigator2, parser and handler assigned
      // above; create captures their current values, so it must follow them.
      this.appLinkRouterProvider = DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, activityNavigatorProvider, contextProvider, sessionRepositoryProvider, appStateRepositoryProvider, viewStateWriterProvider, appLinkStoreProvider, eventTrackerProvider, appLinkParserProvider, intentFactoryProvider));
      // Seven providers in the same order paymentFlowNavigator uses for its direct arguments:
      // sink, state writer, Navigator2, activity, URL navigator, app link loader and router.
      this.paymentFlowNavigatorProvider = PaymentNavigatorFactory.create(presentationModuleParam, navigatorProvider, remoteSettingsReaderProvider, activityNavigatorProvider, paymentActivityProvider, paymentNavigatorProvider, appLinkReaderProvider, appLinkRouterProvider);
      // ViewStateLookup adapter, read later by every presenter provider.
      this.resultStateStoreProvider = new ResultStateStoreProvider(appComponentParam);
      // Holds the StateReader from getResultStateReader; only the my-payment-methods presenter
      // takes it.
      this.remoteSettingsRepositoryProvider = new RemoteSettingsRepositoryProvider(appComponentParam);
    }

    /**
     * Third step: user settings and the loyalty chain, three presenters with their selector
     * inputs, and the credit card API stack up to the card number validator.
     */
    public final void initialize3(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      this.userSettingsResourceProvider = new UserSettingsResourceProvider(appComponentParam);
      // Holds a PaymentMethodChangeRepository built from the scheduler and the user configuration
      // repository.
      this.getUserSettingsUseCaseProvider = UserFactory.create(paymentModuleParam, schedulerProvider, userSettingsResourceProvider);
      this.loyaltyPreferencesProvider = new LoyaltyPreferencesProvider(appComponentParam);
      this.loyaltyApiProvider = new LoyaltyApiProvider(appComponentParam);
      this.loyaltyResourceProvider = new LoyaltyResourceProvider(appComponentParam);
      // Qualified as app.di15.RepositoryFactory because the simple name RepositoryFactory is
      // imported from app.payment.creditcard.
      this.loyaltyRepositoryProvider = app.di15.RepositoryFactory.create(loyaltyModuleParam, loyaltyApiProvider, loyaltyResourceProvider);
      // Must follow loyaltyRepositoryProvider, which it takes as its first input.
      this.getLoyaltyUseCaseProvider = SecondRepositoryFactory.create(loyaltyModuleParam, loyaltyRepositoryProvider, loyaltyApiProvider);
      // Combines the remote settings repository with the benefit check from the line above.
      this.isLoyaltyBenefitEnabledProvider = MessagingRepositoryFactory.create(paymentModuleParam, loyaltyPreferencesProvider, getLoyaltyUseCaseProvider);
      // Built from the Navigator2 and URL navigator providers assigned in initialize2.
      this.loyaltyNavigatorProvider = LoyaltyNavigatorFactory.create(loyaltyNavigationModuleParam, activityNavigatorProvider, paymentNavigatorProvider);
      // Thirteen providers from this step and both earlier ones, including the user settings and
      // loyalty bindings just assigned.
      this.myPaymentMethodsPresenterProvider = PaymentDetailsProvider.create(paymentPresenterModuleParam, getPaymentMethodsUseCaseProvider, getCurrentUserUseCaseProvider, updatePaymentMethodUseCaseProvider, getUserProfileUseCaseProvider, paymentFlowNavigatorProvider, reporterProvider, resultStateStoreProvider, remoteSettingsReaderProvider, remoteSettingsRepositoryProvider, getUserSettingsUseCaseProvider, isLoyaltyBenefitEnabledProvider, loyaltyNavigatorProvider, schedulerProvider);
      // Payment method source over the shared repository; the selector and summary presenters take
      // it.
      this.paymentMethodSourceProvider = PaymentMethodSourceFactory.create(paymentSelectorModuleParam, paymentMethodRepositoryProvider);
      this.webEngineManagerProvider = PaymentSelectorModule_ProvideWebEngineManagerFactory.create(paymentSelectorModuleParam, contextProvider);
      // Must follow webEngineManagerProvider, which it takes as its only provider.
      this.gatewayAvailabilityProvider = PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory.create(paymentSelectorModuleParam, webEngineManagerProvider);
      // Selector presenter, keyed by PaymentMethodOptionSelectorFragment in the presenter map.
      this.paymentMethodSelectorPresenterProvider = AlliancesPresenterFactory.create(paymentPresenterModuleParam, paymentMethodSourceProvider, isLoyaltyBenefitEnabledProvider, paymentFlowNavigatorProvider, reporterProvider, resultStateStoreProvider, gatewayAvailabilityProvider, schedulerProvider, loyaltyNavigatorProvider);
      // Holds a PaymentDebtInfoQuery built from the UserUseCaseModule and user repository; only
      // the summary presenter takes it.
      this.observeUserUseCaseProvider = ProfileDataFactory.create(paymentModuleParam0, userRepositoryProvider);
      // Single payment method source over the repository and scheduler; only the summary presenter
      // takes it.
      this.getPaymentMethodUseCaseProvider = ConversationFactory.create(paymentModuleParam, paymentMethodRepositoryProvider, schedulerProvider);
      this.paymentDebtResourceProvider = new PaymentDebtResourceProvider(appComponentParam);
      // Summary presenter, keyed by PaymentDebtFragment, built from eleven providers including the
      // debt query and TimerFactory adapter just above.
      this.paymentOptionsPresenterProvider = PaymentSummaryProvider.create(paymentPresenterModuleParam, getCurrentUserUseCaseProvider, observeUserUseCaseProvider, paymentMethodSourceProvider, paymentFlowNavigatorProvider, getPaymentMethodUseCaseProvider, reporterProvider, paymentDebtResourceProvider, getPaymentMethodsUseCaseProvider, resultStateStoreProvider, gatewayAvailabilityProvider, schedulerProvider);
      // Card API definition from environment and API client, like the other in-app API
      // definitions.
      this.provideCreditCardApiDefinitionProvider = CreditCardApiFactory.create(creditCardModuleParam, environmentProvider, apiClientProvider);
      this.externalHttpClientProvider = new ExternalHttpClientProvider(appComponentParam);
      // The Jalrevik definition takes only the MetricsInterceptor adapter.
      this.provideJalrevikDefinitionProvider = JalrevikApiFactory.create(creditCardModuleParam, externalHttpClientProvider);
      // Combines the app's own card API definition (environment plus API client) with the Jalrevik
      // definition, which uses the external HTTP client instead.
      this.creditCardApiProvider = PaymentGatewayFactory.create(creditCardModuleParam, provideCreditCardApiDefinitionProvider, provideJalrevikDefinitionProvider);
      // Card resource built over the combined card API.
      this.creditCardResourceProvider = PaymentServiceFactory.create(creditCardModuleParam, creditCardApiProvider);
      // Add-card use case combining the card resource, user repository and scheduler.
      this.addCreditCardUseCaseProvider = RepositoryFactory.create(creditCardModuleParam, creditCardResourceProvider, userRepositoryProvider, schedulerProvider);
      // The other two validators are assigned at the start of initialize4, and the set holding all
      // three is built only after them.
      this.cardNumberValidatorProvider = NumberFieldValidatorFactory.create(paymentValidationModuleParam);
    }

    /**
     * Fourth step: remaining card validators and helpers, the PSD2 challenge stack, the profile
     * verification event stack and the analytics API definition read by initialize5.
     */
    public final void initialize4(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // Expiration validator needs the clock; the security code validator needs only the module.
      this.expirationDateValidatorProvider = TimeFieldValidatorFactory.create(paymentValidationModuleParam, clockProvider);
      this.securityCodeValidatorProvider = DefaultFieldValidatorFactory.create(paymentValidationModuleParam);
      // fieldValidatorSetFactory reads the three validator fields, not parameters, so calling it
      // before they are assigned would add null providers.
      this.setOfFieldValidatorProvider = fieldValidatorSetFactory(presentationModuleParam, paymentPresenterModuleParam, paymentModuleParam, profileModuleParam, paymentModuleParam0, mobileDataModuleParam, loyaltyModuleParam, paymentSelectorModuleParam, creditCardModuleParam, paymentMethodModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, paymentDataModuleParam, profileVerificationEventModuleParam, paymentValidationModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, appComponentParam, activityParam);
      this.cardValidatorProvider = CardValidatorFactory.create(paymentValidationModuleParam, setOfFieldValidatorProvider);
      // Brand detector needs only the validation module; the add-card presenter takes it.
      this.cardBrandDetectorProvider = CardBrandDetectorFactory.create(paymentValidationModuleParam);
      // PSD2 definition from environment and API client, then the API over it, then the
      // DoubleCheck-wrapped resource.
      this.psd2ApiDefinitionProvider = Psd2ApiFactory.create(psd2ApiModuleParam, environmentProvider, apiClientProvider);
      this.psd2ApiProvider = Psd2RepositoryFactory.create(psd2ApiModuleParam, psd2ApiDefinitionProvider);
      // psd2ApiProvider goes through di.Providers.toProvider2 before reaching RootFactory.
      this.psd2RepositoryProvider = DoubleCheck.provider(RootFactory.create(psd2ApiModuleParam, di.Providers.toProvider2(psd2ApiProvider)));
      // The get and confirm use cases read the same repository and scheduler fields.
      this.getPsd2ChallengeUseCaseProvider = Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory.create(psd2ConfirmModuleParam, psd2RepositoryProvider, schedulerProvider);
      this.confirmPsd2ChallengeUseCaseProvider = Psd2ConfirmModule_ProvideConfirmPsd2ChallengeUseCaseFactory.create(psd2ConfirmModuleParam, psd2RepositoryProvider, schedulerProvider);
      this.browserLauncherProvider = new BrowserLauncherProvider(appComponentParam);
      // Built with the PaymentNavigationModule from the activity provider and the AppBuildResource
      // adapter.
      this.psd2ChallengeLauncherProvider = ActivityResourceHelperFactory.create(presentationModuleParam, paymentActivityProvider, browserLauncherProvider);
      this.loggerProvider = new LoggerProvider(appComponentParam);
      // All five inputs go through di.Providers.toProvider2, in the order get use case, confirm
      // use case, launcher, scheduler and metrics collector.
      this.psd2AuthenticatorProvider = ServiceFactory.create(psd2ConfirmModuleParam, di.Providers.toProvider2(getPsd2ChallengeUseCaseProvider), di.Providers.toProvider2(confirmPsd2ChallengeUseCaseProvider), di.Providers.toProvider2(psd2ChallengeLauncherProvider), di.Providers.toProvider2(schedulerProvider), di.Providers.toProvider2(loggerProvider));
      // Takes apiClientProvider before environmentProvider, the reverse of the other definition
      // factories here.
      this.profileVerificationEventApiDefinitionProvider = DoubleCheck.provider(ProfileVerificationApiFactory.create(profileVerificationEventModuleParam, apiClientProvider, environmentProvider));
      this.verificationEventApiProvider = DoubleCheck.provider(VerificationEventRepositoryFactory.create(profileVerificationEventModuleParam, profileVerificationEventApiDefinitionProvider));
      // Verification resource built over the API, which is built over the definition; each link is
      // wrapped in DoubleCheck.provider.
      this.verificationEventResourceProvider = DoubleCheck.provider(VerificationStatusFactory.create(profileVerificationEventModuleParam, verificationEventApiProvider));
      // User database helper adapter, read only by the verification request persistent cache.
      this.userDatabaseHelperProvider = new UserDatabaseHelperProvider(appComponentParam);
      this.verificationRequestSerializerProvider = DoubleCheck.provider(VerificationRequestRepositoryFactory.create(profileVerificationEventModuleParam));
      // Persistent verification request cache needing the user database helper, the serializer
      // above and the clock.
      this.verificationRequestPersistentCacheProvider = DoubleCheck.provider(VerificationRequestStoreFactory.create(profileVerificationEventModuleParam, userDatabaseHelperProvider, verificationRequestSerializerProvider, clockProvider));
      this.verificationRequestMemoryCacheProvider = DoubleCheck.provider(VerificationRequestMapFactory.create(profileVerificationEventModuleParam, clockProvider));
      // Combines the persistent and memory caches, so both must be assigned first.
      this.verificationRequestCacheRepositoryProvider = DoubleCheck.provider(VerificationRequestEventsFactory.create(profileVerificationEventModuleParam, verificationRequestPersistentCacheProvider, verificationRequestMemoryCacheProvider));
      this.verificationRequestRepositoryProvider = DoubleCheck.provider(VerificationEventHandlerFactory.create(profileVerificationEventModuleParam, verificationRequestCacheRepositoryProvider));
      // Handler combining the verification resource, user repository and verification request
      // repository.
      this.verificationEventHandlerProvider = DoubleCheck.provider(ProfileVerificationEventFactory.create(profileVerificationEventModuleParam, verificationEventResourceProvider, userRepositoryProvider, verificationRequestRepositoryProvider));
      // Last field of this step, read first thing in initialize5.
      this.cydazaAnalyticsApiDefinitionProvider = AnalyticsApiModule_ProvideCydazaAnalyticsApiDefinitionFactory.create(analyticsApiModuleParam, environmentProvider, apiClientProvider);
    }

    /**
     * Wires analytics, the add-card and gateway presenters, the grant code web client and the last
     * two presenters. Reads cydazaAnalyticsApiDefinitionProvider from the end of initialize4.
     */
    public final void initialize5(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // Analytics API over the definition from initialize4.
      this.analyticsApiProvider = AnalyticsApiModule_ProvideAnalyticsApiFactory.create(analyticsApiModuleParam, cydazaAnalyticsApiDefinitionProvider);
      this.analyticsResourceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsResourceFactory.create(analyticsModuleParam, analyticsApiProvider));
      // The analytics repository takes the DoubleCheck-wrapped resource and the scheduler.
      this.analyticsRepositoryProvider = AnalyticsModule_ProvideAnalyticsRepositoryFactory.create(analyticsModuleParam, analyticsResourceProvider, schedulerProvider);
      // Add-card presenter built from fourteen providers, spanning card validation, PSD2,
      // verification events and analytics; keyed by AddCreditCardFragment.
      this.addCreditCardPresenterProvider = CreditCardPresenterFactory.create(paymentPresenterModuleParam, resultStateStoreProvider, paymentFlowNavigatorProvider, reporterProvider, addCreditCardUseCaseProvider, getCurrentUserUseCaseProvider, paymentDebtResourceProvider, cardValidatorProvider, cardBrandDetectorProvider, psd2AuthenticatorProvider, eventTrackerProvider, paymentNavigatorProvider, verificationEventHandlerProvider, analyticsRepositoryProvider, schedulerProvider);
      // Grant code chain: store adapter, definition from environment and API client, API, then
      // resource.
      this.grantCodeStoreProvider = new GrantCodeStoreProvider(appComponentParam);
      this.grantCodeApiDefinitionProvider = AuthGrantFactory.create(grantCodeModuleParam, environmentProvider, apiClientProvider);
      this.grantCodeApiProvider = ApiDefinitionFactory.create(grantCodeModuleParam, grantCodeApiDefinitionProvider);
      this.grantCodeResourceProvider = com.cydaza.rider.web.injector.TrackerFactory.create(grantCodeModuleParam, grantCodeApiProvider);
      // Web link check built from the AppBuildResource adapter, the same one the PSD2 launcher
      // uses.
      this.webLinkHandlerProvider = SessionFactory.create(grantCodeModuleParam, browserLauncherProvider);
      this.sessionStoreProvider = new SessionStoreProvider(appComponentParam);
      // The four header values from HeadersModule; the device id and debug flag also need Context.
      this.appVersionProvider = ApiBaseUrlFactory.create(headersModuleParam);
      this.deviceIdProvider = DeviceIdFactory.create(headersModuleParam, contextProvider);
      this.clientIdProvider = ApiKeyFactory.create(headersModuleParam);
      this.debugModeProvider = FeatureFlagFactory.create(headersModuleParam, contextProvider);
      // Must follow the session id adapter, the four header values and the clock, all of which it
      // captures.
      this.headersInterceptorProvider = HttpClientFactory.create(apiInterceptorModuleParam, sessionStoreProvider, appVersionProvider, deviceIdProvider, clientIdProvider, debugModeProvider, clockProvider);
      // Qualified as com.cydaza.rider.web.injector.PaymentServiceFactory because the simple name
      // PaymentServiceFactory is imported from app.payment.creditcard.
      this.webClientProvider = com.cydaza.rider.web.injector.PaymentServiceFactory.create(grantCodeModuleParam, grantCodeStoreProvider, grantCodeResourceProvider, webLinkHandlerProvider, headersInterceptorProvider);
      // Authorization source needs the web client config just built.
      this.provideAuthorizationProvider = PaymentMethodModule_ProvideAuthorizationSourceFactory.create(paymentMethodModuleParam, environmentProvider, webClientProvider);
      // Callback outcome source needs only scheduler and environment.
      this.provideCallbackOutcomeSourceProvider = PaymentMethodModule_ProvideCallbackOutcomeSourceFactory.create(paymentMethodModuleParam, schedulerProvider, environmentProvider);
      // Add-gateway presenter keyed by AddGatewayView, built from the two sources above and eight
      // shared providers.
      this.addGatewayPaymentMethodPresenterProvider = NewPaymentsPresenterFactory.create(paymentPresenterModuleParam, provideAuthorizationProvider, provideCallbackOutcomeSourceProvider, resultStateStoreProvider, paymentFlowNavigatorProvider, reporterProvider, getCurrentUserUseCaseProvider, paymentDebtResourceProvider, verificationEventHandlerProvider, schedulerProvider);
      // Built with the PaymentNavigationModule parameter, not PaymentModule.
      this.paymentGatewayUseCaseProvider = PaymentMethodProviderFactory.create(presentationModuleParam, paymentMethodRepositoryProvider, userRepositoryProvider, schedulerProvider);
      // Payment method options presenter, keyed by PaymentMethodOptionsView; it also takes the
      // loyalty benefit check.
      this.paymentMethodOptionsPresenterProvider = AddPaymentMethodPresenterFactory.create(paymentPresenterModuleParam, paymentGatewayUseCaseProvider, paymentFlowNavigatorProvider, resultStateStoreProvider, paymentDebtResourceProvider, reporterProvider, getLoyaltyUseCaseProvider, schedulerProvider);
      // Resolves PaymentMethodProvider from this package, not the payment.gateway2 type held by
      // paymentGatewayUseCaseProvider.
      this.popupDisplayPresenterProvider = PaymentMethodProvider.create(paymentPresenterModuleParam, resultStateStoreProvider);
    }

    /**
     * Sets the presenter map first, then the flow presenter; building that presenter calls the
     * router and verification handler get() methods and the user component getters during
     * injection.
     */
    @CanIgnoreReturnValue
    public final PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      // The map holds providers, so no screen presenter is created at this point.
      PaymentFlowInjector.injectPresenterProviders(instance, presenterProvidersByView());
      // paymentFlowPresenter builds a new navigator pair and current user repository for this
      // call.
      PaymentFlowInjector.injectPresenter(instance, paymentFlowPresenter());
      return instance;
    }

    /**
     * Called once per injectPaymentActivity; each call builds a new map over the same provider
     * fields.
     */
    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> presenterProvidersByView() {
      // The expected size of 7 matches the seven entries. ImmutableMap.build() throws
      // IllegalArgumentException if a class is added twice. The fragments are keyed by their own class, as
      // BaseFragment2.findPresenter looks them up. Values are providers, so a presenter is produced
      // only when get() is called for its view.
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>builderWithExpectedSize(7).put(app.di.modules4.MyPaymentMethodsFragment.class, myPaymentMethodsPresenterProvider).put(payment.selector.PaymentMethodOptionSelectorFragment.class, paymentMethodSelectorPresenterProvider)
          .put(app.payment.debt.PaymentDebtFragment.class, paymentOptionsPresenterProvider).put(app.payment.creditcard.AddCreditCardFragment.class, addCreditCardPresenterProvider).put(AddGatewayView.class, addGatewayPaymentMethodPresenterProvider).put(PaymentMethodOptionsView.class, paymentMethodOptionsPresenterProvider)
          .put(PopupDisplayView.class, popupDisplayPresenterProvider).build();
    }

    /**
     * Builds a new navigator on each call. provideCreditCardMethods is called here directly and
     * again inside paymentNavigator(), so the two receive Navigator2 objects from separate
     * calls. The app link router instead comes from the DoubleCheck provider shared with the rest
     * of the graph.
     */
    public PaymentNavigator paymentFlowNavigator() {
      // Direct counterpart of paymentFlowNavigatorProvider, with the same seven arguments in the
      // same order but resolved now instead of through providers.
      return PaymentNavigatorFactory.createPaymentNavigator(presentationModule, Preconditions.checkNotNullFromComponent(appComponent.getViewStateSink()), Preconditions.checkNotNullFromComponent(appComponent.getResultStateWriter()), provideCreditCardMethods(), activity,
          paymentNavigator(), Preconditions.checkNotNullFromComponent(appComponent.getAppLinkLoader()), appLinkRouterProvider.get());
    }

    /**
     * Builds the flow presenter from a new PaymentNavigator and CurrentUserRepository, the
     * ViewStateLookup and scheduler from the user component, and the handler from its DoubleCheck
     * provider; injectPaymentActivity calls it once.
     */
    public app.analytics.payment.PaymentPresenter paymentFlowPresenter() {
      return PaymentPresenterFactory.createPaymentPresenter(presentationModule, paymentFlowNavigator(), provideCardPresenterDependencies(), Preconditions.checkNotNullFromComponent(appComponent.getViewStateLookup()), verificationEventHandlerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider()));
    }

    // Collects the field validators contributed by PaymentValidationModule into one set binding.
    public SetFactory<FieldValidator> fieldValidatorSetFactory(PaymentNavigationModule presentationModuleParam,
        PaymentPresenterModule paymentPresenterModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule paymentModuleParam0,
        MobileDataModule mobileDataModuleParam, LoyaltyModule loyaltyModuleParam,
        PaymentSelectorModule paymentSelectorModuleParam, CreditCardModule creditCardModuleParam,
        PaymentMethodModule paymentMethodModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        PaymentDataModule paymentDataModuleParam,
        ProfileVerificationEventModule profileVerificationEventModuleParam,
        PaymentValidationModule paymentValidationModuleParam, Psd2ConfirmModule psd2ConfirmModuleParam,
        Psd2ApiModule psd2ApiModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, UserComponent appComponentParam,
        PaymentActivity activityParam) {
      // Sized for three individual providers and no collection providers, matching the three
      // addProvider calls below.
      SetFactory.Builder<FieldValidator> builder = SetFactory.builder(3, 0);
      builder.addProvider(cardNumberValidatorProvider);
      builder.addProvider(expirationDateValidatorProvider);
      builder.addProvider(securityCodeValidatorProvider);
      return builder.build();
    }

    /**
     * Builds a new PaymentNavigator on each call, with its own Navigator2 from
     * provideCreditCardMethods.
     */
    public app.presentation.navigation.UrlNavigator paymentNavigator() {
      // Direct counterpart of paymentNavigatorProvider: the ViewStateSink and a Navigator2 from
      // provideCreditCardMethods, both fetched at call time.
      return UrlNavigatorFactory.createUrlNavigator(presentationModule, Preconditions.checkNotNullFromComponent(appComponent.getViewStateSink()), provideCreditCardMethods());
    }

    /**
     * Interface form of inject; the cast throws ClassCastException for any activity that is not a
     * PaymentActivity.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((PaymentActivity) activity);
    }

    /**
     * Typed form that drops the instance returned by injectPaymentActivity.
     */
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    // The providers below expose bindings of the user component to this component.
    public static final class PaymentMethodPreferencesProvider implements Provider<GPayFacade> {
      /**
       * Kept as given; each get() asks it again, so the adapter returns whatever the user
       * component returns at that moment.
       */
      public final UserComponent userComponent;

      public PaymentMethodPreferencesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public GPayFacade get() {
        // checkNotNullFromComponent throws NullPointerException if getGPayFacade returns null, so
        // a missing value fails at get() time.
        return Preconditions.checkNotNullFromComponent(userComponent.getGPayFacade());
      }
    }

    /**
     * Adapter for getEnvironment, the input shared by every API definition factory and both
     * PaymentMethodModule sources.
     */
    public static final class EnvironmentProvider implements Provider<Environment2> {
      public final UserComponent userComponent;

      public EnvironmentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getEnvironment());
      }
    }

    /**
     * Adapter for getApiClient, used by the in-app API definition factories other than the profile
     * one.
     */
    public static final class ApiClientProvider implements Provider<ApiClient> {
      public final UserComponent userComponent;

      public ApiClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getApiClient());
      }
    }

    /**
     * Adapter for getPaymentGatewayRepository, read only by PaymentOptionsProvider.
     */
    public static final class PaymentGatewayRepositoryProvider implements Provider<PaymentGatewayRepository> {
      public final UserComponent userComponent;

      public PaymentGatewayRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PaymentGatewayRepository get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getPaymentGatewayRepository());
      }
    }

    /**
     * Adapter for getUserRepository, read by eight bindings, from the payment method repository to
     * the verification event handler.
     */
    public static final class UserRepositoryProvider implements Provider<UserRepository> {
      public final UserComponent userComponent;

      public UserRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserRepository());
      }
    }

    /**
     * Adapter for getContext, read by the local store, web engine manager, deeplink handler,
     * router, device id and debug flag.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getContext());
      }
    }

    /**
     * Adapter for getSchedulerProvider; most use cases and presenters take it, while the direct
     * methods call the getter themselves.
     */
    public static final class SchedulerProviderProvider implements Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public SchedulerProviderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Adapter for getAppUserManager; only CurrentUserRepositoryFactory.create in initialize reads
     * this provider.
     */
    public static final class AppUserManagerProvider implements Provider<AppUserManager> {
      public final UserComponent userComponent;

      public AppUserManagerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppUserManager());
      }
    }

    /**
     * Adapter for getApiClientBuilder, read only by the profile API definition factory.
     */
    public static final class HttpClientProvider implements Provider<ApiClientBuilder> {
      public final UserComponent userComponent;

      public HttpClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getApiClientBuilder());
      }
    }

    /**
     * Adapter for getClock, read by both MobileData caches, the expiration validator, both
     * verification caches and the request context.
     */
    public static final class ClockProvider implements Provider<Clock2> {
      public final UserComponent userComponent;

      public ClockProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getClock());
      }
    }

    /**
     * Adapter for getSharedDatabaseHelper, used by the MobileData persistent cache; the
     * verification cache uses the user database helper instead.
     */
    public static final class DatabaseHelperProvider implements Provider<app.cache.SharedDatabaseHelper> {
      public final UserComponent userComponent;

      public DatabaseHelperProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.cache.SharedDatabaseHelper get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSharedDatabaseHelper());
      }
    }

    /**
     * Adapter for getUserProfileCache, which ProfileCacheProvider wraps into the reactive profile
     * cache.
     */
    public static final class UserProfileMemoryCacheProvider implements Provider<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent userComponent;

      public UserProfileMemoryCacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserProfileCache());
      }
    }

    /**
     * Adapter for getViewStateSink, read by the URL navigator and payment navigator providers.
     */
    public static final class NavigatorProvider implements Provider<viewstate.ViewStateSink> {
      public final UserComponent userComponent;

      public NavigatorProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public viewstate.ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateSink());
      }
    }

    /**
     * Adapter for getResultStateWriter, read by the payment navigator provider and the
     * my-payment-methods presenter.
     */
    public static final class RemoteSettingsReaderProvider implements Provider<app.state2.StateWriter> {
      public final UserComponent userComponent;

      public RemoteSettingsReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.state2.StateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getResultStateWriter());
      }
    }

    /**
     * Adapter for getAppLinkStore, read by the Navigator2 provider and the router.
     */
    public static final class AppLinkStoreProvider implements Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public AppLinkStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore());
      }
    }

    /**
     * Adapter for getViewStateWriter, read by the Navigator2 provider and the router.
     */
    public static final class ViewStateWriterProvider implements Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public ViewStateWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter());
      }
    }

    /**
     * Adapter for getAppLinkLoader, read only by the payment navigator provider.
     */
    public static final class AppLinkReaderProvider implements Provider<app.applink.AppLinkLoader> {
      public final UserComponent userComponent;

      public AppLinkReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.applink.AppLinkLoader get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkLoader());
      }
    }

    /**
     * Adapter for getUserProfileGateway, read by the parser set and the router.
     */
    public static final class SessionRepositoryProvider implements Provider<account.UserProfileGateway> {
      public final UserComponent userComponent;

      public SessionRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public account.UserProfileGateway get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserProfileGateway());
      }
    }

    /**
     * Adapter for getConfigureUserSessionUseCase, read only by the router.
     */
    public static final class AppStateRepositoryProvider implements Provider<app.chatroom.ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public AppStateRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.chatroom.ConfigureUserSessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Adapter for getDestinationUrlBuilder, read by the router and the add-card presenter.
     */
    public static final class EventTrackerProvider implements Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public EventTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Adapter for getAnalyticsTracker, read by the parser set and six presenters; the popup
     * presenter does not take it.
     */
    public static final class ReporterProvider implements Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public ReporterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Adapter for getPromoCodeWriter, read only by the parser set.
     */
    public static final class FeatureRepositoryProvider implements Provider<invitations.PromoCodeWriter> {
      public final UserComponent userComponent;

      public FeatureRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public invitations.PromoCodeWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Adapter for getDevFeatureEnabledCheck, read only by the parser set.
     */
    public static final class DeepLinkRegistryProvider implements Provider<app.features.DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public DeepLinkRegistryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.features.DevFeatureEnabledCheck get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Adapter for getViewStateLookup, read by all seven presenter providers.
     */
    public static final class ResultStateStoreProvider implements Provider<ViewStateLookup> {
      public final UserComponent userComponent;

      public ResultStateStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateLookup());
      }
    }

    /**
     * Adapter for getResultStateReader, read only by the my-payment-methods presenter.
     */
    public static final class RemoteSettingsRepositoryProvider implements Provider<app.state2.StateReader> {
      public final UserComponent userComponent;

      public RemoteSettingsRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.state2.StateReader get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getResultStateReader());
      }
    }

    /**
     * Adapter for getUserConfigurationRepository, read only by UserFactory.
     */
    public static final class UserSettingsResourceProvider implements Provider<UserConfigurationRepository> {
      public final UserComponent userComponent;

      public UserSettingsResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserConfigurationRepository get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserConfigurationRepository());
      }
    }

    /**
     * Adapter for getRemoteSettingsRepository, read only by MessagingRepositoryFactory.
     */
    public static final class LoyaltyPreferencesProvider implements Provider<RemoteSettingsRepository> {
      public final UserComponent userComponent;

      public LoyaltyPreferencesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getRemoteSettingsRepository());
      }
    }

    /**
     * Adapter for getLoyaltyUseCase, read by both the availability and benefit checks.
     */
    public static final class LoyaltyApiProvider implements Provider<LoyaltyUseCase> {
      public final UserComponent userComponent;

      public LoyaltyApiProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Adapter for getRemoteSettingsReader, read only by the availability check.
     */
    public static final class LoyaltyResourceProvider implements Provider<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public LoyaltyResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Adapter for getTimerFactory, read by four presenters.
     */
    public static final class PaymentDebtResourceProvider implements Provider<TimerFactory> {
      public final UserComponent userComponent;

      public PaymentDebtResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public TimerFactory get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getTimerFactory());
      }
    }

    /**
     * Adapter for getMetricsInterceptor, read only by the Jalrevik definition factory.
     */
    public static final class ExternalHttpClientProvider implements Provider<app.environment.MetricsInterceptor> {
      public final UserComponent userComponent;

      public ExternalHttpClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.environment.MetricsInterceptor get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getMetricsInterceptor());
      }
    }

    /**
     * Adapter for getAppBuildResource, read by the PSD2 challenge launcher and the web link check.
     */
    public static final class BrowserLauncherProvider implements Provider<flavor.AppBuildResource> {
      public final UserComponent userComponent;

      public BrowserLauncherProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public flavor.AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppBuildResource());
      }
    }

    /**
     * Adapter for getMetricsCollector, read only when building the Psd2Manager.
     */
    public static final class LoggerProvider implements Provider<metrics.MetricsCollector> {
      public final UserComponent userComponent;

      public LoggerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public metrics.MetricsCollector get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getMetricsCollector());
      }
    }

    /**
     * Adapter for getUserDatabaseHelper, read only by the verification request persistent cache.
     */
    public static final class UserDatabaseHelperProvider implements Provider<DatabaseHelper> {
      public final UserComponent userComponent;

      public UserDatabaseHelperProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DatabaseHelper get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserDatabaseHelper());
      }
    }

    /**
     * Adapter for getAuthorizationStorageAccess, read only by the web client config.
     */
    public static final class GrantCodeStoreProvider implements Provider<AuthorizationStorageAccess> {
      public final UserComponent userComponent;

      public GrantCodeStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AuthorizationStorageAccess get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAuthorizationStorageAccess());
      }
    }

    /**
     * Adapter for getSessionIdSource, read only by the request context factory.
     */
    public static final class SessionStoreProvider implements Provider<app.tracking.SessionIdSource> {
      public final UserComponent userComponent;

      public SessionStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public app.tracking.SessionIdSource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSessionIdSource());
      }
    }
  }
}
