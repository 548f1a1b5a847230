/*
 * Wires the national ID screen's object graph from a parent UserComponent and one
 * NationalIdActivity. The Builder collects those two inputs, and build() pairs them with fresh
 * module instances in a NationalIdActivityComponentImpl. That constructor stores the module,
 * parent and activity, then runs initialize and initialize2, which chain Provider objects so each
 * factory receives providers already assigned above it. Injection gives the activity a one-entry
 * presenter map fed by that provider chain, plus a view model built by direct module calls that
 * bypass the chain.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import account.CurrentUserRepository;
import account.NationalIdUserLookup;
import app.nationalid.AddNationalIdFragment;
import analytics2.AnalyticsTracker;
import app.environment.ApiClientBuilder;
import app.applink.AppLinkStore;
import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.injection.Clock2;
import app.environment2.Environment2;
import idprompt.IdPromptNavigator;
import idprompt.IdPromptViewModel;
import idprompt.NationalIdMembersInjector;
import app.cache2.InMemoryCache;
import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;
import app.presentation.navigation.Navigator2;
import password.UserProfileSource;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.state2.StateWriter;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.injector2.UserComponent;
import app.ui.base.StatefulView;
import viewstate.ViewStateWriter;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.nationalid.NationalIdActivity;
import com.cydaza.rider.presentation.profile.injector.ProfileApiProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileDataSourceProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holder with a private constructor; components are obtained only through builder().
 */
public final class DaggerNationalIdActivityComponent {
  private DaggerNationalIdActivityComponent() {
  }

  /**
   * Returns a Builder whose parent component and activity are both null until the setters run.
   */
  public static NationalIdActivityComponent.Builder builder() {
    // The null goes to the placeholder-taking constructor, which delegates to the private
    // no-argument one.
    return new Builder(null);
  }

  /**
   * One activity's graph. The public provider fields are assigned during the constructor's two
   * initialize steps, so none is usable before construction returns.
   */
  public static final class NationalIdActivityComponentImpl implements NationalIdActivityComponent {
    public final NationalIdActivityComponentImpl nationalIdActivityComponentImpl = this;

    /**
     * Field names here do not match their types; the type argument is what get() returns. For
     * example, contextProvider yields the parent's result StateWriter and presenterProvider yields
     * a Navigator2.
     */
    public Provider<StateWriter> contextProvider;

    public Provider<AppLinkStore> sessionProvider;

    public Provider<ViewStateWriter> trackingProvider;

    public Provider<NationalIdActivity> activityProvider;

    public Provider<Navigator2> presenterProvider;

    public Provider<IdPromptNavigator> controllerProvider;

    public Provider<SchedulerProvider2> storageProvider;

    public Provider<AppUserManager> configProvider;

    public Provider<UserRepository> accountProvider;

    public Provider<CurrentUserRepository> navigatorProvider;

    public Provider<Environment2> analyticsProvider;

    public Provider<ApiClientBuilder> errorHandlerProvider;

    public Provider<ProfileApiDefinition> profileApiProvider;

    public Provider<UserProfileSource> profileUseCaseProvider;

    public Provider<Clock2> localeProvider;

    /**
     * The four mobile-data fields form a chain: the cache and the repository feed the store, and
     * the cache and the store feed the holder exposed as mobileDataSourceProvider.
     */
    public Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider;

    public Provider<SharedDatabaseHelper> httpClientProvider;

    public Provider<CacheItemGsonAdapter<String, MobileData>> mobileDataRepositoryProvider;

    public Provider<DatabaseCache<String, MobileData>> mobileDataStoreProvider;

    public Provider<ReactiveCache<String, MobileData>> mobileDataSourceProvider;

    public Provider<InMemoryCache<String, DomainUserProfile>> profileCacheProvider;

    public Provider<ReactiveCache<String, DomainUserProfile>> profileSourceProvider;

    public Provider<UserProfileManager> userProfileProvider;

    public Provider<NationalIdUserLookup> repositoryProvider;

    public Provider<AnalyticsTracker> interactorProvider;

