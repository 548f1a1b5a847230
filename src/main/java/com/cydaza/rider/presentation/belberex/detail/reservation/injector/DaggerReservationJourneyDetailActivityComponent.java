/*
 * Wires the dependency graph for ReservationJourneyDetailActivity and injects it. builder()
 * collects the activity and a UserComponent; build() checks both, creates the modules and
 * constructs the component, whose constructor links factory providers in two passes. Upstream
 * objects such as the environment, API client, scheduler and strings are pulled lazily from
 * UserComponent through small nested providers. Local chains build the cancel-reason presenter,
 * routes, WeldaNo source, navigators and the ViewModel. inject() then gives the activity a
 * presenter map keyed by CancelReasonDialog and a RiderViewModelFactory over a one-entry ViewModel
 * map.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

import activityinjection.ActivityInjector_MembersInjector;

import analytics2.AnalyticsTracker;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import api.ApiClient;

import app.applink.AppLinkStore;

import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import rider.cancelreason.CancelReasonProvider;
import rider.cancelreason.CancelReasonSubmitter;
import rider.cancelreason.RiderCancelReasonApi;
import rider.cancelreason.RiderCancelReasonResource;

import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import com.cydaza.rider.data.route.RouteApiDefinition;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodInformationGatewayFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule;
import com.cydaza.rider.presentation.states.injector.ChangePasswordResult;
import com.cydaza.rider.presentation.states.injector.WeldaNoRepositoryFactory;
import com.cydaza.rider.presentation.states.injector.WeldaNoModule;
import com.cydaza.rider.presentation.states.injector.WeldaNoUseCaseFactory;
import com.cydaza.rider.presentation.states.injector.WeldaNoSourceFactory;
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyDetailModule;
import com.cydaza.rider.presentation.belberex.detail.injector.PresenterFactory;
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyRepositoryFactory;
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity;
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import appdata.RouteModule_ProvideRouteApiDefinitionFactory;
import appdata.RouteModule_ProvideRouteApiFactory;
import app.di15.RouteModule;
import appdata.RouteModule_ProvideRouteRepositoryFactory;

import app.environment2.Environment2;

import app.di.factories2.CancelReasonDialog;
import app.di.factories2.CancelReasonModule;
import app.di.factories2.CancelReasonPresenter;
import app.di.factories2.CancelDataSourceFactory;
import app.di.factories2.RepositoryFactory;
import app.di.factories2.RiderCancelReasonApiFactory;
import app.di.factories2.CancelReasonFactory;
import app.di.factories2.ServiceFactory;

import app.injector2.UserComponent;

import app.journey.creation.QuaneVanStreamSource;

import app.journey.navigation.JourneyFlowNavigator;

import journeys.RouteLoader;

import java.util.Map;

import javax.inject.Provider;

import app.presentation.navigation.Navigator2;

import paymentmethod2.PaymentMethodInformationGateway;


import app.presentation.base.BasePresenter2;

import weldano.WeldaNoApi;
import weldano.WeldaNoResource;
import weldano.WeldaNoSource;

import app.route.RouteApi;
import app.route.RouteRepository;

import scheduling.SchedulerProvider2;

import app.strings.StringProvider;

import app.journey.termination.CancelReservationUseCase;
import app.journey.termination.ClearJourneyUseCase;

import app.ui.base.StatefulView;

import app.user3.UserRepository;
import app.alvalin.AlvaLinPresenter;

import app.viewmodel.RiderViewModelFactory;

/**
 * Holds only the builder entry point and the nested component; its private constructor prevents
 * instances of the outer class.
 */
public final class DaggerReservationJourneyDetailActivityComponent {

    public static final class ReservationJourneyDetailActivityComponentBuilder implements ReservationJourneyDetailActivityComponent.ComponentBuilder {
        /**
         * Both fields stay null until their setters run, and build() refuses to proceed while
         * either is null.
         */
        public ReservationJourneyDetailActivity activity;
        public UserComponent userComponent;

        private ReservationJourneyDetailActivityComponentBuilder() {
        }

        // The marker parameter only gives the outer class an accessible constructor.
        public ReservationJourneyDetailActivityComponentBuilder(ReservationJourneyDetailInjector marker) {
            this();
        }

        @Override
        public ReservationJourneyDetailActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity reservationJourneyDetailActivity) {
            // checkNotNull rejects null with NullPointerException. The cast then throws
            // ClassCastException for any AppCompatActivity that is not a
            // ReservationJourneyDetailActivity, so a wrong activity fails at this setter rather
            // than in build().
            this.activity = (ReservationJourneyDetailActivity) Preconditions.checkNotNull(reservationJourneyDetailActivity);
            return this;
        }

