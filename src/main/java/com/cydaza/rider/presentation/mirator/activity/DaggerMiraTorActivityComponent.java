/*
 * Wires the object graph for one MiraTorActivity from an app-wide AppComponent. Callers get a
 * ComponentBuilder through builder(), set the app component and the activity, then call build,
 * which creates fresh module instances and hands them to MiraTorActivityComponentImpl. Its
 * constructor runs initialize and then initialize2, which chain factories so that later ones take
 * earlier ones as inputs, while the nested provider classes pull app-wide services out of the
 * AppComponent. Injection then gives the activity a map of presenter providers keyed by view
 * class, and a helper built from a router and a contacts provider.
 */
package com.cydaza.rider.presentation.mirator.activity;

import account.AccountResource;

import action.ActionManager;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.ProfileResource;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideProfileApiDefinitionFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideProfileApiFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideProfileResourceFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideUpdateProfileUseCaseFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule_ProvideUserProfileRepositoryFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import contactsaccess.ContactsProvider;

import contactsdata.ContactsRepository;

import contactselection.ContactSelectionModule;
import contactselection.ContactSelectionModule_ProvidePresenterFactory;
import contactselection.ContactSelectionView;

import contactusecase.TrustedContactUseCase;

import datasource.CacheDataSource;
import datasource.Clock;
import datasource.ExpirationPolicy;
import datasource.ExpiringDataSource;

import devicecontacts.DeviceContactsModule;
import devicecontacts.DeviceContactsModule_ProvideContactsProviderFactory;

import app.AppComponent;

import environment.ApiEnvironment;

import inject.Checks;
import inject.Instances;
import inject.ScopedProviders;
import inject.ValueFactory;

import java.util.Map;

import javax.inject.Provider;

import mobiledata.MobileDataModule;
import mobiledata.MobileDataModule_ProvideCacheDataSourceFactory;
import mobiledata.MobileDataModule_ProvideExpirationPolicyFactory;
import mobiledata.MobileDataModule_ProvideExpiringDataSourceFactory;
import mobiledata.MobileDataModule_ProvideRepositoryFactory;

import network.ApiClient;

import presenter.BasePresenter2;

import profileapi.ProfileApi;

import profiledomain.GetProfileUseCase;

import profileupdate.UpdateProfileUseCase;

import repository.DataRepository;

import rx.ThreadScheduler;

import storage.CacheRepository;

import trustedcontactdetail.MiraTorDetailView;

import trustedcontacts.TrustedContactsModule;
import trustedcontacts.TrustedContactsModule_ProvideDetailPresenterFactory;
import trustedcontacts.TrustedContactsModule_ProvideListPresenterFactory;
import trustedcontacts.TrustedContactsModule_ProvideProfileUseCaseFactory;
import trustedcontacts.TrustedContactsView;

import usersession.ProfileRepository;
import usersession.UserSession;

import view.BaseView;

/**
 * Only the static builder() is exposed; the private constructor keeps the class itself from being
 * instantiated.
 */
public final class DaggerMiraTorActivityComponent {

    /**
     * Holds the two inputs until build reads them; both fields start null and the setters fill
     * them, in either order.
     */
    public static final class ComponentBuilder implements MiraTorActivityComponent.Builder {
        public AppComponent appComponent;
        public MiraTorActivity activity;

        @Override
        public ComponentBuilder setActivity(MiraTorActivity miraTorActivity) {
            // Null is rejected at once through Checks.checkNotNull, and returning the builder lets
            // the setters be chained.
            this.activity = Checks.checkNotNull(miraTorActivity);
            return this;
        }

        @Override
        public MiraTorActivityComponent build() {
            // Both inputs must have been set by this point; the checks read the stored fields, so
            // the order of the earlier setter calls does not matter.
            Checks.checkRequirement(this.appComponent, AppComponent.class);
            Checks.checkRequirement(this.activity, MiraTorActivity.class);
            // Every build call creates new module instances and a new component, so two builds
            // from one builder give two separate graphs that share only the app component and the
            // activity.
            return new MiraTorActivityComponentImpl(new MiraTorActivityModule(), new ContactSelectionModule(), new TrustedContactsModule(), new ProfileModule(), new DeviceContactsModule(), new MobileDataModule(), this.appComponent, this.activity);
        }