    /**
     * This provider is the value stored against AddNationalIdFragment in providersMap(); its get()
     * produces the national ID view model as a BasePresenter2.
     */
    public Provider<BasePresenter2<?>> presenterMapProvider;

    /**
     * All five module parameters are fresh instances from Builder.build(); only the
     * NationalIdModule is kept in a field, because the direct-build methods below need it after
     * construction.
     */
    public NationalIdActivityComponentImpl(NationalIdModule nationalIdModuleParam, NationalIdUseCaseModule nationalIdUseCaseModuleParam, UserUseCaseModule userUseCaseModuleParam, ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam, UserComponent userComponentParam, NationalIdActivity activityParam) {

      // providePresenter(), controller() and viewBinding() read these three fields directly, so
      // they must be set before any of those methods run.
      this.nationalIdModule = nationalIdModuleParam;
      this.appComponent = userComponentParam;
      this.nationalIdActivity = activityParam;
      // initialize2 reads providers that initialize assigns, so the two calls must stay in this
      // order.
      initialize(nationalIdModuleParam, nationalIdUseCaseModuleParam, userUseCaseModuleParam, profileModuleParam, mobileDataModuleParam, userComponentParam, activityParam);
      initialize2(nationalIdModuleParam, nationalIdUseCaseModuleParam, userUseCaseModuleParam, profileModuleParam, mobileDataModuleParam, userComponentParam, activityParam);

    }

