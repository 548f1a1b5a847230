/*
 * Assembles the object graph for the update-phone-number screen and injects a
 * RiderViewModelFactory into UpdatePhoneNumberActivity. A caller obtains a Builder, sets the
 * parent UserComponent and the activity, and calls build, which creates fresh modules and the
 * component implementation. The constructor wires providers in two passes. Leaf providers forward
 * to getters on UserComponent, and module factories combine them, from the profile API and
 * mobile-data caches up to the single view-model provider. inject then wraps that provider in a
 * class-keyed map and hands the resulting factory to the activity.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector;

import updatephonenumber.ActivityMembersInjector;
import updatephonenumber.UpdatePhoneNumberViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.profile.injector.ProfileApiProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileDataSourceProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfilePresenterFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileRepositoryProvider;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.UserProfileGateway;
import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkLoader;
import app.applink.AppLinkStore;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.cache2.InMemoryCache;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.UserProfileRepository;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;
import app.environment.ApiClientBuilder;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import app.injection.Clock2;
import app.injector2.UserComponent;
import app.presentation.navigation.Navigator2;
import app.user3.UserRepository;

import viewstate.ViewStateWriter;

import deeplink.DeeplinkHandler;

import app.viewmodel.RiderViewModelFactory;

import invitations.PromoCodeWriter;

import password.UserProfileSource;

import scheduling.SchedulerProvider2;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked warnings come from the raw Provider cast in viewModelMap.
 */
@SuppressWarnings("unchecked")
public final class DaggerUpdatePhoneNumberActivityComponent {
  private DaggerUpdatePhoneNumberActivityComponent() {
  }

