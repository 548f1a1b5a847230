/*
 * Builds the dependency graph for the native credit history screen and injects it into a
 * CreditHistoryNativeActivity. The Builder takes the user component and the activity; build
 * creates fresh CreditHistoryNativeModule, CreditModule, RalroLorModule, LoyaltyModule and
 * AppLinkModule instances for the component. The component's constructor wires every provider
 * field in two passes, domain then presentation, and each step reads fields assigned earlier. Leaf
 * dependencies come from nested classes that ask the UserComponent for one object on each get.
 * Injection builds a RiderViewModelFactory over a one-entry map from CreditPresenter to the view
 * model provider and gives it to the activity.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.applink.AppLinkStore;
import app.di12.AppLinkModule;
import app.di12.AppDataFactory;
import app.di12.LoggerFactory;
import app.di12.ContainerFactory;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.cache.ReactiveCache;
import app.injection.Clock2;
import app.injector2.UserComponent;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.CreditStatusApi;
import app.credit.usecase2.CreditStatusFetcher;
import app.payment.credit.CreditNavigator;
import app.payment.credit.CreditPresenter;
import creditscreen.ImageModule;
import app.credit.usecase.CreditModule;
import app.credit.usecase.CreditApiDefinitionFactory;
import app.credit.usecase.CreditDefinitionFactory;
import app.credit.usecase.CreditLimitFactory;
import app.credit.usecase.CreditOrderFactory;
import app.credit.usecase.CreditStatusFactory;
import app.credit.usecase.CreditStatusMapFactory;
import app.credit.usecase.CreditStatusMapProviderFactory;
import app.credit.usecase.CreditOnboarding;
import deeplink.DeeplinkHandler;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.loyalty4.LoyaltyLevelSource;
import loyalty3.LoyaltyUseCase;
import app.di15.LoyaltyModule;
import app.di15.PaymentProcessorFactory;
import app.di15.RepositoryFactory;
import app.di15.SecondRepositoryFactory;
import app.cache2.InMemoryCache;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.onboarding.OnboardingStore;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;
import app.chatroom.ConfigureUserSessionUseCase;
import storage.migration.MigratingKeyValueStore;
import app.strings.StringProvider;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity;
import com.cydaza.rider.presentation.states.injector.RalroLorModule;
import com.cydaza.rider.presentation.states.injector.OnboardingStatusCheckerFactory;
import com.cydaza.rider.presentation.states.injector.OnboardingStoreFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Has no instances; builder is the only way in.
 */
public final class DaggerCreditHistoryNativeActivityComponent {
  private DaggerCreditHistoryNativeActivityComponent() {
  }

  /**
   * Each call returns a new Builder with nothing set, so separate components never share builder
   * state.
   */
  public static CreditHistoryNativeActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters have to be called before build, which passes each field to
   * di.Preconditions2.checkSet together with its expected class; the setters return this so calls
   * can be chained.
   */
  public static final class Builder implements CreditHistoryNativeActivityComponent.Builder {
    public UserComponent appComponent;

    public CreditHistoryNativeActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is declared as AppDependencies, but the cast means that any object other
      // than a UserComponent fails here with a ClassCastException rather than later during wiring.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Same pattern: the cast narrows the general AppCompatActivity to
      // CreditHistoryNativeActivity, so a different activity class is rejected at this call.
      this.activity = (CreditHistoryNativeActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public CreditHistoryNativeActivityComponent build() {
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, CreditHistoryNativeActivity.class);
      // Only the user component and the activity come from the caller. All five modules are
      // created anew on every build, so two components built from one Builder share the component
      // and the activity but no module objects.
      return new CreditHistoryNativeActivityComponentImpl(new CreditHistoryNativeModule(), new CreditModule(), new RalroLorModule(), new LoyaltyModule(), new AppLinkModule(), appComponent, activity);
    }
  }

  public static final class CreditHistoryNativeActivityComponentImpl implements CreditHistoryNativeActivityComponent {
    public final CreditHistoryNativeActivityComponentImpl componentImpl = this;

    /**
     * The only module kept after construction, because viewModelFactory needs it each time an
     * activity is injected; the other four module arguments are used only while wiring.
     */
    public final CreditHistoryNativeModule module;

    public dagger.internal.Provider<UserProfileGateway> paymentCreditProvider;

