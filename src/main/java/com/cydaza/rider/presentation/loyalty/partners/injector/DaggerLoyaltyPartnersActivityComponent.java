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
 * Entry point for wiring LoyaltyPartnersActivity. It cannot be instantiated and is reached only
 * through builder().
 */
public final class DaggerLoyaltyPartnersActivityComponent {
    private DaggerLoyaltyPartnersActivityComponent() {
    }

    /**
     * Returns a new Builder on every call, so two activities never share one half-filled builder.
     */
    public static LoyaltyPartnersActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the activity and the user component. build reads both and hands them to a new
     * component along with fresh module instances.
     */
    public static final class Builder implements LoyaltyPartnersActivityComponent.Builder {
        public LoyaltyPartnersActivity activity;

        public UserComponent appComponent;

        @Override
        public Builder activity(LoyaltyPartnersActivity activity) {
            this.activity = gg0.e_2.b(activity);
            return this;
        }

        @Override
        public LoyaltyPartnersActivityComponent build() {
            gg0.e_2.a(appComponent, UserComponent.class);
            gg0.e_2.a(activity, LoyaltyPartnersActivity.class);
            // The modules are created here on every build, so no module state carries over from
            // one activity's component to the next.
            return new LoyaltyPartnersActivityComponentImpl(new com.cydaza.rider.presentation.loyalty.partners.injector.LoyaltyPartnersModule(), new LoyaltyNavigationModule(), new AppLinkModule(), new LoyaltyModule(), appComponent, activity);
        }