        @Override
        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            // Stores the non-null app component until build passes it to the component
            // constructor.
            this.appComponent = Checks.checkNotNull(appComponent);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private ComponentBuilder() {
        }
    }

    private DaggerMiraTorActivityComponent() {
    }

    /**
     * Returns a new builder on each call; no state is shared between builders.
     */
    public static MiraTorActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Holds every binding for one MiraTorActivity. Providers are wired once in the
     * constructor and reused by each inject call.
     */
    public static final class MiraTorActivityComponentImpl implements MiraTorActivityComponent {
        /**
         * Kept as a field together with activityModule, appComponent and deviceContactsModule
         * because providePresenter and providePresenterFactory read them on every inject, after
         * the constructor has returned. The other modules are used only while initialize and
         * initialize2 run.
         */
        public final MiraTorActivity activity;
        public ValueFactory<ActionManager> actionManagerProvider;
        public ValueFactory<MiraTorActivity> activityProvider;
        public ValueFactory<AnalyticsTracker> analyticsProvider;
        public final MiraTorActivityModule activityModule;
        public final AppComponent appComponent;
        /**
         * This provider, trustedContactsPresenterProvider and miraTorDetailPresenterProvider
         * become the values of providerMap. Every other ValueFactory field serves only as an input
         * to those three or to one another.
         */
        public ValueFactory<BasePresenter2<?>> contactsPresenterFactory;
        public ValueFactory<ContactsRepository> contactsRepositoryProvider;
        public ValueFactory<MiraTorRouter> presenterProvider;
        public ValueFactory<ProfileRepository> profileProvider;
        /**
         * Filled by MobileDataRepositoryProvider with the app component's CacheRepository. Both
         * the mobile-data cache source and the expiring source take it as an input.
         */
        public ValueFactory<CacheRepository> rDSCacheRepositoryProvider;
        public ValueFactory<ThreadScheduler> rxServiceProvider;
        public final MiraTorActivityComponentImpl miraTorActivityComponentImpl = this;
        public ValueFactory<UserSession> userSessionProvider;
        public final DeviceContactsModule deviceContactsModule;
        public ValueFactory<TrustedContactUseCase> miraTorUseCaseProvider;
        public ValueFactory<AccountResource> accountResourceProvider;
        public ValueFactory<ApiClient> apiClientProvider;
        public ValueFactory<ApiEnvironment> apiEnvironmentProvider;
        public ValueFactory<ProfileApiDefinition> profileApiDefinitionProvider;
        public ValueFactory<ProfileApi> profileApiProvider;
        public ValueFactory<CacheDataSource<String, MobileData>> mobileDataCacheDataSourceProvider;
        public ValueFactory<Clock> clockProvider;
        public ValueFactory<ExpirationPolicy<String, MobileData>> mobileDataExpirationPolicyProvider;
        public ValueFactory<ExpiringDataSource<String, MobileData>> mobileDataExpiringDataSourceProvider;
        public ValueFactory<DataRepository<String, MobileData>> mobileDataRepoProvider;
        public ValueFactory<CacheDataSource<String, DomainUserProfile>> userProfileCacheDataSourceProvider;
        public ValueFactory<DataRepository<String, DomainUserProfile>> userProfileRepositoryProvider;
        public ValueFactory<ProfileResource> profileResourceProvider;
        public ValueFactory<GetProfileUseCase> profileUseCaseProvider;
        public ValueFactory<UpdateProfileUseCase> updateProfileUseCaseProvider;
        public ValueFactory<BasePresenter2<?>> trustedContactsPresenterProvider;
        public ValueFactory<BasePresenter2<?>> miraTorDetailPresenterProvider;

        /**
         * Builds a ContactsProvider straight from the device contacts module, reading the action
         * manager, contacts reader and account resource from the app component at call time. It
         * goes through no ValueFactory, so this work runs again on every inject.
         */
        private ContactsProvider providePresenterFactory() {
            return DeviceContactsModule_ProvideContactsProviderFactory.provideContactsProvider(this.deviceContactsModule, Checks.checkProvided(this.appComponent.actionManager()), Checks.checkProvided(this.appComponent.contactsReader()), Checks.checkProvided(this.appComponent.accountResource()));
        }

