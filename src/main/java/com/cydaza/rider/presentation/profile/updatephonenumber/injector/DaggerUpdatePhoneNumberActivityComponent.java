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
import providers.MobileDataCacheProvider;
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
 * The unchecked warning comes from the raw Provider cast in viewModelMap().
 */
@SuppressWarnings("unchecked")
public final class DaggerUpdatePhoneNumberActivityComponent {
  private DaggerUpdatePhoneNumberActivityComponent() {
  }

  /**
   * Each call returns a new Builder with component and activity unset.
   */
  public static UpdatePhoneNumberActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements UpdatePhoneNumberActivityComponent.Builder {
    public UserComponent component;
    public UpdatePhoneNumberActivity activity;

    private Builder() {
    }

    @Override
    public Builder component(UserComponent component) {
      this.component = gg0.e_2.b(component);
      return this;
    }

    @Override
    public Builder activity(UpdatePhoneNumberActivity activity) {
      this.activity = gg0.e_2.b(activity);
      return this;
    }

    @Override
    public UpdatePhoneNumberActivityComponent build() {
      gg0.e_2.a(component, UserComponent.class);
      gg0.e_2.a(activity, UpdatePhoneNumberActivity.class);
      // All five modules are created new on every build, so two components never share module
      // instances. Only the UserComponent and the activity come from outside.
      return new UpdatePhoneNumberActivityComponentImpl(new UpdatePhoneNumberModule(), new UpdatePhoneNumberViewModelModule(), new ProfileModule(), new MobileDataModule(), new AppLinkModule(), component, activity);
    }
  }

  /**
   * Holds the provider graph for one UpdatePhoneNumberActivity. All wiring happens in the
   * constructor.
   */
  public static final class UpdatePhoneNumberActivityComponentImpl implements UpdatePhoneNumberActivityComponent {
    public final UpdatePhoneNumberActivityComponentImpl self = this;

    /**
     * Only UpdatePhoneNumberModule is kept after construction, because viewModelFactory() needs it
     * on every injection.
     */
    public final UpdatePhoneNumberModule injector;

    public gg0.f<Environment2> environmentProvider;

    public gg0.f<ApiClientBuilder> profileFactoryProvider;

    public gg0.f<ProfileApiDefinition> profileApiProvider;

    public gg0.f<UserProfileSource> userProfileUseCaseProvider;

    public gg0.f<Clock2> clockProvider;

    public gg0.f<InMemoryCache<String, MobileData>> mobileDataCacheProvider;

    public gg0.f<SharedDatabaseHelper> presenterSourceProvider;

    public gg0.f<CacheItemGsonAdapter<String, MobileData>> mobileDataRepoProvider;

    public gg0.f<DatabaseCache<String, MobileData>> mobileDataStoreProvider;

    public gg0.f<ReactiveCache<String, MobileData>> mobileDataSourceProvider;

    public gg0.f<InMemoryCache<String, DomainUserProfile>> userProfileCacheProvider;

    public gg0.f<ReactiveCache<String, DomainUserProfile>> userProfileSourceProvider;

    public gg0.f<UserProfileManager> userProfileUseCase;

    public gg0.f<UserRepository> presenterProvider;

    public gg0.f<UserUpdateContract> updatePresenterProvider;

    public gg0.f<AppLinkStore> navigationProvider;

    public gg0.f<ViewStateWriter> resourcesProvider;

    public gg0.f<UpdatePhoneNumberActivity> activityProvider;

    public gg0.f<Navigator2> navigatorProvider;

    public gg0.f<Context> contextProvider;

    public gg0.f<UserProfileGateway> sessionProvider;

    public gg0.f<ConfigureUserSessionUseCase> dialogProvider;

    public gg0.f<DestinationUrlBuilder> trackingProvider;

    public gg0.f<AnalyticsTracker> errorProvider;

    public gg0.f<PromoCodeWriter> promoCodeWriterProvider;

