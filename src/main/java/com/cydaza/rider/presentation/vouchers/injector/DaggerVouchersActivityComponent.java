/*
 * Wires the dependency graph for the vouchers screen: builder() collects a parent UserComponent
 * and the VouchersActivity, and build() creates the modules and a VouchersActivityComponentImpl.
 * That component fills provider fields in two passes, wrapping parent getters in small provider
 * classes and feeding them through factories into two BasePresenter2 providers keyed by fragment
 * class. Injecting an activity hands it that provider map and a VouchersPresenter, which is
 * assembled by direct method calls that build each collaborator on the spot rather than through
 * the provider fields.
 */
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

public final class DaggerVouchersActivityComponent {
    private DaggerVouchersActivityComponent() {}

    /**
     * Returns a new builder for {@link VouchersActivityComponent}.
     */
    public  static VouchersActivityComponent.Builder builder() {
        // BuilderImpl(null) only chains to the private no-argument constructor, so the null holder
        // is discarded and both fields start unset.
        return new BuilderImpl(null);
    }

    /**
     * Mutable builder for one component; each setter stores its argument and returns this, and
     * build may be called again to produce further components from the same two values.
     */
    public static final class BuilderImpl implements VouchersActivityComponent.Builder {
            /**
             * Holds the parent UserComponent assigned by setDependencyComponent; every dependency
             * the screen does not make through its own modules is read from it.
             */
            public UserComponent appComponent;

            public VouchersActivity activity;

          // The holder argument only tags this accessor constructor and is not used.
          public BuilderImpl(VouchersInjectorHolder holder) {
            this();
          }

          @Override
          public BuilderImpl setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The value returned by di.Preconditions2.checkInstance is cast to VouchersActivity,
            // so an AppCompatActivity of any other class fails here with ClassCastException.
            this.activity = (VouchersActivity) di.Preconditions2.checkInstance(activity);
            return this;
          }

          @Override
          public VouchersActivityComponent build() {
            di.Preconditions2.checkSet(appComponent, UserComponent.class);
            di.Preconditions2.checkSet(activity, VouchersActivity.class);
            // Every build call makes six new module instances, so two components built from one
            // builder share the parent and activity but no module objects.
            return new VouchersActivityComponentImpl(new VouchersActivityModule(), new LoyaltyModule(), new LoyaltyNavigationModule(), new VouchersPresenterModule(), new DiscountsRepositoryModule(), new DiscountsApiModule(), appComponent, activity);
          }

