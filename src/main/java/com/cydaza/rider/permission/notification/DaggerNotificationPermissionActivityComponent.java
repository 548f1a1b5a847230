/*
 * Assembles the per-activity dependency graph for NotificationPermissionActivity and injects its
 * view-model factory. The builder collects a UserComponent and the activity, then build() creates
 * a component implementation with fresh modules. The implementation's constructor runs
 * initialize(), which wires providers in dependency order. User-component getters are wrapped as
 * lazy adapters, combined into the permission requester and the current-user repository, and
 * finally into the ViewModel provider. inject() casts the activity and stores a
 * RiderViewModelFactory built from a one-entry map whose value is that ViewModel provider.
 */
package com.cydaza.rider.permission.notification;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.injector2.UserComponent;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import di.d_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerNotificationPermissionActivityComponent {
  private DaggerNotificationPermissionActivityComponent() {}

  /**
   * Returns a new, empty builder on every call, so builders are never shared. Both setters must be
   * called before build().
   */
  public static NotificationPermissionActivityComponent.Builder notificationComponentBuilder() {
    return new NotificationComponentBuilder(null);
  }

  public static final class NotificationComponentBuilder implements NotificationPermissionActivityComponent.Builder {
    /**
     * Null until setDependencyComponent is called; build() checks it with Preconditions2.checkSet
     * before using it.
     */
    public UserComponent component;

    public NotificationPermissionActivity activity;

    // Marker-argument constructor; the argument is ignored.
    public NotificationComponentBuilder(NotificationModule marker) {
      this();
    }

    @Override
    public NotificationComponentBuilder setDependencyComponent(app.injector2.AppDependencies component) {
      // The parameter is declared as AppDependencies but stored as UserComponent. The cast throws
      // ClassCastException when the passed object does not implement UserComponent, and the
      // builder then keeps its previous value.
      this.component = (UserComponent) Preconditions2.checkInstance(component);
      return this;
    }

    @Override
    public NotificationComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // An AppCompatActivity that is not a NotificationPermissionActivity fails this cast at set
      // time rather than later during injection.
      this.activity = (NotificationPermissionActivity) Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * Checks both setter values with Preconditions2.checkSet before constructing. Each build creates new
     * NotificationPermissionModule and UserUseCaseModule instances, so two components never share
     * module objects.
     */
    @Override
    public NotificationPermissionActivityComponent build() {
      Preconditions2.checkSet(component, UserComponent.class);
      Preconditions2.checkSet(activity, NotificationPermissionActivity.class);
      return new NotificationPermissionActivityComponentImpl(new NotificationPermissionModule(), new UserUseCaseModule(), component, activity);
    }

    private NotificationComponentBuilder() {}
  }

  public static final class NotificationPermissionActivityComponentImpl implements NotificationPermissionActivityComponent {
    public final NotificationPermissionActivityComponentImpl component = this;

    /**
     * Provider fields are assigned in initialize(), not in field initializers, and stay null until
     * it returns.
     */
    public dagger.internal.Provider<NotificationPermissionActivity> activityProvider;

    /**
     * Kept after construction because viewModelFactory() needs the module on every injection; the
     * providers only captured it during initialize().
     */
    public final NotificationPermissionModule module;

    public dagger.internal.Provider<UserRepository> userRepositoryProvider;

    public dagger.internal.Provider<AppUserManager> appUserManagerProvider;

    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public dagger.internal.Provider<PermissionRequester> permissionRequesterProvider;

    public dagger.internal.Provider<PermissionRequester2> permissionProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<StringProvider> stringProviderProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public NotificationPermissionActivityComponentImpl(NotificationPermissionModule moduleArg,
        UserUseCaseModule userUseCaseModuleArg, UserComponent appComponentArg,
        NotificationPermissionActivity activityArg) {
      module = moduleArg;
      // Must run before any inject() call, since every provider field is still null until it
      // returns.
      initialize(moduleArg, userUseCaseModuleArg, appComponentArg, activityArg);
    }
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Passing any AppCompatActivity other than a NotificationPermissionActivity throws
      // ClassCastException before injection starts.
      inject((NotificationPermissionActivity) activity);
    }

    public void inject(NotificationPermissionActivity activity) {
      injectActivity(activity);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Builds a new map and a new factory on every call. Nothing is cached, so two injected
      // activities receive different factory objects.
      return NotificationViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      // Guava's ImmutableMap.of rejects null values, so this works only after initialize() has set
      // viewModelProvider. The explicit type arguments let the dagger.internal.Provider field
      // serve as the javax.inject.Provider value type.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NotificationPermissionViewModel.class, viewModelProvider);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NotificationPermissionModule moduleArg,
        final UserUseCaseModule userUseCaseModuleArg, final UserComponent appComponentArg,
        final NotificationPermissionActivity activityArg) {
      // Order matters here. Each create() call stores the provider references it is given, so
      // every provider must be assigned before a later line passes it in. For example,
      // permissionProvider takes analyticsTrackerProvider, permissionRequesterProvider and
      // activityProvider, which are all set on the lines just above it.
      this.analyticsTrackerProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAnalyticsTracker_annotation(appComponentArg);
      this.permissionRequesterProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getPermissionRequester_annotation(appComponentArg);
      this.activityProvider = d_2.a(activityArg);
      this.permissionProvider = NotificationPermissionProvider.create(moduleArg, analyticsTrackerProvider, permissionRequesterProvider, activityProvider);
      this.stringProviderProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getStringProvider_annotation(appComponentArg);
      this.schedulerProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getThreadScheduler_annotation(appComponentArg);
      this.appUserManagerProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAppUserManager_annotation(appComponentArg);
      this.userRepositoryProvider = new com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getInviteResource_annotation(appComponentArg);
      // Combines the scheduler, app user manager and user repository adapters from the three lines
      // above, using the UserUseCaseModule created in build().
      this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleArg, schedulerProvider, appUserManagerProvider, userRepositoryProvider);
      // This comes last because it needs permissionProvider, analyticsTrackerProvider,
      // stringProviderProvider and currentUserRepositoryProvider. None of these is wrapped in
      // DoubleCheck, so each get() on it calls the module's view-model and permission methods
      // again.
      this.viewModelProvider = NotificationViewModelProvider.create(moduleArg, permissionProvider, analyticsTrackerProvider, stringProviderProvider, currentUserRepositoryProvider);
    }

    @CanIgnoreReturnValue
    public final NotificationPermissionActivity injectActivity(NotificationPermissionActivity instance) {
      // A fresh factory is created for this activity and written into its field. The same instance
      // is returned, and callers may ignore it.
      NotificationPermissionActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Adapts one UserComponent getter to a provider. The getter is called on every get(), not at
     * construction, and the value is never cached here; the result passes through
     * Preconditions2.checkComponentReturn. The adapters below follow the same pattern.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getPermissionRequester_annotation implements dagger.internal.Provider<PermissionRequester> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getPermissionRequester_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions2.checkComponentReturn(userComponent.getPermissionRequester());
      }
    }

    /**
     * Calls getStringProvider() on each get(); feeds the ViewModel provider.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getStringProvider_annotation implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getStringProvider_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }

    /**
     * Calls getSchedulerProvider() on each get(); one of the three inputs to
     * CurrentUserRepositoryFactory.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getThreadScheduler_annotation implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getThreadScheduler_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Calls getAnalyticsTracker() on each get(); shared by the permission provider and the
     * ViewModel provider.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAnalyticsTracker_annotation implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAnalyticsTracker_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Calls getAppUserManager() on each get(); input to CurrentUserRepositoryFactory.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAppUserManager_annotation implements dagger.internal.Provider<AppUserManager> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getAppUserManager_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
      }
    }

    /**
     * Calls getUserRepository() on each get(); the user-repository input to
     * CurrentUserRepositoryFactory.
     */
    public static final class com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getInviteResource_annotation implements dagger.internal.Provider<UserRepository> {
      public final UserComponent userComponent;

      public com_cydaza_rider_permission_notification_DaggerNotificationPermissionActivityComponent_UserComponent_getInviteResource_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions2.checkComponentReturn(userComponent.getUserRepository());
      }
    }
  }
}
