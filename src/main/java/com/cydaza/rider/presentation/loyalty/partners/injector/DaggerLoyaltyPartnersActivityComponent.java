/*
 * Wires the loyalty partners screen. The Builder collects the parent UserComponent and the
 * LoyaltyPartnersActivity, build creates fresh LoyaltyPartnersModule, LoyaltyNavigationModule,
 * AppLinkModule and LoyaltyModule instances, and the component constructor links a graph of
 * providers in two passes. Dependencies owned by the parent are reached through small nested
 * providers that call a UserComponent getter on each get, while the rest come from module
 * factories chained on those providers. At injection time the two view model providers go into a
 * class-keyed map, which is wrapped into a RiderViewModelFactory and handed to the activity's
 * members injector.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import app.analytics.loyalty.ComponentFactory;
import app.analytics.loyalty.LoyaltyNavigationModule;
import app.analytics.loyalty.LoyaltyNavigator;

import app.applink.AppLinkStore;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import app.chatroom.ConfigureUserSessionUseCase;

import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;

import app.di15.LoyaltyModule;
import app.di15.PaymentProcessorFactory;
import app.di15.RepositoryFactory;
import app.di15.RouteProviderFactory;

import app.features.DevFeatureEnabledCheck;

import app.help2.DestinationUrlBuilder;

import app.injector2.UserComponent;

import app.loyalty.partners2.DefaultLoyaltyPartnersViewModel;
import app.loyalty.partners2.LoyaltyPartnersActivityMembersInjector;

import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.LoyaltyLevelSource;
import app.loyalty4.LoyaltyPartnersSource;
import app.loyalty4.PartnerListSource;

import app.presentation.navigation.Navigator2;

import app.remotesettings2.RemoteSettingsReader;

import app.strings.StringProvider;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import deeplink.DeeplinkHandler;

import invitations.PromoCodeWriter;

import loyalty.partners.LoyaltyPartnersPresenter;

import loyalty3.LoyaltyUseCase;

import java.util.Map;

import javax.inject.Provider;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateWriter;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only entry point.
 */
public final class DaggerLoyaltyPartnersActivityComponent {
    private DaggerLoyaltyPartnersActivityComponent() {
    }

    public static LoyaltyPartnersActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The setters only assign fields, so they can be called in either order; nothing is checked
     * until build.
     */
    public static final class Builder implements LoyaltyPartnersActivityComponent.Builder {
        public LoyaltyPartnersActivity activity;

