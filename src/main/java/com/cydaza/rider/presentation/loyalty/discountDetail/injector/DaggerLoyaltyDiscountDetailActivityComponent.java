/*
 * Builds the object graph for the loyalty discount detail screen and fills in the activity's
 * view-model factory. A Builder collects the activity and a UserComponent, then build() creates
 * four modules and the component, whose constructor runs initialize() to wire the provider fields
 * in dependency order. Eleven providers each forward one UserComponent getter on every get(). The
 * loyalty level sources and the app-link parsers, deeplink handler and router are composed from
 * those through module factories. inject() then calls discountDetailFactory(), which pulls several
 * services straight from the UserComponent and the rest from providers, and hands the result to
 * the members injector.
 */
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
import app.loyalty4.LoyaltyLevelSource;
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

public final class DaggerLoyaltyDiscountDetailActivityComponent {
  private DaggerLoyaltyDiscountDetailActivityComponent() {
  }

  /**
   * Callers chain setActivity and setDependencyComponent on the returned Builder, then call
   * build().
   */
  public static LoyaltyDiscountDetailActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Set both the activity and navigationModule before calling build(). build() hands
   * navigationModule and then activity, each with its class, to di.Preconditions2.checkSet before any module is
   * created.
   */
  public static final class Builder implements LoyaltyDiscountDetailActivityComponent.Builder {
    public LoyaltyDiscountDetailActivity activity;

    /**
     * Holds the UserComponent despite its name. Every UserComponent-backed provider and every
     * direct getter call in the component reads from this one object.
     */
    public UserComponent navigationModule;

    private Builder() {
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast to LoyaltyDiscountDetailActivity is applied to checkInstance's result. Any other
      // AppCompatActivity subclass makes this setter throw ClassCastException, not inject().
      this.activity = (LoyaltyDiscountDetailActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      // The AppDependencies argument must also be a UserComponent, because the component calls
      // UserComponent getters such as getLoyaltyUseCase and getSchedulerProvider. Any other type
      // fails the cast here.
      this.navigationModule = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public LoyaltyDiscountDetailActivityComponent build() {
      di.Preconditions2.checkSet(navigationModule, UserComponent.class);
      di.Preconditions2.checkSet(activity, LoyaltyDiscountDetailActivity.class);
      // Each build() creates fresh module instances, so built components do not share modules. The
      // constructor takes the navigation, app-link and loyalty modules in that order, which
      // differs from the list component.
      return new LoyaltyDiscountDetailActivityComponentImpl(new LoyaltyDiscountDetailModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), navigationModule, activity);
    }
  }

  /**
   * Besides the provider fields, keeps the modules, UserComponent and activity as fields.
   * navigator(), submitLoyaltyParams(), discountRepository(), discountDetailFactory() and
   * loyaltyNavigator() read these fields directly instead of going through providers.
   */
  public static final class LoyaltyDiscountDetailActivityComponentImpl implements LoyaltyDiscountDetailActivityComponent {
    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    public dagger.internal.Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

    public dagger.internal.Provider<IsLoyaltyAvailable> isLoyaltyAvailableProvider;

    public dagger.internal.Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider;

    /**
     * This is the app.loyalty3 LoyaltyLevelSource, a different type from the app.loyalty4 one
     * above. It is the level source passed to the view-model factory.
     */
    public dagger.internal.Provider<app.loyalty3.LoyaltyLevelSource> levelSourceProvider;

    public dagger.internal.Provider<LoyaltyDiscountDetailActivity> activityProvider;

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
      this.component = this;
      this.module = module;
      this.userComponent = userComponentParam;
      this.loyaltyModule = loyaltyModuleParam;
      this.loyaltyNavigationModule = loyaltyNavigationModuleParam;
      this.activity = activityParam;
      // Until initialize returns, every provider field is null. initialize wires the providers
      // from the constructor parameters, not from the fields just assigned.
      initialize(module, loyaltyNavigationModuleParam, appLinkModule, loyaltyModuleParam, userComponentParam, activityParam);
    }

    /**
     * Supplies LoyaltyUseCase from userComponent.getLoyaltyUseCase(). The value is resolved on
     * every get(), not when the provider is constructed.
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
     * Forwards getRemoteSettingsReader() on each get(). Its only consumer is
     * isLoyaltyAvailableProvider.
     */
    public static final class RemoteSettingsReaderProvider implements dagger.internal.Provider<RemoteSettingsReader> {
      public final UserComponent userComponent;

      public RemoteSettingsReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Forwards getContext(). Read by the deeplink handler and app-link router providers.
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
     * Forwards getUserProfileGateway(). Feeds both the app-link parsers and the app-link router.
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
     * Forwards getConfigureUserSessionUseCase(). Used only by the app-link router factory.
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

    /**
     * Forwards getViewStateWriter(). Consumed only by the app-link router.
     */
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

    /**
     * Forwards getAppLinkStore(). Consumed only by the app-link router.
     */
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

    /**
     * Forwards getDestinationUrlBuilder(). Consumed only by the app-link router.
     */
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
     * Feeds the app-link parsers. discountDetailFactory() skips this provider and calls
     * userComponent.getAnalyticsTracker() itself.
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

