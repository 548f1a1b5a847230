/*
 * Wires the popup vehicle activity to its presenter. A builder collects an AppComponent and the
 * activity, and build() passes both to helper checks before it creates the component with a new
 * module. Injection builds a presenter from the module, the app component's state navigator and
 * vehicle types resource, and a presenter factory, then sets that presenter on the activity. Every
 * injection creates a new presenter and factory, and only the module, app component and activity
 * are kept between calls.
 */
package com.cydaza.rider.presentation.states.vehicle_selector.popup_vehicle.injector;

import factory.PresenterFactory;
import injection.AppComponent;
import presenter.PopupVehicleActivityInjector;
import presenter.PopupVehiclePresenter;

import com.cydaza.rider.presentation.states.vehicle_selector.popup_vehicle.PopupVehicleActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerPopupVehicleActivityComponent {
    private DaggerPopupVehicleActivityComponent() {}

    public static PopupVehicleActivityComponent.Builder builder() {
        return new Builder();
    }

    public static final class PopupVehicleActivityComponentImpl implements PopupVehicleActivityComponent {
        public final PopupVehicleActivityComponentImpl self = this;
        public final AppComponent appComponent;
        public final PopupVehicleActivity activity;
        public final PopupVehicleActivityModule module;
        public PopupVehicleActivityComponentImpl(
                PopupVehicleActivityModule module,
                AppComponent appComponent,
                PopupVehicleActivity activity) {
            this.module = module;
            this.appComponent = appComponent;
            this.activity = activity;

        }

        /**
         * Runs on every call and makes a new factory from the module, the resources provider, the
         * analytics service and the stored activity.
         */
        private PresenterFactory presenterFactory() {
            return PresenterFactoryProvider.provide(module, ec0.e_2.d(appComponent.resourcesProvider()), ec0.e_2.d(appComponent.analyticsService()), activity);
        }

        @CanIgnoreReturnValue
        public final PopupVehicleActivity injectActivity(PopupVehicleActivity instance) {
            // The presenter is set on the activity before it is returned, so the caller gets an
            // instance that is ready to use.
            PopupVehicleActivityInjector.injectPresenter(instance, activityInjector());
            return instance;
        }

        /**
         * Each call returns a new presenter with its own new factory.
         */
        public final PopupVehiclePresenter activityInjector() {
            return PresenterProvider.provide(module, ec0.e_2.d(appComponent.stateNavigator()), presenterFactory(), ec0.e_2.d(appComponent.vehicleTypesResource()));
        }

        @Override
        public void inject(PopupVehicleActivity activity) {
            injectActivity(activity);
        }
    }

    public static final class Builder implements PopupVehicleActivityComponent.Builder {
        /**
         * These fields stay null until their setters run, and build() checks both before it uses
         * them.
         */
        public AppComponent appComponent;

        public PopupVehicleActivity activity;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = ec0.e_2.b(appComponent);
            return this;
        }

        @Override
        public Builder setActivity(PopupVehicleActivity activity) {
            this.activity = ec0.e_2.b(activity);
            return this;
        }

        @Override
        public PopupVehicleActivityComponent build() {
            ec0.e_2.a(appComponent, AppComponent.class);
            ec0.e_2.a(activity, PopupVehicleActivity.class);
            // Each build makes its own module, so components never share module state.
            return new PopupVehicleActivityComponentImpl(new PopupVehicleActivityModule(), appComponent, activity);
        }
    }
}
