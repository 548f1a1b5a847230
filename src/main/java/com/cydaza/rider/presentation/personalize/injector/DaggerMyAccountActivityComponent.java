/*
 * Wires the MyAccountActivity screen. A builder takes the activity and a UserComponent, and
 * build() creates a component that links a chain of Providers ending in one ViewModel Provider.
 * Most leaf Providers are small nested classes that read one object from the UserComponent on each
 * get(). Module factories combine them into menu, loyalty, navigation and current-user bindings.
 * initialize must run before initialize2, because the second reads fields the first assigns.
 * Injecting an activity sets its view model factory, built from a map whose only key is
 * MyAccountViewModel.
 */
package com.cydaza.rider.presentation.personalize.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.applink.AppLinkStore;
import app.company2.PendingUsersCountContract;
import app.viewmodel.RiderViewModelFactory;
import app.environment2.Environment2;
import app.injector2.UserComponent;
import app.loyalty4.IsLoyaltyAvailable;
import loyalty3.LoyaltyUseCase;
import app.cache2.InMemoryCache;
import menu.SecondaryMenuProvider2;
import menu.SecondaryMenuSource;
import menu3.MenuItemAvailabilityChecker;
import menu3.MenuItemsRepository;
import menu3.MenuVisitedDataSource;
import menu3.PositionSupplier;
import app.menu.MenuItemsUseCase;
import app.di15.ContextServiceFactory;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.LoyaltyModule;
import app.di15.MenuItemsRepositoryFactory;
import app.di15.MenuModule;
import modules.MenuSecondaryApiClientDefinitionFactory;
import modules.PositionSupplierFactory;
import app.di15.RepositoryFactory;
import app.di15.SecondaryMenuMapFactory;
import modules.SecondaryMenuProviderFactory;
import app.di15.SecondaryMenuViewModelFactory;
import app.di15.TripSummaryFactory;
import app.di15.UserUseCaseModule;
import myaccount.MyAccountActivityMembersInjector;
import myaccount.MyAccountNavigator;
import myaccountinjection.MenuInteractorFactory;
import app.myaccount.di.MyAccountModule;
import app.myaccount.di.MyAccountNavigationModule;
import myaccountinjection.MyAccountNavigatorFactory;
import myaccountinjection.MyAccountViewModelProvider;
import myaccountinjection.NavigatorFactory;
import myaccountinjection.RiderViewModelFactoryProvider;
import navigation.Navigator;
import app.cache.ReactiveCache;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.strings.StringProvider;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import com.cydaza.rider.presentation.my_account.MyAccountActivity;
import com.cydaza.rider.presentation.my_account.MyAccountViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Cannot be instantiated; builder() is the way in.
 */
public final class DaggerMyAccountActivityComponent {
    private DaggerMyAccountActivityComponent() {
    }

    public static MyAccountActivityComponent.Builder builder() {
        // Passes null for the placeholder. The public constructor ignores it and delegates to the
        // private one, so the builder starts with both fields null.
        return new MyAccountActivityComponentBuilder(null);
    }

    public static final class MyAccountActivityComponentBuilder implements MyAccountActivityComponent.Builder {
        /**
         * Set by setDependencyComponent; every nested Provider fetches its object from this
         * component.
         */
        public UserComponent appComponent;
        /**
         * Set by setActivity; becomes the component's MyAccountActivity binding in initialize2.
         */
        public MyAccountActivity activity;

        // The placeholder parameter only distinguishes this constructor from the private one.
        public MyAccountActivityComponentBuilder(PersonalizeInjectorPlaceholder placeholder) {
            this();
        }

