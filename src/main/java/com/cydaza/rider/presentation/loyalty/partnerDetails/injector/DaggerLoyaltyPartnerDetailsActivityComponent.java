/*
 * Wires the objects behind the loyalty partner details screen. A builder collects a parent
 * UserComponent and the activity, and the component turns them into a graph of providers that ends
 * in a view model factory handed to the activity. Objects owned by the parent reach this graph
 * through small nested adapters, each forwarding one UserComponent getter. Module-backed factories
 * combine those adapters, the activity and four freshly created modules into two ViewModel
 * providers, keyed by view model class. All provider fields are assigned once, in two
 * initialization passes, and their order matters because each factory keeps the provider
 * references it was given when it was created.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;

import analytics2.AnalyticsTracker;
import app.di12.AppLinkModule;
import app.di12.LoggerFactory;
import app.di12.ContainerFactory;
import app.di12.AppDataFactory;
import app.applink2.AppLinkRouter;
import deeplink.DeeplinkHandler;
import app.injector2.UserComponent;
import discounts.DiscountCodeSource;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import invitations.PromoCodeWriter;
import app.applink.AppLinkStore;
import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.LoyaltyLevelSource;
import app.loyalty4.LoyaltyPartnerDetailSource;
import app.loyalty4.PartnerDetailRepository;
import app.loyalty4.PartnerUniqueCodeRepository;
import app.loyalty.detail.LoyaltyDetailViewModel;
import app.di15.LoyaltyModule;
import app.di15.RepositoryFactory;
import app.di15.PaymentProcessorFactory;
import app.di15.RouteProviderFactory;
import app.di15.DiscountComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigator;
import navigation.Navigator;
import app.presentation.navigation.UrlNavigator;
import app.applink2.AppLinkParsersProvider;
import partners.ActivityMembersInjector;
import app.loyalty.partners.LoyaltyPartnerDetailPresenter;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider;
import app.chatroom.ConfigureUserSessionUseCase;
import app.util.TimerFactory;
import loyalty3.LoyaltyUseCase;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Only the static builder() is exposed; the private constructor keeps this holder from being
 * instantiated.
 */
public final class DaggerLoyaltyPartnerDetailsActivityComponent {
  private DaggerLoyaltyPartnerDetailsActivityComponent() {
  }

  /**
   * Returns a new builder on each call, so every component built from it gets its own modules and
   * providers.
   */
  public static LoyaltyPartnerDetailsActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(); calling one again replaces the earlier value.
   */
  public static final class Builder implements LoyaltyPartnerDetailsActivityComponent.Builder {
    public UserComponent appComponent;

    public LoyaltyPartnerDetailsActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is declared as AppDependencies but stored as UserComponent, so any
      // AppDependencies that is not a UserComponent fails here with ClassCastException rather than
      // later in build().
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(
        androidx.appcompat.app.AppCompatActivity activity) {
      // Any AppCompatActivity is accepted by the signature, but it must be a
      // LoyaltyPartnerDetailsActivity or this cast throws ClassCastException.
      this.activity = (LoyaltyPartnerDetailsActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public LoyaltyPartnerDetailsActivityComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming the type whose setter
      // was never called.
      Preconditions.checkBuilderRequirement(appComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, LoyaltyPartnerDetailsActivity.class);
      // The four modules are created here with no arguments, so each component starts with its own
      // fresh module instances.
      return new LoyaltyPartnerDetailsActivityComponentImpl(new LoyaltyPartnerDetailsModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), appComponent, activity);
    }
  }

  /**
   * All providers are built once in the constructor; every later inject call reuses them.
   */
  public static final class LoyaltyPartnerDetailsActivityComponentImpl implements LoyaltyPartnerDetailsActivityComponent {
    /**
     * Kept after construction because viewModelFactory() passes this same module again on every
     * injection.
     */
    public final LoyaltyPartnerDetailsModule module;

    public final LoyaltyPartnerDetailsActivityComponentImpl component = this;

    /**
     * Field names here do not match their types. This field supplies the parent's LoyaltyUseCase,
     * which five factories below consume: PresenterFactory, RepositoryFactory,
     * PaymentProcessorFactory, DiscountComponentFactory and PartnerRouterFactory.
     */
    public Provider<LoyaltyUseCase> presenterProvider;

    /**
     * PartnerDetailRepository built by the module from the LoyaltyUseCase; only the first view
     * model provider reads it.
     */
    public Provider<PartnerDetailRepository> routerProvider;

    public Provider<Context> contextProvider;

