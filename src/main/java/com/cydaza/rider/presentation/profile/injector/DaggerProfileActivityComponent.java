/*
 * Wires the profile screen's object graph. The builder takes a user component and a
 * ProfileActivity, and build() creates the component with fresh ProfileActivityModule,
 * ProfileModule and MobileDataModule instances. The component's constructor fills its provider
 * fields in two passes. It chains module-backed providers on top of small adapters, each of which
 * pulls one object from the user component. Injection then asks ProfileActivityModule for a
 * RiderViewModelFactory over a one-entry map that points ProfileViewModel at the view model
 * provider, and hands that factory to the activity.
 */
package com.cydaza.rider.presentation.profile.injector;

import androidx.lifecycle.ViewModel;

import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkStore;
import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.cache2.InMemoryCache;
import app.chatroom.LogoutFlow;
import app.chatroom.UserProfileRepository;
import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;
import app.environment.ApiClientBuilder;
import app.environment2.Environment2;
import app.help2.DestinationUrlBuilder;
import app.injection.Clock2;
import app.injector2.UserComponent;
import app.permissions.AppModule;
import app.permissions.ProfileNavigator;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.user3.UserRepository;
import app.viewmodel.RiderViewModelFactory;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.presentation.profile.ProfileActivity;
import com.cydaza.rider.presentation.profile.ProfileViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import password.UserProfileSource;

import phone.validation.ActivityResultHandler;

import scheduling.SchedulerProvider2;

/**
 * Holds no state of its own; the private constructor leaves builder() as the way to obtain a
 * component.
 */
public final class DaggerProfileActivityComponent {
  private DaggerProfileActivityComponent() {
  }

  /**
   * Each call returns a separate, empty builder.
   */
  public static ProfileActivityComponent.Builder builder() {
    return new ProfileActivityComponentBuilder();
  }

  /**
   * Collects the two inputs the component needs; both setters return the builder for chaining, and
   * build() reads the two public fields.
   */
  public static final class ProfileActivityComponentBuilder implements ProfileActivityComponent.Builder {
    public UserComponent appComponent;

    public ProfileActivity activity;

    private ProfileActivityComponentBuilder() {
    }

    @Override
    public ProfileActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The argument is declared as AppDependencies but stored as UserComponent, so passing
      // anything that is not a UserComponent throws ClassCastException here;
      // Preconditions2.checkInstance sees the value before the cast.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public ProfileActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Same pattern: an AppCompatActivity that is not a ProfileActivity fails the cast with
      // ClassCastException.
      this.activity = (ProfileActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public ProfileActivityComponent build() {
      // Both fields go through Preconditions2.checkSet before anything is constructed, so the
      // component expects setDependencyComponent and setActivity to have been called first.
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, ProfileActivity.class);
      // New module objects are made on every build(), so calling build() twice yields two
      // components with separate modules and separately wrapped providers, sharing only the user
      // component and activity.
      return new ProfileActivityComponentImpl(new ProfileActivityModule(), new ProfileModule(), new MobileDataModule(), appComponent, activity);
    }
  }

  /**
   * Keeps every provider of the profile graph in a field; each is assigned once, in initialize or
   * initialize2, and read by later providers and by injection.
   */
  public static final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    /**
     * Kept after construction because profileViewModelFactory() asks this module for the factory
     * on every injection; the other two modules are used only while the providers are being built.
     */
    public final ProfileActivityModule providersModule;

    public final ProfileActivityComponentImpl profileActivityComponentImpl = this;

    /**
     * Field names do not follow the types they provide; this one supplies Environment2. Go by each
     * field's type argument, not its name, to see what get() returns.
     */
    public dagger.internal.Provider<Environment2> sessionProvider;

    public dagger.internal.Provider<ApiClientBuilder> configProvider;

    public dagger.internal.Provider<ProfileApiDefinition> profileApiProvider;

    public dagger.internal.Provider<UserProfileSource> profileDataSourceProvider;

    public dagger.internal.Provider<Clock2> settingsProvider;

    public dagger.internal.Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider;

    public dagger.internal.Provider<SharedDatabaseHelper> connectivityProvider;

    public dagger.internal.Provider<CacheItemGsonAdapter<String, MobileData>> mobileDataRepositoryProvider;

    public dagger.internal.Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider;

