/*
 * Wires a PopupVehicleActivity. The builder collects the UserComponent and the activity, build()
 * pairs them with a PopupVehicleModule, and inject() fills in the activity's presenter. The
 * presenter is built from the module, a view-state lookup and an analytics tracker taken from the
 * UserComponent, and a navigator, which in turn combines the module, the app-link store, the
 * view-state writer and the activity. Nothing is cached, so each injection builds a new navigator
 * and presenter.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector;

import app.injector2.UserComponent;
import app.popup.PopupActivityMembersInjector;
import app.popup.PopupPresenter;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerPopupVehicleActivityComponent {
    private DaggerPopupVehicleActivityComponent() {
    }

    public static PopupVehicleActivityComponent.Builder builder() {
        // The null only selects the public marker constructor, which ignores it and delegates to
        // the private no-arg constructor.
        return new PopupVehicleComponentBuilder(null);
    }

    public static final class PopupVehicleActivityComponentImpl implements PopupVehicleActivityComponent {
        public final UserComponent appComponent;
        public final PopupVehicleModule module;
        public final PopupVehicleActivityComponentImpl self;
        public final PopupVehicleActivity activity;

        public PopupVehicleActivityComponentImpl(PopupVehicleModule popupVehicleModule2, UserComponent userComponentArg, PopupVehicleActivity activityArg) {
            this.self = this;
            this.module = popupVehicleModule2;
            this.appComponent = userComponentArg;
            this.activity = activityArg;
        }

        public Navigator2 provideNavigator() {
            // Each UserComponent getter result passes through checkComponentReturn before it
            // reaches the module, and the navigator is made for the activity captured at build
            // time.
            return PopupNavigatorFactory.provideNavigator(this.module, di.Preconditions2.checkComponentReturn(this.appComponent.getAppLinkStore()), di.Preconditions2.checkComponentReturn(this.appComponent.getViewStateWriter()), this.activity);
        }

        @CanIgnoreReturnValue
        public final PopupVehicleActivity injectActivity(PopupVehicleActivity instance) {
            // providePresenter() runs here, so the presenter and its navigator are created at
            // injection time rather than when the component is built.
            PopupActivityMembersInjector.injectMembers(instance, providePresenter());
            return instance;
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity arg0) {
          // The cast throws ClassCastException if the activity is not a PopupVehicleActivity, even
          // though the interface accepts any AppCompatActivity.
          inject((PopupVehicleActivity) arg0);
        }

        public void inject(PopupVehicleActivity arg0) {
            injectActivity(arg0);
        }

        public PopupPresenter providePresenter() {
            // Calls provideNavigator() again, so every presenter gets its own navigator from a
            // fresh module call.
            return PopupPresenterFactory.providePresenter(this.module, di.Preconditions2.checkComponentReturn(this.appComponent.getViewStateLookup()), provideNavigator(), di.Preconditions2.checkComponentReturn(this.appComponent.getAnalyticsTracker()));
        }
    }

    public static final class PopupVehicleComponentBuilder implements PopupVehicleActivityComponent.Builder {
        public UserComponent appComponent;
        public PopupVehicleActivity activity;

        public PopupVehicleComponentBuilder(PopupVehicleBuilderMarker marker) {
            this();
        }

        private PopupVehicleComponentBuilder() {
        }

        @Override
        public PopupVehicleComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponentArg) {
            // checkInstance runs before the cast, and an AppDependencies that is not a
            // UserComponent fails here with ClassCastException rather than in build().
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(userComponentArg);
            return this;
        }

        @Override
        public PopupVehicleComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity instance) {
            this.activity = (PopupVehicleActivity) di.Preconditions2.checkInstance(instance);
            return this;
        }

        /**
         * A new PopupVehicleModule is created per build, so components share no module instance.
         * Both setter values are passed to di.Preconditions2.checkSet before construction.
         */
        @Override
        public PopupVehicleActivityComponent build() {
            di.Preconditions2.checkSet(this.appComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, PopupVehicleActivity.class);
            return new PopupVehicleActivityComponentImpl(new PopupVehicleModule(), this.appComponent, this.activity);
        }
    }
}
