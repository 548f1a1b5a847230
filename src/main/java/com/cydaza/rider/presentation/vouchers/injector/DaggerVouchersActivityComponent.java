package com.cydaza.rider.presentation.vouchers.injector;

import com.cydaza.rider.data.discounts.DiscountsApiDefinition;
import com.cydaza.rider.domain.discounts.Discount;
import com.cydaza.rider.presentation.vouchers.VouchersActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import app.di15.LoyaltyModule;
import app.di15.RepositoryFactory;
import app.di15.SecondRepositoryFactory;
import app.environment2.Environment2;
import app.help2.DestinationUrlBuilder;
import app.injector2.UserComponent;
import app.loyalty.navigation.LoyaltyNavigationModule;
import app.loyalty.navigation.LoyaltyNavigator;
import loyaltynavigation.LoyaltyNavigatorFactory;
import app.loyalty4.AlliancesNavigationSource;
import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.remotesettings2.RemoteSettingsReader;
import app.remotesettings2.RemoteSettingsRepository;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.ui.base.StatefulView;
import discounts.DiscountCodeSource;
import discounts.DiscountsApi;
import discounts.DiscountsLoader;
import discounts.DiscountsResource;
import loyalty3.LoyaltyUseCase;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import vouchers.VouchersActivityMembersInjector;
import vouchers.VouchersNavigator;
import vouchers.VouchersPresenter;
import vouchers.add.VouchersAddFragment;
import vouchers2.VouchersListFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires VouchersActivity. It builds the activity's presenter, plus a map of presenters keyed by
 * fragment class, from a UserComponent and the activity.
 */
public final class DaggerVouchersActivityComponent {
    /**
     * Not instantiable; start from builder().
     */
    private DaggerVouchersActivityComponent() {}

    /**
     * Returns a new builder for {@link VouchersActivityComponent}.
     */
    public  static VouchersActivityComponent.Builder builder() {
        // Each call returns a fresh builder with appComponent and activity both null. Both must be
        // set before build().
        return new BuilderImpl(null);
    }

    /**
     * Setters overwrite earlier values. build() may be called more than once, and each call makes
     * a new component.
     */
    public static final class BuilderImpl implements VouchersActivityComponent.Builder {
            public UserComponent appComponent;

            public VouchersActivity activity;

          // The holder argument only tags this accessor constructor and is not used.
          public BuilderImpl(VouchersInjectorHolder holder) {
            this();
          }

          @Override
          public BuilderImpl activity(VouchersActivity activity) {
            this.activity = gg0.e_2.b(activity);
            return this;
          }

          @Override
          public VouchersActivityComponent build() {
            // Both setters must have been called first. An unset field is still null when it
            // reaches these checks.
            gg0.e_2.a(appComponent, UserComponent.class);
            gg0.e_2.a(activity, VouchersActivity.class);
            // All six modules are created anew on each build, so no module instance is shared
            // between components.
            return new VouchersActivityComponentImpl(new VouchersActivityModule(), new LoyaltyModule(), new LoyaltyNavigationModule(), new VouchersPresenterModule(), new DiscountsRepositoryModule(), new DiscountsApiModule(), appComponent, activity);
          }

          @Override
          public BuilderImpl appComponent(UserComponent appComponent) {
            this.appComponent = gg0.e_2.b(appComponent);
            return this;
          }

          /**
           * From outside, this is reachable only through the holder constructor, which builder()
           * calls with null.
           */
          private BuilderImpl() {}
    }

    public static final class VouchersActivityComponentImpl implements VouchersActivityComponent {
      public final LoyaltyNavigationModule routerModule;

      /**
       * module and routerModule are kept because presenter(), interactor(), sharedModule(),
       * router() and viewComponent() build objects on demand. The other four modules are used only
       * inside the initialize methods.
       */
      public final VouchersActivityModule module;
      /**
       * Read on every call of viewComponent() and interactor() for screen state, analytics,
       * schedulers and similar.
       */
      public final UserComponent parentComponent;
      public final VouchersActivity activity;
      public final VouchersActivityComponentImpl self = this;

