package com.cydaza.rider.permission;

import account.CurrentUserRepository;
import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.applink.AppLinkLoader;
import app.applink.AppLinkStore;

import applinkhandling.AppLinkHandler;
import app.applink2.AppLinkParsersProvider;

import app.di12.AppDataFactory;
import applinkinjection.AppLinkHandlerFactory;
import app.di12.AppLinkModule;
import app.di12.LoggerFactory;

import viewstate.ViewStateLookup;
import viewstate.ViewStateWriter;

import app.chatroom.ConfigureUserSessionUseCase;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import deeplink.DeeplinkHandler;

import app.features.DevFeatureEnabledCheck;

import app.help2.DestinationUrlBuilder;

import app.injector2.UserComponent;

import invitations.PromoCodeWriter;

import java.util.Map;

import javax.inject.Provider;

import navigation.Navigator;

import scheduling.SchedulerProvider2;

import app.state2.StateWriter;

import app.strings.StringProvider;

import user.UserDataSource;
import app.user3.UserRepository;

import userinjection.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.viewmodel.RiderViewModelFactory;

/**
 * Wires PermissionRequesterActivity from a parent UserComponent and the activity instance. Both
 * must be given to the builder, because build() passes each to gg0.e_2.a before constructing.
 */
public final class DaggerPermissionRequesterActivityComponent {
  private DaggerPermissionRequesterActivityComponent() {
  }

  /**
   * The builder constructor ignores its PermissionModule argument, so null is passed.
   */
  public static PermissionRequesterActivityComponent.Builder builder() {
    return new PermissionRequesterActivityComponentBuilder(null);
  }

  /**
   * Provider field names do not follow their types, so go by the generic type. sessionProvider
   * yields AnalyticsTracker, sessionProvider2 yields SchedulerProvider2, presenterProvider yields
   * PermissionRequestRouter and bindingProvider yields CurrentUserRepository.
   */
  public static final class PermissionRequesterActivityComponentImpl implements PermissionRequesterActivityComponent {
    public gg0.f<StringProvider> controllerProvider;

    public gg0.f<ViewModel> viewModelProvider;

    public gg0.f<AnalyticsTracker> sessionProvider;

    public gg0.f<PermissionRequester> permissionCheckerProvider;

    public gg0.f<PermissionRequesterActivity> activityProvider;

    public gg0.f<com.cydaza.rider.permission.PermissionRequester2> permissionRequesterProvider;

    public gg0.f<ViewStateLookup> analyticsProvider;

    public gg0.f<StateWriter> featureProvider;

    public gg0.f<AppLinkLoader> deviceInfoProvider;

    public gg0.f<ViewStateWriter> eventTrackerProvider;

    public gg0.f<AppLinkStore> settingsProvider;

    public gg0.f<Navigator> navigatorProvider;

    public gg0.f<Context> contextProvider;

    public gg0.f<UserProfileGateway> stringsProvider;

    public gg0.f<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    public gg0.f<DestinationUrlBuilder> permissionsProvider;

    public gg0.f<PromoCodeWriter> cacheProvider;

    public gg0.f<DevFeatureEnabledCheck> dialogProvider;

    public gg0.f<AppLinkParsersProvider> schedulerProvider;

    public gg0.f<DeeplinkHandler> mapperProvider;

    public gg0.f<AppLinkHandler> permissionRequesterProvider2;

    public gg0.f<PermissionRequestRouter> presenterProvider;

    public gg0.f<SchedulerProvider2> sessionProvider2;

    public gg0.f<UserDataSource> userDataSourceProvider;

    public gg0.f<UserRepository> userRepositoryProvider;

    public gg0.f<CurrentUserRepository> bindingProvider;

    public final PermissionRequesterActivityComponentImpl permissionRequesterActivityComponentImpl = this;

    public final PermissionRequesterModule permissionModule;