        @Override // com.cydaza.rider.presentation.personalize.injector.MyAccountActivityComponent.Builder
        public MyAccountActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity myAccountActivity) {
            // Accepts any AppCompatActivity to satisfy the Builder interface, but the cast throws
            // ClassCastException unless the argument is a MyAccountActivity.
            this.activity = (MyAccountActivity) di.Preconditions2.checkInstance(myAccountActivity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.personalize.injector.MyAccountActivityComponent.Builder
        public MyAccountActivityComponent build() {
            // Both setters must have been called before build(); each field goes through
            // di.Preconditions2.checkSet with its expected class.
            di.Preconditions2.checkSet(this.appComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, MyAccountActivity.class);
            // Every build creates new instances of all five modules, so two components built from
            // the same builder share only the UserComponent and the activity, not module objects.
            return new MyAccountActivityComponentImpl(new MyAccountModule(), new MyAccountNavigationModule(), new UserUseCaseModule(), new MenuModule(), new LoyaltyModule(), this.appComponent, this.activity);
        }

        @Override // com.cydaza.rider.presentation.personalize.injector.MyAccountActivityComponent.Builder
        public MyAccountActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The parameter type is AppDependencies, but the cast throws ClassCastException for
            // anything that is not a UserComponent.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }

        private MyAccountActivityComponentBuilder() {
        }
    }

    /**
     * Component for one activity; all Provider fields are assigned once, during construction.
     */
    public static final class MyAccountActivityComponentImpl implements MyAccountActivityComponent {
        public dagger.internal.Provider<ViewStateWriter> configProvider;
        public dagger.internal.Provider<MyAccountActivity> activityProvider;
        public dagger.internal.Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider;
        public dagger.internal.Provider<ViewStateSink> preferencesProvider;
        public dagger.internal.Provider<MyAccountNavigator> interactorProvider;
        public dagger.internal.Provider<StringProvider> experimentsProvider;
        public dagger.internal.Provider<ViewModel> viewModelProvider;
        public dagger.internal.Provider<ApiClient> profileProvider;
        public dagger.internal.Provider<Environment2> userProvider;
        public dagger.internal.Provider<MenuSecondaryApiClientDefinition> menuClientProvider;
        public dagger.internal.Provider<AnalyticsTracker> sessionProvider;
        public dagger.internal.Provider<SecondaryMenuProvider2> menuRepositoryProvider;
        public dagger.internal.Provider<InMemoryCache<String, SecondaryMenu>> secondaryMenuCacheProvider;
        public dagger.internal.Provider<ReactiveCache<String, SecondaryMenu>> menuCacheProvider;
        public dagger.internal.Provider<Context> contextProvider;
        public dagger.internal.Provider<PositionSupplier> menuSecondaryProvider;
        public dagger.internal.Provider<MenuVisitedDataSource> menuBridgeProvider;
        public dagger.internal.Provider<MenuItemsRepository> menuUseCaseProvider;
        public dagger.internal.Provider<PendingUsersCountContract> appComponentProvider;
        public dagger.internal.Provider<LoyaltyUseCase> navigatorProvider;
        public dagger.internal.Provider<RemoteSettingsReader> processorProvider;
        public dagger.internal.Provider<IsLoyaltyAvailable> pagerProvider;
        public dagger.internal.Provider<SecondaryMenuSource> menuProvider;
        public dagger.internal.Provider<MenuItemAvailabilityChecker> menuPresenterProvider;
        public dagger.internal.Provider<MenuItemsUseCase> menuInteractorProvider;
        public dagger.internal.Provider<SchedulerProvider2> analyticsProvider;
        public dagger.internal.Provider<AppUserManager> currencyProvider;
        public dagger.internal.Provider<UserRepository> localeProvider;
        public dagger.internal.Provider<CurrentUserRepository> accountProvider;
        public dagger.internal.Provider<StateReader> routerProvider;
        public dagger.internal.Provider<AppLinkStore> trackingProvider;
        public final MyAccountActivityComponentImpl self = this;
        /**
         * Kept as a field because viewModelFactory() needs it after construction; the other four
         * modules are used only while initialize and initialize2 run.
         */
        public final MyAccountModule mainModule;

        public MyAccountActivityComponentImpl(MyAccountModule myAccountModule, MyAccountNavigationModule myAccountNavigationModule, UserUseCaseModule userUseCaseModule, MenuModule menuModule, LoyaltyModule loyaltyModule, UserComponent userComponent, MyAccountActivity myAccountActivity) {
            this.mainModule = myAccountModule;
            // The order matters. initialize2 reads trackingProvider, configProvider,
            // menuInteractorProvider, accountProvider, routerProvider, analyticsProvider and
            // sessionProvider, all assigned by initialize. Running it first would hand null
            // Providers to the factories.
            initialize(myAccountModule, myAccountNavigationModule, userUseCaseModule, menuModule, loyaltyModule, userComponent, myAccountActivity);
            initialize2(myAccountModule, myAccountNavigationModule, userUseCaseModule, menuModule, loyaltyModule, userComponent, myAccountActivity);
        }

        public final void initialize(MyAccountModule myAccountModule, MyAccountNavigationModule myAccountNavigationModule, UserUseCaseModule userUseCaseModule, MenuModule menuModule, LoyaltyModule loyaltyModule, UserComponent userComponent, MyAccountActivity myAccountActivity) {
            // The nested Provider classes created here only store the UserComponent; they call it
            // on get(), not now.
            this.profileProvider = new ProfileProvider(userComponent);
            UserProvider userProvider = new UserProvider(userComponent);
            this.userProvider = userProvider;
            // Needs profileProvider and userProvider, so both are assigned just above; the local
            // userProvider and the field refer to the same object.
            this.menuClientProvider = MenuSecondaryApiClientDefinitionFactory.create(menuModule, this.profileProvider, userProvider);
            SessionProvider sessionProvider = new SessionProvider(userComponent);
            this.sessionProvider = sessionProvider;
            // This AnalyticsTracker Provider is shared; the same instance is passed to the view
            // model in initialize2.
            this.menuRepositoryProvider = SecondaryMenuProviderFactory.create(menuModule, this.menuClientProvider, sessionProvider);
            SecondaryMenuCacheProvider secondaryMenuCacheProvider = new SecondaryMenuCacheProvider(userComponent);
            this.secondaryMenuCacheProvider = secondaryMenuCacheProvider;
            // Derives the ReactiveCache binding from the InMemoryCache Provider taken from the
            // UserComponent.
            this.menuCacheProvider = SecondaryMenuMapFactory.create(menuModule, secondaryMenuCacheProvider);
            ContextProvider contextProvider = new ContextProvider(userComponent);
            this.contextProvider = contextProvider;
            this.menuSecondaryProvider = PositionSupplierFactory.create(menuModule, contextProvider);
            // One of only two bindings here wrapped by di.DoubleCheck.provider, the other being
            // menuProvider; menuUseCaseProvider below reads this wrapped Provider, not the raw
            // factory.
            this.menuBridgeProvider = di.DoubleCheck.provider(ContextServiceFactory.create(menuModule, this.contextProvider));
            this.menuUseCaseProvider = MenuItemsRepositoryFactory.create(menuModule, this.menuBridgeProvider);
            this.appComponentProvider = new AppComponentProvider(userComponent);
            this.navigatorProvider = new NavigatorProvider(userComponent);
            ProcessorProvider processorProvider = new ProcessorProvider(userComponent);
            this.processorProvider = processorProvider;
            // Combines the LoyaltyUseCase and RemoteSettingsReader Providers into an
            // IsLoyaltyAvailable binding through the loyalty module.
            this.pagerProvider = RepositoryFactory.create(loyaltyModule, this.navigatorProvider, processorProvider);
            // Gathers six Providers assigned above into the SecondaryMenuSource binding: menu
            // repository, cache, position supplier, menu items repository, pending-users count and
            // loyalty availability. All six must be non-null by this point.
            this.menuProvider = di.DoubleCheck.provider(SecondaryMenuViewModelFactory.create(menuModule, this.menuRepositoryProvider, this.menuCacheProvider, this.menuSecondaryProvider, this.menuUseCaseProvider, this.appComponentProvider, this.pagerProvider));
            // From here the menu chain narrows: SecondaryMenuSource feeds
            // MenuItemAvailabilityChecker, which feeds MenuItemsUseCase, the menu input of the
            // view model.
            this.menuPresenterProvider = TripSummaryFactory.create(menuModule, this.menuProvider);
            this.menuInteractorProvider = MenuInteractorFactory.create(myAccountNavigationModule, this.menuPresenterProvider);
            this.analyticsProvider = new AnalyticsProvider(userComponent);
            this.currencyProvider = new CurrencyProvider(userComponent);
            LocaleProvider localeProvider = new LocaleProvider(userComponent);
            this.localeProvider = localeProvider;
            // CurrentUserRepository is built from the SchedulerProvider2, AppUserManager and
            // UserRepository Providers; analyticsProvider yields the SchedulerProvider2 and is
            // reused by the view model.
            this.accountProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, this.analyticsProvider, this.currencyProvider, localeProvider);
            this.routerProvider = new RouterProvider(userComponent);
            this.trackingProvider = new TrackingProvider(userComponent);
            // trackingProvider and configProvider are set last here, but NavigatorFactory needs
            // them first in initialize2.
            this.configProvider = new ConfigProvider(userComponent);
        }

        public final void initialize2(MyAccountModule myAccountModule, MyAccountNavigationModule myAccountNavigationModule, UserUseCaseModule userUseCaseModule, MenuModule menuModule, LoyaltyModule loyaltyModule, UserComponent userComponent, MyAccountActivity myAccountActivity) {
            // Binds the activity that was passed to build(), via di.d_2.a.
            this.activityProvider = di.d_2.a(myAccountActivity);
            // The navigator takes the AppLinkStore, ViewStateWriter and activity Providers; the
            // MyAccountNavigator below wraps it together with a ViewStateSink.
            this.activityNavigatorProvider = NavigatorFactory.create(myAccountModule, this.trackingProvider, this.configProvider, this.activityProvider);
            PreferencesProvider preferencesProvider = new PreferencesProvider(userComponent);
            this.preferencesProvider = preferencesProvider;
            this.interactorProvider = MyAccountNavigatorFactory.create(myAccountNavigationModule, this.activityNavigatorProvider, preferencesProvider);
            ExperimentsProvider experimentsProvider = new ExperimentsProvider(userComponent);
            this.experimentsProvider = experimentsProvider;
            // Final link in the chain. MyAccountViewModelProvider gets seven Providers: menu use
            // case, current user repository, StateReader, MyAccountNavigator, StringProvider,
            // scheduler and analytics tracker. The result is the only Provider that the view model
            // map exposes.
            this.viewModelProvider = MyAccountViewModelProvider.create(myAccountModule, this.menuInteractorProvider, this.accountProvider, this.routerProvider, this.interactorProvider, experimentsProvider, this.analyticsProvider, this.sessionProvider);
        }

        @CanIgnoreReturnValue
        public final MyAccountActivity injectMyAccountActivity(MyAccountActivity myAccountActivity) {
            // Sets the view model factory on the activity and returns that same activity; inject
            // ignores the return value.
            MyAccountActivityMembersInjector.injectViewModelFactory(myAccountActivity, viewModelFactory());
            return myAccountActivity;
        }

        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // Built again on each call with exactly one entry, MyAccountViewModel.class mapped to
            // viewModelProvider. ImmutableMap.of rejects null keys and values, so
            // viewModelProvider must already be assigned.
            return ImmutableMap.of(MyAccountViewModel.class, this.viewModelProvider);
        }