      /**
       * Go by each field's type, not its name. For example, configProvider yields AnalyticsTracker
       * and trackerProvider yields StringProvider.
       */
      public gg0.f<VouchersActivity> activityProvider;
      public gg0.f<VouchersNavigator> moduleProvider;
      public gg0.f<StateReader> apiProvider;
      public gg0.f<ViewStateSink> sessionProvider;
      public gg0.f<ViewStateLookup> userProvider;
      public gg0.f<AnalyticsTracker> configProvider;
      public gg0.f<ReachabilityStatusSource> storageProvider;
      public gg0.f<Environment2> analyticsProvider;
      public gg0.f<ApiClient> localeProvider;
      public gg0.f<DiscountsApiDefinition> discountsApiProvider;
      public gg0.f<DiscountsApi> discountsRepositoryProvider;
      public gg0.f<InMemoryCache<String, Discount>> discountCacheProvider;
      public gg0.f<ReactiveCache<String, Discount>> discountMapProvider;
      public gg0.f<DiscountsResource> vouchersUseCaseProvider;
      public gg0.f<DiscountsLoader> voucherListProvider;
      public gg0.f<RemoteSettingsRepository> pricingProvider;
      public gg0.f<LoyaltyUseCase> currencyProvider;
      public gg0.f<RemoteSettingsReader> pricingMapperProvider;
      public gg0.f<IsLoyaltyAvailable> voucherMapperProvider;
      public gg0.f<IsLoyaltyBenefitEnabled> voucherAdapterProvider;
      public gg0.f<AlliancesNavigationSource> voucherSourceProvider;
      public gg0.f<Navigator2> presenterProvider;
      public gg0.f<UrlNavigator> interactorProvider;
      public gg0.f<LoyaltyNavigator> routerProvider;
      public gg0.f<SchedulerProvider2> featureProvider;
      public gg0.f<BasePresenter2<?>> journeyProvider;
      public gg0.f<DiscountCodeSource> repositoryProvider;
      public gg0.f<StateWriter> dataSourceProvider;
      public gg0.f<StringProvider> trackerProvider;
      public gg0.f<DestinationUrlBuilder> resourcesProvider;
      public gg0.f<BasePresenter2<?>> voucherProvider;

      public VouchersActivityComponentImpl(VouchersActivityModule module, LoyaltyModule vouchersLoyaltyModule, LoyaltyNavigationModule routerModule, VouchersPresenterModule module2, DiscountsRepositoryModule repositoryModule, DiscountsApiModule discountsApiModule, UserComponent appComponent, VouchersActivity activity) {
        this.module = module;
        this.activity = activity;
        this.parentComponent = appComponent;
        this.routerModule = routerModule;
        // initialize must run before initialize2. initialize2 reads moduleProvider,
        // routerProvider, featureProvider, interactorProvider, voucherListProvider and others that
        // initialize assigns; reversing the two calls hands null providers to
        // VouchersPresenterFactory2 and VouchersViewModelProviderFactory.
        initialize(module, vouchersLoyaltyModule, routerModule, module2, repositoryModule, discountsApiModule, appComponent, activity);
        initialize2(module, vouchersLoyaltyModule, routerModule, module2, repositoryModule, discountsApiModule, appComponent, activity);
      }

      /**
       * Line order inside matters: each create call receives fields assigned on earlier lines, and
       * a field read before its assignment is still null. For example, activityProvider must
       * precede moduleProvider and presenterProvider, and analyticsProvider and localeProvider
       * must precede discountsApiProvider.
       */
      public final void initialize(final VouchersActivityModule module, final LoyaltyModule vouchersLoyaltyModule, final LoyaltyNavigationModule routerModule, final VouchersPresenterModule module2, final DiscountsRepositoryModule repositoryModule, final DiscountsApiModule discountsApiModule, final UserComponent appComponent, final VouchersActivity activity) {
      this.activityProvider = gg0.d_2.a(activity);
      this.moduleProvider = VouchersViewFactory.create(module, activityProvider);
      this.apiProvider = new ApiProvider(appComponent);
      this.sessionProvider = new DependencyProvider(appComponent);
      this.userProvider = new UserProvider(appComponent);
      this.configProvider = new ConfigProvider(appComponent);
      this.storageProvider = new StorageProvider(appComponent);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.localeProvider = new LocaleProvider(appComponent);
      // Chain: discountsApiProvider feeds discountsRepositoryProvider, which with
      // discountMapProvider feeds vouchersUseCaseProvider, which feeds voucherListProvider, which
      // initialize2 hands to VouchersPresenterFactory2.
      this.discountsApiProvider = DiscountsApiFactory.create(discountsApiModule, analyticsProvider, localeProvider);
      this.discountsRepositoryProvider = DiscountRepositoryFactory.create(discountsApiModule, discountsApiProvider);
      this.discountCacheProvider = new DiscountCacheProvider(appComponent);
      this.discountMapProvider= gg0.i.a(DiscountMapFactory.create(repositoryModule, discountCacheProvider));
      this.vouchersUseCaseProvider = DiscountStoreFactory.create(repositoryModule, discountsRepositoryProvider, discountMapProvider);
      this.voucherListProvider = DiscountManagerFactory.create(repositoryModule, vouchersUseCaseProvider);
      this.pricingProvider = new PricingProvider(appComponent);
      this.currencyProvider = new CurrencyProvider(appComponent);
      this.pricingMapperProvider = new PricingMapperProvider(appComponent);
      // voucherMapperProvider must exist before voucherAdapterProvider, which takes it, and both
      // must exist before voucherSourceProvider.
      this.voucherMapperProvider = RepositoryFactory.create(vouchersLoyaltyModule, currencyProvider, pricingMapperProvider);
      this.voucherAdapterProvider = SecondRepositoryFactory.create(vouchersLoyaltyModule, voucherMapperProvider, currencyProvider);
      this.voucherSourceProvider = RedeemUseCaseFactory.create(repositoryModule, pricingProvider, voucherAdapterProvider);
      // presenterProvider feeds both interactorProvider and routerProvider. Through these
      // factories, each get() on either calls provideActivityNavigator again.
      this.presenterProvider = VouchersPresenterFactory.create(module, activityProvider);
      this.interactorProvider = VouchersInteractorFactory.create(module, sessionProvider, presenterProvider);
      this.routerProvider =     LoyaltyNavigatorFactory.create(routerModule, presenterProvider, interactorProvider);
      this.featureProvider = new FeatureProvider(appComponent);
    }