    /**
     * Holds the parent's ViewStateSink; InteractorFactory combines it with the navigator to
     * produce the UrlNavigator in serviceProvider.
     */
    public Provider<ViewStateSink> mapProvider;

    public Provider<UrlNavigator> serviceProvider;

    /**
     * This is app.loyalty4.LoyaltyLevelSource. The field below holds the separate app.loyalty3
     * type, which is derived from this one.
     */
    public Provider<LoyaltyLevelSource> gatewayProvider;

    public Provider<app.loyalty3.LoyaltyLevelSource> detailsProvider;

    public Provider<SchedulerProvider> configProvider;

    public Provider<UserProfileGateway> userProvider;

    public Provider<ConfigureUserSessionUseCase> sessionProvider;

    public Provider<ViewStateWriter> companyProvider;

    public Provider<AppLinkStore> loyaltyProvider;

    public Provider<DestinationUrlBuilder> tripProvider;

    public Provider<PromoCodeWriter> sessionDataProvider;

    public Provider<DiscountCodeSource> discountCodeSourceProvider;

    public Provider<PartnerUniqueCodeRepository> uniqueCodeRepositoryProvider;

    /**
     * Registered under LoyaltyPartnerDetailPresenter.class in viewModelProviders().
     */
    public Provider<ViewModel> partnerDetailViewModelProvider;

    public Provider<RemoteSettingsReader> mapperProvider;

    public Provider<IsLoyaltyAvailable> trackerProvider;

    public Provider<AnalyticsTracker> accountProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<AppLinkParsersProvider> repositoryProvider;

    public Provider<DeeplinkHandler> interactorProvider;

    public Provider<AppLinkRouter> useCaseProvider;

    /**
     * Despite its name, this holds the LoyaltyNavigator that both view model providers share.
     */
    public Provider<LoyaltyNavigator> viewModelSourceProvider;

    public Provider<DevFeatureEnabledCheck> paymentProvider;

    public Provider<TimerFactory> timerFactoryProvider;

    /**
     * The only field built directly from the builder's activity; navigatorProvider reads it.
     */
    public Provider<LoyaltyPartnerDetailsActivity> activityProvider;

    public Provider<LoyaltyPartnerDetailSource> partnerDetailSourceProvider;

    /**
     * Registered under LoyaltyDetailViewModel.class in viewModelProviders().
     */
    public Provider<ViewModel> loyaltyDetailViewModelProvider;

    public LoyaltyPartnerDetailsActivityComponentImpl(LoyaltyPartnerDetailsModule module,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        LoyaltyModule loyaltyModule, UserComponent appComponent,
        LoyaltyPartnerDetailsActivity activity) {
      this.module = module;
      // The first pass must run before the second. The second reads presenterProvider,
      // routerProvider, viewModelSourceProvider, serviceProvider, accountProvider,
      // detailsProvider, configProvider and discountCodeSourceProvider, so reversing the two calls
      // would hand nulls to its factories.
      initializeFirstBindings(module, loyaltyNavigationModule, appLinkModule, loyaltyModule, appComponent, activity);
      initializeSecondBindings(module, loyaltyNavigationModule, appLinkModule, loyaltyModule, appComponent, activity);
    }