        public RiderViewModelFactory viewModelFactory() {
            // Calls the module each time with a freshly built map; the Provider inside the map is
            // the same viewModelProvider on every call.
            return RiderViewModelFactoryProvider.provideViewModelFactory(this.mainModule, viewModelMap());
        }

        @Override // com.cydaza.rider.presentation.personalize.injector.MyAccountActivityComponent
        public void inject(androidx.appcompat.app.AppCompatActivity myAccountActivity) {
            // The cast makes Java pick the MyAccountActivity overload below; without it the call
            // would resolve to this method and recurse. A non-MyAccountActivity argument throws
            // ClassCastException.
            inject((MyAccountActivity) myAccountActivity);
        }

        public void inject(MyAccountActivity myAccountActivity) {
            injectMyAccountActivity(myAccountActivity);
        }

        /**
         * Pattern shared by every nested Provider: hold the UserComponent and, on each get(), call
         * one of its getters and return the result through di.Preconditions2.checkComponentReturn,
         * caching nothing.
         */
        public static final class ProfileProvider implements dagger.internal.Provider<ApiClient> {
            public final UserComponent userComponent;

            public ProfileProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public ApiClient get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getApiClient());
            }
        }

        /**
         * Supplies Environment2 from getEnvironment; together with ProfileProvider's ApiClient it
         * builds the secondary menu API client definition.
         */
        public static final class UserProvider implements dagger.internal.Provider<Environment2> {
            public final UserComponent userComponent;

            public UserProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public Environment2 get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getEnvironment());
            }
        }

        /**
         * Its AnalyticsTracker goes to both the secondary menu provider and the view model.
         */
        public static final class SessionProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public SessionProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getAnalyticsTracker());
            }
        }

        /**
         * The InMemoryCache maps String keys to SecondaryMenu values; menuCacheProvider is derived
         * from it.
         */
        public static final class SecondaryMenuCacheProvider implements dagger.internal.Provider<InMemoryCache<String, SecondaryMenu>> {
            public final UserComponent userComponent;

            public SecondaryMenuCacheProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public InMemoryCache<String, SecondaryMenu> get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getSecondaryMenuCache());
            }
        }

        /**
         * The Context feeds both the position supplier and the wrapped MenuVisitedDataSource.
         */
        public static final class ContextProvider implements dagger.internal.Provider<Context> {
            public final UserComponent userComponent;

            public ContextProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public Context get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getContext());
            }
        }

        /**
         * Feeds the PendingUsersCountContract into the SecondaryMenuSource binding.
         */
        public static final class AppComponentProvider implements dagger.internal.Provider<PendingUsersCountContract> {
            public final UserComponent userComponent;

            public AppComponentProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public PendingUsersCountContract get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getPendingUsersCountContract());
            }
        }

        /**
         * Yields a LoyaltyUseCase, which is combined with RemoteSettingsReader into pagerProvider.
         */
        public static final class NavigatorProvider implements dagger.internal.Provider<LoyaltyUseCase> {
            public final UserComponent userComponent;

            public NavigatorProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public LoyaltyUseCase get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getLoyaltyUseCase());
            }
        }

        public static final class ProcessorProvider implements dagger.internal.Provider<RemoteSettingsReader> {
            public final UserComponent userComponent;

            public ProcessorProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public RemoteSettingsReader get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getRemoteSettingsReader());
            }
        }

        /**
         * Returns the UserComponent's SchedulerProvider2, shared by the current user repository
         * and the view model.
         */
        public static final class AnalyticsProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public AnalyticsProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getSchedulerProvider());
            }
        }

        /**
         * The AppUserManager from here and the UserRepository from the next class are used only by
         * the current user repository binding.
         */
        public static final class CurrencyProvider implements dagger.internal.Provider<AppUserManager> {
            public final UserComponent userComponent;

            public CurrencyProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public AppUserManager get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getAppUserManager());
            }
        }

        public static final class LocaleProvider implements dagger.internal.Provider<UserRepository> {
            public final UserComponent userComponent;

            public LocaleProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public UserRepository get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getUserRepository());
            }
        }

        public static final class RouterProvider implements dagger.internal.Provider<StateReader> {
            public final UserComponent userComponent;

            public RouterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public StateReader get() {
                // Reads getResultStateReader; this StateReader goes straight to the view model.
                return di.Preconditions2.checkComponentReturn(this.userComponent.getResultStateReader());
            }
        }

        public static final class TrackingProvider implements dagger.internal.Provider<AppLinkStore> {
            public final UserComponent userComponent;

            public TrackingProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public AppLinkStore get() {
                // AppLinkStore for the activity navigator.
                return di.Preconditions2.checkComponentReturn(this.userComponent.getAppLinkStore());
            }
        }

        public static final class ConfigProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent userComponent;

            public ConfigProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public ViewStateWriter get() {
                // ViewStateWriter for the activity navigator, alongside the AppLinkStore.
                return di.Preconditions2.checkComponentReturn(this.userComponent.getViewStateWriter());
            }
        }

        public static final class PreferencesProvider implements dagger.internal.Provider<ViewStateSink> {
            public final UserComponent userComponent;

            public PreferencesProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public ViewStateSink get() {
                // ViewStateSink consumed by the MyAccountNavigator binding.
                return di.Preconditions2.checkComponentReturn(this.userComponent.getViewStateSink());
            }
        }

        public static final class ExperimentsProvider implements dagger.internal.Provider<StringProvider> {
            public final UserComponent userComponent;

            public ExperimentsProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override // javax.inject.Provider
            public StringProvider get() {
                // StringProvider handed to the view model, the last input
                // MyAccountViewModelProvider receives.
                return di.Preconditions2.checkComponentReturn(this.userComponent.getStringProvider());
            }
        }
    }
}