    public PermissionRequesterActivityComponentImpl(
        PermissionRequesterModule permissionModule, AppLinkModule appLinkModule,
        UserUseCaseModule userUseCaseModule, UserComponent userComponent,
        PermissionRequesterActivity permissionRequesterActivity) {
      // Kept as a field because permissionManager() reads it later to build the view-model
      // factory.
      this.permissionModule = permissionModule;

      // initialize must run before initialize2, because viewModelProvider is built from fields
      // that initialize assigns. The reverse order would pass nulls to
      // PermissionViewModelProvider.create.
      initialize(permissionModule, appLinkModule, userUseCaseModule, userComponent, permissionRequesterActivity);
      initialize2(permissionModule, appLinkModule, userUseCaseModule, userComponent, permissionRequesterActivity);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PermissionRequesterModule permissionModule,
        final AppLinkModule appLinkModule, final UserUseCaseModule userUseCaseModule,
        final UserComponent userComponent,
        final PermissionRequesterActivity permissionRequesterActivity) {
      // Assignment order matters here. Each create() call receives a field's current value, so a
      // provider must be assigned before any later line passes it on. For example,
      // permissionRequesterProvider needs sessionProvider, permissionCheckerProvider and
      // activityProvider to be set already.
      this.sessionProvider = new SessionProvider(userComponent);
      this.permissionCheckerProvider = new PermissionCheckerProvider(userComponent);
      // Built from the activity handed to the builder. Every factory below that takes
      // activityProvider receives this same one.
      this.activityProvider = gg0.d_2.a(permissionRequesterActivity);
      this.permissionRequesterProvider = com.cydaza.rider.permission.PermissionRequesterFactory.create(permissionModule, sessionProvider, permissionCheckerProvider, activityProvider);
      this.analyticsProvider = new AnalyticsProvider(userComponent);
      this.featureProvider = new FeatureProvider(userComponent);
      this.deviceInfoProvider = new DeviceInfoProvider(userComponent);
      this.eventTrackerProvider = new EventTrackerProvider(userComponent);
      this.settingsProvider = new SettingsProvider(userComponent);
      this.navigatorProvider = com.cydaza.rider.permission.NavigatorFactory.create(permissionModule, eventTrackerProvider, settingsProvider, activityProvider);
      this.contextProvider = new ContextProvider(userComponent);
      this.stringsProvider = new StringsProvider(userComponent);
      this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(userComponent);
      this.permissionsProvider = new PermissionsProvider(userComponent);
      this.cacheProvider = new CacheProvider(userComponent);
      this.dialogProvider = new DialogProvider(userComponent);
      // Only the three app-link providers are passed through gg0.i.a. permissionRequesterProvider2
      // takes schedulerProvider and mapperProvider in that form, so both must be assigned before
      // it.
      this.schedulerProvider = gg0.i.a(AppDataFactory.create(appLinkModule, sessionProvider, stringsProvider, cacheProvider, dialogProvider));
      this.mapperProvider = gg0.i.a(LoggerFactory.create(appLinkModule, contextProvider));
      this.permissionRequesterProvider2 = gg0.i.a(AppLinkHandlerFactory.create(appLinkModule, navigatorProvider, contextProvider, stringsProvider, configureUserSessionUseCaseProvider, eventTrackerProvider, settingsProvider, permissionsProvider, schedulerProvider, mapperProvider));
      // Depends on permissionRequesterProvider2, assigned on the line above.
      this.presenterProvider = com.cydaza.rider.permission.PermissionRequesterProvider.create(permissionModule, featureProvider, deviceInfoProvider, permissionRequesterProvider2, activityProvider);
      this.sessionProvider2 = new SessionProvider2(userComponent);
      this.userDataSourceProvider = new UserDataSourceProvider(userComponent);
      this.userRepositoryProvider = new UserRepositoryProvider(userComponent);
      // Depends on sessionProvider2, userDataSourceProvider and userRepositoryProvider, all
      // assigned just above.
      this.bindingProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, sessionProvider2, userDataSourceProvider, userRepositoryProvider);
      this.controllerProvider = new ControllerProvider(userComponent);
    }

    public final void initialize2(final PermissionRequesterModule permissionModule,
        final AppLinkModule appLinkModule, final UserUseCaseModule userUseCaseModule,
        final UserComponent userComponent,
        final PermissionRequesterActivity permissionRequesterActivity) {
      // Reads six fields set in initialize: permissionRequesterProvider, analyticsProvider,
      // presenterProvider, bindingProvider, sessionProvider and controllerProvider.
      this.viewModelProvider = com.cydaza.rider.permission.PermissionViewModelProvider.create(permissionModule, permissionRequesterProvider, analyticsProvider, presenterProvider, bindingProvider, sessionProvider, controllerProvider);
    }

    @CanIgnoreReturnValue
    public final PermissionRequesterActivity injectPermissionRequesterActivity(
        PermissionRequesterActivity instance) {
      // Only the view-model factory is injected. permissionManager() is evaluated afresh on every
      // injection.
      PermissionRequesterActivityInjector.injectViewModelFactory(instance, permissionManager());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      // The map has a single entry keyed by PermissionRequesterViewModel.class. ImmutableMap.of
      // rejects a null value, so viewModelProvider must already be assigned; the constructor
      // ensures this through initialize2. A new map is built on every call.
      return ImmutableMap.of(PermissionRequesterViewModel.class, (Provider)viewModelProvider);
    }

    /**
     * Hands permissionModule and a freshly built provider map to provideViewModelFactory on each
     * call.
     */
    public RiderViewModelFactory permissionManager() {
      return PermissionViewModelFactoryProvider.provideViewModelFactory(permissionModule, viewModelProviders());
    }