    public final void initialize2(final VouchersActivityModule module, final LoyaltyModule vouchersLoyaltyModule, final LoyaltyNavigationModule routerModule, final VouchersPresenterModule module2, final DiscountsRepositoryModule repositoryModule, final DiscountsApiModule discountsApiModule, final UserComponent appComponent, final VouchersActivity activity) {
      // Presenter for VouchersListFragment, stored under that class in providerMap().
      this.journeyProvider = VouchersPresenterFactory2.create(module2, moduleProvider, apiProvider, sessionProvider, userProvider, configProvider, storageProvider, voucherListProvider, voucherSourceProvider, routerProvider, featureProvider);
      this.repositoryProvider = new VoucherRepositoryProvider(appComponent);
      this.dataSourceProvider = new DataSourceProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.resourcesProvider = new ResourcesProvider(appComponent);
      // Presenter for VouchersAddFragment. The argument order must match
      // VouchersViewModelProviderFactory.create, which keeps it all the way to
      // provideClaimPresenter.
      this.voucherProvider = VouchersViewModelProviderFactory.create(module2, moduleProvider, repositoryProvider, userProvider, dataSourceProvider, trackerProvider, resourcesProvider, interactorProvider, configProvider, featureProvider);
    }

    @CanIgnoreReturnValue
    public final VouchersActivity injectMembers(VouchersActivity instance) {
        VouchersActivityMembersInjector.injectProviderMap(instance, providerMap());
        VouchersActivityMembersInjector.injectPresenter(instance, viewComponent());
        return instance;
    }

    @Override
    public void inject(VouchersActivity activity) {
      injectMembers(activity);
    }

    /**
     * Built anew on each call. ImmutableMap.of rejects duplicate keys and null values, so this
     * must run only after initialize2 has set journeyProvider and voucherProvider. A new fragment
     * needs another key/provider pair here.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> providerMap() {
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(VouchersListFragment.class, this.journeyProvider , VouchersAddFragment.class, this.voucherProvider);
    }

    /**
     * Not cached: every call asks the module for a Navigator2 again.
     */
    public Navigator2 presenter() {
      return VouchersPresenterFactory.provide(module, activity);
    }

    /**
     * Builds a UrlNavigator from a fresh screen-state lookup and its own presenter() result.
     */
    public UrlNavigator interactor() {
      return VouchersInteractorFactory.provide(module, gg0.e_2.d(parentComponent.getScreenState()), presenter());
    }

    public VouchersNavigator sharedModule() {
      return VouchersViewFactory.provide(module, activity);
    }

    /**
     * Calls presenter() directly and again inside interactor(), so one router() call makes two
     * provideActivityNavigator calls.
     */
    public LoyaltyNavigator router() {
      return LoyaltyNavigatorFactory.provide(routerModule, presenter(), interactor());
    }

