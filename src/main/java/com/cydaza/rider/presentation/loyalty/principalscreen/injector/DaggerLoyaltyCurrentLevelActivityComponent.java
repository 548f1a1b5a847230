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
import com.cydaza.rider.presentation.states.injector.RalroLorModule2;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the loyalty current-level screen. It combines providers from the parent
 * UserComponent with fresh module instances into one view-model factory, which is injected into
 * LoyaltyCurrentLevelActivity.
 */
public final class DaggerLoyaltyCurrentLevelActivityComponent {
  private DaggerLoyaltyCurrentLevelActivityComponent() {}

  /**
   * The returned builder needs both loyaltyModule and activity set before build().
   */
  public static LoyaltyCurrentLevelActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LoyaltyCurrentLevelActivityComponent.Builder {
    public UserComponent module;

    public LoyaltyCurrentLevelActivity activity;

    private Builder() {}

    @Override
    public Builder loyaltyModule(UserComponent loyaltyModule) {
      // Despite the setter name, this takes the parent UserComponent. A second call replaces the
      // earlier value.
      this.module = gg0.e_2.b(loyaltyModule);
      return this;
    }

    @Override
    public Builder activity(LoyaltyCurrentLevelActivity activity) {
      this.activity = gg0.e_2.b(activity);
      return this;
    }

    @Override
    public LoyaltyCurrentLevelActivityComponent build() {
      // Both inputs are passed, each with its class, to gg0.e_2.a before any module is created, so
      // build() depends on both setters having been called.
      gg0.e_2.a(module, UserComponent.class);
      gg0.e_2.a(activity, LoyaltyCurrentLevelActivity.class);
      // Every build() creates new module instances, so two components never share module state.
      // Only the UserComponent and the activity come from the caller.
      return new LoyaltyCurrentLevelActivityComponentImpl(new LoyaltyCurrentLevelModule(),
          new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(),
          new CreditModule(), new RalroLorModule2(), module, activity);
    }
  }

