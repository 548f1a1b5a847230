/*
 * Wires the delivery tracking screen: a builder collects the app-level component and the activity,
 * creates both modules itself, and hands everything to a private constructor that builds the
 * shared factory graph once in initialize. Small Provider classes wrap app component accessors so
 * values are fetched on each get, with a null check. Calling inject then sets a presenter, built
 * fresh from the module, a helper and app dependencies, and a map of ten keyed factories on the
 * activity. initialize must have run before inject, because every injection path reads the fields
 * it sets.
 */
package com.cydaza.delivery.presentation.tracking.injector;

import deliverytracking.AlertFactory;
import deliverytracking.ChatFactory;
import deliverytracking.DriverFactory;
import deliverytracking.EtaFactory;
import deliverytracking.HelperModule;
import deliverytracking.MapDependenciesFactory;
import deliverytracking.MapFactory;
import deliverytracking.OrderFactory;
import deliverytracking.PresenterFactory;
import deliverytracking.RouteFactory;
import deliverytracking.TrackingHelperFactory;
import deliverytracking.TrackingModule;
import deliverytracking.TrackingPresenterFactory;
import deliverytracking.TrackingPresenterModule;
import deliverytracking.TrackingRepositoryFactory;
import deliverytracking.TrackingRouterFactory;
import deliverytracking.TrackingStateFactory;
import deliverytracking.TrackingViewFactory;

import com.cydaza.delivery.presentation.tracking.DeliveryTrackingActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.AppComponent;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import deliverydata.MapDependencies;
import deliverydata.DeliveryData;

import trackingpresentation.DeliveryTrackingHelper;
import trackingpresentation.DeliveryTrackingMembersInjector;
import trackingpresentation.DeliveryTrackingPresenter;

import presenterdependencies.PresenterDependencies;
import deliverydependencies.DeliveryDependencies;
import deliverypresenters.DeliveryPresenters;
import deliverycontext.DeliveryContext;

import injection.ComponentKey;
import injection.Injector;

import trackingpresenter.PresenterKey;
import trackingview.ViewKey;
import trackingstate.StateKey;
import trackingroute.RouteKey;
import trackingeta.EtaKey;
import trackingmap.MapKey;
import trackingdriver.DriverKey;
import trackingorder.OrderKey;
import trackingchat.ChatKey;
import trackingalert.AlertKey;