  /**
   * Each call returns a new Builder, so each activity that builds its own component gets its own
   * provider graph.
   */
  public static UpdatePhoneNumberActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements UpdatePhoneNumberActivityComponent.Builder {
    /**
     * Both fields stay null until their setters run, and build checks both with
     * Preconditions2.checkSet before using them.
     */
    public UserComponent component;
    public UpdatePhoneNumberActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies component) {
      // The parameter type is AppDependencies but the field is a UserComponent. Passing any other
      // AppDependencies implementation therefore throws ClassCastException here, after the
      // checkInstance call.
      this.component = (UserComponent) di.Preconditions2.checkInstance(component);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The same narrowing applies to the activity: any AppCompatActivity that is not an
      // UpdatePhoneNumberActivity fails the cast.
      this.activity = (UpdatePhoneNumberActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public UpdatePhoneNumberActivityComponent build() {
      di.Preconditions2.checkSet(component, UserComponent.class);
      di.Preconditions2.checkSet(activity, UpdatePhoneNumberActivity.class);
      // New module instances are created on every build, so no module object is shared between
      // components. The arguments follow the order the Impl constructor declares.
      return new UpdatePhoneNumberActivityComponentImpl(new UpdatePhoneNumberModule(), new UpdatePhoneNumberViewModelModule(), new ProfileModule(), new MobileDataModule(), new AppLinkModule(), component, activity);
    }
  }

  /**
   * Holds one provider field per binding. Apart from injector and self, the fields are non-final
   * because initFirst and initSecond assign them, and Java allows final fields to be set only in
   * constructors or initialisers.
   */
  public static final class UpdatePhoneNumberActivityComponentImpl implements UpdatePhoneNumberActivityComponent {
    public final UpdatePhoneNumberActivityComponentImpl self = this;

    /**
     * Kept for viewModelFactory, which asks this module for a new RiderViewModelFactory on every
     * injection.
     */
    public final UpdatePhoneNumberModule injector;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<ApiClientBuilder> profileFactoryProvider;

    public dagger.internal.Provider<ProfileApiDefinition> profileApiProvider;

    /**
     * Built from profileApiProvider and passed to UserProfileFactory without DoubleCheck wrapping.
     */
    public dagger.internal.Provider<UserProfileSource> userProfileUseCaseProvider;

    public dagger.internal.Provider<Clock2> clockProvider;

    public dagger.internal.Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider;

    public dagger.internal.Provider<SharedDatabaseHelper> presenterSourceProvider;

    public dagger.internal.Provider<CacheItemGsonAdapter<String, MobileData>> mobileDataRepoProvider;

    public dagger.internal.Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider;

    public dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataSourceProvider;

    public dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> userProfileCacheProvider;

    public dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> userProfileSourceProvider;

    /**
     * This one provider object is handed to both updatePresenterProvider and
     * profileUseCaseProvider.
     */
    public dagger.internal.Provider<UserProfileManager> userProfileUseCase;

    /**
     * Forwards to UserComponent.getUserRepository. It is shared by ProfilePresenterFactory and
     * ProfileRepositoryProvider.
     */
    public dagger.internal.Provider<UserRepository> presenterProvider;

    /**
     * Supplies the UserUpdateContract that UpdatePhoneNumberViewModelFactory takes as its first
     * dependency.
     */
    public dagger.internal.Provider<UserUpdateContract> updatePresenterProvider;

    public dagger.internal.Provider<AppLinkStore> navigationProvider;

    public dagger.internal.Provider<ViewStateWriter> resourcesProvider;

    public dagger.internal.Provider<UpdatePhoneNumberActivity> activityProvider;

    public dagger.internal.Provider<Navigator2> navigatorProvider;

    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<UserProfileGateway> sessionProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> dialogProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> trackingProvider;

    public dagger.internal.Provider<AnalyticsTracker> errorProvider;

    public dagger.internal.Provider<PromoCodeWriter> promoCodeWriterProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> featureCheckProvider;

    public dagger.internal.Provider<AppLinkParsersProvider> viewModelSourceProvider;

    public dagger.internal.Provider<DeeplinkHandler> viewModelDepProvider;

    public dagger.internal.Provider<AppLinkRouter> viewModelUseCaseProvider;

    public dagger.internal.Provider<UserProfileRepository> profileUseCaseProvider;

    public dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider;

    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    /**
     * The only view-model provider in the graph; viewModelMap registers it under
     * UpdatePhoneNumberViewModel.class.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public UpdatePhoneNumberActivityComponentImpl(UpdatePhoneNumberModule updatePhoneNumberModuleParam, UpdatePhoneNumberViewModelModule updatePhoneNumberViewModelModuleParam, ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam, AppLinkModule appLinkModuleParam, UserComponent componentParam, UpdatePhoneNumberActivity activityParam) {
      this.injector = updatePhoneNumberModuleParam;

      // initFirst must run before initSecond. initSecond reads errorProvider, sessionProvider,
      // promoCodeWriterProvider, contextProvider, navigatorProvider, dialogProvider,
      // resourcesProvider, navigationProvider, trackingProvider, userProfileUseCase,
      // presenterProvider and updatePresenterProvider, all assigned in initFirst. Swapping the
      // calls would pass null fields to the create methods.
      initFirst(updatePhoneNumberModuleParam, updatePhoneNumberViewModelModuleParam, profileModuleParam, mobileDataModuleParam, appLinkModuleParam, componentParam, activityParam);
      initSecond(updatePhoneNumberModuleParam, updatePhoneNumberViewModelModuleParam, profileModuleParam, mobileDataModuleParam, appLinkModuleParam, componentParam, activityParam);
    }

    /**
     * Assigns providers in dependency order, because each create call reads fields assigned on
     * earlier lines. Moving a line above a field it reads would pass null for that field.
     */
    public final void initFirst(final UpdatePhoneNumberModule updatePhoneNumberModuleParam,
        final UpdatePhoneNumberViewModelModule updatePhoneNumberViewModelModuleParam,
        final ProfileModule profileModuleParam, final MobileDataModule mobileDataModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent componentParam,
        final UpdatePhoneNumberActivity activityParam) {
      // Leaf providers like this one only store the UserComponent and call its getter when get
      // runs, so building them does no lookups yet.
      this.environmentProvider = new CoreServiceProvider(componentParam);
      this.profileFactoryProvider = new ProfileFactoryProvider(componentParam);
      // The profile API combines the Environment2 and the ApiClientBuilder, both taken from
      // UserComponent on the two lines above.
      this.profileApiProvider = ProfileApiProvider.create(profileModuleParam, environmentProvider, profileFactoryProvider);
      this.userProfileUseCaseProvider = ProfileDataSourceProvider.create(profileModuleParam, profileApiProvider);
      this.clockProvider = new ClockProvider(componentParam);
      // The four mobile-data providers, the profile cache and the app-link providers go through
      // DoubleCheck.provider, while the profile API and use-case providers do not. Keep the same wrapping when
      // moving a line.
      this.mobileDataCacheProvider = di.DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModuleParam, clockProvider));
      this.presenterSourceProvider = new ApiProvider(componentParam);
      this.mobileDataRepoProvider = di.DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      // The store takes the clock, the SharedDatabaseHelper from presenterSourceProvider and the
      // item adapter, so all three must be assigned above it.
      this.mobileDataStoreProvider = di.DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModuleParam, clockProvider, presenterSourceProvider, mobileDataRepoProvider));
      // Combines the in-memory cache and the database store into the ReactiveCache that
      // UserProfileFactory takes as its mobile-data input.
      this.mobileDataSourceProvider = di.DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataCacheProvider, mobileDataStoreProvider));
      this.userProfileCacheProvider = new UserProfileCacheProvider(componentParam);
      // Wraps the UserComponent's in-memory profile cache into the ReactiveCache used as
      // UserProfileFactory's third input.
      this.userProfileSourceProvider = di.DoubleCheck.provider(ProfileCacheProvider.create(profileModuleParam, userProfileCacheProvider));
      // The factory itself is not wrapped, so each get on userProfileUseCase runs
      // UserProfileFactory.get and calls ProfileModule.provideProfileResource again.
      this.userProfileUseCase = UserProfileFactory.create(profileModuleParam, userProfileUseCaseProvider, mobileDataSourceProvider, userProfileSourceProvider);
      this.presenterProvider = new PresenterProvider(componentParam);
      this.updatePresenterProvider = ProfilePresenterFactory.create(profileModuleParam, userProfileUseCase, presenterProvider);
      this.navigationProvider = new NavigationProvider(componentParam);
      this.resourcesProvider = new ResourcesProvider(componentParam);
      this.activityProvider = di.d_2.a(activityParam);
      // Field names differ from NavigatorFactory's parameter names. navigationProvider
      // (AppLinkStore) goes into the slot NavigatorFactory calls resourcesProvider, and
      // resourcesProvider (ViewStateWriter) goes into its sessionProvider slot.
      this.navigatorProvider = NavigatorFactory.create(updatePhoneNumberModuleParam, navigationProvider, resourcesProvider, activityProvider);
      this.contextProvider = new ContextProvider(componentParam);
      this.sessionProvider = new SessionProvider(componentParam);
      this.dialogProvider = new DialogProvider(componentParam);
      this.trackingProvider = new TrackingProvider(componentParam);
      this.errorProvider = new ErrorProvider(componentParam);
      this.promoCodeWriterProvider = new PromoCodeWriterProvider(componentParam);
    }

    public final void initSecond(final UpdatePhoneNumberModule updatePhoneNumberModuleParam,
        final UpdatePhoneNumberViewModelModule updatePhoneNumberViewModelModuleParam,
        final ProfileModule profileModuleParam, final MobileDataModule mobileDataModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent componentParam,
        final UpdatePhoneNumberActivity activityParam) {
      this.featureCheckProvider = new FeatureCheckProvider(componentParam);
      // errorProvider supplies an AnalyticsTracker here and again to the view-model factory below.
      this.viewModelSourceProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, errorProvider, sessionProvider, promoCodeWriterProvider, featureCheckProvider));
      this.viewModelDepProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
      // ContainerFactory takes ten providers, including viewModelSourceProvider and
      // viewModelDepProvider from the two lines above, so those lines must stay before it. The
      // argument order follows ContainerFactory.create's parameter list.
      this.viewModelUseCaseProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, navigatorProvider, contextProvider, sessionProvider, dialogProvider, resourcesProvider, navigationProvider, trackingProvider, viewModelSourceProvider, viewModelDepProvider));
      // Reuses the same userProfileUseCase and presenterProvider objects as
      // updatePresenterProvider, so both paths draw on one UserProfileManager provider and one
      // UserRepository provider.
      this.profileUseCaseProvider = ProfileRepositoryProvider.create(profileModuleParam, userProfileUseCase, presenterProvider);
      this.appLinkLoaderProvider = new AppLinkLoaderProvider(componentParam);
      this.schedulerProvider = new ThreadSchedulerProvider(componentParam);
      // Assigned last because it consumes six providers from both passes. It is the provider that
      // viewModelMap exposes.
      this.viewModelProvider = UpdatePhoneNumberViewModelFactory.create(updatePhoneNumberViewModelModuleParam, updatePresenterProvider, viewModelUseCaseProvider, profileUseCaseProvider, errorProvider, appLinkLoaderProvider, schedulerProvider);
    }

    /**
     * Sets a freshly built RiderViewModelFactory on the activity through ActivityMembersInjector.
     * It returns the same activity instance, which callers may ignore.
     */
    @CanIgnoreReturnValue
    public final UpdatePhoneNumberActivity injectActivity(UpdatePhoneNumberActivity instance) {
      ActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Holds exactly one entry. The raw Provider cast lets the dagger.internal.Provider field go
     * into a map typed with javax.inject.Provider, and the object must implement that interface at
     * runtime for the cast to succeed.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(UpdatePhoneNumberViewModel.class, (Provider) viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Passes the stored UpdatePhoneNumberModule and a new map to ViewModelMapFactory. The map
      // and factory are therefore rebuilt on every call, while viewModelProvider stays the same
      // object.
      return ViewModelMapFactory.create(injector, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast selects the UpdatePhoneNumberActivity overload below instead of recursing into
      // this method. Any other activity type throws ClassCastException.
      inject((UpdatePhoneNumberActivity) activity);
    }

    public void inject(UpdatePhoneNumberActivity activity) {
      injectActivity(activity);
    }

    /**
     * Each nested provider stores the UserComponent and calls one of its getters on every get,
     * passing the result through Preconditions2.checkComponentReturn. None of them keeps the value
     * between calls.
     */
    public static final class CoreServiceProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent component;

      public CoreServiceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(component.getEnvironment());
      }
    }

    public static final class ProfileFactoryProvider implements dagger.internal.Provider<ApiClientBuilder> {
      public final UserComponent component;

      public ProfileFactoryProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClientBuilder get() {
        return di.Preconditions2.checkComponentReturn(component.getApiClientBuilder());
      }
    }

    /**
     * The clock feeds both the in-memory mobile-data cache and the mobile-data store.
     */
    public static final class ClockProvider implements dagger.internal.Provider<Clock2> {
      public final UserComponent component;

      public ClockProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Clock2 get() {
        return di.Preconditions2.checkComponentReturn(component.getClock());
      }
    }

    /**
     * Supplies the SharedDatabaseHelper that MobileDataStoreProvider receives.
     */
    public static final class ApiProvider implements dagger.internal.Provider<SharedDatabaseHelper> {
      public final UserComponent component;

      public ApiProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SharedDatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(component.getSharedDatabaseHelper());
      }
    }

    /**
     * Supplies the in-memory profile cache that ProfileCacheProvider wraps.
     */
    public static final class UserProfileCacheProvider implements dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent component;

      public UserProfileCacheProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        return di.Preconditions2.checkComponentReturn(component.getUserProfileCache());
      }
    }

    /**
     * Supplies the UserRepository that the presenter and repository factories share.
     */
    public static final class PresenterProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent component;

      public PresenterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getUserRepository());
      }
    }

    public static final class NavigationProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent component;

      public NavigationProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(component.getAppLinkStore());
      }
    }

    public static final class ResourcesProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent component;

      public ResourcesProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateWriter());
      }
    }

    /**
     * The Context goes to both LoggerFactory and ContainerFactory.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final UserComponent component;

      public ContextProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(component.getContext());
      }
    }

    public static final class SessionProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent component;

      public SessionProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(component.getUserProfileGateway());
      }
    }

    public static final class DialogProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
      public final UserComponent component;

      public DialogProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(component.getConfigureUserSessionUseCase());
      }
    }

    public static final class TrackingProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent component;

      public TrackingProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(component.getDestinationUrlBuilder());
      }
    }

    /**
     * The AnalyticsTracker goes to both AppDataFactory and UpdatePhoneNumberViewModelFactory.
     */
    public static final class ErrorProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent component;

      public ErrorProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }

    public static final class PromoCodeWriterProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent component;

      public PromoCodeWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getPromoCodeWriter());
      }
    }

    public static final class FeatureCheckProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent component;

      public FeatureCheckProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(component.getDevFeatureEnabledCheck());
      }
    }

    public static final class AppLinkLoaderProvider implements dagger.internal.Provider<AppLinkLoader> {
      public final UserComponent component;

      public AppLinkLoaderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkLoader get() {
        return di.Preconditions2.checkComponentReturn(component.getAppLinkLoader());
      }
    }

    /**
     * The SchedulerProvider2 is the last argument of UpdatePhoneNumberViewModelFactory.
     */
    public static final class ThreadSchedulerProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent component;

      public ThreadSchedulerProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(component.getSchedulerProvider());
      }
    }
  }
}