    /**
     * Builds a Navigator2 by calling the module directly, without presenterProvider. Each call
     * reads AppLinkStore and ViewStateWriter from the parent again and makes a new module call.
     * checkNotNullFromComponent throws NullPointerException if either getter returns null.
     */
    public Navigator2 providePresenter() {
      return PresenterFactory.providePresenter(nationalIdModule, Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore()), Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter()), nationalIdActivity);
    }

    public final NationalIdModule nationalIdModule;

    /**
     * Parent graph. Every nested provider class and both direct-build methods pull shared objects
     * from it.
     */
    public final UserComponent appComponent;

    public final NationalIdActivity nationalIdActivity;

    /**
     * Provider arguments are evaluated when each create call runs, so a factory captures the
     * field's value at that moment. A provider used on the right must therefore be assigned on an
     * earlier line, or the factory would hold null.
     */
    public final void initialize(final NationalIdModule nationalIdModuleParam,
        final NationalIdUseCaseModule nationalIdUseCaseModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final ProfileModule profileModuleParam,
        final MobileDataModule mobileDataModuleParam, final UserComponent userComponentParam,
        final NationalIdActivity activityParam) {

      // These leaf providers keep only the parent component and defer each lookup until get() is
      // called.
      this.contextProvider = new ContextProvider(userComponentParam);
      this.sessionProvider = new SessionProvider(userComponentParam);
      this.trackingProvider = new TrackingProvider(userComponentParam);
      // Wraps the already-built activity so factories can take it as a Provider like any other
      // dependency.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Needs sessionProvider, trackingProvider and activityProvider from the three lines above.
      // Each get() on it calls the module's provideActivityNavigator again.
      this.presenterProvider = PresenterFactory.create(nationalIdModuleParam, sessionProvider, trackingProvider, activityProvider);
      // Every controllerProvider.get() also calls presenterProvider.get(), so each navigator
      // obtained this way comes with its own module call for the Navigator2.
      this.controllerProvider = ViewModelFactory.create(nationalIdModuleParam, contextProvider, presenterProvider, activityProvider);
      this.storageProvider = new StorageProvider(userComponentParam);
      this.configProvider = new ConfigProvider(userComponentParam);
      this.accountProvider = new AccountProvider(userComponentParam);
      // Builds the CurrentUserRepository from the scheduler, app user manager and user repository
      // providers. The three must come first, which is why storageProvider, configProvider and
      // accountProvider are assigned above.
      this.navigatorProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, storageProvider, configProvider, accountProvider);
      this.errorHandlerProvider = new ErrorHandlerProvider(userComponentParam);
      this.analyticsProvider = new AnalyticsProvider(userComponentParam);
      // Takes the Environment2 and ApiClientBuilder providers assigned on the two lines above.
      // profileUseCaseProvider on the next line then depends on this one.
      this.profileApiProvider = ProfileApiProvider.create(profileModuleParam, analyticsProvider, errorHandlerProvider);
      this.profileUseCaseProvider = ProfileDataSourceProvider.create(profileModuleParam, profileApiProvider);
      this.localeProvider = new LocaleProvider(userComponentParam);
      // The four mobile-data providers are wrapped by DoubleCheck.provider, unlike the plain
      // factories. localeProvider, httpClientProvider and mobileDataRepositoryProvider must be
      // assigned before the store that takes them.
      this.mobileDataCacheProvider = DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModuleParam, localeProvider));
      this.httpClientProvider = new HttpClientProvider(userComponentParam);
      this.mobileDataRepositoryProvider = DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      this.mobileDataStoreProvider = DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModuleParam, localeProvider, httpClientProvider, mobileDataRepositoryProvider));
      this.mobileDataSourceProvider = DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataCacheProvider, mobileDataStoreProvider));
      // Within this class the simple name ProfileCacheProvider means the nested class below, which
      // shadows the imported factory. This line therefore builds the nested class, and the next
      // line needs the fully qualified name to reach the imported one.
      this.profileCacheProvider = new ProfileCacheProvider(userComponentParam);
      this.profileSourceProvider = DoubleCheck.provider(com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider.create(profileModuleParam, profileCacheProvider));
      // Combines the profile data source, the mobile-data holder and the profile reactive cache,
      // so all three must be assigned above.
      this.userProfileProvider = UserProfileFactory.create(profileModuleParam, profileUseCaseProvider, mobileDataSourceProvider, profileSourceProvider);
      // Builds the NationalIdUserLookup from the UserRepository, the scheduler and the profile
      // manager providers.
      this.repositoryProvider = RepositoryFactory.create(nationalIdUseCaseModuleParam, accountProvider, storageProvider, userProfileProvider);
      this.interactorProvider = new InteractorProvider(userComponentParam);
    }

    /**
     * Assigns only the presenter-map provider; it is split from initialize, but every argument it
     * needs comes from there.
     */
    public final void initialize2(final NationalIdModule nationalIdModuleParam,
        final NationalIdUseCaseModule nationalIdUseCaseModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final ProfileModule profileModuleParam,
        final MobileDataModule mobileDataModuleParam, final UserComponent userComponentParam,
        final NationalIdActivity activityParam) {
      // Uses controllerProvider, navigatorProvider, repositoryProvider and interactorProvider, all
      // set in initialize. Calling initialize2 alone would pass nulls into the factory.
      this.presenterMapProvider = MapProviderFactory.create(nationalIdUseCaseModuleParam, controllerProvider, navigatorProvider, repositoryProvider, interactorProvider);
    }

    /**
     * Sets the presenter map first and the view model second. Every call builds a new map and,
     * through viewBinding(), makes new module calls for the view model chain.
     */
    @CanIgnoreReturnValue
    public final NationalIdActivity injectNationalIdActivity(NationalIdActivity instance) {
      NationalIdMembersInjector.injectComponentProviders(instance, providersMap());
      NationalIdMembersInjector.injectSession(instance, viewBinding());
      return instance;
    }

    /**
     * Builds a new single-entry ImmutableMap on each call. A lookup for any StatefulView class
     * other than AddNationalIdFragment returns null.
     */
    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> providersMap() {
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>of(AddNationalIdFragment.class, presenterMapProvider);
    }

    /**
     * The cast throws ClassCastException for any activity that is not a NationalIdActivity.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((NationalIdActivity) activity);
    }

    public void inject(NationalIdActivity activity) {
      injectNationalIdActivity(activity);
    }

    /**
     * Builds the navigator directly from the module, not through controllerProvider. It calls
     * providePresenter(), so each call yields fresh module calls for both the Navigator2 and the
     * IdPromptNavigator.
     */
    public IdPromptNavigator controller() {
      return ViewModelFactory.provideIdPromptNavigator(nationalIdModule, Preconditions.checkNotNullFromComponent(appComponent.getResultStateWriter()), providePresenter(), nationalIdActivity);
    }

    /**
     * Wraps the result of controller() through the module's provideNationalIdPresenter.
     * checkNotNullFromProvides rejects a null result with NullPointerException.
     */
    public IdPromptViewModel viewBinding() {
      return ViewBindingFactory.provideViewModel(nationalIdModule, controller());
    }

    /**
     * Each nested provider below keeps the parent component and calls one of its getters on every
     * get(), with no caching here. checkNotNullFromComponent throws NullPointerException when the
     * getter returns null.
     */
    public static final class ContextProvider implements Provider<StateWriter> {
      public final UserComponent appComponent;

      public ContextProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResultStateWriter());
      }
    }

    /**
     * Supplies the parent's AppLinkStore to PresenterFactory through sessionProvider.
     */
    public static final class SessionProvider implements Provider<AppLinkStore> {
      public final UserComponent appComponent;

      public SessionProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore());
      }
    }

    /**
     * Supplies the parent's ViewStateWriter to PresenterFactory through trackingProvider.
     */
    public static final class TrackingProvider implements Provider<ViewStateWriter> {
      public final UserComponent appComponent;

      public TrackingProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
      }
    }

    public static final class ConfigProvider implements Provider<AppUserManager> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppUserManager());
      }
    }

    public static final class AccountProvider implements Provider<UserRepository> {
      public final UserComponent appComponent;

      public AccountProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserRepository());
      }
    }

    public static final class HttpClientProvider implements Provider<SharedDatabaseHelper> {
      public final UserComponent appComponent;

      public HttpClientProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SharedDatabaseHelper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSharedDatabaseHelper());
      }
    }

    /**
     * Despite its name, yields the parent's SchedulerProvider2, which feeds both the current-user
     * repository and the lookup factory.
     */
    public static final class StorageProvider implements Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public StorageProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    public static final class ErrorHandlerProvider implements Provider<ApiClientBuilder> {
      public final UserComponent appComponent;

      public ErrorHandlerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApiClientBuilder());
      }
    }

    /**
     * Despite its name, yields the parent's Environment2, which the profile API provider uses.
     */
    public static final class AnalyticsProvider implements Provider<Environment2> {
      public final UserComponent appComponent;

      public AnalyticsProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
      }
    }

    /**
     * Despite its name, yields the parent's AnalyticsTracker, the last argument of the
     * presenter-map factory.
     */
    public static final class InteractorProvider implements Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public InteractorProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker());
      }
    }

    /**
     * Despite its name, yields the parent's Clock2, which feeds the mobile-data cache and store.
     */
    public static final class LocaleProvider implements Provider<Clock2> {
      public final UserComponent appComponent;

      public LocaleProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Clock2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getClock());
      }
    }

    /**
     * Yields the parent's user profile in-memory cache; the imported factory of the same name
     * wraps it in a reactive cache.
     */
    public static final class ProfileCacheProvider implements Provider<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent appComponent;

      public ProfileCacheProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserProfileCache());
      }
    }
  }

  /**
   * Both setters must be called before build(); each returns this so the calls can be chained.
   */
  public static final class Builder implements NationalIdActivityComponent.Builder {
    public UserComponent component;

    public NationalIdActivity activity;

    // Accessor constructor; the argument is never used.
    public Builder(ComponentPlaceholder placeholder) {
      this();
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies component) {
      // checkNotNull runs before the cast, so null throws NullPointerException. A non-null
      // AppDependencies that is not a UserComponent throws ClassCastException.
      this.component = (UserComponent) Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Null fails in checkNotNull; any AppCompatActivity other than a NationalIdActivity fails at
      // the cast with ClassCastException.
      this.activity = (NationalIdActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NationalIdActivityComponent build() {
      // Each check throws IllegalStateException naming the missing class if its setter was never
      // called.
      Preconditions.checkBuilderRequirement(component, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, NationalIdActivity.class);
      // Every build() creates new module instances, so two components built from the same Builder
      // share only the parent component and the activity.
      return new NationalIdActivityComponentImpl(new NationalIdModule(), new NationalIdUseCaseModule(), new UserUseCaseModule(), new ProfileModule(), new MobileDataModule(), component, activity);
    }

    private Builder() {
    }
  }
}