    /**
     * Skips the provider fields and calls the static provide methods directly. Worked count for
     * one call: presenter() runs three times (in interactor(), router(), and router's
     * interactor()), interactor() runs twice, and getScreenState() runs three times. Arguments are
     * evaluated left to right, ending with router().
     */
    public VouchersPresenter viewComponent() {
      return VouchersActivityComponentFactory.provide(module, sharedModule(), gg0.e_2.d(parentComponent.getViewStateSource()), gg0.e_2.d(parentComponent.getScreenState()), gg0.e_2.d(parentComponent.getPaymentCardRepository()), gg0.e_2.d(parentComponent.getResultStateStore()), gg0.e_2.d(parentComponent.getDestinationUrlBuilder()), interactor(), gg0.e_2.d(parentComponent.getAnalyticsTracker()), gg0.e_2.d(parentComponent.getThreadScheduler()), router());
    }

    /**
     * Each nested provider below holds only the UserComponent and calls its getter again on every
     * get(). None keeps the result.
     */
    public static final class ApiProvider implements gg0.f<StateReader> {
      public final UserComponent parentComponent;

      public ApiProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StateReader get() {
        return gg0.e_2.d(parentComponent.getResultStateReader());
      }
    }

    public static final class DependencyProvider implements gg0.f<ViewStateSink> {
      public final UserComponent parentComponent;

      public DependencyProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return gg0.e_2.d(parentComponent.getScreenState());
      }
    }

    public static final class UserProvider implements gg0.f<ViewStateLookup> {
      public final UserComponent parentComponent;

      public UserProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return gg0.e_2.d(parentComponent.getViewStateSource());
      }
    }

    public static final class ConfigProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public ConfigProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(parentComponent.getAnalyticsTracker());
      }
    }

    public static final class StorageProvider implements gg0.f<ReachabilityStatusSource> {
      public final UserComponent parentComponent;

      public StorageProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ReachabilityStatusSource get() {
        return gg0.e_2.d(parentComponent.getReachabilityStatusSource());
      }
    }

    public static final class AnalyticsProvider implements gg0.f<Environment2> {
      public final UserComponent parentComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return gg0.e_2.d(parentComponent.getEnvironment());
      }
    }

    /**
     * Supplies the ApiClient that DiscountsApiFactory receives along with analyticsProvider.
     */
    public static final class LocaleProvider implements gg0.f<ApiClient> {
      public final UserComponent parentComponent;

      public LocaleProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return gg0.e_2.d(parentComponent.getRideHistory());
      }
    }

    /**
     * Feeds DiscountMapFactory in initialize.
     */
    public static final class DiscountCacheProvider implements gg0.f<InMemoryCache<String, Discount>> {
      public final UserComponent parentComponent;

      public DiscountCacheProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public InMemoryCache<String, Discount> get() {
        return gg0.e_2.d(parentComponent.getDiscountCache());
      }
    }

    public static final class PricingProvider implements gg0.f<RemoteSettingsRepository> {
      public final UserComponent parentComponent;

      public PricingProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public RemoteSettingsRepository get() {
        return gg0.e_2.d(parentComponent.getRemoteSettingsRepository());
      }
    }

    public static final class CurrencyProvider implements gg0.f<LoyaltyUseCase> {
      public final UserComponent parentComponent;

      public CurrencyProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return gg0.e_2.d(parentComponent.getSettingsStore());
      }
    }

    public static final class PricingMapperProvider implements gg0.f<RemoteSettingsReader> {
      public final UserComponent parentComponent;

      public PricingMapperProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return gg0.e_2.d(parentComponent.getRemoteSettingsReader());
      }
    }

    public static final class FeatureProvider implements gg0.f<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public FeatureProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(parentComponent.getThreadScheduler());
      }
    }

    /**
     * Feeds repositoryProvider, which only the VouchersAddFragment presenter receives.
     */
    public static final class VoucherRepositoryProvider implements gg0.f<DiscountCodeSource> {
      public final UserComponent parentComponent;

      public VoucherRepositoryProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public DiscountCodeSource get() {
        return gg0.e_2.d(parentComponent.getPaymentCardRepository());
      }
    }

    public static final class DataSourceProvider implements gg0.f<StateWriter> {
      public final UserComponent parentComponent;

      public DataSourceProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return gg0.e_2.d(parentComponent.getResultStateStore());
      }
    }

    public static final class TrackerProvider implements gg0.f<StringProvider> {
      public final UserComponent parentComponent;

      public TrackerProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return gg0.e_2.d(parentComponent.getStringProvider());
      }
    }

    public static final class ResourcesProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent parentComponent;

      public ResourcesProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(parentComponent.getDestinationUrlBuilder());
      }
    }
  }
}
