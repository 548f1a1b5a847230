/*
 * Builds the dependency graph for the news screen and injects a deep-link presenter into a
 * NewsActivity. The Builder collects a parent component and the activity, then build creates the
 * graph with new NewsModule and AppLinkModule instances. initialize wires the providers: small
 * nested classes that ask the parent component on every get, an uncached navigator factory, and
 * three factories from AppLinkModule that DoubleCheck caches. inject casts to NewsActivity and
 * hands DeepLinkInjector a presenter that NewsModule builds from the cached router and parser
 * provider, so every injection by one component reuses that same pair.
 */
package com.cydaza.rider.presentation.news.injector;

import android.content.Context;

import com.cydaza.rider.presentation.news.NewsActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkStore;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import app.chatroom.ConfigureUserSessionUseCase;

import app.deeplink3.DeepLinkInjector;
import app.deeplink3.DeepLinkPresenter;

import app.di12.AppLinkModule;
import app.di12.AppDataFactory;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;

import app.features.DevFeatureEnabledCheck;

import app.help2.DestinationUrlBuilder;

import app.injector2.UserComponent;

import app.presentation.navigation.Navigator2;

import deeplink.DeeplinkHandler;

import di.d_2;
import di.Preconditions2;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import invitations.PromoCodeWriter;

import viewstate.ViewStateWriter;

public final class DaggerNewsActivityComponent {
    private DaggerNewsActivityComponent() {
    }

    /**
     * Entry point for the component; both setters have to be called before build, in either order.
     */
    public static NewsActivityComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements NewsActivityComponent.Builder {
        public NewsActivity activity;
        public UserComponent appComponent;

        private Builder() {
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // Accepts the wider AppDependencies type but casts it to UserComponent, so any other
            // implementation throws ClassCastException here rather than later at build.
            this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponent);
            return this;
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // Same narrowing cast as above: only a NewsActivity gets through.
            this.activity = (NewsActivity) Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public NewsActivityComponent build() {
            // Both setter results are checked before any provider is wired, and each build gets
            // its own NewsModule and AppLinkModule instances.
            Preconditions2.checkSet(appComponent, UserComponent.class);
            Preconditions2.checkSet(activity, NewsActivity.class);
            return new NewsActivityComponentImpl(new NewsModule(), new AppLinkModule(), appComponent, activity);
        }
    }

    public static final class NewsActivityComponentImpl implements NewsActivityComponent {
        public final NewsActivityComponentImpl self = this;
        /**
         * Kept as a field because createPresenter still needs it after initialize; AppLinkModule
         * is only used while wiring and is not stored.
         */
        public final NewsModule module;
        public Provider<AppLinkStore> appLinkStoreProvider;
        public Provider<ViewStateWriter> viewStateWriterProvider;
        public Provider<NewsActivity> activityProvider;
        public Provider<Navigator2> interactorProvider;
        public Provider<Context> contextProvider;
        public Provider<UserProfileGateway> userProfileGatewayProvider;
        public Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;
        public Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<PromoCodeWriter> promoCodeWriterProvider;
        public Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;
        public Provider<AppLinkParsersProvider> presenterDepProvider;
        public Provider<DeeplinkHandler> deeplinkHandlerProvider;
        public Provider<AppLinkRouter> presenterProvider;

        public NewsActivityComponentImpl(NewsModule newsModule, AppLinkModule appLinkModule, UserComponent appComponent, NewsActivity activity) {
            this.module = newsModule;
            initialize(newsModule, appLinkModule, appComponent, activity);
        }

        /**
         * Order matters: each factory captures the provider fields passed to it when it is
         * created, so a provider has to be assigned before any line that passes it on.
         * presenterProvider comes last because it takes the interactor, the parser provider and
         * the deep-link handler.
         */
        public final void initialize(final NewsModule newsModule, final AppLinkModule appLinkModule, final UserComponent appComponent, final NewsActivity activity) {
            this.appLinkStoreProvider = new AppLinkStoreProvider(appComponent);
            this.viewStateWriterProvider = new ViewStateWriterProvider(appComponent);
            this.activityProvider = d_2.a(activity);
            // Not cached: every get on this provider calls NewsModule again and returns whatever
            // it builds.
            this.interactorProvider = NewsInteractorFactory.create(newsModule, this.appLinkStoreProvider, this.viewStateWriterProvider, this.activityProvider);
            // The parent-backed providers are not cached either; each get asks the UserComponent
            // again, so any reuse of instances is up to the parent.
            this.contextProvider = new ContextProvider(appComponent);
            this.userProfileGatewayProvider = new UserProfileGatewayProvider(appComponent);
            this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(appComponent);
            this.destinationUrlBuilderProvider = new DestinationUrlBuilderProvider(appComponent);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);
            this.promoCodeWriterProvider = new PromoCodeWriterProvider(appComponent);
            this.devFeatureEnabledCheckProvider = new DevFeatureEnabledCheckProvider(appComponent);
            // DoubleCheck keeps the first result, so this AppLinkModule product is built once per
            // component and the same instance goes to every caller, including createPresenter.
            this.presenterDepProvider = DoubleCheck.provider(AppDataFactory.create(appLinkModule, this.analyticsTrackerProvider, this.userProfileGatewayProvider, this.promoCodeWriterProvider, this.devFeatureEnabledCheckProvider));
            this.deeplinkHandlerProvider = DoubleCheck.provider(LoggerFactory.create(appLinkModule, this.contextProvider));
            // Also cached: the router, together with whatever it pulls from the uncached providers
            // above, is built on the first get and reused afterwards.
            this.presenterProvider = DoubleCheck.provider(ContainerFactory.create(appLinkModule, this.interactorProvider, this.contextProvider, this.userProfileGatewayProvider, this.configureUserSessionUseCaseProvider, this.viewStateWriterProvider, this.appLinkStoreProvider, this.destinationUrlBuilderProvider, this.presenterDepProvider, this.deeplinkHandlerProvider));
        }

