/*
 * Assembles the object graph for MyCompanyActivity. A Builder collects the parent UserComponent
 * and the activity, and build creates fresh feature modules plus MyCompanyActivityComponentImpl,
 * whose constructor wires provider chains in two ordered passes. Leaf services such as strings,
 * analytics, schedulers and CompanyResource come from the UserComponent through small nested
 * provider classes, and feature factories combine them into fragment presenters and view models.
 * The shown factories only store their providers when created and reach a module when get runs.
 * Injecting the activity hands it a class-keyed map of five presenter providers, one
 * MyCompanyPresenter and a RiderViewModelFactory backed by three view model providers.
 */
package com.cydaza.rider.presentation.company.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.nordania.ui.MyCompanyNordaNiaFragment;
import app.company.billing.MyCompanyBillingFragment;
import app.company.email.EditEmailFragment;
import app.company.userform.CompanyUserViewModel;
import app.companyinfo.MyCompanyInfoFragment;
import app.company2.ActivateUserContract;
import app.company2.AddBillingEmailsContract;
import app.company2.CompanyResource;
import app.company2.DisableUserContract;
import app.company2.GetBillingContract;
import app.company2.GetCompanyInfoContract;
import app.company2.GetReceiptUrlContract;
import app.company2.GetUserDataFormContract;
import app.company2.GetUserStatsContract;
import app.company2.GetUsersByStateContract;
import app.company2.GetUsersPageContract;
import app.company2.PendingUsersCountContract;
import app.company2.UpdateUserFormContract;
import app.company2.UserDataFormSubmitContract;
import app.di15.UserUseCaseModule;
import app.di15.CurrentUserRepositoryFactory;
import app.help2.DestinationUrlBuilder;
import app.injector2.UserComponent;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.stats.UserStatsViewModel;
import app.ui.base.StatefulView;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;
import companyhome.MyCompanyHomeFragment;
import com.cydaza.rider.presentation.company.MyCompanyActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import mycompany.MyCompanyActivityInjector;
import mycompany.MyCompanyNavigator;
import mycompany.MyCompanyPresenter;
import usersection.MyCompanyUserSectionViewModel;

/**
 * Entry point that holds only the builder; the private constructor means callers always start from
 * builder().
 */
public final class DaggerMyCompanyActivityComponent {
    private DaggerMyCompanyActivityComponent() {}

    /**
     * Each call returns a new, empty Builder, and both setters must run before build.
     */
    public static MyCompanyActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the two inputs build requires; each setter returns this so calls can chain.
     */
    public static final class Builder implements MyCompanyActivityComponent.Builder {
        public UserComponent appComponent;

        public MyCompanyActivity activity;

        private Builder() {}

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The result of checkInstance is cast to MyCompanyActivity, so any other
            // AppCompatActivity throws ClassCastException here, at setup rather than at injection.
            this.activity = (MyCompanyActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // Only the UserComponent subtype of AppDependencies works, because the nested
            // providers call UserComponent getters such as getCompanyResource; any other
            // implementation throws ClassCastException on this cast.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
            return this;
        }

        @Override
        public MyCompanyActivityComponent build() {
            // Both inputs are checked before anything is constructed; the impl constructor reads
            // appComponent straight away, so it has to be set by this point.
            di.Preconditions2.checkSet(appComponent, UserComponent.class);
            di.Preconditions2.checkSet(activity, MyCompanyActivity.class);
            // Every build creates its own ten module instances, so two components never share
            // module objects. The modules are passed positionally, and because all ten parameter
            // types differ, a misordered argument does not compile.
            return new MyCompanyActivityComponentImpl(new MyCompanyActivityModule(), new MyCompanyNotificationsModule(), new MyCompanyBillingModule(), new MyCompanyInfoModule(), new MyCompanyEditEmailModule(), new MyCompanyInvoicesModule(), new MyCompanyUserStatsModule(), new MyCompanyUserSectionModule(), new MyCompanyUserDataModule(), new UserUseCaseModule(), appComponent, activity);
        }
    }

    /**
     * Holds every provider the activity's screens need. The provider fields are assigned once
     * during construction and afterwards only read, while the get methods below start new call
     * chains each time they run.
     */
    public static final class MyCompanyActivityComponentImpl implements MyCompanyActivityComponent {
        /**
         * Source of every leaf dependency; the nested provider classes, getPresenter and
         * getNavigator all call its getters.
         */
        public final UserComponent appComponent;