    public final void initializeFirstBindings(final LoyaltyPartnerDetailsModule module,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        final LoyaltyModule loyaltyModule, final UserComponent appComponent,
        LoyaltyPartnerDetailsActivity activity) {
      // Assigned first because the very next line, and several later factories, capture this
      // reference.
      this.presenterProvider = new PartnerTrackingProvider(appComponent);
      this.routerProvider = PresenterFactory.create(module, presenterProvider);
      // Must be set before navigatorProvider on the next line captures it.
      this.activityProvider = di.d_2.a(activity);
      this.navigatorProvider = NavigatorFactory.create(module, activityProvider);
      // The parent adapters are assigned before the app-link factories below, which capture them
      // as they stand at this point.
      this.contextProvider = new LoyaltyPartnerDetailsActivityComponentImpl.ContextProvider(appComponent);
      this.userProvider = new ActivityDataProvider(appComponent);
      this.sessionProvider = new PartnerDetailsProvider(appComponent);
      this.companyProvider = new UserProvider(appComponent);
      this.loyaltyProvider = new CompanyProvider(appComponent);
      this.tripProvider = new TripProvider(appComponent);
      this.accountProvider = new AccountProvider(appComponent);
      this.sessionDataProvider = new SessionProvider(appComponent);
      this.paymentProvider = new PaymentProvider(appComponent);
      // Needs accountProvider, userProvider, sessionDataProvider and paymentProvider assigned
      // above. Wrapped in DoubleCheck.provider, unlike plain factories such as NavigatorFactory,
      // which call their module again on each get().
      this.repositoryProvider = DoubleCheck.provider(
              AppDataFactory.create(appLinkModule, accountProvider, userProvider, sessionDataProvider, paymentProvider));
      this.interactorProvider = DoubleCheck.provider(
              LoggerFactory.create(appLinkModule, contextProvider));
      // Collects nine providers, all assigned earlier: the navigator, context, five parent
      // adapters, and the two DoubleCheck bindings just built.
      this.useCaseProvider = DoubleCheck.provider(
              ContainerFactory.create(appLinkModule, (Provider) navigatorProvider, contextProvider, userProvider, sessionProvider, companyProvider, loyaltyProvider, tripProvider, repositoryProvider, interactorProvider));
      // Builds the LoyaltyNavigator from the navigator, the app-link router, the dev feature check
      // and the parsers provider. This is why it has to follow useCaseProvider.
      this.viewModelSourceProvider = ComponentFactory.create(loyaltyNavigationModule, (Provider) navigatorProvider, useCaseProvider, paymentProvider, repositoryProvider);
      this.mapProvider = new ViewModelSourceProvider(appComponent);
      // Reads mapProvider, assigned on the line above, together with the activity-based navigator.
      this.serviceProvider = InteractorFactory.create(module, mapProvider, navigatorProvider);
      this.mapperProvider = new MapProvider(appComponent);
      // These three steps form a chain. IsLoyaltyAvailable comes from the use case and the remote
      // settings. The loyalty4 LoyaltyLevelSource is built from that result and the use case. The
      // loyalty3 LoyaltyLevelSource is then derived from the loyalty4 source. Each step needs the
      // field set just before it.
      this.trackerProvider = RepositoryFactory.create(loyaltyModule, presenterProvider, mapperProvider);
      this.gatewayProvider = DoubleCheck.provider(
              PaymentProcessorFactory.create(loyaltyModule, trackerProvider, presenterProvider));
      this.detailsProvider = DoubleCheck.provider(
              RouteProviderFactory.create(loyaltyModule, gatewayProvider));
      this.configProvider = new ConfigProvider(appComponent);
      this.discountCodeSourceProvider = new LoyaltyProvider(appComponent);
    }

    public final void initializeSecondBindings(final LoyaltyPartnerDetailsModule module,
        LoyaltyNavigationModule loyaltyNavigationModule, AppLinkModule appLinkModule,
        final LoyaltyModule loyaltyModule, final UserComponent appComponent,
        LoyaltyPartnerDetailsActivity activity) {
      // Needs presenterProvider, which the first pass has already set.
      this.uniqueCodeRepositoryProvider = DiscountComponentFactory.create(loyaltyModule, presenterProvider);
      this.timerFactoryProvider = new ProfileProvider(appComponent);
      // Its arguments follow ViewModelFactoryBuilder's parameter order: the repository,
      // LoyaltyNavigator, UrlNavigator, tracker, level source, schedulers, discount codes, unique
      // codes and timer factory.
      this.partnerDetailViewModelProvider = com.cydaza.rider.presentation.loyalty.partnerDetails.injector.ViewModelFactoryBuilder.create(module, routerProvider, viewModelSourceProvider, serviceProvider, accountProvider, detailsProvider, configProvider, discountCodeSourceProvider, uniqueCodeRepositoryProvider, timerFactoryProvider);
      this.partnerDetailSourceProvider = com.cydaza.rider.presentation.loyalty.partnerDetails.injector.PartnerRouterFactory.create(module, presenterProvider);
      // Differs from the provider above in two ways: it takes partnerDetailSourceProvider in place
      // of routerProvider, and it has no LoyaltyLevelSource.
      this.loyaltyDetailViewModelProvider = com.cydaza.rider.presentation.loyalty.partnerDetails.injector.ViewModelProviderFactory.create(module, partnerDetailSourceProvider, viewModelSourceProvider, serviceProvider, accountProvider, configProvider, discountCodeSourceProvider, uniqueCodeRepositoryProvider, timerFactoryProvider);
    }

