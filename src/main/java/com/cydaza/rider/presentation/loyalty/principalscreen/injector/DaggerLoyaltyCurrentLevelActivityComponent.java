/*
 * Builds the object graph for LoyaltyCurrentLevelActivity and injects a view-model factory into
 * that activity. The Builder collects a UserComponent and the activity. build() creates six fresh
 * module instances and hands them to the Impl constructor, which fills the provider fields in two
 * passes, initializeFirst then initializeSecond, because later factories take earlier fields as
 * arguments. Leaf providers are nested classes that hold the UserComponent and call one of its
 * getters on each get(). inject() ends in injectMembers, which builds a RiderViewModelFactory from
 * a one-entry map keyed by LoyaltyCurrentLevelViewModel.class and sets it through
 * LoyaltyCurrentLevelMembersInjector.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.applink.AppLinkStore;
import app.chatroom.ConfigureUserSessionUseCase;
import app.credit.usecase.CreditModule;
import app.credit.usecase.CreditOrderFactory;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import deeplink.DeeplinkHandler;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import app.credit.usecase.CreditOnboarding;
import app.loyalty4.GetLoyaltyDetails;
import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.LoyaltyOnboardingFlagSource;
import app.loyalty4.LoyaltyProgressEntrySink;
import app.loyalty4.LoyaltyProgressSource;
import loyaltycurrentlevel.LoyaltyCurrentLevelMembersInjector;
import loyalty.currentlevel.LoyaltyCurrentLevelViewModel;
import loyalty3.LoyaltyUseCase;
import app.di15.FifthRepositoryFactory;
import app.di15.LoyaltyModule;
import app.di15.PaymentCardFactory;
import app.di15.PaymentMethodRepositoryFactory;
import app.di15.RepositoryFactory;
import app.di15.SecondRepositoryFactory;
import app.di15.ThirdRepositoryFactory;
import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.LoyaltyNavigator;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.onboarding.OnboardingStore;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;
import storage.migration.MigratingKeyValueStore;
import app.injector2.UserComponent;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity;
import com.cydaza.rider.presentation.states.injector.OnboardingStatusCheckerFactory;
import com.cydaza.rider.presentation.states.injector.OnboardingStoreFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorModule;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * No instance of this holder is ever made, because its only constructor is private. builder()
 * returns a new Builder on each call, so two callers never share one Builder's state.
 */
public final class DaggerLoyaltyCurrentLevelActivityComponent {
  private DaggerLoyaltyCurrentLevelActivityComponent() {}

  public static LoyaltyCurrentLevelActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The two setters may be called in either order and more than once, and the last value wins.
   * Each casts the value returned by di.Preconditions2.checkInstance to the concrete type. A
   * dependency that is not a UserComponent, or an activity that is not a
   * LoyaltyCurrentLevelActivity, therefore throws ClassCastException in the setter itself.
   */
  public static final class Builder implements LoyaltyCurrentLevelActivityComponent.Builder {
    /**
     * Holds the UserComponent given to setDependencyComponent, not a module. It stays null until
     * that setter runs, and every nested provider class in the Impl reads from it.
     */
    public UserComponent module;

    /**
     * Inside the Impl, the activity enters the graph only through activityProvider, which feeds
     * CurrentLevelActivityFactory.
     */
    public LoyaltyCurrentLevelActivity activity;