    public dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataHolderProvider;

    public dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> profileCacheSourceProvider;

    public dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> profileCacheProvider;

    public dagger.internal.Provider<UserProfileManager> userProfileProvider;

    public dagger.internal.Provider<UserRepository> profileDataMapperProvider;

    public dagger.internal.Provider<UserProfileRepository> profileRepositoryProvider;

    public dagger.internal.Provider<UserUpdateContract> profilePresenterProvider;

    public dagger.internal.Provider<LogoutFlow> schedulerProvider;

    public dagger.internal.Provider<AppLinkStore> tripProvider;

    public dagger.internal.Provider<ViewStateWriter> routerProvider;

    public dagger.internal.Provider<ProfileActivity> activityProvider;

    public dagger.internal.Provider<Navigator2> profileRouterProvider;

    public dagger.internal.Provider<StateWriter> profileStateProvider;

    public dagger.internal.Provider<ViewStateSink> presenterDependencyProvider;

    public dagger.internal.Provider<ProfileNavigator> profileCoordinatorProvider;

    public dagger.internal.Provider<AnalyticsTracker> localStoreProvider;

    public dagger.internal.Provider<ActivityResultHandler> profileScreenProvider;

    public dagger.internal.Provider<StateReader> userStateProvider;

    public dagger.internal.Provider<PermissionRequester> permissionCheckerProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> analyticsProvider;

    public dagger.internal.Provider<UrlNavigator> profilePresenterProvider2;

    public dagger.internal.Provider<SchedulerProvider2> featureFlagsProvider;

    public dagger.internal.Provider<ViewStateLookup> navigationProvider;

    public dagger.internal.Provider<StringProvider> resourceProvider;

    /**
     * The one provider field read after construction, by viewModelMapOfClassOfAndViewModel(); each
     * get() runs ProfileViewModelProvider.get, which calls the module again.
     */
    public dagger.internal.Provider<ViewModel> profileViewModelProvider;

    public ProfileActivityComponentImpl(ProfileActivityModule providersModuleParam,
        ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam,
        UserComponent appComponentParam, ProfileActivity profileActivityInstanceParam) {
      this.providersModule = providersModuleParam;
      // initialize must run before initialize2, because the second pass passes on
      // activityProvider, presenterDependencyProvider, profileRouterProvider,
      // profileRepositoryProvider, profilePresenterProvider, schedulerProvider,
      // profileCoordinatorProvider and localStoreProvider. Those fields stay null until the first
      // pass assigns them.
      initialize(providersModuleParam, profileModuleParam, mobileDataModuleParam, appComponentParam, profileActivityInstanceParam);
      initialize2(providersModuleParam, profileModuleParam, mobileDataModuleParam, appComponentParam, profileActivityInstanceParam);
    }