        @Override
        public ReservationJourneyDetailActivityComponent build() {
            // UserComponent is checked first, so when both values are missing the
            // IllegalStateException names UserComponent.
            Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(this.activity, ReservationJourneyDetailActivity.class);
            // Every build() creates fresh module instances. Two components built from one builder
            // therefore share no module objects, but they do share the same activity and
            // UserComponent.
            return new ReservationJourneyDetailActivityComponentImpl(new ReservationModule(), new JourneyDetailModule(), new RouteModule(), new PaymentResourceModule(), new WeldaNoModule(), new PresenterModule(), new CancelReasonModule(), this.userComponent, this.activity);
        }

        @Override
        public ReservationJourneyDetailActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent2) {
            // The parameter is typed AppDependencies, but the value is cast to UserComponent. Any
            // other AppDependencies implementation throws ClassCastException here.
            this.userComponent = (UserComponent) Preconditions.checkNotNull(userComponent2);
            return this;
        }
    }

    private DaggerReservationJourneyDetailActivityComponent() {
    }

    public static ReservationJourneyDetailActivityComponent.ComponentBuilder builder() {
        // The marker argument is ignored, so null is passed. Callers must still call setActivity
        // and setDependencyComponent before build().
        return new ReservationJourneyDetailActivityComponentBuilder(null);
    }

    /**
     * Each instance creates all of its providers once, in the constructor. Every later inject()
     * and getter reuses those same provider objects; only the maps and the ViewModel factory are
     * rebuilt per call.
     */
    public static final class ReservationJourneyDetailActivityComponentImpl implements ReservationJourneyDetailActivityComponent {
        public dagger.internal.Provider<JourneyFlowNavigator> journeyFlowNavigatorProvider;
        public dagger.internal.Provider<QuaneVanStreamSource> quaneVanStreamSourceProvider;
        public dagger.internal.Provider<UserRepository> paymentMethodResourceProvider;
        public dagger.internal.Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
        public dagger.internal.Provider<WeldaNoApiDefinition> weldaNoApiDefinitionProvider;
        public dagger.internal.Provider<WeldaNoApi> weldaNoApiProvider;
        public dagger.internal.Provider<WeldaNoResource> weldaNoResourceProvider;
        public dagger.internal.Provider<WeldaNoSource> weldaNoSourceProvider;
        public dagger.internal.Provider<StringProvider> stringProvider;
        /**
         * The sole ViewModel binding; getViewModelMap() exposes it under
         * ReservationJourneyDetailViewModel.class.
         */
        public dagger.internal.Provider<ViewModel> reservationJourneyDetailViewModelProvider;
        public dagger.internal.Provider<Environment2> environmentProvider;
        public dagger.internal.Provider<ApiClient> apiClientProvider;
        public dagger.internal.Provider<RiderCancelReasonApiDefinition> riderCancelReasonApiDefinitionProvider;
        public dagger.internal.Provider<RiderCancelReasonApi> riderCancelReasonApiProvider;
        public dagger.internal.Provider<RiderCancelReasonResource> riderCancelReasonResourceProvider;
        public dagger.internal.Provider<CancelReasonSubmitter> cancelReasonSubmitterProvider;
        public dagger.internal.Provider<CancelReasonProvider> cancelReasonProvider;
        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;
        public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;
        public dagger.internal.Provider<CancelReasonPresenter> cancelReasonPresenterProvider;
        /**
         * Built from cancelReasonPresenterProvider by ReservationAdapterFactory and typed
         * BasePresenter2<?>, the value type that getInjectorMap() requires.
         */
        public dagger.internal.Provider<BasePresenter2<?>> cancelReasonDialogPresenterProvider;
        public dagger.internal.Provider<RouteApiDefinition> routeApiDefinitionProvider;
        public dagger.internal.Provider<RouteApi> routeApiProvider;
        public dagger.internal.Provider<RouteRepository> routeRepositoryProvider;
        public dagger.internal.Provider<RouteLoader> routeLoaderProvider;
        /**
         * Read by both ReservationRepositoryFactory and ReservationRouterFactory, so it must be
         * assigned in initializeCoreBindings before initializeDependentBindings runs.
         */
        public dagger.internal.Provider<AlvaLinPresenter> userRepositoryProvider;
        public dagger.internal.Provider<CancelReservationUseCase> cancelReservationUseCaseProvider;
        public dagger.internal.Provider<ClearJourneyUseCase> clearJourneyUseCaseProvider;
        public dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;
        public dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;
        /**
         * Wraps the single activity given to build(). The navigator and fragment-manager bindings
         * both receive this same instance.
         */
        public dagger.internal.Provider<ReservationJourneyDetailActivity> activityProvider;
        public dagger.internal.Provider<Navigator2> navigatorProvider;
        public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;
        public dagger.internal.Provider<FragmentManager> fragmentManagerProvider;
        public final ReservationJourneyDetailActivityComponentImpl reservationJourneyDetailActivityComponentImpl = this;
        /**
         * The only module kept as a field, because getViewModelFactory() still needs it after
         * construction; the other modules are used only inside the two initializer calls.
         */
        public final ReservationModule reservationModule;

        /**
         * Builds a new one-entry immutable map on each call. Its value is the provider itself, not
         * a presenter. A lookup for any StatefulView class other than CancelReasonDialog gets null
         * from Map.get.
         */
        public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> getInjectorMap() {
            return ImmutableMap.of(CancelReasonDialog.class, this.cancelReasonDialogPresenterProvider);
        }

        /**
         * Also rebuilt on each call, with ReservationJourneyDetailViewModel as its only key.
         */
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
            return ImmutableMap.of(ReservationJourneyDetailViewModel.class, this.reservationJourneyDetailViewModelProvider);
        }

        public RiderViewModelFactory getViewModelFactory() {
            // Asks the module for a factory over a freshly built map on every call; injectActivity
            // calls this once per injection.
            return ReservationViewModelFactoryProvider.proxyProvideViewModelFactory(this.reservationModule, getViewModelMap());
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity reservationJourneyDetailActivity) {
          // The cast throws ClassCastException for any other AppCompatActivity type before any
          // injection happens.
          inject((ReservationJourneyDetailActivity) reservationJourneyDetailActivity);
        }

        public void inject(ReservationJourneyDetailActivity reservationJourneyDetailActivity) {
            injectActivity(reservationJourneyDetailActivity);
        }

        public ReservationJourneyDetailActivityComponentImpl(ReservationModule reservationModule2, JourneyDetailModule journeyDetailModule, RouteModule routeModule, PaymentResourceModule paymentResourceModule, WeldaNoModule weldaNoModule, PresenterModule presenterModule2, CancelReasonModule cancelReasonModule, UserComponent userComponent, ReservationJourneyDetailActivity reservationJourneyDetailActivity) {
            this.reservationModule = reservationModule2;
            // Core bindings must run before dependent bindings. The second method reads providers
            // the first one sets, such as the scheduler, route loader, navigator and journey-flow
            // navigator; reversing the two calls would hand null fields to the factories.
            initializeCoreBindings(reservationModule2, journeyDetailModule, routeModule, paymentResourceModule, weldaNoModule, presenterModule2, cancelReasonModule, userComponent, reservationJourneyDetailActivity);
            initializeDependentBindings(reservationModule2, journeyDetailModule, routeModule, paymentResourceModule, weldaNoModule, presenterModule2, cancelReasonModule, userComponent, reservationJourneyDetailActivity);
        }

        public final void initializeCoreBindings(ReservationModule reservationModule2, JourneyDetailModule journeyDetailModule, RouteModule routeModule, PaymentResourceModule paymentResourceModule, WeldaNoModule weldaNoModule, PresenterModule presenterModule2, CancelReasonModule cancelReasonModule, UserComponent userComponent, ReservationJourneyDetailActivity reservationJourneyDetailActivity) {
            // The environment and API client providers come first because the cancel-reason, route
            // and WeldaNo API definitions are all built from them.
            this.environmentProvider = new EnvironmentProvider(userComponent);
            this.apiClientProvider = new ApiClientProvider(userComponent);
            // The cancel-reason chain runs from definition to API to resource, with each factory
            // receiving the provider assigned on the line before it.
            this.riderCancelReasonApiDefinitionProvider = RiderCancelReasonApiFactory.create(cancelReasonModule, this.environmentProvider, this.apiClientProvider);
            this.riderCancelReasonApiProvider = CancelReasonFactory.create(cancelReasonModule, this.riderCancelReasonApiDefinitionProvider);
            this.riderCancelReasonResourceProvider = ServiceFactory.create(cancelReasonModule, this.riderCancelReasonApiProvider);
            // The submitter and the reason provider both wrap the same
            // riderCancelReasonResourceProvider, so they read from one resource chain.
            this.cancelReasonSubmitterProvider = RepositoryFactory.create(cancelReasonModule, this.riderCancelReasonResourceProvider);
            this.cancelReasonProvider = CancelDataSourceFactory.create(cancelReasonModule, this.riderCancelReasonResourceProvider);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponent);
            this.schedulerProvider = new SchedulerProvider2Provider(userComponent);
            // The presenter takes the submitter, reason provider, analytics tracker and scheduler,
            // so all four are assigned above it.
            this.cancelReasonPresenterProvider = app.di.factories2.PresenterFactory.create(cancelReasonModule, this.cancelReasonSubmitterProvider, this.cancelReasonProvider, this.analyticsTrackerProvider, this.schedulerProvider);
            this.cancelReasonDialogPresenterProvider = ReservationAdapterFactory.create(presenterModule2, this.cancelReasonPresenterProvider);
            // The route chain runs definition, API, repository, then route loader, each wrapping
            // the previous provider. Moving a line above its input would pass a null provider.
            this.routeApiDefinitionProvider = RouteModule_ProvideRouteApiDefinitionFactory.create(routeModule, this.environmentProvider, this.apiClientProvider);
            this.routeApiProvider = RouteModule_ProvideRouteApiFactory.create(routeModule, this.routeApiDefinitionProvider);
            this.routeRepositoryProvider = RouteModule_ProvideRouteRepositoryFactory.create(routeModule, this.routeApiProvider);
            this.routeLoaderProvider = JourneyRepositoryFactory.create(journeyDetailModule, this.routeRepositoryProvider, this.schedulerProvider);
            this.userRepositoryProvider = new UserRepositoryProvider(userComponent);
            // Combines the travel-state provider assigned on the line above with the shared
            // scheduler.
            this.cancelReservationUseCaseProvider = ReservationRepositoryFactory.create(reservationModule2, this.userRepositoryProvider, this.schedulerProvider);
            this.clearJourneyUseCaseProvider = new ClearJourneyUseCaseProvider(userComponent);
            this.appLinkStoreProvider = new AppLinkStoreProvider(userComponent);
            this.viewStateWriterProvider = new ViewStateWriterProvider(userComponent);
            // InstanceFactory returns the activity given to build() on every get(). It is assigned
            // before the navigator and fragment manager, which both take it.
            this.activityProvider = InstanceFactory.create(reservationJourneyDetailActivity);
            this.navigatorProvider = ReservationJourneyDetailPresenterFactory.create(reservationModule2, this.appLinkStoreProvider, this.viewStateWriterProvider, this.activityProvider);
            this.viewStateSinkProvider = new ViewStateSinkProvider(userComponent);
            this.fragmentManagerProvider = ReservationFragmentManagerFactory.create(reservationModule2, this.activityProvider);
            // Last in this method because it combines the navigator, view-state sink and fragment
            // manager assigned just above.
            this.journeyFlowNavigatorProvider = PresenterFactory.create(journeyDetailModule, this.navigatorProvider, this.viewStateSinkProvider, this.fragmentManagerProvider);
        }

        public final void initializeDependentBindings(ReservationModule reservationModule2, JourneyDetailModule journeyDetailModule, RouteModule routeModule, PaymentResourceModule paymentResourceModule, WeldaNoModule weldaNoModule, PresenterModule presenterModule2, CancelReasonModule cancelReasonModule, UserComponent userComponent, ReservationJourneyDetailActivity reservationJourneyDetailActivity) {
            // Reads userRepositoryProvider and schedulerProvider, both set in
            // initializeCoreBindings.
            this.quaneVanStreamSourceProvider = ReservationRouterFactory.create(reservationModule2, this.userRepositoryProvider, this.schedulerProvider);
            this.paymentMethodResourceProvider = new PaymentMethodResourceProvider(userComponent);
            this.paymentMethodInformationGatewayProvider = PaymentMethodInformationGatewayFactory.create(paymentResourceModule, this.paymentMethodResourceProvider);
            // The WeldaNo chain builds an API definition from the environment and API client, then
            // the API, resource and source, each wrapping the prior provider.
            this.weldaNoApiDefinitionProvider = ChangePasswordResult.create(weldaNoModule, this.environmentProvider, this.apiClientProvider);
            this.weldaNoApiProvider = WeldaNoRepositoryFactory.create(weldaNoModule, this.weldaNoApiDefinitionProvider);
            this.weldaNoResourceProvider = WeldaNoUseCaseFactory.create(weldaNoModule, this.weldaNoApiProvider);
            this.weldaNoSourceProvider = WeldaNoSourceFactory.create(weldaNoModule, this.weldaNoResourceProvider);
            this.stringProvider = new StringProviderProvider(userComponent);
            // Takes eleven providers besides the module. Seven come from initializeCoreBindings;
            // the stream source, payment gateway, WeldaNo source and strings come from earlier
            // lines here, so this assignment must stay last.
            this.reservationJourneyDetailViewModelProvider = ReservationViewModelProvider.create(reservationModule2, this.routeLoaderProvider, this.cancelReservationUseCaseProvider, this.clearJourneyUseCaseProvider, this.navigatorProvider, this.journeyFlowNavigatorProvider, this.analyticsTrackerProvider, this.quaneVanStreamSourceProvider, this.paymentMethodInformationGatewayProvider, this.weldaNoSourceProvider, this.stringProvider, this.schedulerProvider);
        }

        @CanIgnoreReturnValue
        public final ReservationJourneyDetailActivity injectActivity(ReservationJourneyDetailActivity reservationJourneyDetailActivity) {
            // The presenter map is set before the ViewModel factory. Both are obtained anew here,
            // so each injection gets its own map and a fresh request to the module for a factory.
            ActivityInjector_MembersInjector.injectMap(reservationJourneyDetailActivity, getInjectorMap());
            ActivityInjector_MembersInjector.injectFactory(reservationJourneyDetailActivity, getViewModelFactory());
            return reservationJourneyDetailActivity;
        }

        /**
         * Calls userComponent.getEnvironment() on every get(). A null there throws
         * NullPointerException at that moment, not when this provider is created.
         */
        public static final class EnvironmentProvider implements dagger.internal.Provider<Environment2> {
            public final UserComponent userComponent;

            public EnvironmentProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public Environment2 get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getEnvironment());
            }
        }

        /**
         * Resolved lazily from userComponent on every get(). This one provider instance feeds the
         * cancel-reason, route and WeldaNo API definitions.
         */
        public static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
            public final UserComponent userComponent;

            public ApiClientProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getApiClient());
            }
        }

        /**
         * Looked up again on each get(); the cancel-reason presenter and the ViewModel both draw
         * from it.
         */
        public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public AnalyticsTrackerProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getAnalyticsTracker());
            }
        }

        /**
         * Wraps userComponent.getSchedulerProvider(). This single provider feeds the cancel-reason
         * presenter, the route loader, both use cases and the ViewModel.
         */
        public static final class SchedulerProvider2Provider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public SchedulerProvider2Provider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public SchedulerProvider2 get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getSchedulerProvider());
            }
        }

        /**
         * Delegates on every get(). The travel state resource feeds both the cancel-reservation use case
         * and the journey state stream.
         */
        public static final class UserRepositoryProvider implements dagger.internal.Provider<AlvaLinPresenter> {
            public final UserComponent userComponent;

            public UserRepositoryProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public AlvaLinPresenter get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getTravelStateResource());
            }
        }

        /**
         * Passed straight to the ViewModel binding without any module method in between.
         */
        public static final class ClearJourneyUseCaseProvider implements dagger.internal.Provider<ClearJourneyUseCase> {
            public final UserComponent userComponent;

            public ClearJourneyUseCaseProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public ClearJourneyUseCase get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getClearJourneyUseCase());
            }
        }

        /**
         * Feeds only the navigator binding, together with the view-state writer and the activity.
         */
        public static final class AppLinkStoreProvider implements dagger.internal.Provider<AppLinkStore> {
            public final UserComponent userComponent;

            public AppLinkStoreProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public AppLinkStore get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore());
            }
        }

        public static final class ViewStateWriterProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent userComponent;

            public ViewStateWriterProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public ViewStateWriter get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter());
            }
        }

        /**
         * Its only consumer is the journey-flow navigator binding.
         */
        public static final class ViewStateSinkProvider implements dagger.internal.Provider<ViewStateSink> {
            public final UserComponent userComponent;

            public ViewStateSinkProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public ViewStateSink get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getViewStateSink());
            }
        }

        /**
         * Declared as a UserRepository provider and read from getUserRepository(); the
         * payment-method gateway factory is its only consumer.
         */
        public static final class PaymentMethodResourceProvider implements dagger.internal.Provider<UserRepository> {
            public final UserComponent userComponent;

            public PaymentMethodResourceProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getUserRepository());
            }
        }

        /**
         * Resolved lazily on every get(); only the ViewModel binding takes it.
         */
        public static final class StringProviderProvider implements dagger.internal.Provider<StringProvider> {
            public final UserComponent userComponent;

            public StringProviderProvider(UserComponent userComponent2) {
                userComponent = userComponent2;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(userComponent.getStringProvider());
            }
        }
    }
}