        // Presenter providers keyed by the view class they serve.
        private Map<Class<? extends BaseView>, Provider<BasePresenter2<?>>> providerMap() {
            // The map is rebuilt on every call from provider fields set in the constructor.
            // ImmutableMap.of throws on a null value, so this works only once initialize and
            // initialize2 have run, which construction guarantees.
            return ImmutableMap.of(ContactSelectionView.class, this.contactsPresenterFactory, TrustedContactsView.class, this.trustedContactsPresenterProvider, MiraTorDetailView.class, this.miraTorDetailPresenterProvider);
        }

        @Override
        public void inject(MiraTorActivity miraTorActivity) {
            // Delegates to injectMembers so the activity it returns can be ignored by callers of
            // the interface method.
            injectMembers(miraTorActivity);
        }

        @CanIgnoreReturnValue
        public final MiraTorActivity injectMembers(MiraTorActivity miraTorActivity) {
            // Presenter providers are injected first. The helper is requested on the next line,
            // which runs the router and contacts provider calls again for every activity injected.
            MiraTorActivity_MembersInjector.injectPresenterProviders(miraTorActivity, providerMap());
            MiraTorActivity_MembersInjector.injectHelper(miraTorActivity, providePresenterHelper());
            return miraTorActivity;
        }

        public MiraTorActivityComponentImpl(MiraTorActivityModule activityModule, ContactSelectionModule contactSelectionModule, TrustedContactsModule trustedContactsModule, ProfileModule profileModule, DeviceContactsModule deviceContactsModule, MobileDataModule mobileDataModule, AppComponent appComponent, MiraTorActivity miraTorActivity) {
            this.activityModule = activityModule;
            this.activity = miraTorActivity;
            this.deviceContactsModule = deviceContactsModule;
            this.appComponent = appComponent;
            // Until this returns, every ValueFactory field is null. Each assignment inside it
            // depends on fields assigned above it.
            initialize(activityModule, contactSelectionModule, trustedContactsModule, profileModule, deviceContactsModule, mobileDataModule, appComponent, miraTorActivity);
            // initialize2 must run after initialize. It passes profileResourceProvider,
            // actionManagerProvider, accountResourceProvider, profileUseCaseProvider,
            // profileProvider and miraTorUseCaseProvider into new factories, and those
            // fields stay null until initialize has set them.
            initialize2(activityModule, contactSelectionModule, trustedContactsModule, profileModule, deviceContactsModule, mobileDataModule, appComponent, miraTorActivity);
        }

        /**
         * Bridges the app-wide ActionManager into this graph. get asks the app component on each
         * call and passes the result through Checks.checkProvided rather than keeping it.
         */
        public static final class ActionManagerProvider implements ValueFactory<ActionManager> {
            public final AppComponent appComponent;

            public ActionManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ActionManager get() {
                return Checks.checkProvided(this.appComponent.actionManager());
            }
        }

        /**
         * Supplies the analytics service that contactsRepositoryProvider takes as an input.
         */
        public static final class AnalyticsProvider implements ValueFactory<AnalyticsTracker> {
            public final AppComponent appComponent;

            public AnalyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Checks.checkProvided(this.appComponent.analyticsService());
            }
        }

        /**
         * Supplies the profile repository used by both the trusted contact use case and the list
         * presenter factory.
         */
        public static final class ProfileRepositoryProvider implements ValueFactory<ProfileRepository> {
            public final AppComponent appComponent;

            public ProfileRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ProfileRepository get() {
                return Checks.checkProvided(this.appComponent.profileRepository());
            }
        }

        /**
         * Hands out the app component's cacheRepository(). Both mobile-data sources built in
         * initialize take this provider.
         */
        public static final class MobileDataRepositoryProvider implements ValueFactory<CacheRepository> {
            public final AppComponent appComponent;

            public MobileDataRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheRepository get() {
                return Checks.checkProvided(this.appComponent.cacheRepository());
            }
        }

        /**
         * Supplies the user session, whose only consumer here is the contacts repository factory.
         */
        public static final class UserSessionProvider implements ValueFactory<UserSession> {
            public final AppComponent appComponent;

            public UserSessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserSession get() {
                return Checks.checkProvided(this.appComponent.userSession());
            }
        }

        /**
         * Supplies the ThreadScheduler consumed by the trusted contact use case.
         */
        public static final class RxServiceProvider implements ValueFactory<ThreadScheduler> {
            public final AppComponent appComponent;