        @CanIgnoreReturnValue
        public final NewsActivity injectActivity(NewsActivity activity) {
            // A new presenter is created on every call; the activity itself is returned so callers
            // can chain, and the annotation allows them to ignore it.
            DeepLinkInjector.injectPresenter(activity, createPresenter());
            return activity;
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // Narrowing cast: any activity other than a NewsActivity throws ClassCastException here.
          inject((NewsActivity) activity);
        }

        public void inject(NewsActivity activity) {
            injectActivity(activity);
        }

        public DeepLinkPresenter createPresenter() {
            // The two get calls return the cached router and parser provider, but
            // NewsModule.provideAppLinkRouter runs on every call, so each injection gets whatever
            // that method returns for the shared pair.
            return NewsPresenterFactory.providePresenter(this.module, this.presenterProvider.get(), this.presenterDepProvider.get());
        }

        /**
         * Each nested provider below follows this pattern: it holds the parent component and
         * forwards get to the matching getter, passing the result through
         * Preconditions2.checkComponentReturn.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final UserComponent module;

            public ContextProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions2.checkComponentReturn(this.module.getContext());
            }
        }

        public static final class ConfigureUserSessionUseCaseProvider implements Provider<ConfigureUserSessionUseCase> {
            public final UserComponent module;

            public ConfigureUserSessionUseCaseProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public ConfigureUserSessionUseCase get() {
                return Preconditions2.checkComponentReturn(this.module.getConfigureUserSessionUseCase());
            }
        }

        public static final class AppLinkStoreProvider implements Provider<AppLinkStore> {
            public final UserComponent module;

            public AppLinkStoreProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public AppLinkStore get() {
                return Preconditions2.checkComponentReturn(this.module.getAppLinkStore());
            }
        }

        public static final class DevFeatureEnabledCheckProvider implements Provider<DevFeatureEnabledCheck> {
            public final UserComponent module;

            public DevFeatureEnabledCheckProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public DevFeatureEnabledCheck get() {
                return Preconditions2.checkComponentReturn(this.module.getDevFeatureEnabledCheck());
            }
        }

        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final UserComponent module;

            public AnalyticsTrackerProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions2.checkComponentReturn(this.module.getAnalyticsTracker());
            }
        }

        public static final class PromoCodeWriterProvider implements Provider<PromoCodeWriter> {
            public final UserComponent module;

            public PromoCodeWriterProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public PromoCodeWriter get() {
                return Preconditions2.checkComponentReturn(this.module.getPromoCodeWriter());
            }
        }

        public static final class UserProfileGatewayProvider implements Provider<UserProfileGateway> {
            public final UserComponent module;

            public UserProfileGatewayProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public UserProfileGateway get() {
                return Preconditions2.checkComponentReturn(this.module.getUserProfileGateway());
            }
        }

        public static final class ViewStateWriterProvider implements Provider<ViewStateWriter> {
            public final UserComponent module;

            public ViewStateWriterProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public ViewStateWriter get() {
                return Preconditions2.checkComponentReturn(this.module.getViewStateWriter());
            }
        }

        public static final class DestinationUrlBuilderProvider implements Provider<DestinationUrlBuilder> {
            public final UserComponent module;

            public DestinationUrlBuilderProvider(UserComponent appComponent) {
                this.module = appComponent;
            }

            @Override
            public DestinationUrlBuilder get() {
                // The parent is asked again on each get; this provider keeps no instance of its
                // own.
                return Preconditions2.checkComponentReturn(this.module.getDestinationUrlBuilder());
            }
        }
    }
}
