/*
 * Builds the product onboarding view model and injects it into ProductDynamicOnboardingActivity.
 * The builder fills in three default modules and requires the AppComponent and activity.
 * initialize then creates adapter providers over AppComponent getters and two DoubleCheck-memoized
 * providers, one for the onboarding state and one for the event sink, which every view model from
 * this component shares. viewModel() builds a new view model, navigator, presenter and event
 * source on each call, and reads several other values straight from the AppComponent. The nested
 * adapter classes read their getter on each get() and reject null.
 */
package com.cydaza.rider.presentation.onboarding.injector;

import dagger.internal.DoubleCheck;
import android.content.Context;

import com.cydaza.rider.presentation.onboarding.product.ProductDynamicOnboardingActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import application.AppComponent;

import service.ServiceClient;

import javax.inject.Provider;

import onboardingevents.OnboardingEventSink;
import onboardingevents.OnboardingEventSource;

import datamodules.OnboardingStateFactory;
import datamodules.OnboardingStateModule;

import storage.Storage;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import analytics.Analytics;

import resources.ResourceLoader;

import mapping.Mapper;

import base.Presenter;

import onboardingnavigation.OnboardingNavigator;

import onboardingmodules.ProductDynamicOnboardingEventSourceFactory;
import onboardingmodules.ProductDynamicOnboardingModule;
import onboardingmodules.ProductDynamicOnboardingNavigatorFactory;
import onboardingmodules.ProductDynamicOnboardingPresenterFactory;
import onboardingmodules.ProductDynamicOnboardingProviderModule;
import onboardingmodules.ProductDynamicOnboardingRepositoryFactory;
import onboardingmodules.ProductDynamicOnboardingViewModelFactory;

import repository.ErrorReporter;

import onboardingstate.OnboardingState;

import onboardingview.ProductDynamicOnboardingMembersInjector;
import onboardingview.ProductDynamicOnboardingViewModel;

public final class DaggerProductDynamicOnboardingActivityComponent implements ProductDynamicOnboardingActivityComponent {
    public AppComponent appComponent;
    public ProductDynamicOnboardingActivity activity;
    /**
     * Wraps the activity so provider-based factories can take it. InstanceFactory returns that
     * same instance on every get().
     */
    public Provider<ProductDynamicOnboardingActivity> activityProvider;
    public Provider<OnboardingEventSink> eventSinkProvider;
    /**
     * stateProvider and eventSinkProvider are memoized, so each yields one instance per component
     * after its first get().
     */
    public Provider<OnboardingState> stateProvider;
    public ProductDynamicOnboardingModule onboardingModule;
    public ProductDynamicOnboardingProviderModule providerModule;
    public AnalyticsProvider analyticsProvider;
    public StorageProvider storageProvider;
    /**
     * An input to the state factory only. presenter() does not use it and builds its presenter
     * directly from the AppComponent.
     */
    public ProductDynamicOnboardingPresenterFactory presenterFactory;
    public ContextProvider contextProvider;
    public MapperProvider mapperProvider;
    public ErrorReporterProvider errorReporterProvider;
    public ResourceLoaderProvider resourceLoaderProvider;
    public ServiceProvider serviceProvider;

    public static final class Builder implements ProductDynamicOnboardingActivityComponent.Builder {
        public ProductDynamicOnboardingActivity activity;
        public AppComponent appComponent;
        public ProductDynamicOnboardingModule onboardingModule;
        /**
         * Read only inside initialize and not kept on the component.
         */
        public OnboardingStateModule onboardingStateModule;
        public ProductDynamicOnboardingProviderModule providerModule;

        private Builder() {
        }