    public gg0.f<DevFeatureEnabledCheck> featureCheckProvider;

    public gg0.f<AppLinkParsersProvider> viewModelSourceProvider;

    public gg0.f<DeeplinkHandler> viewModelDepProvider;

    public gg0.f<AppLinkRouter> viewModelUseCaseProvider;

    public gg0.f<UserProfileRepository> profileUseCaseProvider;

    public gg0.f<AppLinkLoader> appLinkLoaderProvider;

    public gg0.f<SchedulerProvider2> schedulerProvider;

    public gg0.f<ViewModel> viewModelProvider;

    public UpdatePhoneNumberActivityComponentImpl(UpdatePhoneNumberModule updatePhoneNumberModuleParam, UpdatePhoneNumberViewModelModule updatePhoneNumberViewModelModuleParam, ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam, AppLinkModule appLinkModuleParam, UserComponent componentParam, UpdatePhoneNumberActivity activityParam) {
      this.injector = updatePhoneNumberModuleParam;

      // initSecond reads fields that initFirst assigns, such as errorProvider, sessionProvider,
      // navigatorProvider and updatePresenterProvider. Swapping the two calls would hand null
      // fields to the factories.
      initFirst(updatePhoneNumberModuleParam, updatePhoneNumberViewModelModuleParam, profileModuleParam, mobileDataModuleParam, appLinkModuleParam, componentParam, activityParam);
      initSecond(updatePhoneNumberModuleParam, updatePhoneNumberViewModelModuleParam, profileModuleParam, mobileDataModuleParam, appLinkModuleParam, componentParam, activityParam);
    }

    public final void initFirst(final UpdatePhoneNumberModule updatePhoneNumberModuleParam,
        final UpdatePhoneNumberViewModelModule updatePhoneNumberViewModelModuleParam,
        final ProfileModule profileModuleParam, final MobileDataModule mobileDataModuleParam,
        final AppLinkModule appLinkModuleParam, final UserComponent componentParam,
        final UpdatePhoneNumberActivity activityParam) {
      // The lines below run in dependency order. Each create() call captures a field's current
      // value, so a provider must be assigned before any line that passes it on.
      this.environmentProvider = new CoreServiceProvider(componentParam);
      this.profileFactoryProvider = new ProfileFactoryProvider(componentParam);
      this.profileApiProvider = ProfileApiProvider.create(profileModuleParam, environmentProvider, profileFactoryProvider);
      this.userProfileUseCaseProvider = ProfileDataSourceProvider.create(profileModuleParam, profileApiProvider);
      this.clockProvider = new ClockProvider(componentParam);
      // The four mobile-data providers, the profile cache and the app-link providers go through
      // gg0.i.a, while the profile API and use-case providers do not. Keep the same wrapping when
      // moving a line.
      this.mobileDataCacheProvider = gg0.i.a(MobileDataCacheProvider.create(mobileDataModuleParam, clockProvider));
      this.presenterSourceProvider = new ApiProvider(componentParam);
      this.mobileDataRepoProvider = gg0.i.a(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      this.mobileDataStoreProvider = gg0.i.a(MobileDataStoreProvider.create(mobileDataModuleParam, clockProvider, presenterSourceProvider, mobileDataRepoProvider));
      this.mobileDataSourceProvider = gg0.i.a(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataCacheProvider, mobileDataStoreProvider));
      // The in-memory profile cache comes from UserComponent. Only its ReactiveCache wrapper is
      // built here.
      this.userProfileCacheProvider = new UserProfileCacheProvider(componentParam);
      this.userProfileSourceProvider = gg0.i.a(ProfileCacheProvider.create(profileModuleParam, userProfileCacheProvider));
      // updatePresenterProvider below and profileUseCaseProvider in initSecond both receive this
      // same provider object.
      this.userProfileUseCase = UserProfileFactory.create(profileModuleParam, userProfileUseCaseProvider, mobileDataSourceProvider, userProfileSourceProvider);
      this.presenterProvider = new PresenterProvider(componentParam);
      this.updatePresenterProvider = ProfilePresenterFactory.create(profileModuleParam, userProfileUseCase, presenterProvider);
      this.navigationProvider = new NavigationProvider(componentParam);
      this.resourcesProvider = new ResourcesProvider(componentParam);
      // The navigator's activity comes from the activity passed to build().
      this.activityProvider = gg0.d_2.a(activityParam);
      // The arguments follow NavigatorFactory.create: the AppLinkStore first, then the
      // ViewStateWriter, then the activity.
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
      // featureCheckProvider is the only input of AppDataFactory that is assigned in this method.
      this.featureCheckProvider = new FeatureCheckProvider(componentParam);
      this.viewModelSourceProvider = gg0.i.a(AppDataFactory.create(appLinkModuleParam, errorProvider, sessionProvider, promoCodeWriterProvider, featureCheckProvider));
      this.viewModelDepProvider = gg0.i.a(LoggerFactory.create(appLinkModuleParam, contextProvider));
      // This line takes nine providers, including the two built just above, so it must follow
      // them.
      this.viewModelUseCaseProvider = gg0.i.a(ContainerFactory.create(appLinkModuleParam, navigatorProvider, contextProvider, sessionProvider, dialogProvider, resourcesProvider, navigationProvider, trackingProvider, viewModelSourceProvider, viewModelDepProvider));
      this.profileUseCaseProvider = ProfileRepositoryProvider.create(profileModuleParam, userProfileUseCase, presenterProvider);
      this.appLinkLoaderProvider = new AppLinkLoaderProvider(componentParam);
      this.schedulerProvider = new ThreadSchedulerProvider(componentParam);
      // This is the last assignment because it depends on six providers assigned earlier,
      // including updatePresenterProvider, viewModelUseCaseProvider and profileUseCaseProvider.
      this.viewModelProvider = UpdatePhoneNumberViewModelFactory.create(updatePhoneNumberViewModelModuleParam, updatePresenterProvider, viewModelUseCaseProvider, profileUseCaseProvider, errorProvider, appLinkLoaderProvider, schedulerProvider);
    }