    /**
     * Supplies the AppLinkStore from ContextProvider; ContainerFactory is its only reader.
     */
    public dagger.internal.Provider<AppLinkStore> clockProvider;

    public dagger.internal.Provider<DeeplinkHandler> clientProvider;

    public dagger.internal.Provider<AppLinkParsersProvider> creditRouterProvider;

    public dagger.internal.Provider<Context> contextProvider;

    /**
     * Holds the CreditOnboarding built by CreditOrderFactory, which is one of the view model's
     * inputs.
     */
    public dagger.internal.Provider<CreditOnboarding> creditStatusProvider;

    public dagger.internal.Provider<AppLinkRouter> creditSectionProvider;

    public dagger.internal.Provider<StringProvider> featureFlagsProvider;

    public dagger.internal.Provider<MigratingKeyValueStore> apiProvider;

    public dagger.internal.Provider<RalroLorResource> creditsApiProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<ReactiveCache<String, CreditStatus>> creditStatusMapProvider;

    public dagger.internal.Provider<Clock2> trackerProvider;

    public dagger.internal.Provider<PromoCodeWriter> accountProvider;

    /**
     * Holds the LoyaltyUseCase from NetworkProvider; RepositoryFactory, SecondRepositoryFactory
     * and PaymentProcessorFactory all read it.
     */
    public dagger.internal.Provider<LoyaltyUseCase> creditHistoryPresenterProvider;

    public dagger.internal.Provider<UrlNavigator> creditHistoryPresenterFactoryProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> resourceProvider;

    public dagger.internal.Provider<ApiClient> localeFactoryProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> preferencesProvider;

    public dagger.internal.Provider<OnboardingStatusChecker> networkProvider;

    public dagger.internal.Provider<RemoteSettingsReader> currencyProvider;

    public dagger.internal.Provider<InMemoryCache<String, CreditStatus>> creditStatusMapFactoryProvider;

    public dagger.internal.Provider<ViewStateWriter> configProvider;

    public dagger.internal.Provider<ViewStateSink> locationProvider;

    public dagger.internal.Provider<CreditStatusFetcher> creditStoreProvider;

    public dagger.internal.Provider<SchedulerProvider2> walletProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> userProvider;

    public dagger.internal.Provider<CreditStatusApi> creditStoreRepositoryProvider;

    /**
     * Loyalty availability from RepositoryFactory; SecondRepositoryFactory and
     * PaymentProcessorFactory both take it as input.
     */
    public dagger.internal.Provider<IsLoyaltyAvailable> creditPresenterProvider;

    /**
     * The loyalty benefit check; CreditOrderFactory reads it, and it is also passed to the view
     * model.
     */
    public dagger.internal.Provider<IsLoyaltyBenefitEnabled> moneyFormatterProvider;

    public dagger.internal.Provider<Navigator2> creditHistoryActivityProvider;

    public dagger.internal.Provider<Environment2> countryProvider;

    public dagger.internal.Provider<AnalyticsTracker> sessionProvider;

    public dagger.internal.Provider<CreditApiDefinition> creditApiDefinitionProvider;

    /**
     * The LoyaltyLevelSource from PaymentProcessorFactory, wrapped in di.DoubleCheck.provider.
     */
    public dagger.internal.Provider<LoyaltyLevelSource> dateFormatterProvider;

    public dagger.internal.Provider<OnboardingStore> localeProvider;

    public dagger.internal.Provider<CreditResource> creditRepositoryProvider;

    public dagger.internal.Provider<CreditNavigator> creditServiceProvider;

    /**
     * Assigned first during wiring, because the activity-scoped Navigator2 is derived from it.
     */
    public dagger.internal.Provider<CreditHistoryNativeActivity> activityProvider;

    /**
     * Order matters: the presentation pass reads fields that the domain pass assigns, among them
     * creditServiceProvider, walletProvider, sessionProvider, creditStoreRepositoryProvider and
     * creditStatusMapProvider, so swapping the two calls would pass null where the presentation
     * factories expect providers.
     */
    public CreditHistoryNativeActivityComponentImpl(CreditHistoryNativeModule creditHistoryNativeModuleParam,
        CreditModule creditModuleParam, RalroLorModule ralroLorModuleParam,
        LoyaltyModule loyaltyModuleParam, AppLinkModule appLinkModuleParam,
        UserComponent appComponentParam, CreditHistoryNativeActivity activityParam) {
      this.module = creditHistoryNativeModuleParam;
      initializeDomainProviders(creditHistoryNativeModuleParam, creditModuleParam, ralroLorModuleParam, loyaltyModuleParam, appLinkModuleParam, appComponentParam, activityParam);
      initializePresentationProviders(creditHistoryNativeModuleParam, creditModuleParam, ralroLorModuleParam, loyaltyModuleParam, appLinkModuleParam, appComponentParam, activityParam);
    }

