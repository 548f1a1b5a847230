/*
 * Builds the object graph for LoyaltyNextLevelActivity and injects a RiderViewModelFactory into
 * it. The Builder collects a UserComponent and the activity, and build() creates four fresh
 * modules and passes them to the Impl constructor. Nearly all provider fields are set in
 * initializeFirst, in dependency order. initializeSecond only creates viewModelMapProvider, from
 * nine of those fields. Leaf providers are nested classes that hold the UserComponent and call one
 * of its getters on each get(). inject() ends in injectMembers, which passes a factory built from
 * a one-entry map keyed by NextLevelViewModel.class to LoyaltyNextLevelMembersInjector.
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
import deeplink.DeeplinkHandler;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import loyalty3.ChallengeDetailsUseCase;
import app.loyalty4.LoyaltyProgressSource;
import app.loyalty4.GetLoyaltyDetails;
import app.loyalty4.NextLevelOnboardingSeenSource;
import app.loyalty4.ChallengeDetailsRepository;
import loyalty3.LoyaltyUseCase;
import app.di15.FourthRepositoryFactory;
import app.di15.LoyaltyModule;
import app.di15.PaymentCardFactory;
import app.di15.PaymentMethodRepositoryFactory;
import app.di15.PaymentProviderFactory;
import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.LoyaltyNavigator;
import loyalty.nextlevel.LoyaltyNextLevelMembersInjector;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import scheduling.SchedulerProvider2;
import storage.migration.MigratingKeyValueStore;
import app.strings.StringProvider;
import app.injector2.UserComponent;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity;
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.NextLevelViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the loyalty next-level screen. It has the same shape as the current-level
 * component but without CreditModule and RalroLorModule, and its view-model provider
 * also takes a StringProvider.
 */
public final class DaggerLoyaltyNextLevelActivityComponent {
  /**
   * No instance of this holder is ever made. builder() returns a new Builder on each call.
   */
  private DaggerLoyaltyNextLevelActivityComponent() {}

  public static LoyaltyNextLevelActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The setters may be called in either order and more than once, and the last value wins. Each
   * casts the value returned by di.Preconditions2.checkInstance, so a dependency that is not a
   * UserComponent, or an activity that is not a LoyaltyNextLevelActivity, throws
   * ClassCastException in the setter.
   */
  public static final class Builder implements LoyaltyNextLevelActivityComponent.Builder {
    /**
     * Holds the UserComponent, not a module. It stays null until setDependencyComponent runs, and
     * every nested provider class reads from it.
     */
    public UserComponent module;

    /**
     * The activity enters the graph only through activityProvider, whose sole reader is
     * NextLevelPresenterProvider.
     */
    public LoyaltyNextLevelActivity activity;

    private Builder() {}

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies loyaltyModule) {
      this.module = (UserComponent) di.Preconditions2.checkInstance(loyaltyModule);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (LoyaltyNextLevelActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public LoyaltyNextLevelActivityComponent build() {
      // build() depends on both setters. Each value is passed with its class to di.Preconditions2.checkSet before
      // the modules are created.
      di.Preconditions2.checkSet(module, UserComponent.class);
      di.Preconditions2.checkSet(activity, LoyaltyNextLevelActivity.class);
      // Each build() creates fresh instances of the four modules and a new Impl. Separate builds
      // therefore share only the UserComponent and the activity.
      return new LoyaltyNextLevelActivityComponentImpl(new LoyaltyNextLevelModule(),
          new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), module, activity);
    }
  }