    private Builder() {}

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies loyaltyModule) {
      this.module = (UserComponent) di.Preconditions2.checkInstance(loyaltyModule);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (LoyaltyCurrentLevelActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public LoyaltyCurrentLevelActivityComponent build() {
      // Both inputs are passed, each with its class, to di.Preconditions2.checkSet before any module is created, so
      // build() depends on both setters having been called.
      di.Preconditions2.checkSet(module, UserComponent.class);
      di.Preconditions2.checkSet(activity, LoyaltyCurrentLevelActivity.class);
      // Each build() call creates fresh instances of all six modules and a new Impl. Two
      // components built from one Builder therefore share only the UserComponent and the activity,
      // not their providers.
      return new LoyaltyCurrentLevelActivityComponentImpl(new LoyaltyCurrentLevelModule(),
          new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(),
          new CreditModule(), new RalroLorModule(), module, activity);
    }
  }

  /**
   * When tracing a dependency, go by each provider field's type argument, not its name. For
   * example, navigatorProvider supplies IsLoyaltyAvailable, cacheProvider supplies
   * SchedulerProvider2 and presenterProvider supplies RemoteSettingsReader. Every provider field
   * is assigned once during construction and is read only by factories created after it.
   */
  public static final class LoyaltyCurrentLevelActivityComponentImpl
      implements LoyaltyCurrentLevelActivityComponent {
    public final LoyaltyCurrentLevelActivityComponentImpl self = this;

    /**
     * Shared by five LoyaltyModule factories: PaymentMethodRepositoryFactory, RepositoryFactory,
     * SecondRepositoryFactory, PaymentCardFactory and FifthRepositoryFactory.
     */
    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    /**
     * Its MigratingKeyValueStore has two readers: ThirdRepositoryFactory, which makes
     * levelRepositoryProvider, and OnboardingStoreFactory, which makes levelUseCaseProvider.
     */
    public dagger.internal.Provider<MigratingKeyValueStore> loyaltyApiProvider;

    /**
     * Its only use is as an input to OnboardingStatusCheckerFactory.
     */
    public dagger.internal.Provider<RalroLorResource> loyaltyConfigProvider;

    /**
     * OnboardingStore built by RalroLorModule from the key-value store. Its only reader is
     * OnboardingStatusCheckerFactory.
     */
    public dagger.internal.Provider<OnboardingStore> levelUseCaseProvider;

    /**
     * SchedulerProvider2 with two readers: OnboardingStatusCheckerFactory, and
     * PrincipalViewModelProvider, where it is the last argument.
     */
    public dagger.internal.Provider<SchedulerProvider2> cacheProvider;

    /**
     * OnboardingStatusChecker whose only consumer is CreditOrderFactory, so it reaches the view
     * model only by way of levelsUseCaseProvider.
     */
    public dagger.internal.Provider<OnboardingStatusChecker> interactorProvider;

    public dagger.internal.Provider<RemoteSettingsReader> presenterProvider;

    /**
     * IsLoyaltyAvailable, built from the loyalty use case and the remote settings reader.
     * SecondRepositoryFactory is its only reader.
     */
    public dagger.internal.Provider<IsLoyaltyAvailable> navigatorProvider;

    /**
     * IsLoyaltyBenefitEnabled. It depends on navigatorProvider and in turn feeds
     * CreditOrderFactory.
     */
    public dagger.internal.Provider<IsLoyaltyBenefitEnabled> levelsProvider;

    /**
     * LoyaltyOnboardingFlagSource, taken directly by PrincipalViewModelProvider.
     */
    public dagger.internal.Provider<LoyaltyOnboardingFlagSource> levelRepositoryProvider;

    /**
     * CreditOnboarding, the end of the longest chain in initializeFirst: it needs both
     * interactorProvider and levelsProvider to exist first.
     */
    public dagger.internal.Provider<CreditOnboarding> levelsUseCaseProvider;

    /**
     * GetLoyaltyDetails, the first provider argument to PrincipalViewModelProvider.
     */
    public dagger.internal.Provider<GetLoyaltyDetails> viewStateProvider;

    public dagger.internal.Provider<LoyaltyProgressSource> rewardsProvider;

    public dagger.internal.Provider<LoyaltyProgressEntrySink> progressProvider;

    /**
     * AnalyticsTracker with two readers: AppDataFactory in the app-link chain, and
     * PrincipalViewModelProvider directly.
     */
    public dagger.internal.Provider<AnalyticsTracker> navigatorProviderCurrent;

    public dagger.internal.Provider<LoyaltyCurrentLevelActivity> activityProvider;

    /**
     * Navigator2 read by three factories: ContainerFactory, ComponentFactory and
     * PrincipalUseCaseProvider. Each get() on it calls provideActivityNavigator again.
     */
    public dagger.internal.Provider<Navigator2> currentLevelFactoryProvider;

    public dagger.internal.Provider<Context> contextProviderField;

    public dagger.internal.Provider<UserProfileGateway> routerProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> resourcesProvider;

    public dagger.internal.Provider<ViewStateWriter> dataSourceProvider;

    public dagger.internal.Provider<AppLinkStore> trackingProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> sessionProvider;

    public dagger.internal.Provider<PromoCodeWriter> experimentsProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> storageProvider;

    /**
     * AppLinkParsersProvider with two readers, ContainerFactory and ComponentFactory.
     */
    public dagger.internal.Provider<AppLinkParsersProvider> interactorFieldProvider;

    public dagger.internal.Provider<DeeplinkHandler> viewModelProviderOne;

    /**
     * AppLinkRouter assembled by ContainerFactory from nine providers. ComponentFactory is its
     * only reader.
     */
    public dagger.internal.Provider<AppLinkRouter> viewModelProviderTwo;

    /**
     * LoyaltyNavigator, passed to PrincipalViewModelProvider.
     */
    public dagger.internal.Provider<LoyaltyNavigator> useCaseProvider;

    public dagger.internal.Provider<ViewStateSink> analyticsProvider;

    /**
     * UrlNavigator from PrincipalUseCaseProvider, which combines the ViewStateSink with the
     * Navigator2.
     */
    public dagger.internal.Provider<UrlNavigator> factoryProvider;

    /**
     * The single ViewModel provider. viewModelMap() exposes it under
     * LoyaltyCurrentLevelViewModel.class.
     */
    public dagger.internal.Provider<ViewModel> viewModelMapProvider;

    /**
     * All provider fields are filled before the constructor returns, so inject() can be called on
     * any constructed Impl. The two passes must run in this order. initializeSecond reads fields
     * set by initializeFirst, such as currentLevelFactoryProvider and navigatorProviderCurrent,
     * and swapping the calls would hand those factories null fields.
     */
    public LoyaltyCurrentLevelActivityComponentImpl(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      // Only LoyaltyCurrentLevelModule is kept in a field, for viewModelFactory(). The other five
      // modules are used during the two passes and are not stored.
      this.module = loyaltyCurrentLevelModule;

      initializeFirst(loyaltyCurrentLevelModule, loyaltyNavigationModule, appLinkModule,
          loyaltyModule, creditModule, ralroLorModule2, loyaltyModuleParam, activityParam);
      initializeSecond(loyaltyCurrentLevelModule, loyaltyNavigationModule, appLinkModule,
          loyaltyModule, creditModule, ralroLorModule2, loyaltyModuleParam, activityParam);
    }

    public final LoyaltyCurrentLevelModule module;

    /**
     * Creates the UserComponent-backed providers, plus the loyalty, onboarding and credit
     * providers built on them. Each statement may use only fields assigned above it, so moving a
     * line upward can pass a null field into a factory.
     */
    @SuppressWarnings("unchecked")
    public final void initializeFirst(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(loyaltyModuleParam);
      // viewStateProvider and the later LoyaltyModule factories all take loyaltyUseCaseProvider,
      // so it must be assigned before any of them.
      this.viewStateProvider = PaymentMethodRepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.loyaltyApiProvider = new LoyaltyApiProvider(loyaltyModuleParam);
      // levelRepositoryProvider needs loyaltyApiProvider from the line above.
      this.levelRepositoryProvider = ThirdRepositoryFactory.create(loyaltyModule, loyaltyApiProvider);
      this.loyaltyConfigProvider = new LoyaltyConfigProvider(loyaltyModuleParam);
      // levelUseCaseProvider and interactorProvider are wrapped in DoubleCheck.provider, unlike the plain
      // factory results around them. interactorProvider needs loyaltyConfigProvider,
      // levelUseCaseProvider and cacheProvider, all assigned just above it.
      this.levelUseCaseProvider = di.DoubleCheck.provider(OnboardingStoreFactory.create(ralroLorModule2, loyaltyApiProvider));
      this.cacheProvider = new CacheProvider(loyaltyModuleParam);
      this.interactorProvider = di.DoubleCheck.provider(OnboardingStatusCheckerFactory.create(ralroLorModule2, loyaltyConfigProvider, levelUseCaseProvider, cacheProvider));
      this.presenterProvider = new PresenterProvider(loyaltyModuleParam);
      // navigatorProvider combines loyaltyUseCaseProvider with presenterProvider, which is
      // assigned on the previous line.
      this.navigatorProvider = RepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider, presenterProvider);
      // levelsProvider needs navigatorProvider, and CreditOrderFactory on the next line needs
      // levelsProvider. Together these fix the order of the three lines.
      this.levelsProvider = SecondRepositoryFactory.create(loyaltyModule, navigatorProvider, loyaltyUseCaseProvider);
      this.levelsUseCaseProvider = CreditOrderFactory.create(creditModule, interactorProvider, levelsProvider);
      this.rewardsProvider = PaymentCardFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.progressProvider = FifthRepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.navigatorProviderCurrent = new NavigatorProvider(loyaltyModuleParam);
      // activityProvider must exist before CurrentLevelActivityFactory.create on the next line
      // reads it.
      this.activityProvider = di.d_2.a(activityParam);
      this.currentLevelFactoryProvider = CurrentLevelActivityFactory.create(loyaltyCurrentLevelModule, activityProvider);
      // The eight providers from here to the end of this pass are not used in this pass.
      // initializeSecond reads all of them, so they only need to exist before it runs.
      this.contextProviderField = new ContextProvider(loyaltyModuleParam);
      this.routerProvider = new RouterProvider(loyaltyModuleParam);
      this.resourcesProvider = new ResourcesProvider(loyaltyModuleParam);
      this.dataSourceProvider = new DataSourceProvider(loyaltyModuleParam);
      this.trackingProvider = new TrackingProvider(loyaltyModuleParam);
      this.sessionProvider = new SessionProvider(loyaltyModuleParam);
      this.experimentsProvider = new ExperimentsProvider(loyaltyModuleParam);
      this.storageProvider = new StorageProvider(loyaltyModuleParam);
    }

    /**
     * Builds the app-link chain, the LoyaltyNavigator and the UrlNavigator, and finally
     * viewModelMapProvider, which draws on fields from both passes.
     */
    @SuppressWarnings("unchecked")
    public final void initializeSecond(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      // These three DoubleCheck.provider-wrapped providers form a chain: viewModelProviderTwo takes
      // interactorFieldProvider and viewModelProviderOne, so they must be created in this order.
      this.interactorFieldProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModule, navigatorProviderCurrent, routerProvider, experimentsProvider, storageProvider));
      this.viewModelProviderOne = di.DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProviderField));
      this.viewModelProviderTwo = di.DoubleCheck.provider(ContainerFactory.create(appLinkModule, currentLevelFactoryProvider, contextProviderField, routerProvider, resourcesProvider, dataSourceProvider, trackingProvider, sessionProvider, interactorFieldProvider, viewModelProviderOne));
      // useCaseProvider needs viewModelProviderTwo and interactorFieldProvider from the lines
      // above. It also needs storageProvider and the Navigator2 from initializeFirst.
      this.useCaseProvider = ComponentFactory.create(loyaltyNavigationModule, currentLevelFactoryProvider, viewModelProviderTwo, storageProvider, interactorFieldProvider);
      // analyticsProvider is created in this pass rather than in initializeFirst. It must still
      // come before factoryProvider, its only reader.
      this.analyticsProvider = new AnalyticsProvider(loyaltyModuleParam);
      this.factoryProvider = PrincipalUseCaseProvider.create(loyaltyCurrentLevelModule, analyticsProvider, currentLevelFactoryProvider);
      // This comes last because it takes nine providers. Among them are useCaseProvider and
      // factoryProvider from this pass, and cacheProvider, levelsUseCaseProvider and the
      // LoyaltyModule providers from initializeFirst.
      this.viewModelMapProvider = PrincipalViewModelProvider.create(loyaltyCurrentLevelModule, viewStateProvider, levelRepositoryProvider, levelsUseCaseProvider, rewardsProvider, progressProvider, navigatorProviderCurrent, useCaseProvider, factoryProvider, cacheProvider);
    }

    /**
     * Calls viewModelFactory() afresh on each injection and hands the result to
     * LoyaltyCurrentLevelMembersInjector. It returns the same activity it was given, which is why
     * callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final LoyaltyCurrentLevelActivity injectMembers(LoyaltyCurrentLevelActivity instance) {
      LoyaltyCurrentLevelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The map holds exactly one entry, so a factory built from it has a provider for
     * LoyaltyCurrentLevelViewModel only. The value is the field cast to a raw Provider so that it
     * fits the map's declared value type.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyCurrentLevelViewModel.class, (Provider) viewModelMapProvider);
    }

    /**
     * Passes the stored LoyaltyCurrentLevelModule and a fresh viewModelMap() to
     * ViewModelFactoryProvider, which returns the module's provideViewModelFactory result.
     */
    public RiderViewModelFactory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity arg0) {
      // The cast means that passing any activity other than a LoyaltyCurrentLevelActivity throws
      // ClassCastException before anything is injected.
      inject((LoyaltyCurrentLevelActivity) arg0);
    }

    public void inject(LoyaltyCurrentLevelActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * Each nested provider keeps only the UserComponent and calls its getter on every get().
     * Values are therefore fetched when a factory asks for them, not at construction. This one
     * reads a LoyaltyUseCase from getLoyaltyUseCase().
     */
    public static final class LoyaltyUseCaseProvider implements dagger.internal.Provider<LoyaltyUseCase> {
      public final UserComponent userComponent;

      public LoyaltyUseCaseProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Reads getMigratingKeyValueStore(). Held in loyaltyApiProvider, it serves both
     * ThirdRepositoryFactory and OnboardingStoreFactory.
     */
    public static final class LoyaltyApiProvider implements dagger.internal.Provider<MigratingKeyValueStore> {
      public final UserComponent userComponent;

      public LoyaltyApiProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public MigratingKeyValueStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getMigratingKeyValueStore());
      }
    }

    /**
     * Supplies the RalroLorResource from getRouteResolver().
     */
    public static final class LoyaltyConfigProvider implements dagger.internal.Provider<RalroLorResource> {
      public final UserComponent userComponent;

      public LoyaltyConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RalroLorResource get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getRalroLorResource());
      }
    }

    /**
     * Reads getSchedulerProvider(). Held in cacheProvider, it serves
     * OnboardingStatusCheckerFactory and PrincipalViewModelProvider.
     */
    public static final class CacheProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public CacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Reads getRemoteSettingsReader(). Held in presenterProvider, it is used only by
     * RepositoryFactory.
     */
    public static final class PresenterProvider implements dagger.internal.Provider<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public PresenterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Reads getAnalyticsTracker(). Held in navigatorProviderCurrent, it serves AppDataFactory and
     * PrincipalViewModelProvider.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public NavigatorProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Reads getContext(). It is used by LoggerFactory and ContainerFactory.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getContext());
      }
    }

    /**
     * Reads getUserProfileGateway(). Held in routerProvider, it serves AppDataFactory and
     * ContainerFactory.
     */
    public static final class RouterProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent userComponent;

      public RouterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileGateway());
      }
    }

    /**
     * Reads getConfigureUserSessionUseCase(). It is used only by ContainerFactory.
     */
    public static final class ResourcesProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public ResourcesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Reads getViewStateWriter(). It is used only by ContainerFactory.
     */
    public static final class DataSourceProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public DataSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
      }
    }

    /**
     * Reads getAppLinkStore(). In this component its only reader is ContainerFactory.
     */
    public static final class TrackingProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public TrackingProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
      }
    }

    /**
     * Reads getDestinationUrlBuilder(). It is used only by ContainerFactory.
     */
    public static final class SessionProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Reads getPromoCodeWriter(). It is used only by AppDataFactory.
     */
    public static final class ExperimentsProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent userComponent;

      public ExperimentsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Reads getDevFeatureEnabledCheck(). Held in storageProvider, it serves AppDataFactory and
     * ComponentFactory.
     */
    public static final class StorageProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public StorageProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Reads getViewStateSink(). Held in analyticsProvider, its only reader is
     * PrincipalUseCaseProvider.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
      }
    }
  }
}