    public final void initializeDomainProviders(CreditHistoryNativeModule creditHistoryNativeModuleParam,
        CreditModule creditModuleParam, RalroLorModule ralroLorModuleParam,
        LoyaltyModule loyaltyModuleParam, AppLinkModule appLinkModuleParam,
        UserComponent appComponentParam, CreditHistoryNativeActivity activityParam) {
      // Set before anything else because the next statement reads it; provider fields are passed
      // by value, so a field read before its assignment would give its factory null.
      this.activityProvider = di.d_2.a(activityParam);
      // The activity-scoped Navigator2; ContainerFactory, CreditRepositoryProvider and
      // CreditHistoryUseCaseProvider below all take it.
      this.creditHistoryActivityProvider = CreditHistoryPresenterFactory2.create(creditHistoryNativeModuleParam, activityProvider);
      // Leaf providers that each call one UserComponent getter per get; they come first because
      // the AppDataFactory, LoggerFactory and ContainerFactory calls below read them.
      this.contextProvider = new ContextProvider2(appComponentParam);
      this.paymentCreditProvider = new PaymentCreditProvider(appComponentParam);
      this.resourceProvider = new ClockProvider(appComponentParam);
      this.configProvider = new ResourceProvider(appComponentParam);
      this.clockProvider = new ContextProvider(appComponentParam);
      this.userProvider = new UserProvider(appComponentParam);
      this.sessionProvider = new SessionProvider(appComponentParam);
      this.accountProvider = new AccountProvider(appComponentParam);
      this.preferencesProvider = new PreferencesProvider(appComponentParam);
      // Builds the AppLinkParsersProvider from the analytics tracker, profile gateway, promo code
      // writer and dev feature check; it is wrapped in di.DoubleCheck.provider, as are the two
      // app-link bindings that follow.
      this.creditRouterProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, sessionProvider, paymentCreditProvider, accountProvider, preferencesProvider));
      this.clientProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
      // The AppLinkRouter needs ten inputs, including the two providers assigned just above, so
      // this line must stay after them; CreditHistoryUseCaseProvider receives this router shortly
      // after.
      this.creditSectionProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, creditHistoryActivityProvider, contextProvider, paymentCreditProvider, resourceProvider, configProvider, clockProvider, userProvider, creditRouterProvider, clientProvider));
      this.locationProvider = new LocationProvider(appComponentParam);
      // Builds the UrlNavigator from the ViewStateSink and the activity navigator, the same pair
      // of input types that CreditHistoryFeatureFactory uses.
      this.creditHistoryPresenterFactoryProvider = CreditRepositoryProvider.create(creditHistoryNativeModuleParam, locationProvider, creditHistoryActivityProvider);
      // The CreditNavigator combines the navigator, the AppLinkRouter and the UrlNavigator,
      // matching the inputs of CreditServiceFactory; it becomes the first argument of the view
      // model provider.
      this.creditServiceProvider = CreditHistoryUseCaseProvider.create(creditHistoryNativeModuleParam, creditHistoryActivityProvider, creditSectionProvider, creditHistoryPresenterFactoryProvider);
      this.walletProvider = new WalletProvider(appComponentParam);
      this.countryProvider = new CountryProvider(appComponentParam);
      this.localeFactoryProvider = new LocaleProvider(appComponentParam);
      // The credit API definition is derived from the environment and the ApiClient, and
      // CreditDefinitionFactory then turns it into the CreditStatusApi.
      this.creditApiDefinitionProvider = CreditApiDefinitionFactory.create(creditModuleParam, countryProvider, localeFactoryProvider);
      this.creditStoreRepositoryProvider = CreditDefinitionFactory.create(creditModuleParam, creditApiDefinitionProvider);
      this.trackerProvider = new TrackerProvider(appComponentParam);
      // The in-memory status cache is built from the clock and wrapped in di.DoubleCheck.provider;
      // CreditStatusMapProviderFactory then exposes it as a ReactiveCache keyed by String.
      this.creditStatusMapFactoryProvider = di.DoubleCheck.provider(CreditStatusMapFactory.create(creditModuleParam, trackerProvider));
      this.creditStatusMapProvider = CreditStatusMapProviderFactory.create(creditModuleParam, creditStatusMapFactoryProvider);
    }

    public final void initializePresentationProviders(CreditHistoryNativeModule creditHistoryNativeModuleParam,
        CreditModule creditModuleParam, RalroLorModule ralroLorModuleParam,
        LoyaltyModule loyaltyModuleParam, AppLinkModule appLinkModuleParam,
        UserComponent appComponentParam, CreditHistoryNativeActivity activityParam) {
      // The API chain and the cache chain from the domain pass meet here to form the
      // CreditResource, which CreditLimitFactory then turns into the CreditStatusFetcher given to
      // the view model.
      this.creditRepositoryProvider = CreditStatusFactory.create(creditModuleParam, creditStoreRepositoryProvider, creditStatusMapProvider);
      this.creditStoreProvider = CreditLimitFactory.create(creditModuleParam, creditRepositoryProvider);
      this.creditsApiProvider = new CreditsProvider(appComponentParam);
      this.apiProvider = new ApiProvider(appComponentParam);
      // The onboarding store reads the migrating key-value store, and the status checker combines
      // the RalroLorResource, that store and the schedulers; both are wrapped in
      // di.DoubleCheck.provider, and the checker must follow the store.
      this.localeProvider = di.DoubleCheck.provider(OnboardingStoreFactory.create(ralroLorModuleParam, apiProvider));
      this.networkProvider = di.DoubleCheck.provider(OnboardingStatusCheckerFactory.create(ralroLorModuleParam, creditsApiProvider, localeProvider, walletProvider));
      // The loyalty inputs come next because RepositoryFactory below reads both of them.
      this.creditHistoryPresenterProvider = new NetworkProvider(appComponentParam);
      this.currencyProvider = new CurrencyProvider(appComponentParam);
      // Loyalty availability, built from the loyalty use case and the remote settings reader.
      this.creditPresenterProvider = RepositoryFactory.create(loyaltyModuleParam, creditHistoryPresenterProvider, currencyProvider);
      // The benefit check depends on loyalty availability from the previous line, so it has to be
      // wired after it.
      this.moneyFormatterProvider = SecondRepositoryFactory.create(loyaltyModuleParam, creditPresenterProvider, creditHistoryPresenterProvider);
      // CreditOrderFactory reads the benefit check, so this line has to follow it.
      this.creditStatusProvider = CreditOrderFactory.create(creditModuleParam, networkProvider, moneyFormatterProvider);
      // PaymentProcessorFactory reads the same two inputs as SecondRepositoryFactory, availability
      // and the loyalty use case, and its result is the LoyaltyLevelSource for the view model.
      this.dateFormatterProvider = di.DoubleCheck.provider(PaymentProcessorFactory.create(loyaltyModuleParam, creditPresenterProvider, creditHistoryPresenterProvider));
      this.featureFlagsProvider = new PreferencesProvider3(appComponentParam);
      // This is the last step: the credit history view model draws on eight providers from both
      // passes, so all of them must already be assigned when this runs.
      this.viewModelProvider = CreditViewModelProvider.create(creditHistoryNativeModuleParam, creditServiceProvider, walletProvider, creditStoreProvider, sessionProvider, creditStatusProvider, dateFormatterProvider, moneyFormatterProvider, featureFlagsProvider);
    }

    /**
     * Hands the activity a newly built RiderViewModelFactory through
     * ImageModule.injectViewModelFactory and returns the same instance, so callers can chain the
     * call or ignore the result.
     */
    @CanIgnoreReturnValue
    public final CreditHistoryNativeActivity injectCreditHistoryNativeActivity(
        CreditHistoryNativeActivity instance) {
      ImageModule.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Builds a new single-entry ImmutableMap on each call, mapping CreditPresenter.class to the
     * view model provider; no other ViewModel class is put in the map.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.of(CreditPresenter.class, viewModelProvider);
    }

    /**
     * Builds a fresh RiderViewModelFactory on every call from the kept module and a freshly built
     * map; injection calls it once per activity.
     */
    public RiderViewModelFactory viewModelFactory() {
      return CreditViewModelFactoryProvider.create(module, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Narrows the general activity type with a cast, so passing any other activity class throws
      // ClassCastException.
      inject((CreditHistoryNativeActivity) activity);
    }

    public void inject(CreditHistoryNativeActivity activity) {
      // Only the view model factory is injected, and the return value is dropped.
      injectCreditHistoryNativeActivity(activity);
    }

    /**
     * Calls userComponent.getAppLinkStore() on every get(). Apart from the component reference, this
     * class holds nothing.
     */
    public static final class ContextProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
      }
    }

    /**
     * Calls userComponent.getUserProfileGateway() on every get(). The component reference is its only
     * state.
     */
    public static final class PaymentCreditProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent userComponent;

      public PaymentCreditProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileGateway());
      }
    }

    /**
     * Calls getConfigureUserSessionUseCase on the user component on each get; it fills
     * resourceProvider, one of ContainerFactory's inputs.
     */
    public static final class ClockProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public ClockProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Fetches the ViewStateWriter from the user component on every get; it is assigned to
     * configProvider for ContainerFactory.
     */
    public static final class ResourceProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public ResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
      }
    }

    /**
     * Fetches the Android Context on each get; LoggerFactory and ContainerFactory both read it
     * through contextProvider.
     */
    public static final class ContextProvider2 implements dagger.internal.Provider<Context> {
      public final UserComponent userComponent;

      public ContextProvider2(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getContext());
      }
    }

    /**
     * Fetches the MigratingKeyValueStore on each get; it is the only input of
     * OnboardingStoreFactory.
     */
    public static final class ApiProvider implements dagger.internal.Provider<MigratingKeyValueStore> {
      public final UserComponent userComponent;

      public ApiProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public MigratingKeyValueStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getMigratingKeyValueStore());
      }
    }

    /**
     * Supplies the RalroLorResource, read from the user component on each get().
     */
    public static final class CreditsProvider implements dagger.internal.Provider<RalroLorResource> {
      public final UserComponent userComponent;

      public CreditsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RalroLorResource get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getRalroLorResource());
      }
    }

    /**
     * Supplies the DestinationUrlBuilder that ContainerFactory reads through userProvider.
     */
    public static final class UserProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public UserProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Supplies the DevFeatureEnabledCheck that AppDataFactory reads through preferencesProvider.
     */
    public static final class PreferencesProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public PreferencesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Supplies the PromoCodeWriter, which AppDataFactory reads through accountProvider.
     */
    public static final class AccountProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent userComponent;

      public AccountProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Supplies the AnalyticsTracker, which AppDataFactory and the view model provider both read.
     */
    public static final class SessionProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Supplies the LoyaltyUseCase that all three loyalty factories read.
     */
    public static final class NetworkProvider implements dagger.internal.Provider<LoyaltyUseCase> {
      public final UserComponent userComponent;

      public NetworkProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Supplies the ViewStateSink used to build the UrlNavigator.
     */
    public static final class LocationProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public LocationProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
      }
    }

    /**
     * Supplies the StringProvider, the last argument of the view model provider.
     */
    public static final class PreferencesProvider3 implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public PreferencesProvider3(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }

    /**
     * Supplies the RemoteSettingsReader, which RepositoryFactory combines with the loyalty use
     * case.
     */
    public static final class CurrencyProvider implements dagger.internal.Provider<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public CurrencyProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Supplies the ApiClient, one of the two inputs to the credit API definition.
     */
    public static final class LocaleProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent userComponent;

      public LocaleProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getApiClient());
      }
    }

    /**
     * Supplies the Environment2, the other input to the credit API definition.
     */
    public static final class CountryProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent userComponent;

      public CountryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
      }
    }

    /**
     * Supplies the SchedulerProvider2 that the onboarding status checker and the view model share.
     */
    public static final class WalletProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public WalletProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies the Clock2 from which the in-memory credit status cache is built.
     */
    public static final class TrackerProvider implements dagger.internal.Provider<Clock2> {
      public final UserComponent userComponent;

      public TrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getClock());
      }
    }
  }
}
