/*
 * Builds the object graph for the loyalty discount list screen and gives the activity a view-model
 * factory. The Builder gathers the activity and a UserComponent, and build() creates four modules
 * and the component. initialize() wires every dependency as a provider, ending with the
 * LoyaltyNavigator and view-model providers. Injection puts the view-model provider in a one-entry
 * map keyed by LoyaltyDiscountListViewModel.class, turns the map into a RiderViewModelFactory
 * through the list module, and writes that factory into the activity. Unlike the detail component,
 * nothing is fetched from the UserComponent outside the providers.
 */
package com.cydaza.rider.presentation.loyalty.discountList.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import app.applink.AppLinkStore;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import viewstate.ViewStateWriter;
import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import deeplink.DeeplinkHandler;
import discounts.LoyaltyDiscountListActivityMembersInjector;
import app.loyalty.discounts.LoyaltyDiscountListViewModel;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import java.util.Map;
import javax.inject.Provider;
import app.loyalty4.LoyaltyInfoSource;
import loyalty3.LoyaltyUseCase;
import app.di15.LoyaltyModule;
import app.di15.TripComponentFactory;
import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.LoyaltyNavigator;
import app.presentation.navigation.Navigator2;
import scheduling.SchedulerProvider2;
import app.injector2.UserComponent;
import app.chatroom.ConfigureUserSessionUseCase;
import app.viewmodel.RiderViewModelFactory;

public final class DaggerLoyaltyDiscountListActivityComponent {
  private DaggerLoyaltyDiscountListActivityComponent() {
  }

  /**
   * Callers set the activity and the dependency component on the returned Builder before calling
   * build().
   */
  public static LoyaltyDiscountListActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Set both the activity and navigationModule before calling build(). build() hands
   * navigationModule and then activity, each with its class, to di.Preconditions2.checkSet before any module is
   * created.
   */
  public static final class Builder implements LoyaltyDiscountListActivityComponent.Builder {
    public LoyaltyDiscountListActivity activity;

    /**
     * Holds the UserComponent despite its name. build() passes it to the component, where only
     * initialize() uses it to create providers.
     */
    public UserComponent navigationModule;

    private Builder() {
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast is applied to checkInstance's result, so any AppCompatActivity other than
      // LoyaltyDiscountListActivity throws ClassCastException here.
      this.activity = (LoyaltyDiscountListActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      // The AppDependencies argument must be a UserComponent, since every UserComponent-backed
      // provider calls its getters. Any other type fails the cast.
      this.navigationModule = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public LoyaltyDiscountListActivityComponent build() {
      di.Preconditions2.checkSet(navigationModule, UserComponent.class);
      di.Preconditions2.checkSet(activity, LoyaltyDiscountListActivity.class);
      // Each build() creates new modules. The constructor order is list, loyalty, navigation, then
      // app-link module, which differs from the detail component; the types differ, so a
      // misordering fails to compile.
      return new LoyaltyDiscountListActivityComponentImpl(new LoyaltyDiscountListModule(), new LoyaltyModule(), new LoyaltyNavigationModule(), new AppLinkModule(), navigationModule, activity);
    }
  }

  /**
   * All wiring lives in provider fields. Only viewModelMap() and viewModelFactory() build values
   * outside them, and both run on every injection.
   */
  public static final class LoyaltyDiscountListActivityComponentImpl implements LoyaltyDiscountListActivityComponent {
    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    /**
     * Built by TripComponentFactory from the loyalty module and use case. Read only by the
     * view-model provider.
     */
    public dagger.internal.Provider<LoyaltyInfoSource> loyaltyInfoSourceProvider;

    /**
     * Read only by the view-model provider. Unlike on the detail screen, the scheduler is reached
     * through a provider rather than a direct getter call.
     */
    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public dagger.internal.Provider<LoyaltyDiscountListActivity> activityProvider;

    public dagger.internal.Provider<Navigator2> navigatorProvider;

    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<UserProfileGateway> userProfileGatewayProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    public dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

    public dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<PromoCodeWriter> promoCodeWriterProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

    public dagger.internal.Provider<AppLinkParsersProvider> appLinkParsersProvider;

    public dagger.internal.Provider<DeeplinkHandler> deeplinkHandlerProvider;

    public dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;

    /**
     * Built from the navigator, router, dev-feature check and parsers providers. Its only consumer
     * is the view-model provider, so a LoyaltyNavigator is requested only when a ViewModel is.
     */
    public dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

    /**
     * The single entry of the view-model map. Each get() asks the module for a ViewModel through
     * DiscountListViewModelProvider.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public final LoyaltyDiscountListActivityComponentImpl component;

    /**
     * Only the component and the list module are kept as fields. The UserComponent, activity and
     * other modules are reachable only through the providers built in initialize().
     */
    public final LoyaltyDiscountListModule module;

    public LoyaltyDiscountListActivityComponentImpl(LoyaltyDiscountListModule module,
        LoyaltyModule loyaltyModuleParam, LoyaltyNavigationModule loyaltyNavigationModuleParam,
        AppLinkModule appLinkModule, UserComponent userComponentParam,
        LoyaltyDiscountListActivity activityParam) {
      this.component = this;
      this.module = module;
      initialize(module, loyaltyModuleParam, loyaltyNavigationModuleParam, appLinkModule, userComponentParam, activityParam);
    }

    /**
     * Supplies LoyaltyUseCase from userComponent.getLoyaltyUseCase(), resolved on every get().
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
     * Forwards getSchedulerProvider() on each get(). The view-model provider is its only consumer.
     */
    public static final class SchedulerProvider2Provider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public SchedulerProvider2Provider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Forwards getContext(). Used by the deeplink handler and app-link router providers.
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
     * Forwards getUserProfileGateway(). Feeds both the parsers and the router.
     */
    public static final class UserProfileGatewayProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent userComponent;

      public UserProfileGatewayProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileGateway());
      }
    }