        /**
         * Kept because getPresenter, getMenuPresenter, getViewModelFactory and getNavigator pass
         * it to static provide methods after construction; the other modules can be reached only
         * through the factories that captured them.
         */
        public final MyCompanyActivityModule presentationModule;

        public final MyCompanyActivityComponentImpl component = this;

        /**
         * Users-page contract from MyCompanyInvoicesModule via provideGetMyCompanyInvoicesUseCase;
         * its only consumer is serviceInjectorProvider.
         */
        public dagger.internal.Provider<GetUsersPageContract> firstServiceProvider;

        /**
         * Receipt URL contract from the same invoices module, likewise read only by
         * serviceInjectorProvider.
         */
        public dagger.internal.Provider<GetReceiptUrlContract> secondServiceProvider;

        public dagger.internal.Provider<BasePresenter2<?>> serviceInjectorProvider;

        /**
         * Despite the name, yields a GetUserStatsContract use case, not a ViewModel; it is the
         * input of firstViewModelProvider.
         */
        public dagger.internal.Provider<GetUserStatsContract> viewModelProvider;

        /**
         * Registered under UserStatsViewModel in getViewModelProviders.
         */
        public dagger.internal.Provider<ViewModel> firstViewModelProvider;

        /**
         * GetUsersByStateContract from the user section module; used only by
         * secondViewModelProvider.
         */
        public dagger.internal.Provider<GetUsersByStateContract> interactorProvider;

        /**
         * ActivateUserContract, shared by the user section view model and the user data view
         * model.
         */
        public dagger.internal.Provider<ActivateUserContract> secondInteractorProvider;

        /**
         * Registered under MyCompanyUserSectionViewModel.
         */
        public dagger.internal.Provider<ViewModel> secondViewModelProvider;

        /**
         * DisableUserContract built with the user section module, yet consumed only by
         * lastViewModelProvider for the user data view model.
         */
        public dagger.internal.Provider<DisableUserContract> thirdInteractorProvider;

        /**
         * Read and submit contracts for the user data form; both feed only lastViewModelProvider.
         */
        public dagger.internal.Provider<GetUserDataFormContract> fourthInteractorProvider;

        public dagger.internal.Provider<UserDataFormSubmitContract> fifthInteractorProvider;

        public dagger.internal.Provider<AppUserManager> appUserManagerProvider;

        public dagger.internal.Provider<UserRepository> userRepositoryProvider;

        /**
         * Despite the name, holds a CurrentUserRepository built from the scheduler, AppUserManager
         * and UserRepository providers; its sole consumer is lastViewModelProvider.
         */
        public dagger.internal.Provider<CurrentUserRepository> eventProvider;

        /**
         * Registered under CompanyUserViewModel.
         */
        public dagger.internal.Provider<ViewModel> lastViewModelProvider;

        public dagger.internal.Provider<MyCompanyActivity> activityProvider;

        public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

        public dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

        /**
         * Navigator2 built from the activity and the ViewStateWriter; the input of
         * presenterProvider.
         */
        public dagger.internal.Provider<Navigator2> navigatorProvider;

        /**
         * Yields a MyCompanyNavigator, not a presenter. Every fragment presenter factory and view
         * model factory wired here takes it.
         */
        public dagger.internal.Provider<MyCompanyNavigator> presenterProvider;

        public dagger.internal.Provider<StringProvider> stringProviderProvider;

        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

        public dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

        public dagger.internal.Provider<PendingUsersCountContract> pendingUsersCountProvider;

        public dagger.internal.Provider<SchedulerProvider2> schedulerProviderProvider;

        /**
         * Presenter provider for MyCompanyHomeFragment, built by MyCompanyNotificationsModule.
         */
        public dagger.internal.Provider<BasePresenter2<?>> domainServiceProvider;

        /**
         * Every contract that a module creates here is built from this one provider;
         * PendingUsersCountContract instead comes straight from the UserComponent.
         */
        public dagger.internal.Provider<CompanyResource> companyResourceProvider;

        /**
         * Despite the name, a GetBillingContract that is fed to the billing presenter.
         */
        public dagger.internal.Provider<GetBillingContract> navigationProvider;

        public dagger.internal.Provider<StateReader> stateReaderProvider;

        /**
         * Presenter provider for MyCompanyBillingFragment.
         */
        public dagger.internal.Provider<BasePresenter2<?>> mapperServiceProvider;

        /**
         * Get and save use cases for company info; both go to serviceProvider.
         */
        public dagger.internal.Provider<GetCompanyInfoContract> mapperProvider;

