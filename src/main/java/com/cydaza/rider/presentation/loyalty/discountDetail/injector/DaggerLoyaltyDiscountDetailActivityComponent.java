package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import android.content.Context;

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
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivity;
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivityMembersInjector;
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailViewModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import deeplink.DeeplinkHandler;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import app.loyalty4.DiscountRepository;
import app.loyalty4.IsLoyaltyAvailable;
import loyalty.LoyaltyLevelSource;
import app.loyalty4.SubmitLoyaltyParams;
import loyalty3.LoyaltyUseCase;
import app.di15.LoyaltyModule;
import app.di15.PaymentProcessorFactory;
import app.di15.RepositoryFactory;
import app.di15.RouteProviderFactory;
import app.di15.SessionComponentFactory;
import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.LoyaltyNavigator;
import app.presentation.navigation.Navigator2;
import app.remotesettings2.RemoteSettingsReader;
import app.injector2.UserComponent;
import app.chatroom.ConfigureUserSessionUseCase;

/**
 * Only the static builder entry point is used. The private constructor keeps this holder from
 * being instantiated.
 */
public final class DaggerLoyaltyDiscountDetailActivityComponent {
  private DaggerLoyaltyDiscountDetailActivityComponent() {
  }

  /**
   * Each call returns a new builder, so two components never share an activity or user component
   * held by a builder.
   */
  public static LoyaltyDiscountDetailActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Set both the activity and navigationModule before calling build(). build() hands
   * navigationModule and then activity, each with its class, to gg0.e_2.a before any module is
   * created.
   */
  public static final class Builder implements LoyaltyDiscountDetailActivityComponent.Builder {
    public LoyaltyDiscountDetailActivity activity;

    public UserComponent navigationModule;

    private Builder() {
    }

    @Override
    public Builder activity(LoyaltyDiscountDetailActivity activity) {
      this.activity = gg0.e_2.b(activity);
      return this;
    }

    @Override
    public Builder navigationModule(UserComponent userComponent) {
      this.navigationModule = gg0.e_2.b(userComponent);
      return this;
    }

