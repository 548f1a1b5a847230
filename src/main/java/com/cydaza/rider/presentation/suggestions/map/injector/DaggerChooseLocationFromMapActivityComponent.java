/*
 * Assembles the object graph for the choose-location-from-map screen and injects its presenter
 * into the activity. A Builder collects a UserComponent and the activity, and build() creates the
 * component with a fresh ChooseLocationFromMapModule. Each inject call rebuilds the whole chain:
 * provideMapInteractor calls the other provide methods, which call the static factory classes and
 * pull each dependency from the UserComponent through checkComponentReturn. No provided object is
 * kept between calls.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import app.domain.geo.PointLocationRepository;
import app.favoritelocations.LocationRepository;
import app.injector2.UserComponent;
import app.velsaLin.ChooseLocationFromMapMembersInjector;
import app.velsaLin.ChooseLocationFromMapPresenter;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import devicePosition.DevicePositionSource;
import mapnavigation.MapNavigator;

public final class DaggerChooseLocationFromMapActivityComponent {
    private DaggerChooseLocationFromMapActivityComponent() {
    }

    public static ChooseLocationFromMapActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder filled by the two setters; they may be called in any order and called again,
     * and the last value wins.
     */
    public static final class Builder implements ChooseLocationFromMapActivityComponent.Builder {
        public UserComponent component;
        public ChooseLocationFromMapActivity activity;

        private Builder() {
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies component) {
            // Accepts the wider AppDependencies type but casts it to UserComponent, so an argument
            // of any other implementation fails here with ClassCastException.
            this.component = (UserComponent) di.Preconditions2.checkInstance(component);
            return this;
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The activity is narrowed the same way, so only a ChooseLocationFromMapActivity
            // passes the cast.
            this.activity = (ChooseLocationFromMapActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public ChooseLocationFromMapActivityComponent build() {
            // Both the user component and the activity go to di.Preconditions2.checkSet with their class before any
            // object is constructed.
            di.Preconditions2.checkSet(component, UserComponent.class);
            di.Preconditions2.checkSet(activity, ChooseLocationFromMapActivity.class);
            // A new module is created for each build, so separately built components share no
            // module state.
            return new ChooseLocationFromMapActivityComponentImpl(new ChooseLocationFromMapModule(), component, activity);
        }
    }

    /**
     * Holds the module, user component and activity for one built component; every provide method
     * reads them, and none stores its result.
     */
    public static final class ChooseLocationFromMapActivityComponentImpl implements ChooseLocationFromMapActivityComponent {
        public final ChooseLocationFromMapModule module;
        public final UserComponent component;
        public final ChooseLocationFromMapActivity activity;
        public final ChooseLocationFromMapActivityComponentImpl self = this;

        public ChooseLocationFromMapActivityComponentImpl(
                ChooseLocationFromMapModule module,
                UserComponent component,
                ChooseLocationFromMapActivity activity) {
            this.module = module;
            this.component = component;
            this.activity = activity;
        }

        /**
         * Builds the Navigator2 for this activity from the app-link store and view-state writer;
         * provideMapPresenter calls it, so each MapNavigator gets its own navigator.
         */
        public Navigator2 provideSuggestionsPresenter() {
            return SuggestionsPresenterFactory.provideSuggestionsPresenter(module, di.Preconditions2.checkComponentReturn(component.getAppLinkStore()),
                    di.Preconditions2.checkComponentReturn(component.getViewStateWriter()), activity);
        }

        /**
         * Builds the LocationRepository from the scheduler, the locations repository and a
         * DistanceCalculator that AddressFactory creates anew on each call.
         */
        public LocationRepository provideLocationPresenter() {
            return LocationPresenterFactory.provideLocationPresenter(module, di.Preconditions2.checkComponentReturn(component.getSchedulerProvider()),
                    di.Preconditions2.checkComponentReturn(component.getLocationsRepository()), AddressFactory.provideAddress(module));
        }

        public MapNavigator provideMapPresenter() {
            // The arguments follow MapPresenterFactory's order: navigator, then view-state sink,
            // then the result-state writer as the StateWriter.
            return MapPresenterFactory.provideMapPresenter(module, provideSuggestionsPresenter(),
                    di.Preconditions2.checkComponentReturn(component.getViewStateSink()), di.Preconditions2.checkComponentReturn(component.getResultStateWriter()));
        }

        /**
         * One call builds the whole dependent graph. Inside it, component.getSchedulerProvider() is
         * called 4 times (here and in the location, route and address providers) and
         * getNavigationManager() twice. Arguments bind by position to provideMapPresenter's
         * parameters.
         */
        public ChooseLocationFromMapPresenter provideMapInteractor() {
            return MapInteractorFactory.provideMapPresenter(module, provideLocationPresenter(),
                    di.Preconditions2.checkComponentReturn(component.getStringProvider()), provideRouteInteractor(), provideAddressInteractor(),
                    provideMapPresenter(), di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker()),
                    di.Preconditions2.checkComponentReturn(component.getViewStateLookup()), di.Preconditions2.checkComponentReturn(component.getResultStateReader()),
                    di.Preconditions2.checkComponentReturn(component.getSchedulerProvider()));
        }

        /**
         * Supplies the value that provideMapInteractor passes in the DevicePositionSource slot,
         * built from the device position resource and the scheduler.
         */
        public DevicePositionSource provideRouteInteractor() {
            return RouteInteractorFactory.provideRouteInteractor(module,
                    di.Preconditions2.checkComponentReturn(component.getDevicePositionResource()), di.Preconditions2.checkComponentReturn(component.getSchedulerProvider()));
        }

        /**
         * Calls getLocationsRepository again, separately from provideLocationPresenter, so the
         * user component is asked for it twice per injection.
         */
        public PointLocationRepository provideAddressInteractor() {
            return AddressInteractorFactory.provideAddressInteractor(module,
                    di.Preconditions2.checkComponentReturn(component.getLocationsRepository()), di.Preconditions2.checkComponentReturn(component.getDeviceGeocoder()),
                    di.Preconditions2.checkComponentReturn(component.getSchedulerProvider()));
        }

        @CanIgnoreReturnValue
        public final ChooseLocationFromMapActivity injectChooseLocationFromMapActivity(ChooseLocationFromMapActivity instance) {
            // The presenter is built on every call, so injecting the same activity twice sets a
            // newly built presenter each time.
            ChooseLocationFromMapMembersInjector.injectPresenter(instance, provideMapInteractor());
            return instance;
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity chooseLocationFromMapActivity) {
          // Casts to ChooseLocationFromMapActivity, so passing any other AppCompatActivity throws
          // ClassCastException before injection starts; the cast also selects the overload below
          // rather than recursing.
          inject((ChooseLocationFromMapActivity) chooseLocationFromMapActivity);
        }

        /**
         * This overload is chosen for the concrete type and, unlike
         * injectChooseLocationFromMapActivity, returns nothing.
         */
        public void inject(ChooseLocationFromMapActivity chooseLocationFromMapActivity) {
            injectChooseLocationFromMapActivity(chooseLocationFromMapActivity);
        }
    }
}