        public dagger.internal.Provider<UpdateUserFormContract> mapperTwoProvider;

        /**
         * Presenter provider for MyCompanyInfoFragment.
         */
        public dagger.internal.Provider<BasePresenter2<?>> serviceProvider;

        public dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

        /**
         * AddBillingEmailsContract from the edit email module, used only by
         * repositoryServiceProvider.
         */
        public dagger.internal.Provider<AddBillingEmailsContract> repositoryProvider;

        public dagger.internal.Provider<StateWriter> stateWriterProvider;

        /**
         * Presenter provider for EditEmailFragment.
         */
        public dagger.internal.Provider<BasePresenter2<?>> repositoryServiceProvider;

        /**
         * Read directly by getPresenter and getNavigator; the provider chains use activityProvider
         * instead.
         */
        public final MyCompanyActivity activity;

        public MyCompanyActivityComponentImpl(MyCompanyActivityModule presentationModule,
                MyCompanyNotificationsModule domainModule, MyCompanyBillingModule mapperModule,
                MyCompanyInfoModule mapperModule2, MyCompanyEditEmailModule repositoryModule,
                MyCompanyInvoicesModule serviceModule, MyCompanyUserStatsModule viewModelModule,
                MyCompanyUserSectionModule viewModelModule2, MyCompanyUserDataModule viewModelModule3,
                UserUseCaseModule userUseCaseModule, UserComponent appComponent,
                MyCompanyActivity activityParam) {

            // Fields are assigned before either init method runs because initFirstProviders hands
            // the appComponent field, not its parameter, to every nested provider; calling it
            // first would capture null.
            this.presentationModule = presentationModule;
            this.activity = activityParam;
            this.appComponent = appComponent;
            // initSecondProviders must follow initFirstProviders. It reads viewModelProvider,
            // companyResourceProvider, presenterProvider and the other shared providers the first
            // pass assigns, and a create call given a field that is still null would store that
            // null.
            initFirstProviders(presentationModule, domainModule, mapperModule, mapperModule2, repositoryModule, serviceModule, viewModelModule, viewModelModule2, viewModelModule3, userUseCaseModule, appComponent, activityParam);
            initSecondProviders(presentationModule, domainModule, mapperModule, mapperModule2, repositoryModule, serviceModule, viewModelModule, viewModelModule2, viewModelModule3, userUseCaseModule, appComponent, activityParam);
        }

        /**
         * First wiring pass: the leaf providers over the UserComponent, the navigator chain, the
         * five fragment presenter providers and the user stats contract. Inside it each field is
         * assigned before any create call that takes it.
         */
        public final void initFirstProviders(MyCompanyActivityModule presentationModuleParam,
                MyCompanyNotificationsModule domainModuleParam, MyCompanyBillingModule mapperModuleParam,
                MyCompanyInfoModule mapperModule2Param, MyCompanyEditEmailModule repositoryModuleParam,
                MyCompanyInvoicesModule serviceModuleParam, MyCompanyUserStatsModule viewModelModuleParam,
                MyCompanyUserSectionModule viewModelModule2Param, MyCompanyUserDataModule viewModelModule3Param,
                UserUseCaseModule userUseCaseModuleParam, UserComponent appComponentParam,
                MyCompanyActivity activityParam) {

            // activityProvider feeds both navigator factories below, so it is set first.
            this.activityProvider = di.d_2.a(activityParam);
            this.viewStateSinkProvider = new ViewStateSinkProvider(appComponent);
            this.viewStateWriterProvider = new ViewStateWriterProvider(appComponent);
            // Needs viewStateWriterProvider and activityProvider, which is why they are assigned
            // just above.
            this.navigatorProvider = ProvideActivityNavigatorFactory.create(presentationModuleParam, viewStateWriterProvider, activityProvider);

            // MyCompanyNavigator layered on navigatorProvider; this is the presenterProvider
            // handed to every screen below.
            this.presenterProvider = ProvideNavigatorFactory.create(presentationModuleParam, activityProvider, viewStateSinkProvider, navigatorProvider);
            this.stringProviderProvider = new StringProviderProvider(appComponent);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);
            this.destinationUrlBuilderProvider = new DestinationUrlBuilderProvider(appComponent);
            this.pendingUsersCountProvider = new PendingUsersCountProvider(appComponent);
            this.schedulerProviderProvider = new SchedulerProviderProvider(appComponent);