  /**
   * When tracing, go by each field's type argument rather than its name. For example,
   * levelUseCaseProvider supplies MigratingKeyValueStore, cacheUseCaseProvider supplies
   * AnalyticsTracker and currentUserProvider supplies ChallengeDetailsUseCase. Each field is
   * assigned once during construction.
   */
  public static final class LoyaltyNextLevelActivityComponentImpl
      implements LoyaltyNextLevelActivityComponent {
    public final LoyaltyNextLevelActivityComponentImpl self = this;

    /**
     * Read by two LoyaltyModule factories, PaymentMethodRepositoryFactory and PaymentCardFactory.
     */
    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    /**
     * MigratingKeyValueStore whose only reader is FourthRepositoryFactory.
     */
    public dagger.internal.Provider<MigratingKeyValueStore> levelUseCaseProvider;

    /**
     * NextLevelOnboardingSeenSource, passed directly to NextLevelViewModelProvider.
     */
    public dagger.internal.Provider<NextLevelOnboardingSeenSource> levelsProvider;

    public dagger.internal.Provider<GetLoyaltyDetails> viewStateProvider;

    /**
     * ChallengeDetailsUseCase, read only by PaymentProviderFactory.
     */
    public dagger.internal.Provider<ChallengeDetailsUseCase> currentUserProvider;

    /**
     * ChallengeDetailsRepository built from currentUserProvider. It is a direct view-model input.
     */
    public dagger.internal.Provider<ChallengeDetailsRepository> resourcesProvider;

    /**
     * LoyaltyProgressSource from PaymentCardFactory. It is a direct view-model input.
     */
    public dagger.internal.Provider<LoyaltyProgressSource> routeProvider;

    /**
     * AnalyticsTracker with two readers: AppDataFactory, and NextLevelViewModelProvider.
     */
    public dagger.internal.Provider<AnalyticsTracker> cacheUseCaseProvider;

    public dagger.internal.Provider<LoyaltyNextLevelActivity> activityProvider;

    /**
     * AppLinkStore with two readers, NextLevelPresenterProvider and ContainerFactory. It must
     * therefore exist before nextLevelFactoryProvider is created.
     */
    public dagger.internal.Provider<AppLinkStore> trackingFieldProvider;

    /**
     * Navigator2 built from the activity and the AppLinkStore. It is read by ContainerFactory,
     * ComponentFactory and NextLevelUseCaseProvider.
     */
    public dagger.internal.Provider<Navigator2> nextLevelFactoryProvider;

    public dagger.internal.Provider<Context> contextProviderField;

    public dagger.internal.Provider<UserProfileGateway> routerProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> resourcesFieldProvider;

    public dagger.internal.Provider<ViewStateWriter> dataSourceProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> sessionProvider;

    public dagger.internal.Provider<PromoCodeWriter> experimentsProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> storageProvider;

    /**
     * AppLinkParsersProvider with two readers, ContainerFactory and ComponentFactory.
     */
    public dagger.internal.Provider<AppLinkParsersProvider> interactorProvider;

    public dagger.internal.Provider<DeeplinkHandler> viewModelProviderOne;

    /**
     * AppLinkRouter assembled from nine providers. ComponentFactory is its only reader.
     */
    public dagger.internal.Provider<AppLinkRouter> viewModelProviderTwo;

    /**
     * LoyaltyNavigator, passed to NextLevelViewModelProvider.
     */
    public dagger.internal.Provider<LoyaltyNavigator> useCaseProvider;

    public dagger.internal.Provider<ViewStateSink> analyticsProvider;

    /**
     * UrlNavigator from NextLevelUseCaseProvider, which combines the ViewStateSink with the
     * Navigator2.
     */
    public dagger.internal.Provider<UrlNavigator> factoryProvider;

    /**
     * StringProvider, read only by NextLevelViewModelProvider.
     */
    public dagger.internal.Provider<StringProvider> preferencesFieldProvider;

    /**
     * SchedulerProvider2, read only by NextLevelViewModelProvider. It is the last argument there.
     */
    public dagger.internal.Provider<SchedulerProvider2> cacheFieldProvider;

    /**
     * The single ViewModel provider. viewModelMap() exposes it under NextLevelViewModel.class.
     */
    public dagger.internal.Provider<ViewModel> viewModelMapProvider;

    /**
     * Every provider field is set before the constructor returns. initializeSecond reads nine
     * fields that initializeFirst sets, so swapping the two calls would hand null fields to
     * NextLevelViewModelProvider.
     */
    public LoyaltyNextLevelActivityComponentImpl(LoyaltyNextLevelModule loyaltyNextLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, UserComponent loyaltyModuleParam,
        LoyaltyNextLevelActivity activityParam) {
      // Only LoyaltyNextLevelModule is kept, for viewModelFactory(). The other three modules are
      // used during initialization and are not stored.
      this.module = loyaltyNextLevelModule;

      initializeFirst(loyaltyNextLevelModule, loyaltyNavigationModule, appLinkModule, loyaltyModule,
          loyaltyModuleParam, activityParam);
      initializeSecond(loyaltyNextLevelModule, loyaltyNavigationModule, appLinkModule, loyaltyModule,
          loyaltyModuleParam, activityParam);
    }

    public final LoyaltyNextLevelModule module;

    /**
     * Creates every provider except viewModelMapProvider. Each statement may use only fields
     * assigned above it, so moving a line upward can pass a null field into a factory.
     */
    @SuppressWarnings("unchecked")
    public final void initializeFirst(LoyaltyNextLevelModule loyaltyNextLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, UserComponent loyaltyModuleParam,
        LoyaltyNextLevelActivity activityParam) {
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(loyaltyModuleParam);
      // viewStateProvider and routeProvider both depend only on loyaltyUseCaseProvider, so they
      // come straight after it.
      this.viewStateProvider = PaymentMethodRepositoryFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.routeProvider = PaymentCardFactory.create(loyaltyModule, loyaltyUseCaseProvider);
      this.currentUserProvider = new CurrentUserProvider(loyaltyModuleParam);
      // resourcesProvider needs currentUserProvider from the previous line.
      this.resourcesProvider = PaymentProviderFactory.create(loyaltyModule, currentUserProvider);
      this.levelUseCaseProvider = new LoyaltyApiProvider(loyaltyModuleParam);
      // levelsProvider needs levelUseCaseProvider from the previous line.
      this.levelsProvider = FourthRepositoryFactory.create(loyaltyModule, levelUseCaseProvider);
      this.cacheUseCaseProvider = new NavigatorProvider(loyaltyModuleParam);
      this.activityProvider = di.d_2.a(activityParam);
      // trackingFieldProvider is created here, ahead of the other UserComponent providers, because
      // NextLevelPresenterProvider on the next line takes it.
      this.trackingFieldProvider = new TrackingProvider(loyaltyModuleParam);
      this.nextLevelFactoryProvider = NextLevelPresenterProvider.create(loyaltyNextLevelModule, activityProvider, trackingFieldProvider);
      // These seven providers are read by the app-link chain below. storageProvider is also read
      // by ComponentFactory.
      this.contextProviderField = new ContextProvider(loyaltyModuleParam);
      this.routerProvider = new RouterProvider(loyaltyModuleParam);
      this.resourcesFieldProvider = new ResourcesProvider(loyaltyModuleParam);
      this.dataSourceProvider = new DataSourceProvider(loyaltyModuleParam);
      this.sessionProvider = new SessionProvider(loyaltyModuleParam);
      this.experimentsProvider = new ExperimentsProvider(loyaltyModuleParam);
      this.storageProvider = new StorageProvider(loyaltyModuleParam);
      // interactorProvider, viewModelProviderOne and viewModelProviderTwo are wrapped in DoubleCheck.provider.
      // viewModelProviderTwo consumes the other two, so this order is required.
      this.interactorProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModule, cacheUseCaseProvider, routerProvider, experimentsProvider, storageProvider));
      this.viewModelProviderOne = di.DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProviderField));
      this.viewModelProviderTwo = di.DoubleCheck.provider(ContainerFactory.create(appLinkModule, nextLevelFactoryProvider, contextProviderField, routerProvider, resourcesFieldProvider, dataSourceProvider, trackingFieldProvider, sessionProvider, interactorProvider, viewModelProviderOne));
      // useCaseProvider needs viewModelProviderTwo and interactorProvider from the lines above,
      // plus storageProvider and the Navigator2.
      this.useCaseProvider = ComponentFactory.create(loyaltyNavigationModule, nextLevelFactoryProvider, viewModelProviderTwo, storageProvider, interactorProvider);
      // analyticsProvider must come before factoryProvider, its only reader.
      this.analyticsProvider = new AnalyticsProvider(loyaltyModuleParam);
      this.factoryProvider = NextLevelUseCaseProvider.create(loyaltyNextLevelModule, analyticsProvider, nextLevelFactoryProvider);
      // preferencesFieldProvider and cacheFieldProvider are not read in this pass. Their only
      // reader is NextLevelViewModelProvider in initializeSecond.
      this.preferencesFieldProvider = new PreferencesProvider(loyaltyModuleParam);
      this.cacheFieldProvider = new CacheProvider(loyaltyModuleParam);
    }

    /**
     * Creates only viewModelMapProvider. Every provider it reads is already set by
     * initializeFirst.
     */
    @SuppressWarnings("unchecked")
    public final void initializeSecond(LoyaltyNextLevelModule loyaltyNextLevelModule,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, UserComponent loyaltyModuleParam,
        LoyaltyNextLevelActivity activityParam) {
      // Takes nine providers: the LoyaltyModule outputs, the AnalyticsTracker, the
      // LoyaltyNavigator, the UrlNavigator, the StringProvider and the SchedulerProvider2.
      this.viewModelMapProvider = NextLevelViewModelProvider.create(loyaltyNextLevelModule, viewStateProvider, routeProvider, resourcesProvider, levelsProvider, cacheUseCaseProvider, useCaseProvider, factoryProvider, preferencesFieldProvider, cacheFieldProvider);
    }

    /**
     * Passes a freshly obtained RiderViewModelFactory to
     * LoyaltyNextLevelMembersInjector.injectPresenter and returns the same activity it was given.
     */
    @CanIgnoreReturnValue
    public final LoyaltyNextLevelActivity injectMembers(LoyaltyNextLevelActivity instance) {
      LoyaltyNextLevelMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }

    /**
     * The map holds exactly one entry, so the factory has a provider for NextLevelViewModel only.
     * The field is cast to a raw Provider to fit the map's value type.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NextLevelViewModel.class, (Provider) viewModelMapProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // This uses ViewModelFactoryProvider2 with LoyaltyNextLevelModule, not the
      // current-level ViewModelFactoryProvider.
      return ViewModelFactoryProvider2.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity arg0) {
      // The cast means that any activity other than a LoyaltyNextLevelActivity throws
      // ClassCastException before injection.
      inject((LoyaltyNextLevelActivity) arg0);
    }

    public void inject(LoyaltyNextLevelActivity arg0) {
      injectMembers(arg0);
    }

    /**
     * Each nested provider holds only the UserComponent and calls its getter on every get(), so
     * nothing is fetched until a factory asks. This one reads getLoyaltyUseCase().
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
     * Reads getChallengeDetailsUseCase(). Held in currentUserProvider, its only reader is
     * PaymentProviderFactory.
     */
    public static final class CurrentUserProvider implements dagger.internal.Provider<ChallengeDetailsUseCase> {
      public final UserComponent userComponent;

      public CurrentUserProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ChallengeDetailsUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getChallengeDetailsUseCase());
      }
    }

    /**
     * Reads getMigratingKeyValueStore(). Held in levelUseCaseProvider, it is used only by
     * FourthRepositoryFactory.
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
     * Reads getAnalyticsTracker(). Held in cacheUseCaseProvider, it serves AppDataFactory and
     * NextLevelViewModelProvider.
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
     * Reads getUserProfileGateway(). It serves AppDataFactory and ContainerFactory.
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
     * Reads getAppLinkStore(). Held in trackingFieldProvider, it serves NextLevelPresenterProvider
     * and ContainerFactory.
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
     * Reads getDevFeatureEnabledCheck(). It serves AppDataFactory and ComponentFactory.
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
     * Reads getViewStateSink(). Its only reader is NextLevelUseCaseProvider.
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

    /**
     * Reads getStringProvider(). Its only reader is NextLevelViewModelProvider.
     */
    public static final class PreferencesProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public PreferencesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }

    /**
     * Reads getSchedulerProvider(). Held in cacheFieldProvider, its only reader is
     * NextLevelViewModelProvider.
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
  }
}