    /**
     * This wrapper and the view-state, app-link-store and destination-URL wrappers below are each
     * consumed only by the app-link router.
     */
    public static final class ConfigureUserSessionUseCaseProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public ConfigureUserSessionUseCaseProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getConfigureUserSessionUseCase());
      }
    }

    public static final class ViewStateWriterProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public ViewStateWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
      }
    }

    public static final class AppLinkStoreProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public AppLinkStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
      }
    }

    public static final class DestinationUrlBuilderProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public DestinationUrlBuilderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Used only by the app-link parsers provider.
     */
    public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public AnalyticsTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    public static final class PromoCodeWriterProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent userComponent;

      public PromoCodeWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Used by both the parsers provider and the LoyaltyNavigator provider.
     */
    public static final class DevFeatureEnabledCheckProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public DevFeatureEnabledCheckProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Assigns providers so that each factory's inputs are set before it; a field passed before its
     * own assignment would reach the factory as null. The order runs from loyalty data and
     * scheduler, through the activity and navigator, the UserComponent wrappers, and the parsers,
     * deeplink handler and router. It ends with the LoyaltyNavigator and finally the view model.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final LoyaltyDiscountListModule module,
        final LoyaltyModule loyaltyModuleParam,
        final LoyaltyNavigationModule loyaltyNavigationModuleParam, final AppLinkModule appLinkModule,
        final UserComponent userComponentParam,
        final LoyaltyDiscountListActivity activityParam) {
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(userComponentParam);
      // Not wrapped with di.DoubleCheck.provider, unlike the parsers, deeplink handler and router.
      this.loyaltyInfoSourceProvider = TripComponentFactory.create(loyaltyModuleParam, loyaltyUseCaseProvider);
      this.schedulerProvider = new SchedulerProvider2Provider(userComponentParam);
      this.activityProvider = di.d_2.a(activityParam);
      // This one navigatorProvider feeds both the app-link router and the LoyaltyNavigator
      // provider.
      this.navigatorProvider = DiscountListActivityProvider.create(module, activityProvider);
      this.contextProvider = new ContextProvider(userComponentParam);
      this.userProfileGatewayProvider = new UserProfileGatewayProvider(userComponentParam);
      this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(userComponentParam);
      this.viewStateWriterProvider = new ViewStateWriterProvider(userComponentParam);
      this.appLinkStoreProvider = new AppLinkStoreProvider(userComponentParam);
      this.destinationUrlBuilderProvider = new DestinationUrlBuilderProvider(userComponentParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponentParam);
      this.promoCodeWriterProvider = new PromoCodeWriterProvider(userComponentParam);
      this.devFeatureEnabledCheckProvider = new DevFeatureEnabledCheckProvider(userComponentParam);
      this.appLinkParsersProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModule, analyticsTrackerProvider, userProfileGatewayProvider, promoCodeWriterProvider, devFeatureEnabledCheckProvider));
      this.deeplinkHandlerProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProvider));
      // Ten inputs, nine of them providers assigned above, so this must follow the parsers and
      // deeplink handler.
      this.appLinkRouterProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModule, navigatorProvider, contextProvider, userProfileGatewayProvider, configureUserSessionUseCaseProvider, viewStateWriterProvider, appLinkStoreProvider, destinationUrlBuilderProvider, appLinkParsersProvider, deeplinkHandlerProvider));
      // Needs the navigator, router, dev-feature check and parsers, so the router must be assigned
      // first.
      this.loyaltyNavigatorProvider = ComponentFactory.create(loyaltyNavigationModuleParam, navigatorProvider, appLinkRouterProvider, devFeatureEnabledCheckProvider, appLinkParsersProvider);
      // Comes last because it reads the info-source, scheduler and LoyaltyNavigator providers.
      // None of them is resolved here, only when viewModelProvider.get() runs.
      this.viewModelProvider = DiscountListViewModelProvider.create(module, loyaltyInfoSourceProvider, schedulerProvider, loyaltyNavigatorProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Any activity other than LoyaltyDiscountListActivity throws ClassCastException at this
      // cast.
      inject((LoyaltyDiscountListActivity) activity);
    }

    public void inject(LoyaltyDiscountListActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final LoyaltyDiscountListActivity injectActivity(LoyaltyDiscountListActivity instance) {
      // Each injection builds a new map and asks the module again for a RiderViewModelFactory. The
      // ViewModel itself is not created here.
      LoyaltyDiscountListActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The map holds exactly one entry, LoyaltyDiscountListViewModel.class to viewModelProvider,
      // which returns a plain ViewModel. No other class is present.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyDiscountListViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Goes through the static provideNavigator, which hands the map to
      // module.provideViewModelFactory.
      return DiscountListNavigatorProvider.provideNavigator(module, viewModelMap());
    }
  }
}