  public static final class LoyaltyCurrentLevelActivityComponentImpl
      implements LoyaltyCurrentLevelActivityComponent {
    public final LoyaltyCurrentLevelActivityComponentImpl self = this;

    /**
     * Go by each field's declared type, not its name. For example, cacheProvider yields a
     * SchedulerProvider2 and loyaltyApiProvider yields a MigratingKeyValueStore.
     */
    public gg0.f<LoyaltyUseCase> loyaltyUseCaseProvider;

    public gg0.f<MigratingKeyValueStore> loyaltyApiProvider;

    public gg0.f<RalroLorResource> loyaltyConfigProvider;

    public gg0.f<OnboardingStore> levelUseCaseProvider;

    public gg0.f<SchedulerProvider2> cacheProvider;

    public gg0.f<OnboardingStatusChecker> interactorProvider;

    public gg0.f<RemoteSettingsReader> presenterProvider;

    public gg0.f<LoyaltyProgressSource> navigatorProvider;

    public gg0.f<IsLoyaltyAvailable> levelsProvider;

    public gg0.f<LoyaltyOnboardingFlagSource> levelRepositoryProvider;

    public gg0.f<IsLoyaltyBenefitEnabled> levelsUseCaseProvider;

    public gg0.f<GetLoyaltyDetails> viewStateProvider;

    public gg0.f<CreditOnboarding> rewardsProvider;

    public gg0.f<LoyaltyProgressEntrySink> progressProvider;

    public gg0.f<AnalyticsTracker> navigatorProviderCurrent;

    public gg0.f<LoyaltyCurrentLevelActivity> activityProvider;

    public gg0.f<Navigator2> currentLevelFactoryProvider;

    public gg0.f<Context> contextProviderField;

    public gg0.f<UserProfileGateway> routerProvider;

    public gg0.f<ConfigureUserSessionUseCase> resourcesProvider;

    public gg0.f<ViewStateWriter> dataSourceProvider;

    public gg0.f<AppLinkStore> trackingProvider;

    public gg0.f<DestinationUrlBuilder> sessionProvider;

    public gg0.f<PromoCodeWriter> experimentsProvider;

    public gg0.f<DevFeatureEnabledCheck> storageProvider;

    public gg0.f<AppLinkParsersProvider> interactorFieldProvider;

    public gg0.f<DeeplinkHandler> viewModelProviderOne;

    public gg0.f<AppLinkRouter> viewModelProviderTwo;

    public gg0.f<LoyaltyNavigator> useCaseProvider;

    public gg0.f<ViewStateSink> analyticsProvider;

    public gg0.f<UrlNavigator> factoryProvider;

    public gg0.f<ViewModel> viewModelMapProvider;

    public LoyaltyCurrentLevelActivityComponentImpl(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule2 ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      // module is assigned before the initializers run. viewModelFactory() later passes this same
      // instance on.
      this.module = loyaltyCurrentLevelModule;

      // initializeFirst must run before initializeSecond. The second reads
      // navigatorProviderCurrent, routerProvider, experimentsProvider, storageProvider,
      // contextProviderField, currentLevelFactoryProvider, viewStateProvider and others that only
      // the first assigns. If the order were reversed, those would still be null when passed to
      // the factories.
      initializeFirst(loyaltyCurrentLevelModule, loyaltyNavigationModule, appLinkModule,
          loyaltyModule, creditModule, ralroLorModule2, loyaltyModuleParam, activityParam);
      initializeSecond(loyaltyCurrentLevelModule, loyaltyNavigationModule, appLinkModule,
          loyaltyModule, creditModule, ralroLorModule2, loyaltyModuleParam, activityParam);
    }

    public final LoyaltyCurrentLevelModule module;

    @SuppressWarnings("unchecked")
    public final void initializeFirst(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule2 ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      // Assignments are in dependency order. Each factory receives a field's value at that moment,
      // so a provider must be assigned above every line that passes it. For example,
      // viewStateProvider needs loyaltyUseCaseProvider from the line above.
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(loyaltyModuleParam);
      this.viewStateProvider = PaymentMethodRepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.loyaltyApiProvider = new LoyaltyApiProvider(loyaltyModuleParam);
      this.levelRepositoryProvider = ThirdRepositoryFactory.create(loyaltyModule, loyaltyApiProvider);
      this.loyaltyConfigProvider = new LoyaltyConfigProvider(loyaltyModuleParam);
      // levelUseCaseProvider and interactorProvider are wrapped in gg0.i.a, unlike the plain
      // factory results around them. interactorProvider needs loyaltyConfigProvider,
      // levelUseCaseProvider and cacheProvider, all assigned just above it.
      this.levelUseCaseProvider = gg0.i.a(OnboardingStoreFactory.create(ralroLorModule2, loyaltyApiProvider));
      this.cacheProvider = new CacheProvider(loyaltyModuleParam);
      this.interactorProvider = gg0.i.a(OnboardingStatusCheckerFactory.create(ralroLorModule2, loyaltyConfigProvider, levelUseCaseProvider, cacheProvider));
      this.presenterProvider = new PresenterProvider(loyaltyModuleParam);
      this.navigatorProvider = RepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider, presenterProvider);
      this.levelsProvider = SecondRepositoryFactory.create(loyaltyModule, navigatorProvider, loyaltyUseCaseProvider);
      this.levelsUseCaseProvider = CreditOrderFactory.create(creditModule, interactorProvider, levelsProvider);
      this.rewardsProvider = PaymentCardFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.progressProvider = FifthRepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.navigatorProviderCurrent = new NavigatorProvider(loyaltyModuleParam);
      // The builder's activity is captured here. currentLevelFactoryProvider on the next line
      // builds its Navigator2 from it.
      this.activityProvider = gg0.d_2.a(activityParam);
      this.currentLevelFactoryProvider = CurrentLevelActivityFactory.create(loyaltyCurrentLevelModule, activityProvider);
      this.contextProviderField = new ContextProvider(loyaltyModuleParam);
      this.routerProvider = new RouterProvider(loyaltyModuleParam);
      this.resourcesProvider = new ResourcesProvider(loyaltyModuleParam);
      this.dataSourceProvider = new DataSourceProvider(loyaltyModuleParam);
      this.trackingProvider = new TrackingProvider(loyaltyModuleParam);
      this.sessionProvider = new SessionProvider(loyaltyModuleParam);
      this.experimentsProvider = new ExperimentsProvider(loyaltyModuleParam);
      this.storageProvider = new StorageProvider(loyaltyModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initializeSecond(LoyaltyCurrentLevelModule loyaltyCurrentLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, CreditModule creditModule, RalroLorModule2 ralroLorModule2,
        UserComponent loyaltyModuleParam, LoyaltyCurrentLevelActivity activityParam) {
      // These three gg0.i.a-wrapped providers form a chain: viewModelProviderTwo takes
      // interactorFieldProvider and viewModelProviderOne, so they must be created in this order.
      this.interactorFieldProvider = gg0.i.a(AppDataFactory.create(appLinkModule, navigatorProviderCurrent, routerProvider, experimentsProvider, storageProvider));
      this.viewModelProviderOne = gg0.i.a(LoggerFactory.create(appLinkModule, contextProviderField));
      this.viewModelProviderTwo = gg0.i.a(ContainerFactory.create(appLinkModule, currentLevelFactoryProvider, contextProviderField, routerProvider, resourcesProvider, dataSourceProvider, trackingProvider, sessionProvider, interactorFieldProvider, viewModelProviderOne));
      this.useCaseProvider = ComponentFactory.create(loyaltyNavigationModule, currentLevelFactoryProvider, viewModelProviderTwo, storageProvider, interactorFieldProvider);
      this.analyticsProvider = new AnalyticsProvider(loyaltyModuleParam);
      this.factoryProvider = PrincipalUseCaseProvider.create(loyaltyCurrentLevelModule, analyticsProvider, currentLevelFactoryProvider);
      // This is the single provider behind the view-model map. It needs all ten providers passed
      // here, including useCaseProvider and factoryProvider from just above.
      this.viewModelMapProvider = PrincipalViewModelProvider.create(loyaltyCurrentLevelModule, viewStateProvider, levelRepositoryProvider, levelsUseCaseProvider, rewardsProvider, progressProvider, navigatorProviderCurrent, useCaseProvider, factoryProvider, cacheProvider);
    }

    @CanIgnoreReturnValue
    public final LoyaltyCurrentLevelActivity injectMembers(LoyaltyCurrentLevelActivity instance) {
      // viewModelFactory() builds a new map and a new factory on every injection, and the activity
      // receives that factory.
      LoyaltyCurrentLevelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * This one-entry map is keyed by LoyaltyCurrentLevelViewModel.class, so no other ViewModel
     * class has a provider here. ImmutableMap.of rejects a null value, so this fails if
     * viewModelMapProvider was never assigned. The raw (Provider) cast bridges the field type to
     * the map's value type without a compile-time check.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyCurrentLevelViewModel.class, (Provider) viewModelMapProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
    }

    /**
     * This is the public injection entry. It discards the instance returned by injectMembers,
     * which is why that method allows its result to be ignored.
     */
    @Override
    public void inject(LoyaltyCurrentLevelActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * Each nested provider keeps only the UserComponent and calls its getter on every get().
     * Values are therefore fetched when a factory asks for them, not at construction. This one
     * reads a LoyaltyUseCase from getSettingsStore().
     */
    public static final class LoyaltyUseCaseProvider implements gg0.f<LoyaltyUseCase> {
      public final UserComponent userComponent;

      public LoyaltyUseCaseProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return gg0.e_2.d(userComponent.getSettingsStore());
      }
    }

    /**
     * Supplies the MigratingKeyValueStore from getSupportStore().
     */
    public static final class LoyaltyApiProvider implements gg0.f<MigratingKeyValueStore> {
      public final UserComponent userComponent;

      public LoyaltyApiProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public MigratingKeyValueStore get() {
        return gg0.e_2.d(userComponent.getSupportStore());
      }
    }

    /**
     * Supplies the RalroLorResource from getRouteResolver().
     */
    public static final class LoyaltyConfigProvider implements gg0.f<RalroLorResource> {
      public final UserComponent userComponent;

      public LoyaltyConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RalroLorResource get() {
        return gg0.e_2.d(userComponent.getRouteResolver());
      }
    }

    /**
     * Supplies the SchedulerProvider2 from getNavigationManager().
     */
    public static final class CacheProvider implements gg0.f<SchedulerProvider2> {
      public final UserComponent userComponent;

      public CacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(userComponent.getNavigationManager());
      }
    }

    public static final class PresenterProvider implements gg0.f<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public PresenterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return gg0.e_2.d(userComponent.getRemoteSettingsReader());
      }
    }

    public static final class NavigatorProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent userComponent;

      public NavigatorProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(userComponent.getAnalyticsTracker());
      }
    }

    public static final class ContextProvider implements gg0.f<Context> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return gg0.e_2.d(userComponent.getContext());
      }
    }

    public static final class RouterProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent userComponent;

      public RouterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return gg0.e_2.d(userComponent.getUserProfileGateway());
      }
    }

    public static final class ResourcesProvider implements gg0.f<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public ResourcesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return gg0.e_2.d(userComponent.getConfigureUserSessionUseCase());
      }
    }

    public static final class DataSourceProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent userComponent;

      public DataSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(userComponent.getViewStateWriter());
      }
    }

    public static final class TrackingProvider implements gg0.f<AppLinkStore> {
      public final UserComponent userComponent;

      public TrackingProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(userComponent.getAppLinkStore());
      }
    }

    public static final class SessionProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(userComponent.getDestinationUrlBuilder());
      }
    }

    public static final class ExperimentsProvider implements gg0.f<PromoCodeWriter> {
      public final UserComponent userComponent;

      public ExperimentsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return gg0.e_2.d(userComponent.getPromoCodeWriter());
      }
    }

    public static final class StorageProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public StorageProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Supplies the ViewStateSink from getScreenState().
     */
    public static final class AnalyticsProvider implements gg0.f<ViewStateSink> {
      public final UserComponent userComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return gg0.e_2.d(userComponent.getScreenState());
      }
    }
  }
}
