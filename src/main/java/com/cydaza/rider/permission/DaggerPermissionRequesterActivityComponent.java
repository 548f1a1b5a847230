/*
 * Builds the object graph behind PermissionRequesterActivity's view model factory. Most providers
 * are small adapters that fetch one object from the parent UserComponent on each get(). Factories
 * combine them into a PermissionRequester2, a Navigator, an app-link router, a
 * PermissionRequestRouter and a CurrentUserRepository. PermissionViewModelProvider then joins
 * those into the single ViewModel provider. On injection the activity receives a
 * RiderViewModelFactory built from a one-entry map keyed by PermissionRequesterViewModel.class.
 */
package com.cydaza.rider.permission;

import account.CurrentUserRepository;
import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.applink.AppLinkLoader;
import app.applink.AppLinkStore;

import app.applink2.AppLinkRouter;
import app.applink2.AppLinkParsersProvider;

import app.di12.AppDataFactory;
import app.di12.ContainerFactory;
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

import app.user3.AppUserManager;
import app.user3.UserRepository;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.viewmodel.RiderViewModelFactory;

/**
 * Wires PermissionRequesterActivity from a parent UserComponent and the activity instance. Both
 * must be given to the builder, because build() passes each to di.Preconditions2.checkSet before constructing.
 */
public final class DaggerPermissionRequesterActivityComponent {
  private DaggerPermissionRequesterActivityComponent() {
  }

  /**
   * Returns a fresh builder on each call; all of its state comes from setActivity and
   * setDependencyComponent.
   */
  public static PermissionRequesterActivityComponent.Builder builder() {
    return new PermissionRequesterActivityComponentBuilder(null);
  }

  public static final class PermissionRequesterActivityComponentImpl implements PermissionRequesterActivityComponent {
    /**
     * StringProvider from the parent, used only as the last argument of
     * PermissionViewModelProvider.create.
     */
    public dagger.internal.Provider<StringProvider> controllerProvider;

    /**
     * The one provider assigned in initialize2 and the only one placed in viewModelProviders. It
     * stays null until the constructor has run both stages.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    /**
     * Supplies the AnalyticsTracker. PermissionRequesterFactory, AppDataFactory and
     * PermissionViewModelProvider all read this same provider.
     */
    public dagger.internal.Provider<AnalyticsTracker> sessionProvider;

    /**
     * The parent's PermissionRequester, which PermissionRequesterFactory combines with the tracker
     * and the activity into a PermissionRequester2.
     */
    public dagger.internal.Provider<PermissionRequester> permissionCheckerProvider;

    /**
     * Holds the activity handed to the builder. The PermissionRequester2, Navigator and
     * PermissionRequestRouter factories each take it.
     */
    public dagger.internal.Provider<PermissionRequesterActivity> activityProvider;

    /**
     * PermissionRequester2 from PermissionRequesterFactory; only PermissionViewModelProvider reads
     * it.
     */
    public dagger.internal.Provider<com.cydaza.rider.permission.PermissionRequester2> permissionRequesterProvider;

    /**
     * ViewStateLookup from the parent, passed straight to PermissionViewModelProvider.
     */
    public dagger.internal.Provider<ViewStateLookup> analyticsProvider;

    /**
     * featureProvider (StateWriter) and deviceInfoProvider (AppLinkLoader) are consumed only by
     * PermissionRequesterProvider.create.
     */
    public dagger.internal.Provider<StateWriter> featureProvider;

    public dagger.internal.Provider<AppLinkLoader> deviceInfoProvider;

    /**
     * eventTrackerProvider (ViewStateWriter) and settingsProvider (AppLinkStore) are each read
     * twice, once by NavigatorFactory and once by ContainerFactory.
     */
    public dagger.internal.Provider<ViewStateWriter> eventTrackerProvider;

    public dagger.internal.Provider<AppLinkStore> settingsProvider;

    /**
     * Navigator from NavigatorFactory; it is handed to ContainerFactory.create through a raw-type
     * cast.
     */
    public dagger.internal.Provider<Navigator> navigatorProvider;