    @Override
    public void inject(PermissionRequesterActivity permissionRequesterActivity) {
      injectPermissionRequesterActivity(permissionRequesterActivity);
    }

    /**
     * Each nested provider holds only the UserComponent and calls its getter on every get(), so
     * nothing is cached at this level. The class names do not match what is returned;
     * FeatureProvider, for one, yields the StateWriter from getResultStateStore.
     */
    public static final class FeatureProvider implements gg0.f<StateWriter> {
      public final UserComponent userComponent;

      public FeatureProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return gg0.e_2.d(userComponent.getResultStateStore());
      }
    }

    public static final class AnalyticsProvider implements gg0.f<ViewStateLookup> {
      public final UserComponent userComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return gg0.e_2.d(userComponent.getViewStateSource());
      }
    }

    public static final class DeviceInfoProvider implements gg0.f<AppLinkLoader> {
      public final UserComponent userComponent;

      public DeviceInfoProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkLoader get() {
        return gg0.e_2.d(userComponent.getAppLinkLoader());
      }
    }

    public static final class EventTrackerProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent userComponent;

      public EventTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(userComponent.getViewStateWriter());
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

    public static final class StringsProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent userComponent;

      public StringsProvider(UserComponent userComponent) {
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

    public static final class PermissionsProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public PermissionsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(userComponent.getDestinationUrlBuilder());
      }
    }

    public static final class CacheProvider implements gg0.f<PromoCodeWriter> {
      public final UserComponent userComponent;

      public CacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return gg0.e_2.d(userComponent.getPromoCodeWriter());
      }
    }

    public static final class DialogProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public DialogProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(userComponent.getDevFeatureEnabledCheck());
      }
    }

    public static final class PermissionCheckerProvider implements gg0.f<PermissionRequester> {
      public final UserComponent userComponent;

      public PermissionCheckerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PermissionRequester get() {
        return gg0.e_2.d(userComponent.getPermissionRequester());
      }
    }

    public static final class SettingsProvider implements gg0.f<AppLinkStore> {
      public final UserComponent userComponent;

      public SettingsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(userComponent.getAppLinkStore());
      }
    }

    /**
     * Supplies the AnalyticsTracker. initialize passes it, as sessionProvider, to
     * PermissionRequesterFactory, AppDataFactory and PermissionViewModelProvider.
     */
    public static final class SessionProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(userComponent.getAnalyticsTracker());
      }
    }

    public static final class SessionProvider2 implements gg0.f<SchedulerProvider2> {
      public final UserComponent userComponent;

      public SessionProvider2(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(userComponent.getSchedulerProvider());
      }
    }

    public static final class UserDataSourceProvider implements gg0.f<UserDataSource> {
      public final UserComponent userComponent;

      public UserDataSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserDataSource get() {
        return gg0.e_2.d(userComponent.getUserDataSource());
      }
    }

    public static final class UserRepositoryProvider implements gg0.f<UserRepository> {
      public final UserComponent userComponent;

      public UserRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return gg0.e_2.d(userComponent.getUserRepository());
      }
    }

    public static final class ControllerProvider implements gg0.f<StringProvider> {
      public final UserComponent userComponent;

      public ControllerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return gg0.e_2.d(userComponent.getStringProvider());
      }
    }
  }

  /**
   * Holds the two values that build() needs. Both setters return this so calls can be chained.
   */
  public static final class PermissionRequesterActivityComponentBuilder implements PermissionRequesterActivityComponent.Builder {
    public UserComponent userComponent;

    public PermissionRequesterActivity permissionRequesterActivity;

    private PermissionRequesterActivityComponentBuilder() {
    }

    /**
     * The argument is ignored; builder() passes null.
     */
    public PermissionRequesterActivityComponentBuilder(PermissionModule accessor) {
      this();
    }

    @Override
    public PermissionRequesterActivityComponentBuilder activity(
        PermissionRequesterActivity permissionRequesterActivity) {
      this.permissionRequesterActivity = gg0.e_2.b(permissionRequesterActivity);
      return this;
    }

    @Override
    public PermissionRequesterActivityComponentBuilder parentComponent(
        UserComponent userComponent) {
      this.userComponent = gg0.e_2.b(userComponent);
      return this;
    }

    @Override
    public PermissionRequesterActivityComponent build() {
      gg0.e_2.a(userComponent, UserComponent.class);
      gg0.e_2.a(permissionRequesterActivity, PermissionRequesterActivity.class);
      return new PermissionRequesterActivityComponentImpl(new PermissionRequesterModule(), new AppLinkModule(), new UserUseCaseModule(), userComponent, permissionRequesterActivity);
    }
  }
}