    @Override
    public LoyaltyDiscountDetailActivityComponent build() {
      gg0.e_2.a(navigationModule, UserComponent.class);
      gg0.e_2.a(activity, LoyaltyDiscountDetailActivity.class);
      // Every build creates fresh module instances, so nothing held by a module outlives this
      // component. The argument order must match the Impl constructor's parameter order.
      return new LoyaltyDiscountDetailActivityComponentImpl(new LoyaltyDiscountDetailModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), navigationModule, activity);
    }
  }

  /**
   * Wires the discount detail screen. Some bindings live in provider fields set once by
   * initialize(). The factory handed to the activity is assembled again by plain methods on every
   * injection.
   */
  public static final class LoyaltyDiscountDetailActivityComponentImpl implements LoyaltyDiscountDetailActivityComponent {
    public gg0.f<LoyaltyUseCase> loyaltyUseCaseProvider;

    public gg0.f<RemoteSettingsReader> remoteSettingsReaderProvider;

    public gg0.f<IsLoyaltyAvailable> isLoyaltyAvailableProvider;

    public gg0.f<LoyaltyLevelSource> loyaltyLevelSourceProvider;

    public gg0.f<loyaltylevel.LoyaltyLevelSource> levelSourceProvider;

    public gg0.f<LoyaltyDiscountDetailActivity> activityProvider;

    public gg0.f<Navigator2> navigatorProvider;

    public gg0.f<Context> contextProvider;

    public gg0.f<UserProfileGateway> userProfileGatewayProvider;

    public gg0.f<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    public gg0.f<ViewStateWriter> viewStateWriterProvider;

    public gg0.f<AppLinkStore> appLinkStoreProvider;

    public gg0.f<DestinationUrlBuilder> destinationUrlBuilderProvider;

    public gg0.f<AnalyticsTracker> analyticsTrackerProvider;

    public gg0.f<PromoCodeWriter> promoCodeWriterProvider;

    public gg0.f<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

    public gg0.f<AppLinkParsersProvider> appLinkParsersProvider;

    public gg0.f<DeeplinkHandler> deeplinkHandlerProvider;

    public gg0.f<AppLinkRouter> appLinkRouterProvider;

    public final LoyaltyDiscountDetailActivityComponentImpl component;

    public final LoyaltyDiscountDetailModule module;

    public final UserComponent userComponent;

    public final LoyaltyModule loyaltyModule;

    public final LoyaltyNavigationModule loyaltyNavigationModule;

    public final LoyaltyDiscountDetailActivity activity;

    public LoyaltyDiscountDetailActivityComponentImpl(LoyaltyDiscountDetailModule module,
        LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModuleParam, UserComponent userComponentParam,
        LoyaltyDiscountDetailActivity activityParam) {
      // These fields are assigned before initialize() runs. The accessor methods below read
      // module, userComponent, loyaltyModule, loyaltyNavigationModule and activity directly.
      this.component = this;
      this.module = module;
      this.userComponent = userComponentParam;
      this.loyaltyModule = loyaltyModuleParam;
      this.loyaltyNavigationModule = loyaltyNavigationModuleParam;
      this.activity = activityParam;
      initialize(module, loyaltyNavigationModuleParam, appLinkModule, loyaltyModuleParam, userComponentParam, activityParam);
    }

    /**
     * Supplies LoyaltyUseCase from userComponent.getSettingsStore(). The value is resolved on
     * every get(), not when the provider is constructed.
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

    public static final class RemoteSettingsReaderProvider implements gg0.f<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public RemoteSettingsReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return gg0.e_2.d(userComponent.getRemoteSettingsReader());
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

    public static final class UserProfileGatewayProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent userComponent;

      public UserProfileGatewayProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return gg0.e_2.d(userComponent.getUserProfileGateway());
      }
    }

    public static final class ConfigureUserSessionUseCaseProvider implements gg0.f<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public ConfigureUserSessionUseCaseProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return gg0.e_2.d(userComponent.getConfigureUserSessionUseCase());
      }
    }

    public static final class ViewStateWriterProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent userComponent;

      public ViewStateWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(userComponent.getViewStateWriter());
      }
    }

    public static final class AppLinkStoreProvider implements gg0.f<AppLinkStore> {
      public final UserComponent userComponent;

      public AppLinkStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(userComponent.getAppLinkStore());
      }
    }

    public static final class DestinationUrlBuilderProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public DestinationUrlBuilderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(userComponent.getDestinationUrlBuilder());
      }
    }

    public static final class AnalyticsTrackerProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent userComponent;

      public AnalyticsTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(userComponent.getAnalyticsTracker());
      }
    }

    public static final class PromoCodeWriterProvider implements gg0.f<PromoCodeWriter> {
      public final UserComponent userComponent;

      public PromoCodeWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return gg0.e_2.d(userComponent.getPromoCodeWriter());
      }
    }

    public static final class DevFeatureEnabledCheckProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public DevFeatureEnabledCheckProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Order matters here. Each factory call receives the provider field as it stands at that
     * moment, so a field must be assigned above any line that passes it. For example, moving the
     * RepositoryFactory call above the first two assignments would hand it two null references.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final LoyaltyDiscountDetailModule module,
        final LoyaltyNavigationModule loyaltyNavigationModuleParam, final AppLinkModule appLinkModule,
        final LoyaltyModule loyaltyModuleParam, final UserComponent userComponentParam,
        final LoyaltyDiscountDetailActivity activityParam) {
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(userComponentParam);
      this.remoteSettingsReaderProvider = new RemoteSettingsReaderProvider(userComponentParam);
      this.isLoyaltyAvailableProvider = RepositoryFactory.create(loyaltyModuleParam, loyaltyUseCaseProvider, remoteSettingsReaderProvider);
      // This chain feeds levelSourceProvider, which discountDetailFactory() reads. It runs
      // loyaltyUseCase and isLoyaltyAvailable into loyaltyLevelSource, then into
      // levelSourceProvider.
      this.loyaltyLevelSourceProvider = gg0.i.a(PaymentProcessorFactory.create(loyaltyModuleParam, isLoyaltyAvailableProvider, loyaltyUseCaseProvider));
      this.levelSourceProvider = gg0.i.a(RouteProviderFactory.create(loyaltyModuleParam, loyaltyLevelSourceProvider));
      // navigatorProvider is built from activityProvider, so the activity wrapper must be assigned
      // first.
      this.activityProvider = gg0.d_2.a(activityParam);
      this.navigatorProvider = DiscountDetailActivityProvider.create(module, activityProvider);
      this.contextProvider = new ContextProvider(userComponentParam);
      this.userProfileGatewayProvider = new UserProfileGatewayProvider(userComponentParam);
      this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(userComponentParam);
      this.viewStateWriterProvider = new ViewStateWriterProvider(userComponentParam);
      this.appLinkStoreProvider = new AppLinkStoreProvider(userComponentParam);
      this.destinationUrlBuilderProvider = new DestinationUrlBuilderProvider(userComponentParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponentParam);
      this.promoCodeWriterProvider = new PromoCodeWriterProvider(userComponentParam);
      this.devFeatureEnabledCheckProvider = new DevFeatureEnabledCheckProvider(userComponentParam);
      // The parsers and the deeplink handler are both inputs to the router, so they must be
      // assigned before it.
      this.appLinkParsersProvider = gg0.i.a(AppDataFactory.create(appLinkModule, analyticsTrackerProvider, userProfileGatewayProvider, promoCodeWriterProvider, devFeatureEnabledCheckProvider));
      this.deeplinkHandlerProvider = gg0.i.a(LoggerFactory.create(appLinkModule, contextProvider));
      // The router takes ten providers, all assigned above in this method. Any new input has to be
      // assigned earlier in this method too.
      this.appLinkRouterProvider = gg0.i.a(ContainerFactory.create(appLinkModule, navigatorProvider, contextProvider, userProfileGatewayProvider, configureUserSessionUseCaseProvider, viewStateWriterProvider, appLinkStoreProvider, destinationUrlBuilderProvider, appLinkParsersProvider, deeplinkHandlerProvider));
    }

    @Override
    public void inject(LoyaltyDiscountDetailActivity activity) {
      injectActivity(activity);
    }

    /**
     * Returns the instance it was given, so callers can chain. The return value may be ignored.
     */
    @CanIgnoreReturnValue
    public final LoyaltyDiscountDetailActivity injectActivity(LoyaltyDiscountDetailActivity instance) {
      // discountDetailFactory() runs on each injection. Each inject therefore gets a newly
      // assembled repository, params, navigator and factory.
      LoyaltyDiscountDetailActivityMembersInjector.injectPresenter(instance, discountDetailFactory());
      return instance;
    }

    /**
     * Builds a Navigator2 from module and the stored activity on every call. This navigator does
     * not come from navigatorProvider.
     */
    public Navigator2 navigator() {
      return DiscountDetailActivityProvider.provideActivityDependency(module, activity);
    }

    /**
     * Reads the settings store from userComponent at call time. The result is not stored.
     */
    public SubmitLoyaltyParams submitLoyaltyParams() {
      return SessionComponentFactory.provideSessionComponent(loyaltyModule, gg0.e_2.d(userComponent.getSettingsStore()));
    }

    /**
     * Uses the same settings-store getter as submitLoyaltyParams(). Neither result is stored by
     * this component.
     */
    public DiscountRepository discountRepository() {
      return DiscountDetailNavigatorProvider.provideNavigator(module, gg0.e_2.d(userComponent.getSettingsStore()));
    }

    public LoyaltyDiscountDetailViewModel.DiscountDetailFactory discountDetailFactory() {
      // Arguments follow the order of providePresenter: analytics, level source, scheduler,
      // repository, params, navigator. Only levelSourceProvider comes from initialize().
      return DiscountDetailPresenterProvider.providePresenter(module, gg0.e_2.d(userComponent.getAnalyticsTracker()), levelSourceProvider.get(), gg0.e_2.d(userComponent.getSchedulerProvider()), discountRepository(), submitLoyaltyParams(), loyaltyNavigator());
    }

    public LoyaltyNavigator loyaltyNavigator() {
      // The router and parsers come from the fields set in initialize(). The navigator and the
      // dev-feature check are fetched anew on each call.
      return ComponentFactory.provideComponent(loyaltyNavigationModule, navigator(), appLinkRouterProvider.get(), gg0.e_2.d(userComponent.getDevFeatureEnabledCheck()), appLinkParsersProvider.get());
    }
  }
}