            // Home screen presenter. It is the only consumer of pendingUsersCountProvider.
            this.domainServiceProvider = ProvideMyCompanyNotificationsScreenFactory.create(domainModuleParam, di.Providers.toProvider2(presenterProvider), di.Providers.toProvider2(stringProviderProvider), di.Providers.toProvider2(analyticsTrackerProvider), di.Providers.toProvider2(destinationUrlBuilderProvider), di.Providers.toProvider2(pendingUsersCountProvider), di.Providers.toProvider2(schedulerProviderProvider));

            this.companyResourceProvider = new CompanyResourceProvider(appComponent);

            // Billing contract, assigned before mapperServiceProvider because that factory takes
            // it.
            this.navigationProvider = ProvideFifthFactory.create(mapperModuleParam, companyResourceProvider);
            this.stateReaderProvider = new StateReaderProvider(appComponent);
            // Billing presenter. Unlike the neighbouring screen factories it receives the
            // providers as they are, without toProvider2, and it is the only consumer of
            // stateReaderProvider.
            this.mapperServiceProvider = ProvideSixthFactory.create(mapperModuleParam, presenterProvider, stringProviderProvider, navigationProvider, analyticsTrackerProvider, schedulerProviderProvider, destinationUrlBuilderProvider, stateReaderProvider);

            // The company info read and save contracts both draw on companyResourceProvider and
            // are wired before serviceProvider, which takes them.
            this.mapperProvider = ProvideGetMyCompanyInfoUseCaseFactory.create(mapperModule2Param, di.Providers.toProvider2(companyResourceProvider));
            this.mapperTwoProvider = ProvideSaveMyCompanyInfoUseCaseFactory.create(mapperModule2Param, di.Providers.toProvider2(companyResourceProvider));

            this.serviceProvider = ProvideMyCompanyInfoScreenFactory.create(mapperModule2Param, di.Providers.toProvider2(presenterProvider), di.Providers.toProvider2(stringProviderProvider), di.Providers.toProvider2(analyticsTrackerProvider), di.Providers.toProvider2(mapperProvider), di.Providers.toProvider2(schedulerProviderProvider), di.Providers.toProvider2(destinationUrlBuilderProvider), di.Providers.toProvider2(mapperTwoProvider));

            this.viewStateLookupProvider = new ViewStateLookupProvider(appComponent);

            // The edit email contract and stateWriterProvider, together with
            // viewStateLookupProvider, are the inputs that set repositoryServiceProvider apart
            // from the other presenters.
            this.repositoryProvider = ProvideEditMyCompanyEmailUseCaseFactory.create(repositoryModuleParam, di.Providers.toProvider2(companyResourceProvider));
            this.stateWriterProvider = new StateWriterProvider(appComponent);

            this.repositoryServiceProvider = ProvideMyCompanyEditEmailScreenFactory.create(repositoryModuleParam, di.Providers.toProvider2(presenterProvider), di.Providers.toProvider2(stringProviderProvider), di.Providers.toProvider2(analyticsTrackerProvider), di.Providers.toProvider2(schedulerProviderProvider), di.Providers.toProvider2(viewStateLookupProvider), di.Providers.toProvider2(repositoryProvider), di.Providers.toProvider2(stateWriterProvider));

            // Both invoice contracts share serviceModuleParam and companyResourceProvider.
            this.firstServiceProvider = ProvideFirstFactory.create(serviceModuleParam, companyResourceProvider);

            this.secondServiceProvider = ProvideSecondFactory.create(serviceModuleParam, companyResourceProvider);

            // This is the presenter for MyCompanyNordaNiaFragment, built from the two
            // invoice contracts above.
            this.serviceInjectorProvider = ProvideInjectorFactory.create(serviceModuleParam, presenterProvider, stringProviderProvider, analyticsTrackerProvider, schedulerProviderProvider, destinationUrlBuilderProvider, firstServiceProvider, secondServiceProvider);

            // User stats contract. initSecondProviders reads it for firstViewModelProvider, so it
            // has to be assigned in this pass.
            this.viewModelProvider = ProvideGetMyCompanyUserStatsUseCaseFactory.create(viewModelModuleParam, di.Providers.toProvider2(companyResourceProvider));
        }