        public UserComponent appComponent;

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The value returned by checkInstance is cast, so an AppCompatActivity of any other
            // class throws ClassCastException here rather than in build.
            this.activity = (LoyaltyPartnersActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public LoyaltyPartnersActivityComponent build() {
            // Both fields go through checkSet before any module is created. Each build makes four
            // new module instances and a separate component; only the parent and the activity are
            // shared.
            di.Preconditions2.checkSet(appComponent, UserComponent.class);
            di.Preconditions2.checkSet(activity, LoyaltyPartnersActivity.class);
            return new LoyaltyPartnersActivityComponentImpl(new com.cydaza.rider.presentation.loyalty.partners.injector.LoyaltyPartnersModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), appComponent, activity);
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies component) {
            // The parent must be a UserComponent at runtime; any other AppDependencies
            // implementation throws ClassCastException.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(component);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * The provider fields are not final because they are assigned in the two initialize methods
     * rather than in the constructor body; each is assigned once and then only read.
     */
    public static final class LoyaltyPartnersActivityComponentImpl implements LoyaltyPartnersActivityComponent {
        public final LoyaltyPartnersActivityComponentImpl self = this;

        public dagger.internal.Provider<LoyaltyUseCase> sessionProvider;

        public dagger.internal.Provider<PartnerListSource> storeProvider;

        public dagger.internal.Provider<LoyaltyPartnersActivity> activityProvider;

        public dagger.internal.Provider<Navigator2> activityHolderProvider;

        public dagger.internal.Provider<Context> contextProvider;

        public dagger.internal.Provider<UserProfileGateway> settingsProvider;

        public dagger.internal.Provider<ConfigureUserSessionUseCase> localeProvider;

        public dagger.internal.Provider<ViewStateWriter> tokenProvider;

        public dagger.internal.Provider<AppLinkStore> userProvider;

        public dagger.internal.Provider<DestinationUrlBuilder> trackerProvider;

        public dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

        public dagger.internal.Provider<PromoCodeWriter> preferencesProvider;

        public dagger.internal.Provider<DevFeatureEnabledCheck> featureFlagProvider;

        public dagger.internal.Provider<AppLinkParsersProvider> interactorProvider;

        public dagger.internal.Provider<DeeplinkHandler> mapperProvider;

        public dagger.internal.Provider<AppLinkRouter> useCaseProvider;

        public dagger.internal.Provider<LoyaltyNavigator> presenterProvider;

        public dagger.internal.Provider<ViewModel> partnersViewModelProvider;

        public dagger.internal.Provider<LoyaltyPartnersSource> partnersRepositoryProvider;

        public dagger.internal.Provider<ViewModel> contentViewModelProvider;

        /**
         * Kept after construction because viewModelFactory needs this module each time an activity
         * is injected; the other three modules are used only while the providers are linked.
         */
        public final LoyaltyPartnersModule partnersModule;

        public dagger.internal.Provider<RemoteSettingsReader> navigatorProvider;

        /**
         * Two different LoyaltyLevelSource types live here: serviceProvider holds the app.loyalty4
         * one, and loaderProvider holds the app.loyalty3 one that PartnersViewModelFactory takes.
         */
        public dagger.internal.Provider<LoyaltyLevelSource> serviceProvider;

        public dagger.internal.Provider<IsLoyaltyAvailable> cacheProvider;

        public dagger.internal.Provider<app.loyalty3.LoyaltyLevelSource> loaderProvider;

        public dagger.internal.Provider<SchedulerProvider2> configProvider;

        public dagger.internal.Provider<StringProvider> sessionStoreProvider;

        public LoyaltyPartnersActivityComponentImpl(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            this.partnersModule = partnersModuleParam;
            // initializeFactories must run first, because the content view model factory captures
            // providers that it assigns; in the other order those providers would be captured as
            // null.
            initializeFactories(partnersModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, loyaltyModuleParam, appComponentParam, activityParam);
            initializeViewModels(partnersModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, loyaltyModuleParam, appComponentParam, activityParam);
        }

        public final void initializeFactories(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            // Order in this method matters: each create call or constructor stores the provider
            // objects as they are at that moment, so a provider must be assigned above any line
            // that passes it on, or the factory keeps a null and throws on its first get.
            this.sessionProvider = new SessionProvider(appComponentParam);
            this.storeProvider = PartnersStoreFactory.create(partnersModuleParam, sessionProvider);
            // The activity given to the builder is wrapped as a provider so ActivityFactory can
            // take it like any other dependency.
            this.activityProvider = di.d_2.a(activityParam);
            this.activityHolderProvider = ActivityFactory.create(partnersModuleParam, activityProvider);
            this.contextProvider = new ContextProvider(appComponentParam);
            // NavigationProvider yields the parent's UserProfileGateway, which is passed on twice
            // below, to AppDataFactory and to ContainerFactory.
            this.settingsProvider = new NavigationProvider(appComponentParam);
            this.localeProvider = new LocaleProvider(appComponentParam);
            this.tokenProvider = new TokenProvider(appComponentParam);
            this.userProvider = new UserProvider(appComponentParam);
            this.trackerProvider = new TrackerProvider(appComponentParam);
            this.analyticsProvider = new AnalyticsProvider(appComponentParam);
            this.preferencesProvider = new PreferencesProvider(appComponentParam);
            this.featureFlagProvider = new FeatureFlagProvider(appComponentParam);
            // These three AppLinkModule results and two of the LoyaltyModule ones below are
            // wrapped in DoubleCheck.provider, unlike the plain factories, whose get calls the
            // module every time.
            this.interactorProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, analyticsProvider, settingsProvider, preferencesProvider, featureFlagProvider));
            this.mapperProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
            this.useCaseProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, activityHolderProvider, contextProvider, settingsProvider, localeProvider, tokenProvider, userProvider, trackerProvider, interactorProvider, mapperProvider));
            // The LoyaltyNavigator is built from the activity navigator, the AppLinkRouter, the
            // feature check and the app link parsers; both view model factories receive this same
            // provider.
            this.presenterProvider = ComponentFactory.create(loyaltyNavigationModuleParam, activityHolderProvider, useCaseProvider, featureFlagProvider, interactorProvider);
            this.navigatorProvider = new NavigatorProvider(appComponentParam);
            // LoyaltyModule chain: cacheProvider feeds serviceProvider, which feeds
            // loaderProvider, so these three lines must stay in this order.
            this.cacheProvider = RepositoryFactory.create(loyaltyModuleParam, sessionProvider, navigatorProvider);
            this.serviceProvider = di.DoubleCheck.provider(PaymentProcessorFactory.create(loyaltyModuleParam, cacheProvider, sessionProvider));
            this.loaderProvider = di.DoubleCheck.provider(RouteProviderFactory.create(loyaltyModuleParam, serviceProvider));
            this.configProvider = new ConfigProvider(appComponentParam);
            this.sessionStoreProvider = new SessionStoreProvider(appComponentParam);
            // Takes six providers assigned above, including storeProvider from the top of this
            // method and loaderProvider from the end of the LoyaltyModule chain.
            this.partnersViewModelProvider = PartnersViewModelFactory.create(partnersModuleParam, storeProvider, presenterProvider, analyticsProvider, loaderProvider, configProvider, sessionStoreProvider);
            // Reads the same LoyaltyUseCase provider as storeProvider but goes to a different
            // module method; only the content view model factory uses it.
            this.partnersRepositoryProvider = PartnersRepositoryFactory.create(partnersModuleParam, sessionProvider);
        }

        public final void initializeViewModels(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            // Uses partnersRepositoryProvider, presenterProvider, configProvider and
            // analyticsProvider, all of which initializeFactories has assigned by the time this
            // runs.
            this.contentViewModelProvider = ContentViewModelFactory.create(partnersModuleParam, partnersRepositoryProvider, presenterProvider, configProvider, analyticsProvider);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity target) {
          // The cast routes the call to the typed overload; an activity of any other class throws
          // ClassCastException.
          inject((LoyaltyPartnersActivity) target);
        }

        public void inject(LoyaltyPartnersActivity target) {
            injectActivity(target);
        }

        @CanIgnoreReturnValue
        public final LoyaltyPartnersActivity injectActivity(LoyaltyPartnersActivity instance) {
            // viewModelFactory builds a new map and factory on every injection, while the
            // providers inside that map are the ones linked at construction.
            LoyaltyPartnersActivityMembersInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }

        // Maps each view model class to the provider that creates it.
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each entry
            // needs its own class: DefaultLoyaltyPartnersViewModel maps to
            // partnersViewModelProvider and LoyaltyPartnersPresenter to contentViewModelProvider.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DefaultLoyaltyPartnersViewModel.class, partnersViewModelProvider, LoyaltyPartnersPresenter.class, contentViewModelProvider);
        }

        public RiderViewModelFactory viewModelFactory() {
            // Calls the static ViewModelMapFactory method directly instead of going through a
            // provider, passing the module kept in partnersModule.
            return ViewModelMapFactory.provideViewModelFactory(partnersModule, viewModelMap());
        }

        /**
         * Each nested provider below holds only the parent component and calls one of its getters
         * on every get, passing the result through checkComponentReturn; nothing is kept between
         * calls. This one feeds PartnersStoreFactory, PartnersRepositoryFactory, RepositoryFactory
         * and PaymentProcessorFactory.
         */
        public static final class SessionProvider implements dagger.internal.Provider<LoyaltyUseCase> {
            public final UserComponent component;

            public SessionProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public LoyaltyUseCase get() {
                return di.Preconditions2.checkComponentReturn(component.getLoyaltyUseCase());
            }
        }

        /**
         * Read by LoggerFactory and ContainerFactory.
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

        public static final class NavigationProvider implements dagger.internal.Provider<UserProfileGateway> {
            public final UserComponent component;

            public NavigationProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public UserProfileGateway get() {
                return di.Preconditions2.checkComponentReturn(component.getUserProfileGateway());
            }
        }

        /**
         * This provider and the next three feed only ContainerFactory, which builds the
         * AppLinkRouter.
         */
        public static final class LocaleProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
            public final UserComponent component;

            public LocaleProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ConfigureUserSessionUseCase get() {
                return di.Preconditions2.checkComponentReturn(component.getConfigureUserSessionUseCase());
            }
        }

        public static final class TokenProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent component;

            public TokenProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ViewStateWriter get() {
                return di.Preconditions2.checkComponentReturn(component.getViewStateWriter());
            }
        }

        public static final class UserProvider implements dagger.internal.Provider<AppLinkStore> {
            public final UserComponent component;

            public UserProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AppLinkStore get() {
                return di.Preconditions2.checkComponentReturn(component.getAppLinkStore());
            }
        }

        public static final class TrackerProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
            public final UserComponent component;

            public TrackerProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DestinationUrlBuilder get() {
                return di.Preconditions2.checkComponentReturn(component.getDestinationUrlBuilder());
            }
        }

        /**
         * Shared by AppDataFactory and both view model factories.
         */
        public static final class AnalyticsProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent component;

            public AnalyticsProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
            }
        }

        /**
         * Read only by AppDataFactory.
         */
        public static final class PreferencesProvider implements dagger.internal.Provider<PromoCodeWriter> {
            public final UserComponent component;

            public PreferencesProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public PromoCodeWriter get() {
                return di.Preconditions2.checkComponentReturn(component.getPromoCodeWriter());
            }
        }

        /**
         * Read by AppDataFactory and by ComponentFactory for the LoyaltyNavigator.
         */
        public static final class FeatureFlagProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
            public final UserComponent component;

            public FeatureFlagProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DevFeatureEnabledCheck get() {
                return di.Preconditions2.checkComponentReturn(component.getDevFeatureEnabledCheck());
            }
        }

        /**
         * Backs configProvider, which both view model factories read and cast to
         * scheduler.SchedulerProvider; its value comes from getSchedulerProvider.
         */
        public static final class ConfigProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent component;

            public ConfigProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(component.getSchedulerProvider());
            }
        }

        /**
         * Read only by PartnersViewModelFactory.
         */
        public static final class SessionStoreProvider implements dagger.internal.Provider<StringProvider> {
            public final UserComponent component;

            public SessionStoreProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public StringProvider get() {
                return di.Preconditions2.checkComponentReturn(component.getStringProvider());
            }
        }

        /**
         * Read only by RepositoryFactory, at the start of the LoyaltyModule chain.
         */
        public static final class NavigatorProvider implements dagger.internal.Provider<RemoteSettingsReader> {
            public final UserComponent component;

            public NavigatorProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public RemoteSettingsReader get() {
                return di.Preconditions2.checkComponentReturn(component.getRemoteSettingsReader());
            }
        }
    }
}