    /**
     * contextProvider, stringsProvider (a UserProfileGateway) and
     * configureUserSessionUseCaseProvider feed the app-link factories. The context goes to both
     * LoggerFactory and ContainerFactory.
     */
    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<UserProfileGateway> stringsProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    /**
     * permissionsProvider (DestinationUrlBuilder) goes only to ContainerFactory. cacheProvider
     * (PromoCodeWriter) and dialogProvider (DevFeatureEnabledCheck) go only to AppDataFactory.
     */
    public dagger.internal.Provider<DestinationUrlBuilder> permissionsProvider;

    public dagger.internal.Provider<PromoCodeWriter> cacheProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> dialogProvider;

    /**
     * Holds the AppLinkParsersProvider from AppDataFactory, which ContainerFactory takes as its
     * next-to-last argument.
     */
    public dagger.internal.Provider<AppLinkParsersProvider> schedulerProvider;

    /**
     * DeeplinkHandler built by LoggerFactory from the context alone; it is ContainerFactory's
     * final argument.
     */
    public dagger.internal.Provider<DeeplinkHandler> mapperProvider;

    /**
     * Despite its name, this holds the AppLinkRouter from ContainerFactory, not a permission
     * requester. It reaches PermissionRequesterProvider.create through a raw-type cast.
     */
    public dagger.internal.Provider<AppLinkRouter> permissionRequesterProvider2;

    /**
     * PermissionRequestRouter from PermissionRequesterProvider, fed by the state writer, app-link
     * loader, app-link router and activity.
     */
    public dagger.internal.Provider<PermissionRequestRouter> presenterProvider;

    /**
     * sessionProvider2 (SchedulerProvider2), userDataSourceProvider and userRepositoryProvider
     * exist only to feed CurrentUserRepositoryFactory.
     */
    public dagger.internal.Provider<SchedulerProvider2> sessionProvider2;

    public dagger.internal.Provider<AppUserManager> userDataSourceProvider;

    public dagger.internal.Provider<UserRepository> userRepositoryProvider;

    /**
     * CurrentUserRepository produced by CurrentUserRepositoryFactory; PermissionViewModelProvider
     * is its only reader.
     */
    public dagger.internal.Provider<CurrentUserRepository> bindingProvider;

    public final PermissionRequesterActivityComponentImpl permissionRequesterActivityComponentImpl = this;

    /**
     * The only module kept as a field, because permissionManager needs it at injection time.
     * AppLinkModule and UserUseCaseModule are used only during construction.
     */
    public final PermissionRequesterModule permissionModule;