        /**
         * Second pass: the three view models and the contracts only they use. interactorProvider
         * and secondInteractorProvider come before secondViewModelProvider, and the third to fifth
         * interactors plus eventProvider come before lastViewModelProvider.
         */
        public final void initSecondProviders(MyCompanyActivityModule presentationModuleParam,
                MyCompanyNotificationsModule domainModuleParam, MyCompanyBillingModule mapperModuleParam,
                MyCompanyInfoModule mapperModule2Param, MyCompanyEditEmailModule repositoryModuleParam,
                MyCompanyInvoicesModule serviceModuleParam, MyCompanyUserStatsModule viewModelModuleParam,
                MyCompanyUserSectionModule viewModelModule2Param, MyCompanyUserDataModule viewModelModule3Param,
                UserUseCaseModule userUseCaseModuleParam, UserComponent appComponentParam,
                MyCompanyActivity activityParam) {

            this.firstViewModelProvider = ProvideMyCompanyUserStatsViewModelFactory.create(viewModelModuleParam, di.Providers.toProvider2(viewModelProvider), di.Providers.toProvider2(destinationUrlBuilderProvider), di.Providers.toProvider2(presenterProvider), di.Providers.toProvider2(schedulerProviderProvider), di.Providers.toProvider2(analyticsTrackerProvider), di.Providers.toProvider2(stringProviderProvider));

            this.interactorProvider = ProvideGetMyCompanyUserSectionUseCaseFactory.create(viewModelModule2Param, di.Providers.toProvider2(companyResourceProvider));

            // ActivateUserContract from the user section module; lastViewModelProvider reuses this
            // same provider.
            this.secondInteractorProvider = ProvideSeventhFactory.create(viewModelModule2Param, companyResourceProvider);

            this.secondViewModelProvider = ProvideMyCompanyUserSectionViewModelFactory.create(viewModelModule2Param, di.Providers.toProvider2(viewStateLookupProvider), di.Providers.toProvider2(interactorProvider), di.Providers.toProvider2(secondInteractorProvider), di.Providers.toProvider2(destinationUrlBuilderProvider), di.Providers.toProvider2(presenterProvider), di.Providers.toProvider2(schedulerProviderProvider), di.Providers.toProvider2(analyticsTrackerProvider));

            // Built with the user section module but serves only lastViewModelProvider.
            this.thirdInteractorProvider = ProvideEighthFactory.create(viewModelModule2Param, companyResourceProvider);

            this.fourthInteractorProvider = ProvideThirdFactory.create(viewModelModule3Param, companyResourceProvider);

            this.fifthInteractorProvider = ProvideFourthFactory.create(viewModelModule3Param, companyResourceProvider);

            // AppUserManager and UserRepository providers exist here only to feed eventProvider.
            this.appUserManagerProvider = new AppUserManagerProvider(appComponent);
            this.userRepositoryProvider = new UserRepositoryProvider(appComponent);
            this.eventProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, schedulerProviderProvider, appUserManagerProvider, userRepositoryProvider);