            public RxServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ThreadScheduler get() {
                return Checks.checkProvided(this.appComponent.threadScheduler());
            }
        }

        /**
         * Supplies the account resource, which is shared by the profile use case and the update
         * profile use case.
         */
        public static final class AccountResourceProvider implements ValueFactory<AccountResource> {
            public final AppComponent appComponent;

            public AccountResourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountResource get() {
                return Checks.checkProvided(this.appComponent.accountResource());
            }
        }

        /**
         * Supplies the API client; with ApiEnvironmentProvider it feeds the profile API definition
         * factory.
         */
        public static final class ApiClientProvider implements ValueFactory<ApiClient> {
            public final AppComponent appComponent;

            public ApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return Checks.checkProvided(this.appComponent.apiClient());
            }
        }

        /**
         * Supplies the environment that, together with the API client, the profile API definition
         * is built from.
         */
        public static final class ApiEnvironmentProvider implements ValueFactory<ApiEnvironment> {
            public final AppComponent appComponent;

            public ApiEnvironmentProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiEnvironment get() {
                return Checks.checkProvided(this.appComponent.apiEnvironment());
            }
        }

        /**
         * Supplies the clock read by the expiring mobile-data source.
         */
        public static final class ClockProvider implements ValueFactory<Clock> {
            public final AppComponent appComponent;

            public ClockProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Clock get() {
                return Checks.checkProvided(this.appComponent.clock());
            }
        }

        /**
         * Supplies the app component's profile cache, which becomes the input of the scoped user
         * profile repository.
         */
        public static final class UserProfileCacheDataSourceProvider implements ValueFactory<CacheDataSource<String, DomainUserProfile>> {
            public final AppComponent appComponent;

            public UserProfileCacheDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CacheDataSource<String, DomainUserProfile> get() {
                return Checks.checkProvided(this.appComponent.userProfileCacheDataSource());
            }
        }

        public final void initialize(MiraTorActivityModule activityModule, ContactSelectionModule contactSelectionModule, TrustedContactsModule trustedContactsModule, ProfileModule profileModule, DeviceContactsModule deviceContactsModule, MobileDataModule mobileDataModule, AppComponent appComponent, MiraTorActivity miraTorActivity) {
            // Wraps the activity given to the builder as a ValueFactory so the factories below can
            // take it like any other dependency.
            this.activityProvider = Instances.of(miraTorActivity);
            // presenterProvider yields the MiraTorRouter for this activity. The contact
            // selection presenter receives it together with the trusted contact use case.
            this.presenterProvider = MiraTorActivityModule_ProvideRouterFactory.create(activityModule, this.activityProvider);
            this.rxServiceProvider = new RxServiceProvider(appComponent);
            this.analyticsProvider = new AnalyticsProvider(appComponent);
            this.userSessionProvider = new UserSessionProvider(appComponent);
            // Assigned only after analyticsProvider, userSessionProvider and activityProvider
            // exist, because create receives those references. Moving it above them would pass
            // nulls.
            this.contactsRepositoryProvider = MiraTorActivityModule_ProvideContactsRepositoryFactory.create(activityModule, this.analyticsProvider, this.userSessionProvider, this.activityProvider);
            this.profileProvider = new ProfileRepositoryProvider(appComponent);
            // Needs rxServiceProvider, contactsRepositoryProvider and profileProvider, all of
            // which are assigned above it.
            this.miraTorUseCaseProvider = MiraTorActivityModule_ProvideUseCaseFactory.create(activityModule, this.rxServiceProvider, this.contactsRepositoryProvider, this.profileProvider);
            this.contactsPresenterFactory = ContactSelectionModule_ProvidePresenterFactory.create(contactSelectionModule, this.presenterProvider, this.miraTorUseCaseProvider);
            this.accountResourceProvider = new AccountResourceProvider(appComponent);
            this.apiClientProvider = new ApiClientProvider(appComponent);
            this.apiEnvironmentProvider = new ApiEnvironmentProvider(appComponent);
            // The API definition depends on the app's ApiClient and ApiEnvironment, and
            // profileApiProvider on the next line is derived from it.
            this.profileApiDefinitionProvider = ProfileModule_ProvideProfileApiDefinitionFactory.create(profileModule, this.apiClientProvider, this.apiEnvironmentProvider);
            this.profileApiProvider = ProfileModule_ProvideProfileApiFactory.create(profileModule, this.profileApiDefinitionProvider);
            this.rDSCacheRepositoryProvider = new MobileDataRepositoryProvider(appComponent);
            // Five bindings in this method are wrapped with ScopedProviders.of: the four
            // mobile-data ones and the user profile repository. Every other factory is stored as
            // it is.
            this.mobileDataCacheDataSourceProvider = ScopedProviders.of(MobileDataModule_ProvideCacheDataSourceFactory.create(mobileDataModule, this.rDSCacheRepositoryProvider));
            this.clockProvider = new ClockProvider(appComponent);
            this.mobileDataExpirationPolicyProvider = ScopedProviders.of(MobileDataModule_ProvideExpirationPolicyFactory.create(mobileDataModule));
            // Combines the cache repository, the clock and the expiration policy. The repository
            // on the next line then joins this expiring source with the plain cache source.
            this.mobileDataExpiringDataSourceProvider = ScopedProviders.of(MobileDataModule_ProvideExpiringDataSourceFactory.create(mobileDataModule, this.rDSCacheRepositoryProvider, this.clockProvider, this.mobileDataExpirationPolicyProvider));
            this.mobileDataRepoProvider = ScopedProviders.of(MobileDataModule_ProvideRepositoryFactory.create(mobileDataModule, this.mobileDataCacheDataSourceProvider, this.mobileDataExpiringDataSourceProvider));
            this.userProfileCacheDataSourceProvider = new UserProfileCacheDataSourceProvider(appComponent);
            this.userProfileRepositoryProvider = ScopedProviders.of(ProfileModule_ProvideUserProfileRepositoryFactory.create(profileModule, this.userProfileCacheDataSourceProvider));
            // Draws on three separate chains built above: the remote profile API, the mobile-data
            // repository and the user profile repository.
            this.profileResourceProvider = ProfileModule_ProvideProfileResourceFactory.create(profileModule, this.profileApiProvider, this.mobileDataRepoProvider, this.userProfileRepositoryProvider);
            this.profileUseCaseProvider = TrustedContactsModule_ProvideProfileUseCaseFactory.create(trustedContactsModule, this.accountResourceProvider, this.profileResourceProvider);
            // Assigned last because nothing in initialize uses it. Its first consumers are the
            // update profile use case and the list presenter built in initialize2.
            this.actionManagerProvider = new ActionManagerProvider(appComponent);
        }

        public final void initialize2(MiraTorActivityModule activityModule, ContactSelectionModule contactSelectionModule, TrustedContactsModule trustedContactsModule, ProfileModule profileModule, DeviceContactsModule deviceContactsModule, MobileDataModule mobileDataModule, AppComponent appComponent, MiraTorActivity miraTorActivity) {
            // Must come before the list presenter factory on the next line, which takes
            // updateProfileUseCaseProvider as an input.
            this.updateProfileUseCaseProvider = ProfileModule_ProvideUpdateProfileUseCaseFactory.create(profileModule, this.profileResourceProvider, this.actionManagerProvider, this.accountResourceProvider);
            this.trustedContactsPresenterProvider = TrustedContactsModule_ProvideListPresenterFactory.create(trustedContactsModule, this.profileUseCaseProvider, this.profileProvider, this.miraTorUseCaseProvider, this.updateProfileUseCaseProvider, this.actionManagerProvider);
            // The detail presenter factory takes no dependencies beyond the module itself.
            this.miraTorDetailPresenterProvider = TrustedContactsModule_ProvideDetailPresenterFactory.create(trustedContactsModule);
        }

        /**
         * Calls provideRouter directly with the stored module and activity instead of using
         * presenterProvider. The helper's router is therefore obtained separately from the one
         * given to the contact selection presenter.
         */
        public final MiraTorRouter providePresenter() {
            return MiraTorActivityModule_ProvideRouterFactory.provideRouter(this.activityModule, this.activity);
        }

        public final MiraTorHelper providePresenterHelper() {
            // Runs providePresenter and providePresenterFactory on each call and stores nothing,
            // so every injectMembers call requests a helper afresh.
            return MiraTorActivityModule_ProvideHelperFactory.provideHelper(this.activityModule, providePresenter(), providePresenterFactory());
        }
    }

}