        @Override // com.cydaza.rider.presentation.onboarding.injector.ProductDynamicOnboardingActivityComponent.Builder
        public Builder activity(ProductDynamicOnboardingActivity productDynamicOnboardingActivity) {
            this.activity = Preconditions.checkNotNull(productDynamicOnboardingActivity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.onboarding.injector.ProductDynamicOnboardingActivityComponent.Builder
        public ProductDynamicOnboardingActivityComponent build() {
            // All three modules default when unset, since this builder has no setters for them.
            if (this.onboardingModule == null) {
                this.onboardingModule = new ProductDynamicOnboardingModule();
            }
            if (this.onboardingStateModule == null) {
                this.onboardingStateModule = new OnboardingStateModule();
            }
            if (this.providerModule == null) {
                this.providerModule = new ProductDynamicOnboardingProviderModule();
            }
            // AppComponent is checked before the activity, so with both missing the message names
            // only AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.activity == null) {
                throw new IllegalStateException(ProductDynamicOnboardingActivity.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerProductDynamicOnboardingActivityComponent(this);
            }
        }

        @Override // com.cydaza.rider.presentation.onboarding.injector.ProductDynamicOnboardingActivityComponent.Builder
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static ProductDynamicOnboardingActivityComponent.Builder builder() {
        return new Builder();
    }

    public final Presenter presenter() {
        // A new presenter on each call from analytics, storage and the activity field, read
        // directly rather than through the adapter providers.
        return ProductDynamicOnboardingPresenterFactory.provide(this.onboardingModule, Preconditions.checkNotNull(this.appComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.storage(), "Cannot return null from a non-@Nullable component method"), this.activity);
    }

    public final OnboardingNavigator navigator() {
        // Calls presenter(), so each navigator gets its own newly built presenter.
        return ProductDynamicOnboardingNavigatorFactory.provide(this.onboardingModule, presenter());
    }

    public final OnboardingEventSource eventSource() {
        // A new event source on each call around the single memoized event sink, which is created
        // from the provider module and context on first use.
        return ProductDynamicOnboardingEventSourceFactory.provide(this.providerModule, this.eventSinkProvider.get());
    }

    public final ProductDynamicOnboardingViewModel viewModel() {
        // Arguments are evaluated left to right: viewSupport and appSettings are checked, then the
        // memoized state is fetched, then eventSource(), then the rest. A null from a later getter
        // such as appRouter throws after the state and event sink already exist, and they stay
        // cached for the next call.
        return ProductDynamicOnboardingViewModelFactory.provide(this.onboardingModule, Preconditions.checkNotNull(this.appComponent.viewSupport(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.appSettings(), "Cannot return null from a non-@Nullable component method"), this.stateProvider.get(), eventSource(), Preconditions.checkNotNull(this.appComponent.appConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.mapper(), "Cannot return null from a non-@Nullable component method"), navigator(), Preconditions.checkNotNull(this.appComponent.appState(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    public final void initialize(Builder builder) {
        // onboardingModule is copied first because the presenter factory reads this field. Moving
        // the copy lower would hand that factory null.
        this.onboardingModule = builder.onboardingModule;
        this.appComponent = builder.appComponent;
        this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
        this.storageProvider = new StorageProvider(builder.appComponent);
        this.activityProvider = InstanceFactory.create(builder.activity);
        // Analytics, storage and activity providers must already exist here, and this factory must
        // exist before the state provider is built.
        this.presenterFactory = ProductDynamicOnboardingPresenterFactory.create(this.onboardingModule, this.analyticsProvider, this.storageProvider, this.activityProvider);
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.mapperProvider = new MapperProvider(builder.appComponent);
        this.errorReporterProvider = new ErrorReporterProvider(builder.appComponent);
        this.resourceLoaderProvider = new ResourceLoaderProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // The state factory needs the presenter factory and all five adapter providers created
        // above, so this line must stay after them.
        this.stateProvider = DoubleCheck.provider(OnboardingStateFactory.create(builder.onboardingStateModule, this.presenterFactory, this.contextProvider, this.mapperProvider, this.errorReporterProvider, this.resourceLoaderProvider, this.storageProvider, this.analyticsProvider, this.serviceProvider));
        // The event sink factory below reads builder.providerModule directly, so this copy serves
        // only eventSource().
        this.providerModule = builder.providerModule;
        this.eventSinkProvider = DoubleCheck.provider(ProductDynamicOnboardingRepositoryFactory.create(builder.providerModule, this.contextProvider));
        // The activity field is copied last; only presenter() reads it, while the presenter
        // factory uses activityProvider.
        this.activity = builder.activity;
    }

    @CanIgnoreReturnValue
    public final ProductDynamicOnboardingActivity injectActivity(ProductDynamicOnboardingActivity productDynamicOnboardingActivity) {
        // Only the view model member is set. A null AppComponent value met while building it
        // throws before injection.
        ProductDynamicOnboardingMembersInjector.injectViewModel(productDynamicOnboardingActivity, viewModel());
        return productDynamicOnboardingActivity;
    }

    @Override // com.cydaza.rider.presentation.onboarding.injector.ProductDynamicOnboardingActivityComponent
    public void inject(ProductDynamicOnboardingActivity productDynamicOnboardingActivity) {
        injectActivity(productDynamicOnboardingActivity);
    }

    public DaggerProductDynamicOnboardingActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Adapter for AppComponent.analytics(), handed to the presenter factory and the state factory.
     */
    public static class AnalyticsProvider implements Provider<Analytics> {
        public final AppComponent appComponent;

        public AnalyticsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Analytics get() {
            return Preconditions.checkNotNull(this.appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.context(), shared by the state factory and the event sink factory.
     */
    public static class ContextProvider implements Provider<Context> {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Context get() {
            return Preconditions.checkNotNull(this.appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.errorReporter(), handed only to the state factory.
     */
    public static class ErrorReporterProvider implements Provider<ErrorReporter> {
        public final AppComponent appComponent;

        public ErrorReporterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ErrorReporter get() {
            return Preconditions.checkNotNull(this.appComponent.errorReporter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.mapper() for the state factory. viewModel() reads mapper() directly
     * instead.
     */
    public static class MapperProvider implements Provider<Mapper> {
        public final AppComponent appComponent;

        public MapperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Mapper get() {
            return Preconditions.checkNotNull(this.appComponent.mapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.resourceLoader(), handed only to the state factory.
     */
    public static class ResourceLoaderProvider implements Provider<ResourceLoader> {
        public final AppComponent appComponent;

        public ResourceLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ResourceLoader get() {
            return Preconditions.checkNotNull(this.appComponent.resourceLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.serviceClient(), handed only to the state factory.
     */
    public static class ServiceProvider implements Provider<ServiceClient> {
        public final AppComponent appComponent;

        public ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ServiceClient get() {
            return Preconditions.checkNotNull(this.appComponent.serviceClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.storage(), handed to the presenter factory and the state factory.
     */
    public static class StorageProvider implements Provider<Storage> {
        public final AppComponent appComponent;

        public StorageProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Storage get() {
            return Preconditions.checkNotNull(this.appComponent.storage(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