            // User data view model. Its eleven providers are matched to
            // ProvideViewModelsFactory.create by position.
            this.lastViewModelProvider = ProvideViewModelsFactory.create(viewModelModule3Param, stringProviderProvider, viewStateLookupProvider, presenterProvider, schedulerProviderProvider, analyticsTrackerProvider, destinationUrlBuilderProvider, secondInteractorProvider, thirdInteractorProvider, fourthInteractorProvider, fifthInteractorProvider, eventProvider);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // The cast throws ClassCastException for any activity other than MyCompanyActivity.
          inject((MyCompanyActivity) activity);
        }

        public void inject(MyCompanyActivity activity) {
            injectMyCompanyActivity(activity);
        }

        @CanIgnoreReturnValue
        public final MyCompanyActivity injectMyCompanyActivity(MyCompanyActivity instance) {
            MyCompanyActivityInjector.injectPresenters(instance, getServiceInjectors());
            MyCompanyActivityInjector.injectPresenter(instance, getMenuPresenter());
            MyCompanyActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Maps each fragment class to a presenter provider rather than a presenter, so a presenter
         * is built only when get is called on its entry. The entries are MyCompanyHomeFragment to
         * notifications, MyCompanyBillingFragment to billing, MyCompanyInfoFragment to info,
         * EditEmailFragment to edit email and MyCompanyNordaNiaFragment to invoices.
         * ImmutableMap.of rejects duplicate keys and null values, so a provider field still null
         * here throws NullPointerException.
         */
        public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> getServiceInjectors() {
            return ImmutableMap.of(MyCompanyHomeFragment.class, domainServiceProvider, MyCompanyBillingFragment.class, mapperServiceProvider, MyCompanyInfoFragment.class, serviceProvider, EditEmailFragment.class, repositoryServiceProvider, MyCompanyNordaNiaFragment.class, serviceInjectorProvider);
        }

        /**
         * Builds the activity's MyCompanyNavigator through ProvideNavigatorFactory.provide rather than through
         * presenterProvider. It reads getViewStateSink and getNavigator afresh on every call.
         */
        public MyCompanyNavigator getPresenter() {
            return ProvideNavigatorFactory.provide(presentationModule, activity, di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink()), getNavigator());
        }

        /**
         * Wraps the MyCompanyNavigator from getPresenter through provideRouter. That navigator
         * comes from a separate call chain, not from presenterProvider, so whether it is the same
         * object the fragment presenters receive depends on MyCompanyActivityModule.
         */
        public MyCompanyPresenter getMenuPresenter() {
            return ProvidePresenterFactory.provide(presentationModule, getPresenter());
        }

        /**
         * Nothing here caches the factory or the map it is given, so each call builds both anew.
         */
        public RiderViewModelFactory getViewModelFactory() {
            return ProvideViewModelFactory.provide(presentationModule, getViewModelProviders());
        }

        /**
         * Three entries keyed by view model class; a view model class absent from this map has no
         * provider in this component. As with the presenter map, a null provider field throws
         * NullPointerException.
         */
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
            return ImmutableMap.of(UserStatsViewModel.class, firstViewModelProvider, MyCompanyUserSectionViewModel.class, secondViewModelProvider, CompanyUserViewModel.class, lastViewModelProvider);
        }

        public Navigator2 getNavigator() {
            // Uses the same inputs as navigatorProvider, but reads them straight from appComponent
            // and activity at call time.
            return ProvideActivityNavigatorFactory.provide(presentationModule, di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), activity);
        }

        /**
         * Adapts one UserComponent getter to a provider. Each get asks the component again, so any
         * sharing of instances is decided by the UserComponent getter, and the result passes
         * through checkComponentReturn. The nested provider classes that follow share this shape
         * and differ only in the getter they call.
         */
        public static final class ViewStateSinkProvider implements dagger.internal.Provider<ViewStateSink> {
            public final UserComponent userComponent;

            public ViewStateSinkProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateSink get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
            }
        }

        public static final class ViewStateWriterProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent userComponent;

            public ViewStateWriterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateWriter get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
            }
        }

        public static final class StringProviderProvider implements dagger.internal.Provider<StringProvider> {
            public final UserComponent userComponent;

            public StringProviderProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StringProvider get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
            }
        }

        public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public AnalyticsTrackerProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
            }
        }

        public static final class DestinationUrlBuilderProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
            public final UserComponent userComponent;

            public DestinationUrlBuilderProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public DestinationUrlBuilder get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
            }
        }

        /**
         * Consumed only by the home screen presenter factory.
         */
        public static final class PendingUsersCountProvider implements dagger.internal.Provider<PendingUsersCountContract> {
            public final UserComponent userComponent;

            public PendingUsersCountProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public PendingUsersCountContract get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getPendingUsersCountContract());
            }
        }

        public static final class SchedulerProviderProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public SchedulerProviderProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
            }
        }

        /**
         * Each contract factory calls this get when its own get runs, so the component is asked
         * for CompanyResource once per contract built.
         */
        public static final class CompanyResourceProvider implements dagger.internal.Provider<CompanyResource> {
            public final UserComponent userComponent;

            public CompanyResourceProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public CompanyResource get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getCompanyResource());
            }
        }

        /**
         * Calls getResultStateReader, not a getter named after StateReader itself.
         */
        public static final class StateReaderProvider implements dagger.internal.Provider<StateReader> {
            public final UserComponent userComponent;

            public StateReaderProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StateReader get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getResultStateReader());
            }
        }

        public static final class ViewStateLookupProvider implements dagger.internal.Provider<ViewStateLookup> {
            public final UserComponent userComponent;

            public ViewStateLookupProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateLookup get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateLookup());
            }
        }

        /**
         * Calls getResultStateWriter; its only consumer is the edit email presenter.
         */
        public static final class StateWriterProvider implements dagger.internal.Provider<StateWriter> {
            public final UserComponent userComponent;

            public StateWriterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StateWriter get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getResultStateWriter());
            }
        }

        public static final class AppUserManagerProvider implements dagger.internal.Provider<AppUserManager> {
            public final UserComponent userComponent;

            public AppUserManagerProvider(UserComponent userComponent) {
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
    }
}