    /**
     * Receives fresh modules from build(), stores permissionModule, then wires the providers in
     * two stages.
     */
    public PermissionRequesterActivityComponentImpl(
        PermissionRequesterModule permissionModule, AppLinkModule appLinkModule,
        UserUseCaseModule userUseCaseModule, UserComponent userComponent,
        PermissionRequesterActivity permissionRequesterActivity) {
      this.permissionModule = permissionModule;

      // initialize must finish before initialize2. PermissionViewModelProvider.create there reads
      // six provider fields set here, and they would be passed as null if not yet assigned.
      initialize(permissionModule, appLinkModule, userUseCaseModule, userComponent, permissionRequesterActivity);
      initialize2(permissionModule, appLinkModule, userUseCaseModule, userComponent, permissionRequesterActivity);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PermissionRequesterModule permissionModule,
        final AppLinkModule appLinkModule, final UserUseCaseModule userUseCaseModule,
        final UserComponent userComponent,
        final PermissionRequesterActivity permissionRequesterActivity) {
      // Assignment order inside this method matters. Each create call reads provider fields by
      // value at the moment of the call, so every field must be set above the line that passes it.
      this.sessionProvider = new SessionProvider(userComponent);
      this.permissionCheckerProvider = new PermissionCheckerProvider(userComponent);
      this.activityProvider = di.d_2.a(permissionRequesterActivity);
      // Takes sessionProvider, permissionCheckerProvider and activityProvider from the three lines
      // above.
      this.permissionRequesterProvider = com.cydaza.rider.permission.PermissionRequesterFactory.create(permissionModule, sessionProvider, permissionCheckerProvider, activityProvider);
      this.analyticsProvider = new AnalyticsProvider(userComponent);
      this.featureProvider = new FeatureProvider(userComponent);
      this.deviceInfoProvider = new DeviceInfoProvider(userComponent);
      this.eventTrackerProvider = new EventTrackerProvider(userComponent);
      this.settingsProvider = new SettingsProvider(userComponent);
      // Needs eventTrackerProvider and settingsProvider, assigned on the two preceding lines, plus
      // the activity.
      this.navigatorProvider = com.cydaza.rider.permission.NavigatorFactory.create(permissionModule, eventTrackerProvider, settingsProvider, activityProvider);
      this.contextProvider = new ContextProvider(userComponent);
      this.stringsProvider = new StringsProvider(userComponent);
      this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(userComponent);
      this.permissionsProvider = new PermissionsProvider(userComponent);
      this.cacheProvider = new CacheProvider(userComponent);
      this.dialogProvider = new DialogProvider(userComponent);
      // Only the three app-link providers are passed through DoubleCheck.provider. permissionRequesterProvider2
      // takes schedulerProvider and mapperProvider in that form, so both must be assigned before
      // it.
      this.schedulerProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModule, sessionProvider, stringsProvider, cacheProvider, dialogProvider));
      this.mapperProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProvider));
      // ContainerFactory takes ten positional arguments ending with schedulerProvider and
      // mapperProvider; navigatorProvider is passed as a raw provider.
      this.permissionRequesterProvider2 = di.DoubleCheck.provider(ContainerFactory.create(appLinkModule, (dagger.internal.Provider) navigatorProvider, contextProvider, stringsProvider, configureUserSessionUseCaseProvider, eventTrackerProvider, settingsProvider, permissionsProvider, schedulerProvider, mapperProvider));
      // Must follow the line above, since it reads permissionRequesterProvider2.
      this.presenterProvider = com.cydaza.rider.permission.PermissionRequesterProvider.create(permissionModule, featureProvider, deviceInfoProvider, (dagger.internal.Provider) permissionRequesterProvider2, activityProvider);
      this.sessionProvider2 = new SessionProvider2(userComponent);
      this.userDataSourceProvider = new UserDataSourceProvider(userComponent);
      this.userRepositoryProvider = new UserRepositoryProvider(userComponent);
      // Reads the three user providers assigned on the preceding lines.
      this.bindingProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, sessionProvider2, userDataSourceProvider, userRepositoryProvider);
      // Assigned last here but first read in initialize2.
      this.controllerProvider = new ControllerProvider(userComponent);
    }

    public final void initialize2(final PermissionRequesterModule permissionModule,
        final AppLinkModule appLinkModule, final UserUseCaseModule userUseCaseModule,
        final UserComponent userComponent,
        final PermissionRequesterActivity permissionRequesterActivity) {
      // Combines the PermissionRequester2, ViewStateLookup, PermissionRequestRouter,
      // CurrentUserRepository, AnalyticsTracker and StringProvider providers into the ViewModel
      // provider.
      this.viewModelProvider = com.cydaza.rider.permission.PermissionViewModelProvider.create(permissionModule, permissionRequesterProvider, analyticsProvider, presenterProvider, bindingProvider, sessionProvider, controllerProvider);
    }

    @CanIgnoreReturnValue
    public final PermissionRequesterActivity injectPermissionRequesterActivity(
        PermissionRequesterActivity instance) {
      // permissionManager is evaluated again for each injection, so each inject builds the map and
      // calls provideViewModelFactory again.
      PermissionRequesterActivityInjector.injectViewModelFactory(instance, permissionManager());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders(
        ) {
      // One entry only: PermissionRequesterViewModel.class maps to viewModelProvider, cast to a
      // raw Provider to fit the javax.inject value type. Any other ViewModel class has no entry
      // here.
      return ImmutableMap.of(PermissionRequesterViewModel.class, (Provider)viewModelProvider);
    }

    /**
     * Turns the view model map into a RiderViewModelFactory through the stored permissionModule.
     */
    public RiderViewModelFactory permissionManager() {
      return PermissionViewModelFactoryProvider.provideViewModelFactory(permissionModule, viewModelProviders());
    }

    /**
     * The cast assumes a PermissionRequesterActivity; any other AppCompatActivity throws
     * ClassCastException before injection starts.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity permissionRequesterActivity) {
      inject((PermissionRequesterActivity) permissionRequesterActivity);
    }

    public void inject(PermissionRequesterActivity permissionRequesterActivity) {
      injectPermissionRequesterActivity(permissionRequesterActivity);
    }

    /**
     * Like every nested provider below, it keeps just the UserComponent. On each get() it calls
     * one getter and passes the result through checkComponentReturn, storing nothing.
     */
    public static final class FeatureProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent userComponent;

      public FeatureProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getResultStateWriter());
      }
    }

    /**
     * Returns the parent's ViewStateLookup, read by PermissionViewModelProvider.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent userComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateLookup());
      }
    }

    /**
     * Returns the AppLinkLoader, consumed by PermissionRequesterProvider.
     */
    public static final class DeviceInfoProvider implements dagger.internal.Provider<AppLinkLoader> {
      public final UserComponent userComponent;

      public DeviceInfoProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkLoader get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkLoader());
      }
    }

    public static final class EventTrackerProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public EventTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
      }
    }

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

    public static final class StringsProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent userComponent;

      public StringsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileGateway());
      }
    }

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

    public static final class PermissionsProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public PermissionsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    public static final class CacheProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent userComponent;

      public CacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPromoCodeWriter());
      }
    }

    public static final class DialogProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public DialogProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
      }
    }

    public static final class PermissionCheckerProvider implements dagger.internal.Provider<PermissionRequester> {
      public final UserComponent userComponent;

      public PermissionCheckerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PermissionRequester get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPermissionRequester());
      }
    }

    public static final class SettingsProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public SettingsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
      }
    }

    /**
     * Returns the AnalyticsTracker; SessionProvider2, by contrast, returns the SchedulerProvider2.
     */
    public static final class SessionProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    public static final class SessionProvider2 implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public SessionProvider2(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    public static final class UserDataSourceProvider implements dagger.internal.Provider<AppUserManager> {
      public final UserComponent userComponent;

      public UserDataSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppUserManager get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
      }
    }

    public static final class UserRepositoryProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent userComponent;

      public UserRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
      }
    }

    public static final class ControllerProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public ControllerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }
  }

  public static final class PermissionRequesterActivityComponentBuilder implements PermissionRequesterActivityComponent.Builder {
    public UserComponent userComponent;

    public PermissionRequesterActivity permissionRequesterActivity;

    private PermissionRequesterActivityComponentBuilder() {
    }

    /**
     * The PermissionModule argument is ignored; builder() passes null.
     */
    public PermissionRequesterActivityComponentBuilder(PermissionModule accessor) {
      this();
    }

    /**
     * checkInstance runs before the cast. The cast to PermissionRequesterActivity throws
     * ClassCastException for any other activity type at this call rather than in build().
     */
    @Override
    public PermissionRequesterActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity permissionRequesterActivity) {
      this.permissionRequesterActivity = (PermissionRequesterActivity) di.Preconditions2.checkInstance(permissionRequesterActivity);
      return this;
    }

    /**
     * Accepts the wider AppDependencies type but casts it to UserComponent, so a parent that is
     * not a UserComponent fails here with ClassCastException.
     */
    @Override
    public PermissionRequesterActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    /**
     * userComponent is checked before the activity. Every build creates new
     * PermissionRequesterModule, AppLinkModule and UserUseCaseModule instances and a new
     * component, sharing only the stored parent and activity.
     */
    @Override
    public PermissionRequesterActivityComponent build() {
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(permissionRequesterActivity, PermissionRequesterActivity.class);
      return new PermissionRequesterActivityComponentImpl(new PermissionRequesterModule(), new AppLinkModule(), new UserUseCaseModule(), userComponent, permissionRequesterActivity);
    }
  }
}
