/*
 * Wires a ContactInfoActivity and the three fragments it hosts. The builder gathers the
 * UserComponent and the activity, and build() creates new ContactInfoModule, JourneyModule,
 * ContactInfoServicesModule and UserUseCaseModule instances for the component. The component's
 * initialize() chains providers: small supplier classes each read one value from the
 * UserComponent, and the factory classes combine them into a navigator, a mobile-data source and
 * use case, and three fragment presenters. Injection sets the activity's back presenter directly.
 * It also hands the activity a map from fragment class to presenter provider, so a fragment
 * presenter is built only when something calls get() on its map value.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.authenticator2.MobileDataSource;
import app.authenticator2.MobileDataUseCase;
import app.configuration2.ConfigurationProvider;
import app.contactinfo.ContactInfoActivity_MembersInjector;
import app.contactinfo.ContactInfoBackPresenter;
import app.contactinfo.ContactInfoNavigator;
import app.injector2.UserComponent;
import app.presentation.base.BasePresenter2;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.profile.phoneprefix.PhonePrefixSelectorFragment;
import app.contactinfo.detail.ContactInfoDetailFragment;
import contactinfo.list.ContactInfoListFragment;
import flavor.AppBuildResource;
import java.util.Map;
import javax.inject.Provider;
import journey.creation.NordaVanView;
import journey.creation.NordaVanUIValueProvider;
import app.ui.base.StatefulView;
import app.strings.StringProvider;
import scheduling.SchedulerProvider2;
import app.user3.UserRepository;
import app.user3.AppUserManager;
import app.di15.UserUseCaseModule;
import app.di15.CurrentUserRepositoryFactory;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

public final class DaggerContactInfoActivityComponent {
    private DaggerContactInfoActivityComponent() {
    }

    public static ContactInfoActivityComponent.Builder builder() {
        // The null argument only selects the public constructor that takes an Object, which
        // ignores it.
        return new ContactInfoActivityComponentBuilderImpl(null);
    }

    public static final class ContactInfoActivityComponentBuilderImpl implements ContactInfoActivityComponent.Builder {
        public UserComponent appComponent;
        public ContactInfoActivity activity;

        public ContactInfoActivityComponentBuilderImpl(Object marker) {
            // The marker argument is not stored, and both fields stay null until the setters run.
            super();
        }

        @Override
        public ContactInfoActivityComponentBuilderImpl setActivity(androidx.appcompat.app.AppCompatActivity instance) {
            // checkInstance runs before the cast, and the cast throws ClassCastException if the
            // activity is a different AppCompatActivity subclass.
            this.activity = (ContactInfoActivity) di.Preconditions2.checkInstance(instance);
            return this;
        }

        @Override
        public ContactInfoActivityComponent build() {
            // Both fields are passed to di.Preconditions2.checkSet with their classes before the component is made.
            di.Preconditions2.checkSet(this.appComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, ContactInfoActivity.class);
            // Each build makes its own module objects, so two components from this builder share
            // no module state. JourneyModule arrives in the component as contactInfoFormModuleArg.
            return new ContactInfoActivityComponentImpl(new ContactInfoModule(), new JourneyModule(), new ContactInfoServicesModule(), new UserUseCaseModule(), this.appComponent, this.activity);
        }

        @Override
        public ContactInfoActivityComponentBuilderImpl setDependencyComponent(app.injector2.AppDependencies userComponentArg) {
            // Only a UserComponent works here; any other AppDependencies fails the cast.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(userComponentArg);
            return this;
        }

        private ContactInfoActivityComponentBuilderImpl() {
        }
    }

    public static final class ContactInfoActivityComponentImpl implements ContactInfoActivityComponent {
        /**
         * The provider fields stay null until initialize() runs from the constructor, and each is
         * assigned once there.
         */
        public dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;
        public dagger.internal.Provider<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
        public dagger.internal.Provider<NordaVanView> nordaVanStateProviderProvider;
        public dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider;
        public dagger.internal.Provider<UserRepository> userRepositoryProvider;
        public dagger.internal.Provider<AppUserManager> userResourceProvider;
        public dagger.internal.Provider<CurrentUserRepository> accountUseCaseProvider;
        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;
        public dagger.internal.Provider<ContactInfoActivity> activityProvider;
        public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;
        public dagger.internal.Provider<StateWriter> stateWriterProvider;
        public dagger.internal.Provider<ContactInfoNavigator> navigatorProvider;
        /**
         * formPresenterProvider, detailsPresenterProvider and defaultPresenterProvider share the
         * type BasePresenter2<?>, so the compiler cannot catch a mix-up between them.
         * presenterProviders() is what ties each one to its fragment.
         */
        public dagger.internal.Provider<BasePresenter2<?>> formPresenterProvider;
        public dagger.internal.Provider<ConfigurationProvider> configurationProviderProvider;
        public dagger.internal.Provider<AppBuildResource> appBuildResourceProvider;
        public dagger.internal.Provider<MobileDataSource> mobileDataSourceProvider;
        public dagger.internal.Provider<MobileDataUseCase> mobileDataUseCaseProvider;
        public dagger.internal.Provider<StringProvider> resourcesProviderProvider;
        public dagger.internal.Provider<BasePresenter2<?>> detailsPresenterProvider;
        public dagger.internal.Provider<BasePresenter2<?>> defaultPresenterProvider;
        public final ContactInfoActivityComponentImpl self;
        public final ContactInfoModule contactInfoModule;
        public final ContactInfoActivity activity;
        public final UserComponent appComponent;

        public ContactInfoActivityComponentImpl(ContactInfoModule contactInfoModuleArg, JourneyModule contactInfoFormModuleArg, ContactInfoServicesModule contactInfoServicesModuleArg, UserUseCaseModule accountUseCaseModuleArg, UserComponent userComponentArg, ContactInfoActivity activityArg) {
            this.self = this;
            this.appComponent = userComponentArg;
            this.contactInfoModule = contactInfoModuleArg;
            this.activity = activityArg;
            // initialize() receives the constructor arguments, not the fields, so its result does
            // not depend on the assignments above it.
            initialize(contactInfoModuleArg, contactInfoFormModuleArg, contactInfoServicesModuleArg, accountUseCaseModuleArg, userComponentArg, activityArg);
        }

        public ContactInfoNavigator providePresenter() {
            // This path builds a navigator directly, apart from navigatorProvider. The back
            // presenter and the fragment presenters therefore get their navigators from separate
            // module calls.
            return PresenterFactory.providePresenter(this.contactInfoModule, this.activity, di.Preconditions2.checkComponentReturn(this.appComponent.getViewStateSink()), di.Preconditions2.checkComponentReturn(this.appComponent.getResultStateWriter()));
        }

        public ContactInfoBackPresenter provideBackPresenter() {
            // Every call builds a new navigator through providePresenter() and a new back
            // presenter. Injection calls it once per inject().
            return ControllerFactory.provideController(this.contactInfoModule, providePresenter(), di.Preconditions2.checkComponentReturn(this.appComponent.getNordaVanUIValueProvider()));
        }

        public final void initialize(ContactInfoModule contactInfoModuleArg, JourneyModule contactInfoFormModuleArg, ContactInfoServicesModule contactInfoServicesModuleArg, UserUseCaseModule accountUseCaseModuleArg, UserComponent userComponentArg, ContactInfoActivity activityArg) {
            // The suppliers come first because the create() calls further down take the provider
            // objects themselves. A factory built from a field that is not yet assigned would hold
            // null and fail only later, on get().
            this.viewStateLookupProvider = new ViewStateLookupSupplier(userComponentArg);
            this.nordaVanUIValueProviderProvider = new NordaVanUIValueProviderSupplier(userComponentArg);
            this.nordaVanStateProviderProvider = new NordaVanStateProviderSupplier(userComponentArg);
            this.schedulerProviderProvider = new SchedulerProviderSupplier(userComponentArg);
            this.userRepositoryProvider = new UserRepositorySupplier(userComponentArg);
            this.userResourceProvider = new UserResourceSupplier(userComponentArg);
            // Depends on the scheduler, user-resource and user-repository providers assigned just
            // above. The UserUseCaseModule passed in is the one made by build().
            this.accountUseCaseProvider = CurrentUserRepositoryFactory.create(accountUseCaseModuleArg, this.schedulerProviderProvider, this.userResourceProvider, this.userRepositoryProvider);
            this.analyticsTrackerProvider = new AnalyticsTrackerSupplier(userComponentArg);
            this.activityProvider = di.d_2.a(activityArg);
            this.viewStateSinkProvider = new ViewStateSinkSupplier(userComponentArg);
            this.stateWriterProvider = new StateWriterSupplier(userComponentArg);
            // Needs activityProvider, viewStateSinkProvider and stateWriterProvider to be set
            // already. The form and details presenter factories share the resulting navigator
            // provider.
            this.navigatorProvider = PresenterFactory.create(contactInfoModuleArg, this.activityProvider, this.viewStateSinkProvider, this.stateWriterProvider);
            // Takes six providers, including accountUseCaseProvider and navigatorProvider, so it
            // must stay after both. This becomes the ContactInfoListFragment presenter.
            this.formPresenterProvider = ContactInfoSecondaryPresenterFactory.create(contactInfoFormModuleArg, this.viewStateLookupProvider, this.nordaVanUIValueProviderProvider, this.nordaVanStateProviderProvider, this.accountUseCaseProvider, this.analyticsTrackerProvider, this.navigatorProvider);
            this.configurationProviderProvider = new ConfigurationProviderSupplier(userComponentArg);
            this.appBuildResourceProvider = new AppBuildResourceSupplier(userComponentArg);
            // Built from the ContactInfoServicesModule with the configuration and build-resource
            // suppliers set on the two lines above.
            this.mobileDataSourceProvider = PollerFactory.create(contactInfoServicesModuleArg, this.configurationProviderProvider, this.appBuildResourceProvider);
            // Uses the ContactInfoModule, not the services module, together with the shared
            // scheduler provider and the activity provider.
            this.mobileDataUseCaseProvider = HandlerFactory.create(contactInfoModuleArg, this.schedulerProviderProvider, this.activityProvider);
            this.resourcesProviderProvider = new ResourcesProviderSupplier(userComponentArg);
            // This is the widest dependency: it reads eight providers set earlier, so every line
            // it names must come before it. It serves ContactInfoDetailFragment.
            this.detailsPresenterProvider = ContactInfoPresenterFactory.create(contactInfoServicesModuleArg, this.viewStateLookupProvider, this.accountUseCaseProvider, this.mobileDataSourceProvider, this.mobileDataUseCaseProvider, this.analyticsTrackerProvider, this.navigatorProvider, this.resourcesProviderProvider, this.nordaVanUIValueProviderProvider);
            // Needs only the services module and backs PhonePrefixSelectorFragment.
            this.defaultPresenterProvider = PluginFactory.create(contactInfoServicesModuleArg);
        }

        @CanIgnoreReturnValue
        public final ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
            // The back presenter is set first and built now, while the fragment presenters below
            // arrive only as providers.
            ContactInfoActivity_MembersInjector.injectSetPresenter(instance, provideBackPresenter());
            ContactInfoActivity_MembersInjector.injectSetPresenterProviders(instance, presenterProviders());
            return instance;
        }

        public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenterProviders() {
            // A new map is made on each call. Its three keys are distinct classes, as
            // ImmutableMap.of requires. Its values are the providers themselves, so each get() on
            // a value asks the matching factory again.
            return ImmutableMap.of(ContactInfoListFragment.class, this.formPresenterProvider, ContactInfoDetailFragment.class, this.detailsPresenterProvider, PhonePrefixSelectorFragment.class, this.defaultPresenterProvider);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // Throws ClassCastException for any activity that is not a ContactInfoActivity.
          inject((ContactInfoActivity) activity);
        }

        public void inject(ContactInfoActivity activity) {
            injectContactInfoActivity(activity);
        }

        /**
         * Each supplier below holds the UserComponent and calls one of its getters on every get().
         * The value is never stored here and reflects whatever the UserComponent returns at that
         * moment.
         */
        public static final class ViewStateLookupSupplier implements dagger.internal.Provider<ViewStateLookup> {
            public final UserComponent userComponent;

            public ViewStateLookupSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateLookup get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateLookup());
            }
        }

        public static final class NordaVanUIValueProviderSupplier implements dagger.internal.Provider<NordaVanUIValueProvider> {
            public final UserComponent userComponent;

            public NordaVanUIValueProviderSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public NordaVanUIValueProvider get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getNordaVanUIValueProvider());
            }
        }

        public static final class NordaVanStateProviderSupplier implements dagger.internal.Provider<NordaVanView> {
            public final UserComponent userComponent;

            public NordaVanStateProviderSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public NordaVanView get() {
                // Unlike the other suppliers, this one creates a new app.journey9.NordaVanModule
                // on each get() and passes the UserComponent's NordaVanUIResource through
                // provideNordaVanMapper, so every call goes through a new module object.
                return di.Preconditions2.checkComponentReturn(new app.journey9.NordaVanModule().provideNordaVanMapper(userComponent.getNordaVanUIResource()));
            }
        }

        public static final class SchedulerProviderSupplier implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public SchedulerProviderSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                // The current-user repository and the mobile-data use case share this scheduler
                // supplier, and each get() asks the UserComponent again.
                return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
            }
        }

        public static final class UserRepositorySupplier implements dagger.internal.Provider<UserRepository> {
            public final UserComponent userComponent;

            public UserRepositorySupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public UserRepository get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
            }
        }

        public static final class UserResourceSupplier implements dagger.internal.Provider<AppUserManager> {
            public final UserComponent userComponent;

            public UserResourceSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AppUserManager get() {
                // getAppUserManager backs userResourceProvider, one of the three inputs to the
                // current-user repository.
                return di.Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
            }
        }

        public static final class AnalyticsTrackerSupplier implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public AnalyticsTrackerSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
            }
        }

        public static final class ViewStateSinkSupplier implements dagger.internal.Provider<ViewStateSink> {
            public final UserComponent userComponent;

            public ViewStateSinkSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateSink get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
            }
        }

        public static final class StateWriterSupplier implements dagger.internal.Provider<StateWriter> {
            public final UserComponent userComponent;

            public StateWriterSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StateWriter get() {
                // Reads getResultStateWriter, the same getter that providePresenter() uses, so
                // both navigator paths get their StateWriter from the same place.
                return di.Preconditions2.checkComponentReturn(userComponent.getResultStateWriter());
            }
        }

        public static final class ConfigurationProviderSupplier implements dagger.internal.Provider<ConfigurationProvider> {
            public final UserComponent userComponent;

            public ConfigurationProviderSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ConfigurationProvider get() {
                // Feeds PollerFactory, together with the build-resource supplier, to produce the
                // mobile-data source.
                return di.Preconditions2.checkComponentReturn(userComponent.getConfigurationProvider());
            }
        }

        public static final class AppBuildResourceSupplier implements dagger.internal.Provider<AppBuildResource> {
            public final UserComponent userComponent;

            public AppBuildResourceSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AppBuildResource get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAppBuildResource());
            }
        }

        public static final class ResourcesProviderSupplier implements dagger.internal.Provider<StringProvider> {
            public final UserComponent userComponent;

            public ResourcesProviderSupplier(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StringProvider get() {
                // Supplies the StringProvider that the details presenter factory receives as
                // resourcesProviderProvider.
                return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
            }
        }
    }
}