    @CanIgnoreReturnValue
    public final UpdatePhoneNumberActivity injectActivity(UpdatePhoneNumberActivity instance) {
      // A new map and a new RiderViewModelFactory are built on each injection.
      ActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The map has a single entry, so UpdatePhoneNumberViewModel is the only class it serves.
      // Guava's ImmutableMap rejects null values, so this relies on initSecond having run.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(UpdatePhoneNumberViewModel.class, (Provider) viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Uses the module kept in the injector field.
      return ViewModelMapFactory.create(injector, viewModelMap());
    }

    @Override
    public void inject(UpdatePhoneNumberActivity activity) {
      // The return value of injectActivity is ignored, which @CanIgnoreReturnValue allows.
      injectActivity(activity);
    }

    /**
     * Supplies Environment2 from UserComponent.getCrashLogger(). Like every adapter below, it
     * stores only the component and calls the getter on every get().
     */
    public static final class CoreServiceProvider implements gg0.f<Environment2> {
      public final UserComponent component;

      public CoreServiceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        return gg0.e_2.d(component.getCrashLogger());
      }
    }

    /**
     * Supplies ApiClientBuilder from getResourceCache(). profileApiProvider reads it.
     */
    public static final class ProfileFactoryProvider implements gg0.f<ApiClientBuilder> {
      public final UserComponent component;

      public ProfileFactoryProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClientBuilder get() {
        return gg0.e_2.d(component.getResourceCache());
      }
    }

    /**
     * Supplies Clock2 from getScheduler(). Both the mobile-data cache and the mobile-data store
     * use it.
     */
    public static final class ClockProvider implements gg0.f<Clock2> {
      public final UserComponent component;