          @Override
          public BuilderImpl setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // Same cast pattern as setActivity: the AppDependencies argument must actually be a
            // UserComponent, otherwise the cast throws ClassCastException.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
            return this;
          }

          private BuilderImpl() {}
    }

    /**
     * One instance per built component; its constructor fills every provider field in two passes,
     * while the direct methods below build objects again on each call instead of reading those
     * fields.
     */
    public static final class VouchersActivityComponentImpl implements VouchersActivityComponent {
      /**
       * Stored because router() needs it after construction; the other four modules besides module
       * are not stored as fields and reach the graph only as arguments to the factories created
       * during initialization.
       */
      public final LoyaltyNavigationModule routerModule;

      public final VouchersActivityModule module;
      /**
       * Read directly by interactor() and viewComponent(); each inner provider class holds its own
       * reference to this same component.
       */
      public final UserComponent parentComponent;
      public final VouchersActivity activity;
      public final VouchersActivityComponentImpl self = this;

      /**
       * Many field names do not match what they hold, so go by the type argument: configProvider
       * supplies the AnalyticsTracker, storageProvider the ReachabilityStatusSource and
       * localeProvider the ApiClient.
       */
      public dagger.internal.Provider<VouchersActivity> activityProvider;
      public dagger.internal.Provider<VouchersNavigator> moduleProvider;
      public dagger.internal.Provider<StateReader> apiProvider;
      public dagger.internal.Provider<ViewStateSink> sessionProvider;
      public dagger.internal.Provider<ViewStateLookup> userProvider;
      public dagger.internal.Provider<AnalyticsTracker> configProvider;
      public dagger.internal.Provider<ReachabilityStatusSource> storageProvider;
      public dagger.internal.Provider<Environment2> analyticsProvider;
      public dagger.internal.Provider<ApiClient> localeProvider;
      public dagger.internal.Provider<DiscountsApiDefinition> discountsApiProvider;
      public dagger.internal.Provider<DiscountsApi> discountsRepositoryProvider;
      public dagger.internal.Provider<InMemoryCache<String, Discount>> discountCacheProvider;
      public dagger.internal.Provider<ReactiveCache<String, Discount>> discountMapProvider;
      public dagger.internal.Provider<DiscountsResource> vouchersUseCaseProvider;
      public dagger.internal.Provider<DiscountsLoader> voucherListProvider;
      public dagger.internal.Provider<RemoteSettingsRepository> pricingProvider;
      public dagger.internal.Provider<LoyaltyUseCase> currencyProvider;
      public dagger.internal.Provider<RemoteSettingsReader> pricingMapperProvider;
      public dagger.internal.Provider<IsLoyaltyAvailable> voucherMapperProvider;
      public dagger.internal.Provider<IsLoyaltyBenefitEnabled> voucherAdapterProvider;
      public dagger.internal.Provider<AlliancesNavigationSource> voucherSourceProvider;
      public dagger.internal.Provider<Navigator2> presenterProvider;
      public dagger.internal.Provider<UrlNavigator> interactorProvider;
      public dagger.internal.Provider<LoyaltyNavigator> routerProvider;
      public dagger.internal.Provider<SchedulerProvider2> featureProvider;
      public dagger.internal.Provider<BasePresenter2<?>> journeyProvider;
      public dagger.internal.Provider<DiscountCodeSource> repositoryProvider;
      public dagger.internal.Provider<StateWriter> dataSourceProvider;
      public dagger.internal.Provider<StringProvider> trackerProvider;
      public dagger.internal.Provider<DestinationUrlBuilder> resourcesProvider;
      public dagger.internal.Provider<BasePresenter2<?>> voucherProvider;

      public VouchersActivityComponentImpl(VouchersActivityModule module, LoyaltyModule vouchersLoyaltyModule, LoyaltyNavigationModule routerModule, VouchersPresenterModule module2, DiscountsRepositoryModule repositoryModule, DiscountsApiModule discountsApiModule, UserComponent appComponent, VouchersActivity activity) {
        this.module = module;
        this.activity = activity;
        this.parentComponent = appComponent;
        this.routerModule = routerModule;
        // initialize must run before initialize2, because the second pass reads moduleProvider,
        // sessionProvider, voucherListProvider, routerProvider, interactorProvider,
        // featureProvider and others that only the first pass assigns; reversed, the factories
        // would receive null providers.
        initialize(module, vouchersLoyaltyModule, routerModule, module2, repositoryModule, discountsApiModule, appComponent, activity);
        initialize2(module, vouchersLoyaltyModule, routerModule, module2, repositoryModule, discountsApiModule, appComponent, activity);
      }

      public final void initialize(final VouchersActivityModule module, final LoyaltyModule vouchersLoyaltyModule, final LoyaltyNavigationModule routerModule, final VouchersPresenterModule module2, final DiscountsRepositoryModule repositoryModule, final DiscountsApiModule discountsApiModule, final UserComponent appComponent, final VouchersActivity activity) {
      // activityProvider, built from the fixed activity, is shared by the VouchersNavigator and
      // Navigator2 factories below.
      this.activityProvider = di.d_2.a(activity);
      // moduleProvider yields the VouchersNavigator that both fragment presenter factories
      // receive.
      this.moduleProvider = VouchersViewFactory.create(module, activityProvider);
      // Each of these parent-backed providers reads one UserComponent getter; they must exist
      // before the factories that take them are created.
      this.apiProvider = new ApiProvider(appComponent);
      this.sessionProvider = new DependencyProvider(appComponent);
      this.userProvider = new UserProvider(appComponent);
      this.configProvider = new ConfigProvider(appComponent);
      this.storageProvider = new StorageProvider(appComponent);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.localeProvider = new LocaleProvider(appComponent);
      // Discount chain: the environment and ApiClient providers give a DiscountsApiDefinition,
      // which gives a DiscountsApi, then a DiscountsResource together with the discount map, then
      // the DiscountsLoader that journeyProvider consumes.
      this.discountsApiProvider = DiscountsApiFactory.create(discountsApiModule, analyticsProvider, localeProvider);
      this.discountsRepositoryProvider = DiscountRepositoryFactory.create(discountsApiModule, discountsApiProvider);
      this.discountCacheProvider = new DiscountCacheProvider(appComponent);
      // The only provider in this component wrapped by di.DoubleCheck.provider; it builds, from
      // the parent's InMemoryCache, the ReactiveCache that DiscountStoreFactory reads.
      this.discountMapProvider= di.DoubleCheck.provider(DiscountMapFactory.create(repositoryModule, discountCacheProvider));
      this.vouchersUseCaseProvider = DiscountStoreFactory.create(repositoryModule, discountsRepositoryProvider, discountMapProvider);
      this.voucherListProvider = DiscountManagerFactory.create(repositoryModule, vouchersUseCaseProvider);
      this.pricingProvider = new PricingProvider(appComponent);
      this.currencyProvider = new CurrencyProvider(appComponent);
      this.pricingMapperProvider = new PricingMapperProvider(appComponent);
      // Loyalty chain: IsLoyaltyAvailable comes from the LoyaltyUseCase and RemoteSettingsReader,
      // IsLoyaltyBenefitEnabled from that value plus the LoyaltyUseCase, and
      // AlliancesNavigationSource from the RemoteSettingsRepository plus the benefit value;
      // journeyProvider takes the last.
      this.voucherMapperProvider = RepositoryFactory.create(vouchersLoyaltyModule, currencyProvider, pricingMapperProvider);
      this.voucherAdapterProvider = SecondRepositoryFactory.create(vouchersLoyaltyModule, voucherMapperProvider, currencyProvider);
      this.voucherSourceProvider = RedeemUseCaseFactory.create(repositoryModule, pricingProvider, voucherAdapterProvider);
      // Navigation chain: the activity gives a Navigator2, which with the ViewStateSink gives the
      // UrlNavigator, and both feed the LoyaltyNavigator; presenterProvider must be assigned
      // before the two lines after it read it.
      this.presenterProvider = VouchersPresenterFactory.create(module, activityProvider);
      this.interactorProvider = VouchersInteractorFactory.create(module, sessionProvider, presenterProvider);
      this.routerProvider =     LoyaltyNavigatorFactory.create(routerModule, presenterProvider, interactorProvider);
      // featureProvider is the last field initialize sets, and both presenter factories in
      // initialize2 take it.
      this.featureProvider = new FeatureProvider(appComponent);
    }

    public final void initialize2(final VouchersActivityModule module, final LoyaltyModule vouchersLoyaltyModule, final LoyaltyNavigationModule routerModule, final VouchersPresenterModule module2, final DiscountsRepositoryModule repositoryModule, final DiscountsApiModule discountsApiModule, final UserComponent appComponent, final VouchersActivity activity) {
      // journeyProvider becomes the VouchersListFragment entry of providerMap and combines the
      // discount loader, the alliances source and the LoyaltyNavigator with parent-backed
      // providers.
      this.journeyProvider = VouchersPresenterFactory2.create(module2, moduleProvider, apiProvider, sessionProvider, userProvider, configProvider, storageProvider, voucherListProvider, voucherSourceProvider, routerProvider, featureProvider);
      this.repositoryProvider = new VoucherRepositoryProvider(appComponent);
      this.dataSourceProvider = new DataSourceProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.resourcesProvider = new ResourcesProvider(appComponent);
      // voucherProvider becomes the VouchersAddFragment entry; its nine providers follow
      // VouchersViewModelProviderFactory's parameter order, and since all nine have distinct types
      // a swapped pair fails to compile.
      this.voucherProvider = VouchersViewModelProviderFactory.create(module2, moduleProvider, repositoryProvider, userProvider, dataSourceProvider, trackerProvider, resourcesProvider, interactorProvider, configProvider, featureProvider);
    }

    /**
     * Returns the instance it was given, so callers may drop the result; each call builds a new
     * map via providerMap() and a new presenter via viewComponent().
     */
    @CanIgnoreReturnValue
    public final VouchersActivity injectMembers(VouchersActivity instance) {
        VouchersActivityMembersInjector.injectProviderMap(instance, providerMap());
        VouchersActivityMembersInjector.injectPresenter(instance, viewComponent());
        return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast makes this call resolve to the VouchersActivity overload; without it the method
      // would call itself forever, and an activity of any other type throws ClassCastException.
      inject((VouchersActivity) activity);
    }

    public void inject(VouchersActivity activity) {
      injectMembers(activity);
    }

    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> providerMap() {
      // Builds a new two-entry map on each call without invoking either provider, so presenters
      // are made only when the consumer calls get; ImmutableMap.of throws IllegalArgumentException
      // if two keys are equal.
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(VouchersListFragment.class, this.journeyProvider , VouchersAddFragment.class, this.voucherProvider);
    }

    /**
     * Asks the module for a Navigator2 on every call; interactor() and router() call this too, so
     * it is not shared through presenterProvider.
     */
    public Navigator2 presenter() {
      return VouchersPresenterFactory.provide(module, activity);
    }

    public UrlNavigator interactor() {
      // Reads the ViewStateSink straight from the parent plus a fresh presenter() result, the same
      // inputs interactorProvider resolves through providers.
      return VouchersInteractorFactory.provide(module, di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink()), presenter());
    }

    public VouchersNavigator sharedModule() {
      // Direct counterpart of moduleProvider, built from the stored activity.
      return VouchersViewFactory.provide(module, activity);
    }

    public LoyaltyNavigator router() {
      // router() calls presenter() once itself and once more through interactor(), so each
      // LoyaltyNavigator is built from two separately requested Navigator2 values.
      return LoyaltyNavigatorFactory.provide(routerModule, presenter(), interactor());
    }

    public VouchersPresenter viewComponent() {
      // Worked count for one call: presenter() runs three times (once in interactor(), twice via
      // router()), interactor() twice, and the parent's getViewStateSink three times; whether
      // those yield the same objects is up to the module and the parent.
      return VouchersActivityComponentFactory.provide(module, sharedModule(), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup()), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink()), di.Preconditions2.checkComponentReturn(parentComponent.getDiscountCodeSource()), di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter()), di.Preconditions2.checkComponentReturn(parentComponent.getDestinationUrlBuilder()), interactor(), di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()), router());
    }

    /**
     * Returns the parent's result StateReader for journeyProvider; like every provider class below
     * it stores no value, so each get calls the parent getter again and passes the result through
     * di.Preconditions2.checkComponentReturn.
     */
    public static final class ApiProvider implements dagger.internal.Provider<StateReader> {
      public final UserComponent parentComponent;

      public ApiProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StateReader get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getResultStateReader());
      }
    }

    /**
     * Parent's ViewStateSink, read by interactorProvider and journeyProvider; interactor() and
     * viewComponent() call the same getter directly.
     */
    public static final class DependencyProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent parentComponent;

      public DependencyProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink());
      }
    }

    /**
     * Parent's ViewStateLookup for both fragment presenter factories.
     */
    public static final class UserProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent parentComponent;

      public UserProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup());
      }
    }

    /**
     * Parent's AnalyticsTracker, passed to both fragment presenter factories.
     */
    public static final class ConfigProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public ConfigProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker());
      }
    }

    /**
     * Parent's ReachabilityStatusSource, needed only by journeyProvider in this component.
     */
    public static final class StorageProvider implements dagger.internal.Provider<ReachabilityStatusSource> {
      public final UserComponent parentComponent;

      public StorageProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ReachabilityStatusSource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getReachabilityStatusSource());
      }
    }

    /**
     * Parent's Environment2; DiscountsApiFactory combines it with the ApiClient.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent parentComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getEnvironment());
      }
    }

    /**
     * Parent's ApiClient, the second input of DiscountsApiFactory.
     */
    public static final class LocaleProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent parentComponent;

      public LocaleProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getApiClient());
      }
    }

    /**
     * Parent's discount InMemoryCache, the input of the DoubleCheck-wrapped discountMapProvider.
     */
    public static final class DiscountCacheProvider implements dagger.internal.Provider<InMemoryCache<String, Discount>> {
      public final UserComponent parentComponent;

      public DiscountCacheProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public InMemoryCache<String, Discount> get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getDiscountCache());
      }
    }

    /**
     * Parent's RemoteSettingsRepository, one of the two inputs to RedeemUseCaseFactory.
     */
    public static final class PricingProvider implements dagger.internal.Provider<RemoteSettingsRepository> {
      public final UserComponent parentComponent;

      public PricingProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public RemoteSettingsRepository get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getRemoteSettingsRepository());
      }
    }

    /**
     * Parent's LoyaltyUseCase, read by both loyalty repository factories.
     */
    public static final class CurrencyProvider implements dagger.internal.Provider<LoyaltyUseCase> {
      public final UserComponent parentComponent;

      public CurrencyProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Parent's RemoteSettingsReader, used only for IsLoyaltyAvailable.
     */
    public static final class PricingMapperProvider implements dagger.internal.Provider<RemoteSettingsReader> {
      public final UserComponent parentComponent;

      public PricingMapperProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Parent's SchedulerProvider2, the last argument of both fragment presenter factories.
     */
    public static final class FeatureProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public FeatureProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider());
      }
    }

    /**
     * Parent's DiscountCodeSource for the VouchersAddFragment presenter.
     */
    public static final class VoucherRepositoryProvider implements dagger.internal.Provider<DiscountCodeSource> {
      public final UserComponent parentComponent;

      public VoucherRepositoryProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public DiscountCodeSource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getDiscountCodeSource());
      }
    }

    /**
     * Parent's result StateWriter for the VouchersAddFragment presenter.
     */
    public static final class DataSourceProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent parentComponent;

      public DataSourceProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter());
      }
    }

    /**
     * Parent's StringProvider, needed by the VouchersAddFragment presenter and not by
     * VouchersPresenter.
     */
    public static final class TrackerProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent parentComponent;

      public TrackerProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getStringProvider());
      }
    }

    /**
     * Parent's DestinationUrlBuilder for the VouchersAddFragment presenter; viewComponent() reads
     * the same getter directly.
     */
    public static final class ResourcesProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent parentComponent;

      public ResourcesProvider(UserComponent userComponent) {
        this.parentComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getDestinationUrlBuilder());
      }
    }
  }
}