        @Override
        public Builder appComponent(UserComponent component) {
            this.appComponent = gg0.e_2.b(component);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Holds the provider graph for one activity. The fields hold providers rather than the objects
     * themselves, and the objects come from each provider's get.
     */
    public static final class LoyaltyPartnersActivityComponentImpl implements LoyaltyPartnersActivityComponent {
        public final LoyaltyPartnersActivityComponentImpl self = this;

        public gg0.f<LoyaltyUseCase> sessionProvider;

        public gg0.f<PartnerListSource> storeProvider;

        public gg0.f<LoyaltyPartnersActivity> activityProvider;

        public gg0.f<Navigator2> activityHolderProvider;

        public gg0.f<Context> contextProvider;

        public gg0.f<UserProfileGateway> settingsProvider;

        public gg0.f<ConfigureUserSessionUseCase> localeProvider;

        public gg0.f<ViewStateWriter> tokenProvider;

        public gg0.f<AppLinkStore> userProvider;

        public gg0.f<DestinationUrlBuilder> trackerProvider;

        public gg0.f<AnalyticsTracker> analyticsProvider;

        public gg0.f<PromoCodeWriter> preferencesProvider;

        public gg0.f<DevFeatureEnabledCheck> featureFlagProvider;

        public gg0.f<AppLinkParsersProvider> interactorProvider;

        public gg0.f<DeeplinkHandler> mapperProvider;

        public gg0.f<AppLinkRouter> useCaseProvider;

        public gg0.f<LoyaltyNavigator> presenterProvider;

        public gg0.f<ViewModel> partnersViewModelProvider;

        public gg0.f<LoyaltyPartnersSource> partnersRepositoryProvider;

        public gg0.f<ViewModel> contentViewModelProvider;

        /**
         * Kept as a field because viewModelFactory needs the module after the constructor has
         * returned.
         */
        public final LoyaltyPartnersModule partnersModule;

        public gg0.f<RemoteSettingsReader> navigatorProvider;

        public gg0.f<LoyaltyLevelSource> serviceProvider;

        public gg0.f<IsLoyaltyAvailable> cacheProvider;

        public gg0.f<app.loyalty3.LoyaltyLevelSource> loaderProvider;

        public gg0.f<SchedulerProvider2> configProvider;

        public gg0.f<StringProvider> sessionStoreProvider;

        public LoyaltyPartnersActivityComponentImpl(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            this.partnersModule = partnersModuleParam;
            // This must run before initializeViewModels. contentViewModelProvider reads providers
            // that are only assigned here, and would otherwise capture nulls.
            initializeFactories(partnersModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, loyaltyModuleParam, appComponentParam, activityParam);
            initializeViewModels(partnersModuleParam, loyaltyNavigationModuleParam, appLinkModuleParam, loyaltyModuleParam, appComponentParam, activityParam);
        }

        /**
         * Each provider is assigned before any later line passes it on. Moving a line above one of
         * its inputs hands a null provider to that factory. For example, cacheProvider needs
         * navigatorProvider, serviceProvider needs cacheProvider, and loaderProvider needs
         * serviceProvider.
         */
        public final void initializeFactories(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            // This single sessionProvider feeds the partners store, the partners repository,
            // cacheProvider and serviceProvider.
            this.sessionProvider = new SessionProvider(appComponentParam);
            this.storeProvider = PartnersStoreFactory.create(partnersModuleParam, sessionProvider);
            this.activityProvider = gg0.d_2.a(activityParam);
            this.activityHolderProvider = ActivityFactory.create(partnersModuleParam, activityProvider);
            this.contextProvider = new ContextProvider(appComponentParam);
            this.settingsProvider = new NavigationProvider(appComponentParam);
            this.localeProvider = new LocaleProvider(appComponentParam);
            this.tokenProvider = new TokenProvider(appComponentParam);
            this.userProvider = new UserProvider(appComponentParam);
            this.trackerProvider = new TrackerProvider(appComponentParam);
            this.analyticsProvider = new AnalyticsProvider(appComponentParam);
            this.preferencesProvider = new PreferencesProvider(appComponentParam);
            this.featureFlagProvider = new FeatureFlagProvider(appComponentParam);
            this.interactorProvider = gg0.i.a(AppDataFactory.provide(appLinkModuleParam, analyticsProvider, settingsProvider, preferencesProvider, featureFlagProvider));
            this.mapperProvider = gg0.i.a(LoggerFactory.create(appLinkModuleParam, contextProvider));
            this.useCaseProvider = gg0.i.a(ContainerFactory.create(appLinkModuleParam, activityHolderProvider, contextProvider, settingsProvider, localeProvider, tokenProvider, userProvider, trackerProvider, interactorProvider, mapperProvider));
            this.presenterProvider = ComponentFactory.create(loyaltyNavigationModuleParam, activityHolderProvider, useCaseProvider, featureFlagProvider, interactorProvider);
            this.navigatorProvider = new NavigatorProvider(appComponentParam);
            this.cacheProvider = RepositoryFactory.create(loyaltyModuleParam, sessionProvider, navigatorProvider);
            this.serviceProvider = gg0.i.a(PaymentProcessorFactory.create(loyaltyModuleParam, cacheProvider, sessionProvider));
            // This is typed app.loyalty3.LoyaltyLevelSource, while serviceProvider holds
            // app.loyalty4.LoyaltyLevelSource. The two share a simple name but are different
            // types, and PartnersViewModelFactory takes the loyalty3 one.
            this.loaderProvider = gg0.i.a(RouteProviderFactory.create(loyaltyModuleParam, serviceProvider));
            this.configProvider = new ConfigProvider(appComponentParam);
            this.sessionStoreProvider = new SessionStoreProvider(appComponentParam);
            // Needs loaderProvider, configProvider and sessionStoreProvider, which are all
            // assigned above.
            this.partnersViewModelProvider = PartnersViewModelFactory.create(partnersModuleParam, storeProvider, presenterProvider, analyticsProvider, loaderProvider, configProvider, sessionStoreProvider);
            this.partnersRepositoryProvider = PartnersRepositoryFactory.create(partnersModuleParam, sessionProvider);
        }

        /**
         * Only fills contentViewModelProvider. Every input it uses comes from initializeFactories.
         */
        public final void initializeViewModels(LoyaltyPartnersModule partnersModuleParam,
                LoyaltyNavigationModule loyaltyNavigationModuleParam, AppLinkModule appLinkModuleParam,
                LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
                LoyaltyPartnersActivity activityParam) {
            this.contentViewModelProvider = ContentViewModelFactory.create(partnersModuleParam, partnersRepositoryProvider, presenterProvider, configProvider, analyticsProvider);
        }

        @Override
        public void inject(LoyaltyPartnersActivity target) {
            injectActivity(target);
        }

        @CanIgnoreReturnValue
        public final LoyaltyPartnersActivity injectActivity(LoyaltyPartnersActivity instance) {
            LoyaltyPartnersActivityMembersInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }

        // Maps each view model class to the provider that creates it.
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // ImmutableMap.of rejects duplicate keys, so each view model class may appear only
            // once. The map stores providers, so a view model is produced only when get is called
            // on its entry. LoyaltyPartnersPresenter is served by contentViewModelProvider.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DefaultLoyaltyPartnersViewModel.class, partnersViewModelProvider, LoyaltyPartnersPresenter.class, contentViewModelProvider);
        }

        /**
         * Returns a new factory on every call, built from the module kept in partnersModule.
         */
        public RiderViewModelFactory viewModelFactory() {
            return ViewModelMapFactory.provideViewModelFactory(partnersModule, viewModelMap());
        }

        /**
         * Each adapter below reads its object from the user component on every get and holds
         * nothing but the component reference. The bound type is set by the return type, not by
         * the getter's name.
         */
        public static final class SessionProvider implements gg0.f<LoyaltyUseCase> {
            public final UserComponent component;

            public SessionProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public LoyaltyUseCase get() {
                return gg0.e_2.d(component.getSettingsStore());
            }
        }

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

        public static final class NavigationProvider implements gg0.f<UserProfileGateway> {
            public final UserComponent component;

            public NavigationProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public UserProfileGateway get() {
                return gg0.e_2.d(component.getNavigationCoordinator());
            }
        }

        public static final class LocaleProvider implements gg0.f<ConfigureUserSessionUseCase> {
            public final UserComponent component;

            public LocaleProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ConfigureUserSessionUseCase get() {
                return gg0.e_2.d(component.getMainDispatcher());
            }
        }

        public static final class TokenProvider implements gg0.f<ViewStateWriter> {
            public final UserComponent component;

            public TokenProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ViewStateWriter get() {
                return gg0.e_2.d(component.getViewStateReader());
            }
        }

        public static final class UserProvider implements gg0.f<AppLinkStore> {
            public final UserComponent component;

            public UserProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AppLinkStore get() {
                return gg0.e_2.d(component.getStringResource());
            }
        }

        public static final class TrackerProvider implements gg0.f<DestinationUrlBuilder> {
            public final UserComponent component;

            public TrackerProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DestinationUrlBuilder get() {
                return gg0.e_2.d(component.getLanguageManager());
            }
        }

        public static final class AnalyticsProvider implements gg0.f<AnalyticsTracker> {
            public final UserComponent component;

            public AnalyticsProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return gg0.e_2.d(component.getLocationSource());
            }
        }

        public static final class PreferencesProvider implements gg0.f<PromoCodeWriter> {
            public final UserComponent component;

            public PreferencesProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public PromoCodeWriter get() {
                return gg0.e_2.d(component.getAnalyticsLogger());
            }
        }

        public static final class FeatureFlagProvider implements gg0.f<DevFeatureEnabledCheck> {
            public final UserComponent component;

            public FeatureFlagProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DevFeatureEnabledCheck get() {
                return gg0.e_2.d(component.getSecureKeyStore());
            }
        }

        public static final class ConfigProvider implements gg0.f<SchedulerProvider2> {
            public final UserComponent component;

            public ConfigProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public SchedulerProvider2 get() {
                return gg0.e_2.d(component.getThreadScheduler());
            }
        }

        public static final class SessionStoreProvider implements gg0.f<StringProvider> {
            public final UserComponent component;

            public SessionStoreProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public StringProvider get() {
                return gg0.e_2.d(component.getPlacesProvider());
            }
        }

        public static final class NavigatorProvider implements gg0.f<RemoteSettingsReader> {
            public final UserComponent component;

            public NavigatorProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public RemoteSettingsReader get() {
                return gg0.e_2.d(component.getDeviceResource());
            }
        }
    }
}