    /**
     * Forwards getPromoCodeWriter(). Used only by the app-link parsers.
     */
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
     * Feeds the app-link parsers. loyaltyNavigator() reads the same check directly from
     * userComponent instead.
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
     * Assigns every provider field in dependency order, because each factory receives the current
     * value of the fields it is given; a field passed before its own assignment would reach the
     * factory as null. The loyalty chain (use case, remote settings, availability, both level
     * sources) comes first. Then come the activity and navigator, then the UserComponent wrappers,
     * and last the parsers, deeplink handler and router built on them.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final LoyaltyDiscountDetailModule module,
        final LoyaltyNavigationModule loyaltyNavigationModuleParam, final AppLinkModule appLinkModule,
        final LoyaltyModule loyaltyModuleParam, final UserComponent userComponentParam,
        final LoyaltyDiscountDetailActivity activityParam) {
      this.loyaltyUseCaseProvider = new LoyaltyUseCaseProvider(userComponentParam);
      this.remoteSettingsReaderProvider = new RemoteSettingsReaderProvider(userComponentParam);
      // Availability depends on both the loyalty use case and the remote settings, so those two
      // providers must be assigned first.
      this.isLoyaltyAvailableProvider = RepositoryFactory.create(loyaltyModuleParam, loyaltyUseCaseProvider, remoteSettingsReaderProvider);
      // The app.loyalty4 level source needs the availability and use case providers. It is wrapped
      // with di.DoubleCheck.provider, unlike isLoyaltyAvailableProvider.
      this.loyaltyLevelSourceProvider = di.DoubleCheck.provider(PaymentProcessorFactory.create(loyaltyModuleParam, isLoyaltyAvailableProvider, loyaltyUseCaseProvider));
      // Builds the app.loyalty3 level source from the app.loyalty4 one. discountDetailFactory()
      // calls get() on this field.
      this.levelSourceProvider = di.DoubleCheck.provider(RouteProviderFactory.create(loyaltyModuleParam, loyaltyLevelSourceProvider));
      this.activityProvider = di.d_2.a(activityParam);
      // Reads the activity through activityProvider and is passed to the app-link router factory.
      // navigator() builds its own Navigator2 straight from the activity field.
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
      // The parsers take analytics, the profile gateway, the promo-code writer and the dev-feature
      // check, so those four wrappers must already be assigned.
      this.appLinkParsersProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModule, analyticsTrackerProvider, userProfileGatewayProvider, promoCodeWriterProvider, devFeatureEnabledCheckProvider));
      this.deeplinkHandlerProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProvider));
      // The router takes ten inputs: the module, navigatorProvider, six UserComponent wrappers,
      // the parsers and the deeplink handler. It therefore comes after all of them.
      this.appLinkRouterProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModule, navigatorProvider, contextProvider, userProfileGatewayProvider, configureUserSessionUseCaseProvider, viewStateWriterProvider, appLinkStoreProvider, destinationUrlBuilderProvider, appLinkParsersProvider, deeplinkHandlerProvider));
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // A LoyaltyDiscountDetailActivity goes on to injectActivity. Any other activity type throws
      // ClassCastException here.
      inject((LoyaltyDiscountDetailActivity) activity);
    }

    public void inject(LoyaltyDiscountDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final LoyaltyDiscountDetailActivity injectActivity(LoyaltyDiscountDetailActivity instance) {
      // Every injection calls discountDetailFactory(), which asks the modules again for the
      // navigator, repository, params and LoyaltyNavigator. Only levelSourceProvider,
      // appLinkRouterProvider and appLinkParsersProvider are read through provider fields.
      LoyaltyDiscountDetailActivityMembersInjector.injectPresenter(instance, discountDetailFactory());
      return instance;
    }

    public Navigator2 navigator() {
      // Calls the same static method navigatorProvider uses, but passes the activity field
      // directly. The Navigator2 given to loyaltyNavigator() therefore comes from a separate
      // provideDiscountDetailRouter call.
      return DiscountDetailActivityProvider.provideActivityDependency(module, activity);
    }

    public SubmitLoyaltyParams submitLoyaltyParams() {
      // Fetches the loyalty use case from userComponent rather than through
      // loyaltyUseCaseProvider. discountRepository() does the same, so one factory build calls
      // getLoyaltyUseCase() at least twice.
      return SessionComponentFactory.provideSessionComponent(loyaltyModule, di.Preconditions2.checkComponentReturn(userComponent.getLoyaltyUseCase()));
    }

    public DiscountRepository discountRepository() {
      // Produces the DiscountRepository by way of module.provideLoyaltyDiscountDetails, whatever
      // the helper's name says.
      return DiscountDetailNavigatorProvider.provideNavigator(module, di.Preconditions2.checkComponentReturn(userComponent.getLoyaltyUseCase()));
    }

    public LoyaltyDiscountDetailViewModel.DiscountDetailFactory discountDetailFactory() {
      // Arguments are evaluated left to right: the tracker, levelSourceProvider.get(), the
      // scheduler, discountRepository(), submitLoyaltyParams(), and loyaltyNavigator() last, where
      // the router is requested. All six parameter types differ, so a swapped argument fails to
      // compile.
      return DiscountDetailPresenterProvider.providePresenter(module, di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker()), levelSourceProvider.get(), di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider()), discountRepository(), submitLoyaltyParams(), loyaltyNavigator());
    }

    public LoyaltyNavigator loyaltyNavigator() {
      // Combines navigator() with the router, the dev-feature check and the parsers. The router
      // was built with navigatorProvider, so each of them obtains its Navigator2 from the module
      // separately.
      return ComponentFactory.provideComponent(loyaltyNavigationModule, navigator(), appLinkRouterProvider.get(), di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck()), appLinkParsersProvider.get());
    }
  }
}