    /**
     * Returns the same instance so callers can chain; the result may be ignored.
     */
    @CanIgnoreReturnValue
    public final LoyaltyPartnerDetailsActivity injectActivity(
        LoyaltyPartnerDetailsActivity instance) {
      // Builds a new map and a new RiderViewModelFactory on every call, then stores the factory on
      // the activity through ActivityMembersInjector.
      ActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Two entries map view model classes to their providers. ImmutableMap.of throws
     * IllegalArgumentException on a duplicate key, so adding an entry whose class is already
     * present fails on the first injection.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(LoyaltyPartnerDetailPresenter.class, partnerDetailViewModelProvider, LoyaltyDetailViewModel.class, loyaltyDetailViewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // The map is built fresh for each call; the module turns it into the factory.
      return com.cydaza.rider.presentation.loyalty.partnerDetails.injector.ViewModelFactoryProvider.provideViewModelFactory(module, viewModelProviders());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast throws ClassCastException for any activity other than
      // LoyaltyPartnerDetailsActivity.
      inject((LoyaltyPartnerDetailsActivity) activity);
    }

    public void inject(LoyaltyPartnerDetailsActivity activity) {
      injectActivity(activity);
    }

    /**
     * Every nested adapter follows the same shape. It holds the parent component and, on each
     * get(), calls one parent getter and passes the result through
     * Preconditions2.checkComponentReturn, with nothing cached here. This one feeds
     * contextProvider.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final UserComponent appComponent;

      public ContextProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getContext());
      }
    }

    /**
     * Feeds configProvider. The view model factories later cast its SchedulerProvider to
     * scheduling.SchedulerProvider2.
     */
    public static final class ConfigProvider implements Provider<SchedulerProvider> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider());
      }
    }

    /**
     * Feeds userProvider with the parent's UserProfileGateway.
     */
    public static final class ActivityDataProvider implements Provider<UserProfileGateway> {
      public final UserComponent appComponent;

      public ActivityDataProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway());
      }
    }

    /**
     * Feeds sessionProvider with ConfigureUserSessionUseCase.
     */
    public static final class PartnerDetailsProvider implements Provider<ConfigureUserSessionUseCase> {
      public final UserComponent appComponent;

      public PartnerDetailsProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Feeds companyProvider with ViewStateWriter.
     */
    public static final class UserProvider implements Provider<ViewStateWriter> {
      public final UserComponent appComponent;

      public UserProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter());
      }
    }

    /**
     * Feeds loyaltyProvider with AppLinkStore.
     */
    public static final class CompanyProvider implements Provider<AppLinkStore> {
      public final UserComponent appComponent;

      public CompanyProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore());
      }
    }

    /**
     * Feeds tripProvider with DestinationUrlBuilder.
     */
    public static final class TripProvider implements Provider<DestinationUrlBuilder> {
      public final UserComponent appComponent;

      public TripProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Feeds sessionDataProvider with PromoCodeWriter.
     */
    public static final class SessionProvider implements Provider<PromoCodeWriter> {
      public final UserComponent appComponent;

      public SessionProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getPromoCodeWriter());
      }
    }

    /**
     * Feeds presenterProvider with LoyaltyUseCase.
     */
    public static final class PartnerTrackingProvider implements Provider<LoyaltyUseCase> {
      public final UserComponent appComponent;

      public PartnerTrackingProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoyaltyUseCase get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Feeds discountCodeSourceProvider with DiscountCodeSource.
     */
    public static final class LoyaltyProvider implements Provider<DiscountCodeSource> {
      public final UserComponent appComponent;

      public LoyaltyProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiscountCodeSource get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getDiscountCodeSource());
      }
    }

    /**
     * Feeds paymentProvider with DevFeatureEnabledCheck.
     */
    public static final class PaymentProvider implements Provider<DevFeatureEnabledCheck> {
      public final UserComponent appComponent;

      public PaymentProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Feeds accountProvider with AnalyticsTracker; both view model providers use it.
     */
    public static final class AccountProvider implements Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public AccountProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
      }
    }

    /**
     * Feeds mapperProvider with RemoteSettingsReader; only RepositoryFactory reads it.
     */
    public static final class MapProvider implements Provider<RemoteSettingsReader> {
      public final UserComponent appComponent;

      public MapProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Feeds mapProvider with ViewStateSink.
     */
    public static final class ViewModelSourceProvider implements Provider<ViewStateSink> {
      public final UserComponent appComponent;

      public ViewModelSourceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink());
      }
    }

    /**
     * Feeds timerFactoryProvider with TimerFactory.
     */
    public static final class ProfileProvider implements Provider<TimerFactory> {
      public final UserComponent appComponent;

      public ProfileProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimerFactory get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getTimerFactory());
      }
    }
  }
}
