/*
 * Assembles the objects AirlineLoyaltyActivity needs and injects its view-model factory. A caller
 * takes a builder, supplies a UserComponent and the activity, then calls build; the component
 * constructor wires every Provider once in initialize. Later, inject hands the activity a
 * RiderViewModelFactory whose map routes AirlineLoyaltyViewModel to that provider chain. Shared
 * objects such as the clock, schedulers, repositories and caches are read from the parent
 * UserComponent through small adapter providers. Profile and mobile-data pieces come from
 * ProfileModule, UserUseCaseModule and MobileDataModule instances that build creates fresh.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;

import app.cache2.InMemoryCache;

import app.chatroom.UserProfileRepository;

import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.environment.ApiClientBuilder;

import app.environment2.Environment2;

import app.injection.Clock2;

import app.injector2.UserComponent;

import app.presentation.navigation.Navigator2;

import app.strings.StringProvider;

import app.user3.AppUserManager;
import app.user3.UserRepository;

import app.viewmodel.RiderViewModelFactory;

import loyalty.AirlineLoyaltyActivityMembersInjector;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity;
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyViewModel;
import com.cydaza.rider.presentation.profile.injector.ProfileApiProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileDataSourceProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfilePresenterFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileRepositoryProvider;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import password.UserProfileSource;

import scheduling.SchedulerProvider2;

public final class DaggerAirlineLoyaltyActivityComponent {
    private DaggerAirlineLoyaltyActivityComponent() {
    }

    /**
     * Each call returns a new, empty builder, and both setters must be called before build.
     */
    public static AirlineLoyaltyActivityComponent.Builder builder() {
        return new AirlineLoyaltyActivityComponentBuilder();
    }

    public static final class AirlineLoyaltyActivityComponentBuilder implements AirlineLoyaltyActivityComponent.Builder {
        public AirlineLoyaltyActivity activity;
        public UserComponent parentComponent;

        private AirlineLoyaltyActivityComponentBuilder() {
        }

        @Override
        public AirlineLoyaltyActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The parameter is declared as the wider AppDependencies type, so the argument must be
            // a UserComponent at runtime or the cast throws ClassCastException; a null argument
            // fails checkNotNull first with NullPointerException.
            this.parentComponent = (UserComponent) Preconditions.checkNotNull(userComponent);
            return this;
        }

        @Override
        public AirlineLoyaltyActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity airlineLoyaltyActivity) {
            // The same pattern applies here: the argument must be an AirlineLoyaltyActivity, and
            // null is rejected.
            this.activity = (AirlineLoyaltyActivity) Preconditions.checkNotNull(airlineLoyaltyActivity);
            return this;
        }

        @Override
        public AirlineLoyaltyActivityComponent build() {
            // If a setter was never called, this throws IllegalStateException naming the missing
            // type, before any module is created.
            Preconditions.checkBuilderRequirement(this.parentComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(this.activity, AirlineLoyaltyActivity.class);
            // The four modules are created new on every build, so two components built from one
            // builder share no module instance, though they do reuse the same parent and activity.
            return new AirlineLoyaltyActivityComponentImpl(new AirlineLoyaltyModule(), new ProfileModule(), new UserUseCaseModule(), new MobileDataModule(), this.parentComponent, this.activity);
        }
    }

    /**
     * Holds one Provider per binding. Several field names do not match the type they hold: for
     * example, cacheProvider holds the Clock2 provider and paymentProvider the MobileData
     * in-memory cache. Follow the type parameter, not the name, when tracing a dependency.
     */
    public static final class AirlineLoyaltyActivityComponentImpl implements AirlineLoyaltyActivityComponent {
        public Provider<AirlineLoyaltyActivity> activityProvider;
        public Provider<Environment2> analyticsProvider;
        public Provider<StringProvider> clockProvider;
        public Provider<ApiClientBuilder> configProvider;
        public Provider<SharedDatabaseHelper> eventProvider;
        public final AirlineLoyaltyActivityComponentImpl self;
        public Provider<UserUpdateContract> loyaltyProvider;
        public Provider<ViewModel> loyaltyViewModelProvider;
        public Provider<ProfileApiDefinition> profileApiProvider;
        public Provider<UserProfileSource> profileDataSourceProvider;
        public Provider<InMemoryCache<String, DomainUserProfile>> profileDataSourceProvider2;
        public Provider<Navigator2> presenterProvider;
        public Provider<CurrentUserRepository> tripStoreProvider;
        public Provider<UserProfileRepository> routeProvider;
        public Provider<AppUserManager> tripProvider;
        public Provider<ReactiveCache<String, DomainUserProfile>> userProfileProvider;
        public Provider<SchedulerProvider2> sessionProvider;
        public Provider<InMemoryCache<String, MobileData>> paymentProvider;
        public Provider<AnalyticsTracker> schedulerProvider;
        public Provider<Clock2> cacheProvider;
        public Provider<UserRepository> navigationProvider;
        public Provider<com.cydaza.rider.domain.profile.UserProfileManager> userProfileProvider2;
        public Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, MobileData>> userProfileProvider3;
        public Provider<DatabaseCache<String, MobileData>> userProfileProvider4;
        public Provider<ReactiveCache<String, MobileData>> entryProvider;
        /**
         * Kept after initialize because viewModelFactory reads it on every inject call.
         */
        public final AirlineLoyaltyModule module;

        public AirlineLoyaltyActivityComponentImpl(AirlineLoyaltyModule airlineLoyaltyModule, ProfileModule profileModule, UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule, UserComponent userComponent, AirlineLoyaltyActivity airlineLoyaltyActivity) {
            this.self = this;
            this.module = airlineLoyaltyModule;
            initialize(airlineLoyaltyModule, profileModule, userUseCaseModule, mobileDataModule, userComponent, airlineLoyaltyActivity);
        }

        /**
         * Order matters here. Each create call captures the Provider objects passed to it at that
         * moment, so a field must be assigned before the factory that uses it. For example, moving
         * the ProfilePresenterFactory line above the NavigationProvider assignment would hand that
         * factory a null navigationProvider.
         */
        public final void initialize(AirlineLoyaltyModule airlineLoyaltyModule, ProfileModule profileModule, UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule, UserComponent userComponent, AirlineLoyaltyActivity airlineLoyaltyActivity) {
            // The activity passed to build becomes a fixed-instance provider, so PresenterFactory
            // can receive it like any other dependency; InstanceFactory rejects a null activity.
            this.activityProvider = InstanceFactory.create(airlineLoyaltyActivity);
            this.presenterProvider = PresenterFactory.create(airlineLoyaltyModule, activityProvider);
            // These adapters store only the parent component; they call its getter when get runs,
            // not here.
            this.sessionProvider = new SessionProvider(userComponent);
            this.analyticsProvider = new AnalyticsProvider(userComponent);
            this.configProvider = new ConfigProvider(userComponent);
            ProfileApiProvider profileApiProviderCreate = ProfileApiProvider.create(profileModule, this.analyticsProvider, configProvider);
            this.profileApiProvider = profileApiProviderCreate;
            this.profileDataSourceProvider = ProfileDataSourceProvider.create(profileModule, profileApiProviderCreate);
            this.cacheProvider = new PaymentProvider(userComponent);
            // Five bindings are wrapped in DoubleCheck.provider: the four mobile-data ones and the
            // profile ReactiveCache. The adapters and factories shown in these files that are not
            // wrapped call their module or component method again on each get.
            Provider<InMemoryCache<String, MobileData>> providerSingleton = DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModule, this.cacheProvider));
            this.paymentProvider = providerSingleton;
            Provider<SharedDatabaseHelper> databaseHelperProvider = new CacheProvider(userComponent);
            this.eventProvider = databaseHelperProvider;
            Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, MobileData>> providerSingleton2 = DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModule));
            this.userProfileProvider3 = providerSingleton2;
            // The mobile-data store takes the Clock2 provider, the SharedDatabaseHelper provider
            // and the Gson adapter built just above, so those three assignments must stay before
            // it.
            Provider<DatabaseCache<String, MobileData>> providerSingleton3 = DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModule, this.cacheProvider, databaseHelperProvider, providerSingleton2));
            this.userProfileProvider4 = providerSingleton3;
            // entryProvider combines the in-memory mobile-data cache with the database store, and
            // it feeds UserProfileFactory below, which links mobile data into the profile manager.
            this.entryProvider = DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModule, providerSingleton, providerSingleton3));
            Provider<InMemoryCache<String, DomainUserProfile>> memoryCacheProvider = new UserProfileCacheProvider(userComponent);
            this.profileDataSourceProvider2 = memoryCacheProvider;
            Provider<ReactiveCache<String, DomainUserProfile>> providerSingleton4 = DoubleCheck.provider(ProfileCacheProvider.create(profileModule, memoryCacheProvider));
            this.userProfileProvider = providerSingleton4;
            // userProfileProvider2 is the hub of the profile side: both routeProvider and
            // loyaltyProvider take it together with the UserRepository provider.
            this.userProfileProvider2 = UserProfileFactory.create(profileModule, this.profileDataSourceProvider, this.entryProvider, providerSingleton4);
            Provider<UserRepository> provider2 = new NavigationProvider(userComponent);
            this.navigationProvider = provider2;
            this.routeProvider = ProfileRepositoryProvider.create(profileModule, this.userProfileProvider2, provider2);
            this.loyaltyProvider = ProfilePresenterFactory.create(profileModule, this.userProfileProvider2, this.navigationProvider);
            this.tripProvider = new TripProvider(userComponent);
            // The current-user repository reuses the same sessionProvider and navigationProvider
            // adapter instances that the view model and the profile factories receive.
            this.tripStoreProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, this.sessionProvider, this.tripProvider, this.navigationProvider);
            this.clockProvider = new ClockProvider(userComponent);
            Provider<AnalyticsTracker> schedulerProvider = new SchedulerProvider(userComponent);
            this.schedulerProvider = schedulerProvider;
            // This is the final step. The seven providers are passed in the type order of
            // LoyaltyViewModelFactory's constructor: Navigator2, SchedulerProvider2,
            // UserProfileRepository, UserUpdateContract, CurrentUserRepository, StringProvider,
            // AnalyticsTracker.
            this.loyaltyViewModelProvider = LoyaltyViewModelFactory.create(airlineLoyaltyModule, this.presenterProvider, this.sessionProvider, this.routeProvider, this.loyaltyProvider, this.tripStoreProvider, this.clockProvider, schedulerProvider);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity airlineLoyaltyActivity) {
          // Bridges from the interface signature; passing any other AppCompatActivity subclass
          // throws ClassCastException.
          inject((AirlineLoyaltyActivity) airlineLoyaltyActivity);
        }

        public void inject(AirlineLoyaltyActivity airlineLoyaltyActivity) {
            injectActivity(airlineLoyaltyActivity);
        }

        @CanIgnoreReturnValue
        public final AirlineLoyaltyActivity injectActivity(AirlineLoyaltyActivity airlineLoyaltyActivity) {
            AirlineLoyaltyActivityMembersInjector.injectViewModelFactory(airlineLoyaltyActivity, viewModelFactory());
            return airlineLoyaltyActivity;
        }

        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // The map is rebuilt on each call and has a single entry, so a lookup for any class
            // other than AirlineLoyaltyViewModel finds no provider here.
            return ImmutableMap.of(AirlineLoyaltyViewModel.class, this.loyaltyViewModelProvider);
        }

        public RiderViewModelFactory viewModelFactory() {
            // Goes through ViewModelFactoryProvider, which calls the module's
            // provideViewModelFactory and rejects a null result.
            return ViewModelFactoryProvider.provide(this.module, viewModelProviders());
        }

        /**
         * Adapts UserComponent.getSchedulerProvider. Like every adapter below it, get calls the
         * parent getter each time, and checkNotNullFromComponent throws NullPointerException if
         * the parent returns null.
         */
        public static final class SessionProvider implements Provider<SchedulerProvider2> {
            public final UserComponent component;

            public SessionProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getSchedulerProvider());
            }
        }

        /**
         * Serves Environment2 from getEnvironment; ProfileApiProvider receives it along with the
         * ApiClientBuilder served by ConfigProvider.
         */
        public static final class AnalyticsProvider implements Provider<Environment2> {
            public final UserComponent component;

            public AnalyticsProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public Environment2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getEnvironment());
            }
        }

        public static final class ConfigProvider implements Provider<ApiClientBuilder> {
            public final UserComponent component;

            public ConfigProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public ApiClientBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.getApiClientBuilder());
            }
        }

        /**
         * Serves the parent's Clock2 from getClock; both the mobile-data in-memory cache and the
         * database store receive it.
         */
        public static final class PaymentProvider implements Provider<Clock2> {
            public final UserComponent component;

            public PaymentProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public Clock2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getClock());
            }
        }

        /**
         * Serves the SharedDatabaseHelper, which in this component only the mobile-data store
         * receives.
         */
        public static final class CacheProvider implements Provider<SharedDatabaseHelper> {
            public final UserComponent component;

            public CacheProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public SharedDatabaseHelper get() {
                return Preconditions.checkNotNullFromComponent(this.component.getSharedDatabaseHelper());
            }
        }

        /**
         * Serves the parent's user-profile InMemoryCache, which ProfileCacheProvider turns into
         * the ReactiveCache.
         */
        public static final class UserProfileCacheProvider implements Provider<InMemoryCache<String, DomainUserProfile>> {
            public final UserComponent component;

            public UserProfileCacheProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public InMemoryCache<String, DomainUserProfile> get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserProfileCache());
            }
        }

        /**
         * Serves the UserRepository to three consumers: ProfileRepositoryProvider,
         * ProfilePresenterFactory and CurrentUserRepositoryFactory.
         */
        public static final class NavigationProvider implements Provider<UserRepository> {
            public final UserComponent component;

            public NavigationProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserRepository());
            }
        }

        /**
         * Serves the AppUserManager, whose only consumer here is CurrentUserRepositoryFactory.
         */
        public static final class TripProvider implements Provider<AppUserManager> {
            public final UserComponent component;

            public TripProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public AppUserManager get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAppUserManager());
            }
        }

        /**
         * Serves the StringProvider from getStringProvider; it is stored in clockProvider and
         * passed to the view model.
         */
        public static final class ClockProvider implements Provider<StringProvider> {
            public final UserComponent component;

            public ClockProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(this.component.getStringProvider());
            }
        }

        /**
         * Serves the AnalyticsTracker from getAnalyticsTracker, which goes only to the view model.
         */
        public static final class SchedulerProvider implements Provider<AnalyticsTracker> {
            public final UserComponent component;

            public SchedulerProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsTracker());
            }
        }
    }
}