      public ClockProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Clock2 get() {
        return gg0.e_2.d(component.getScheduler());
      }
    }

    /**
     * Supplies SharedDatabaseHelper from getKeyValueStore() for the mobile-data store.
     */
    public static final class ApiProvider implements gg0.f<SharedDatabaseHelper> {
      public final UserComponent component;

      public ApiProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SharedDatabaseHelper get() {
        return gg0.e_2.d(component.getKeyValueStore());
      }
    }

    /**
     * Supplies the in-memory DomainUserProfile cache from getUserProfileCache().
     */
    public static final class UserProfileCacheProvider implements gg0.f<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent component;

      public UserProfileCacheProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        return gg0.e_2.d(component.getUserProfileCache());
      }
    }

    /**
     * Supplies UserRepository from getInviteResource(). Both the update presenter and the profile
     * repository use it.
     */
    public static final class PresenterProvider implements gg0.f<UserRepository> {
      public final UserComponent component;

      public PresenterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserRepository get() {
        return gg0.e_2.d(component.getInviteResource());
      }
    }

    /**
     * Supplies AppLinkStore from getStringResource().
     */
    public static final class NavigationProvider implements gg0.f<AppLinkStore> {
      public final UserComponent component;

      public NavigationProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(component.getStringResource());
      }
    }

    /**
     * Supplies ViewStateWriter from getViewStateReader().
     */
    public static final class ResourcesProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent component;

      public ResourcesProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(component.getViewStateReader());
      }
    }

    /**
     * Supplies the Android Context from getContext().
     */
    public static final class ContextProvider implements gg0.f<Context> {
      public final UserComponent component;

      public ContextProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return gg0.e_2.d(component.getContext());
      }
    }

    /**
     * Supplies UserProfileGateway from getNavigationCoordinator().
     */
    public static final class SessionProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent component;

      public SessionProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserProfileGateway get() {
        return gg0.e_2.d(component.getNavigationCoordinator());
      }
    }

    /**
     * Supplies ConfigureUserSessionUseCase from getMainDispatcher().
     */
    public static final class DialogProvider implements gg0.f<ConfigureUserSessionUseCase> {
      public final UserComponent component;

      public DialogProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return gg0.e_2.d(component.getMainDispatcher());
      }
    }

    /**
     * Supplies DestinationUrlBuilder from getLanguageManager().
     */
    public static final class TrackingProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent component;

      public TrackingProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(component.getLanguageManager());
      }
    }

    /**
     * Supplies AnalyticsTracker from getLocationSource(). It feeds both AppDataFactory and the
     * view model.
     */
    public static final class ErrorProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent component;

      public ErrorProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(component.getLocationSource());
      }
    }

    /**
     * Supplies PromoCodeWriter from getAnalyticsLogger().
     */
    public static final class PromoCodeWriterProvider implements gg0.f<PromoCodeWriter> {
      public final UserComponent component;

      public PromoCodeWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PromoCodeWriter get() {
        return gg0.e_2.d(component.getAnalyticsLogger());
      }
    }

    /**
     * Supplies DevFeatureEnabledCheck from getSecureKeyStore().
     */
    public static final class FeatureCheckProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent component;

      public FeatureCheckProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(component.getSecureKeyStore());
      }
    }

    /**
     * Supplies AppLinkLoader from getLocalizationResource().
     */
    public static final class AppLinkLoaderProvider implements gg0.f<AppLinkLoader> {
      public final UserComponent component;

      public AppLinkLoaderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkLoader get() {
        return gg0.e_2.d(component.getLocalizationResource());
      }
    }

    /**
     * Supplies SchedulerProvider2 from getThreadScheduler(). The view model is its only consumer
     * here.
     */
    public static final class ThreadSchedulerProvider implements gg0.f<SchedulerProvider2> {
      public final UserComponent component;

      public ThreadSchedulerProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(component.getThreadScheduler());
      }
    }
  }
}