    // Builds the profile data, mobile data and navigation providers.
    public final void initialize(ProfileActivityModule providersModuleParam,
        ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam,
        UserComponent appComponentParam, ProfileActivity profileActivityInstanceParam) {
      // Statement order matters within this pass: each create(...) receives the field values as
      // they stand, so a provider must be assigned before the line that passes it on, e.g.
      // sessionProvider and configProvider before profileApiProvider.
      this.sessionProvider = new SessionProvider(appComponentParam);
      this.configProvider = new ConfigProvider(appComponentParam);
      // Not wrapped, so ProfileApiProvider.get() calls ProfileModule.provideProfileApiDefinition
      // again each time profileDataSourceProvider asks for a definition.
      this.profileApiProvider = ProfileApiProvider.create(profileModuleParam, sessionProvider, configProvider);
      this.profileDataSourceProvider = ProfileDataSourceProvider.create(profileModuleParam, profileApiProvider);
      this.settingsProvider = new SettingsProvider(appComponentParam);
      // The mobile data cache, repository, store and holder providers, and the profile cache
      // provider, go through DoubleCheck.provider. The plain per-call providers around them do not.
      this.mobileDataCacheProvider = di.DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModuleParam, settingsProvider));
      this.connectivityProvider = new ConnectivityProvider(appComponentParam);
      this.mobileDataRepositoryProvider = di.DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      // Built from settingsProvider, connectivityProvider and mobileDataRepositoryProvider, all
      // assigned above; the repository provider passed here is the wrapped one.
      this.mobileDataStoreProvider = di.DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModuleParam, settingsProvider, connectivityProvider, mobileDataRepositoryProvider));
      // Combines the wrapped cache and store providers; userProfileProvider below receives this
      // wrapped holder.
      this.mobileDataHolderProvider = di.DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataCacheProvider, mobileDataStoreProvider));
      this.profileCacheSourceProvider = new ProfileCacheSourceProvider(appComponentParam);
      this.profileCacheProvider = di.DoubleCheck.provider(ProfileCacheProvider.create(profileModuleParam, profileCacheSourceProvider));
      // Left unwrapped; of its three inputs, profileDataSourceProvider is plain, while the holder
      // and cache providers are the wrapped ones.
      this.userProfileProvider = UserProfileFactory.create(profileModuleParam, profileDataSourceProvider, mobileDataHolderProvider, profileCacheProvider);
      this.profileDataMapperProvider = new ProfileDataMapperProvider(appComponentParam);
      // The repository provider here and the presenter provider on the next line take the same
      // userProfileProvider and profileDataMapperProvider, in that order.
      this.profileRepositoryProvider = ProfileRepositoryProvider.create(profileModuleParam, userProfileProvider, profileDataMapperProvider);
      this.profilePresenterProvider = ProfilePresenterFactory.create(profileModuleParam, userProfileProvider, profileDataMapperProvider);
      this.schedulerProvider = new SchedulerProvider(appComponentParam);
      this.tripProvider = new TripProvider(appComponentParam);
      this.routerProvider = new RouterProvider(appComponentParam);
      // Built from the activity given to the builder; the router and screen providers both read
      // the activity through it.
      this.activityProvider = di.d_2.a(profileActivityInstanceParam);
      // ProfileRouterProvider is unwrapped, so every get() on it calls provideActivityNavigator
      // again, including the calls made through the coordinator and profilePresenterProvider2.
      this.profileRouterProvider = ProfileRouterProvider.create(providersModuleParam, tripProvider, routerProvider, activityProvider);
      this.profileStateProvider = new ProfileStateProvider(appComponentParam);
      this.presenterDependencyProvider = new PresenterDependencyProvider(appComponentParam);
      // Reuses profileRouterProvider, so the coordinator and profilePresenterProvider2 draw their
      // navigator from the same module method.
      this.profileCoordinatorProvider = ProfileCoordinatorProvider.create(providersModuleParam, profileRouterProvider, profileStateProvider, presenterDependencyProvider);
      this.localStoreProvider = new LocalStoreProvider(appComponentParam);
    }

    // Builds the remaining providers and the profile view model provider.
    public final void initialize2(ProfileActivityModule providersModuleParam,
        ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam,
        UserComponent appComponentParam, ProfileActivity profileActivityInstanceParam) {
      // Reads activityProvider, which the first pass has already set.
      this.profileScreenProvider = ProfileScreenProvider.create(providersModuleParam, activityProvider);
      this.userStateProvider = new UserStateProvider(appComponentParam);
      this.permissionCheckerProvider = new PermissionCheckerProvider(appComponentParam);
      this.analyticsProvider = new AnalyticsProvider(appComponentParam);
      // Takes presenterDependencyProvider and profileRouterProvider from the first pass, sink
      // first and router second, matching ProfilePresenterProvider.create.
      this.profilePresenterProvider2 = ProfilePresenterProvider.create(providersModuleParam, presenterDependencyProvider, profileRouterProvider);
      this.featureFlagsProvider = new FeatureFlagsProvider(appComponentParam);
      this.navigationProvider = new NavigationProvider(appComponentParam);
      this.resourceProvider = new ResourceProvider(appComponentParam);
      // The thirteen providers follow the parameter order of ProfileViewModelProvider.create. Each
      // has a different type, so a swap fails to compile rather than wiring the wrong object.
      this.profileViewModelProvider = ProfileViewModelProvider.create(providersModuleParam, profileRepositoryProvider, profilePresenterProvider, schedulerProvider, profileCoordinatorProvider, localStoreProvider, profileScreenProvider, userStateProvider, permissionCheckerProvider, analyticsProvider, profilePresenterProvider2, featureFlagsProvider, navigationProvider, resourceProvider);
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMapOfClassOfAndViewModel() {
      // Builds a new one-entry map on each call, mapping ProfileViewModel.class to
      // profileViewModelProvider.
      return ImmutableMap.of(ProfileViewModel.class, profileViewModelProvider);
    }

    public RiderViewModelFactory profileViewModelFactory() {
      // Each call asks providersModule for a factory over a freshly built map; nothing is cached
      // between calls.
      return ProfileViewModelFactoryProvider.provideProfileViewModelFactoryProvider(providersModule, viewModelMapOfClassOfAndViewModel());
    }

    @CanIgnoreReturnValue
    public final ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // Sets the view model factory on the activity through AppModule.injectViewModelFactory, then
      // returns the same instance so callers may chain or ignore it.
      AppModule.injectViewModelFactory(instance, profileViewModelFactory());
      return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The interface method accepts any AppCompatActivity, but the cast means only a
      // ProfileActivity can be injected; any other activity throws ClassCastException.
      inject((ProfileActivity) activity);
    }

    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Each nested provider below follows the same pattern. It keeps the user component and, on
     * every get(), calls one getter on it and returns the result through
     * Preconditions2.checkComponentReturn. This one feeds profileApiProvider.
     */
    public static final class SessionProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
      }
    }

    /**
     * Also feeds profileApiProvider, which is unwrapped, so this getter runs on each
     * ProfileApiProvider.get().
     */
    public static final class ConfigProvider implements dagger.internal.Provider<ApiClientBuilder> {
      public final UserComponent userComponent;

      public ConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getApiClientBuilder());
      }
    }

    /**
     * Read by both MobileDataCacheProvider and MobileDataStoreProvider.
     */
    public static final class SettingsProvider implements dagger.internal.Provider<Clock2> {
      public final UserComponent userComponent;

      public SettingsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getClock());
      }
    }

    /**
     * Passed to mobileDataStoreProvider.
     */
    public static final class ConnectivityProvider implements dagger.internal.Provider<SharedDatabaseHelper> {
      public final UserComponent userComponent;

      public ConnectivityProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SharedDatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSharedDatabaseHelper());
      }
    }

    /**
     * Source for ProfileCacheProvider, whose provider is wrapped in DoubleCheck.provider in this
     * component.
     */
    public static final class ProfileCacheSourceProvider implements dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent userComponent;

      public ProfileCacheSourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileCache());
      }
    }

    /**
     * Shared by profileRepositoryProvider and profilePresenterProvider.
     */
    public static final class ProfileDataMapperProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent userComponent;

      public ProfileDataMapperProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
      }
    }

    /**
     * Supplies the LogoutFlow that becomes the view model's third argument.
     */
    public static final class SchedulerProvider implements dagger.internal.Provider<LogoutFlow> {
      public final UserComponent userComponent;

      public SchedulerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public LogoutFlow get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getLogoutFlow());
      }
    }

    /**
     * Supplies the AppLinkStore for the profile router.
     */
    public static final class TripProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public TripProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
      }
    }

    /**
     * Supplies the ViewStateWriter for the profile router.
     */
    public static final class RouterProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public RouterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies the StateWriter for the profile coordinator.
     */
    public static final class ProfileStateProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent userComponent;

      public ProfileStateProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getResultStateWriter());
      }
    }

    /**
     * Shared by the profile coordinator and profilePresenterProvider2.
     */
    public static final class PresenterDependencyProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public PresenterDependencyProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
      }
    }

    /**
     * Supplies the AnalyticsTracker passed to the view model.
     */
    public static final class LocalStoreProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public LocalStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Supplies the StateReader passed to the view model.
     */
    public static final class UserStateProvider implements dagger.internal.Provider<StateReader> {
      public final UserComponent userComponent;

      public UserStateProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateReader get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getResultStateReader());
      }
    }

    /**
     * Supplies the PermissionRequester passed to the view model.
     */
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

    /**
     * Supplies the DestinationUrlBuilder passed to the view model.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public AnalyticsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Supplies the SchedulerProvider2 passed to the view model.
     */
    public static final class FeatureFlagsProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public FeatureFlagsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies the ViewStateLookup passed to the view model.
     */
    public static final class NavigationProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent userComponent;

      public NavigationProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateLookup());
      }
    }

    /**
     * Supplies the StringProvider, the view model's last argument.
     */
    public static final class ResourceProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public ResourceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }
  }
}