/**
 * The raw Provider casts in viewModelProviders are what need these suppressions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDeliveryTrackingActivityComponent implements DeliveryTrackingActivityComponent {

    // Comes from the builder, which always creates a new TrackingModule since it offers no setter
    // for one.
    private TrackingModule trackingModule;

    private AppComponent appComponent;

    private DeliveryTrackingActivity activity;

    private DeliveryDataProvider deliveryDataProvider;

    private DeliveryContextProvider deliveryContextProvider;

    // Built from the data and context providers and shared by every view-model factory below.
    private TrackingRepositoryFactory repository;

    private DeliveryPresenterProvider deliveryPresentersProvider;

    // Shared by every view-model factory, so all of them route through one instance per component.
    private TrackingRouterFactory trackingRouter;

    private TrackingPresenterFactory trackingPresenterFactory;

    private TrackingViewFactory trackingViewFactory;

    private TrackingStateFactory trackingStateFactory;

    private DeliveryDependencyProvider deliveryDependenciesProvider;

    // Holds a factory, not a module instance; only the route, ETA and alert factories take it as
    // an input.
    private TrackingPresenterModule trackingPresenterModule;

    private RouteFactory routeFactory;

    private EtaFactory etaFactory;

    private MapFactory mapFactory;

    private DriverFactory driverFactory;

    private OrderFactory orderFactory;

    private ChatFactory chatFactory;

    private AlertFactory alertFactory;

    // Only build() calls this, after it has checked that the app component and activity are set.
    private DaggerDeliveryTrackingActivityComponent(DeliveryTrackingBuilder builder) {
        initialize(builder);
    }

    public static DeliveryTrackingActivityComponent.Builder builder() {
        return new DeliveryTrackingBuilder();
    }

    // A new helper is created on each call, so each injected presenter gets its own.
    private DeliveryTrackingHelper trackingHelper() {
        return TrackingHelperFactory.create(trackingModule, activity);
    }

    // The presenter is assembled anew on every injection; each app component value is checked when
    // fetched, so a null return throws NullPointerException with the given message instead of
    // reaching the presenter.
    private DeliveryTrackingPresenter injectionTargets() {
        return PresenterFactory.create(
            trackingModule,
            presenterDependencies(),
            trackingHelper(),
            Preconditions.checkNotNull(appComponent.sharedPresenterDependency(), "Cannot return null from a non-@Nullable component method"),
            mapDependencies(),
            Preconditions.checkNotNull(appComponent.trackingPresenterDependency(), "Cannot return null from a non-@Nullable component method"));
    }

    // Reads context and dependencies straight from the app component rather than through the
    // providers built in initialize.
    private PresenterDependencies presenterDependencies() {
        return TrackingPresenterModule.providePresenterDependencies(
            trackingModule,
            Preconditions.checkNotNull(appComponent.deliveryContext(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.deliveryDependencies(), "Cannot return null from a non-@Nullable component method"));
    }

    // A new map is built per call, but its values are the factory instances created once in
    // initialize; the raw casts let each factory stand in as a Provider of Injector, and Guava's
    // build rejects a repeated key.
    private Map<Class<? extends ComponentKey>, Provider<Injector<?>>> viewModelProviders() {
        return ImmutableMap.<Class<? extends ComponentKey>, Provider<Injector<?>>>builderWithExpectedSize(10)
            .put(PresenterKey.class, (Provider) trackingPresenterFactory)
            .put(ViewKey.class, (Provider) trackingViewFactory)
            .put(StateKey.class, (Provider) trackingStateFactory)
            .put(RouteKey.class, (Provider) routeFactory)
            .put(EtaKey.class, (Provider) etaFactory)
            .put(MapKey.class, (Provider) mapFactory)
            .put(DriverKey.class, (Provider) driverFactory)
            .put(OrderKey.class, (Provider) orderFactory)
            .put(ChatKey.class, (Provider) chatFactory)
            .put(AlertKey.class, (Provider) alertFactory)
            .build();
    }

    // Delivery data and context are fetched from the app component on each call, so each presenter
    // sees their current values.
    private MapDependencies mapDependencies() {
        return MapDependenciesFactory.create(
            trackingModule,
            Preconditions.checkNotNull(appComponent.deliveryData(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.deliveryContext(), "Cannot return null from a non-@Nullable component method"));
    }

    // Order matters: the providers must exist before the repository and router, and those two plus
    // trackingPresenterModule before the factories that take them.
    private void initialize(final DeliveryTrackingBuilder builder) {
        this.trackingModule = builder.trackingModule;
        this.appComponent = builder.appComponent;
        this.activity = builder.activity;
        // These providers keep only the app component and call its accessor on each get, caching
        // nothing.
        this.deliveryDataProvider = new DeliveryDataProvider(builder.appComponent);
        this.deliveryContextProvider = new DeliveryContextProvider(builder.appComponent);
        this.repository =
            TrackingRepositoryFactory.create(
                builder.trackingModule, deliveryDataProvider, deliveryContextProvider);
        this.deliveryPresentersProvider = new DeliveryPresenterProvider(builder.appComponent);
        this.trackingRouter =
            TrackingRouterFactory.create(
                builder.trackingModule, deliveryPresentersProvider);
        // The helper module is read from the builder here and not stored, since only factory
        // creation needs it.
        this.trackingPresenterFactory =
            TrackingPresenterFactory.create(
                builder.helperModule, repository, trackingRouter);
        this.trackingViewFactory =
            TrackingViewFactory.create(
                builder.helperModule, repository, trackingRouter);
        this.trackingStateFactory =
            TrackingStateFactory.create(
                builder.helperModule, repository, trackingRouter);
        this.deliveryDependenciesProvider = new DeliveryDependencyProvider(builder.appComponent);
        this.trackingPresenterModule =
            TrackingPresenterModule.create(
                builder.trackingModule, deliveryContextProvider, deliveryDependenciesProvider);
        // Route, ETA and alert differ from the other factories by also taking
        // trackingPresenterModule.
        this.routeFactory =
            RouteFactory.create(
                builder.helperModule,
                repository,
                trackingPresenterModule,
                trackingRouter);
        this.etaFactory =
            EtaFactory.create(
                builder.helperModule,
                repository,
                trackingPresenterModule,
                trackingRouter);
        this.mapFactory =
            MapFactory.create(builder.helperModule, repository, trackingRouter);
        this.driverFactory =
            DriverFactory.create(
                builder.helperModule, repository, trackingRouter);
        this.orderFactory =
            OrderFactory.create(
                builder.helperModule, repository, trackingRouter);
        this.chatFactory =
            ChatFactory.create(builder.helperModule, repository, trackingRouter);
        this.alertFactory =
            AlertFactory.create(
                builder.helperModule,
                repository,
                trackingPresenterModule,
                trackingRouter);
    }

    @Override
    public void inject(DeliveryTrackingActivity deliveryTrackingActivity) {
        injectActivity(deliveryTrackingActivity);
    }

    // Sets the presenter before the factory map, and returns the same instance so a caller may
    // chain or ignore it.
    @CanIgnoreReturnValue
    private DeliveryTrackingActivity injectActivity(DeliveryTrackingActivity instance) {
        DeliveryTrackingMembersInjector.injectPresenter(instance, injectionTargets());
        DeliveryTrackingMembersInjector.injectViewModelProviders(instance, viewModelProviders());
        return instance;
    }

    // Only the app component and activity can be supplied; both modules are always created in
    // build.
    private static final class DeliveryTrackingBuilder implements DeliveryTrackingActivityComponent.Builder {
        private TrackingModule trackingModule;

        private HelperModule helperModule;

        private AppComponent appComponent;

        private DeliveryTrackingActivity activity;

        private DeliveryTrackingBuilder() {}

        @Override
        public DeliveryTrackingBuilder appComponent(AppComponent appComponent) {
            // A null argument fails at once with NullPointerException, not later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DeliveryTrackingBuilder activity(DeliveryTrackingActivity deliveryTrackingActivity) {
            this.activity = Preconditions.checkNotNull(deliveryTrackingActivity);
            return this;
        }

        @Override
        public DeliveryTrackingActivityComponent build() {
            // Both fields start null and have no setter, so these branches always run and each
            // build gets new modules.
            if (trackingModule == null) {
                this.trackingModule = new TrackingModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            // A missing dependency fails here with IllegalStateException; if activity() was never
            // called, the message is DeliveryTrackingActivity's canonical name followed by " must
            // be set".
            if (appComponent == null) {
                throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
            }
            if (activity == null) {
                throw new IllegalStateException((DeliveryTrackingActivity.class.getCanonicalName() + " must be set"));
            }
            return new DaggerDeliveryTrackingActivityComponent(this);
        }
    }

    // Each get asks the app component again, so a later change in what it returns is seen, and a
    // null result throws.
    private static class DeliveryDataProvider implements Provider<DeliveryData> {
        private final AppComponent appComponent;

        DeliveryDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryData get() {
            return Preconditions.checkNotNull(appComponent.deliveryData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Shared by the repository factory and the presenter module factory, fetching context on each
    // get.
    private static class DeliveryContextProvider implements Provider<DeliveryContext> {
        private final AppComponent appComponent;

        DeliveryContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryContext get() {
            return Preconditions.checkNotNull(appComponent.deliveryContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Only the router factory receives this provider.
    private static class DeliveryPresenterProvider implements Provider<DeliveryPresenters> {
        private final AppComponent appComponent;

        DeliveryPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryPresenters get() {
            return Preconditions.checkNotNull(appComponent.deliveryPresenters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Used only by the presenter module factory; presenterDependencies reads the same accessor
    // directly instead.
    private static class DeliveryDependencyProvider implements Provider<DeliveryDependencies> {
        private final AppComponent appComponent;

        DeliveryDependencyProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryDependencies get() {
            return Preconditions.checkNotNull(appComponent.deliveryDependencies(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
