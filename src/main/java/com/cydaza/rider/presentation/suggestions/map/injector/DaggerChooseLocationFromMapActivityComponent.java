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

/**
 * The constructor is private, so builder() is the only way in.
 */
public final class DaggerChooseLocationFromMapActivityComponent {
    private DaggerChooseLocationFromMapActivityComponent() {
    }

    public static ChooseLocationFromMapActivityComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements ChooseLocationFromMapActivityComponent.Builder {
        public UserComponent component;
        public ChooseLocationFromMapActivity activity;

        private Builder() {
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies component) {
            this.component = (UserComponent) di.e_2.b(component);
            return this;
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            this.activity = (ChooseLocationFromMapActivity) di.e_2.b(activity);
            return this;
        }

        @Override
        public ChooseLocationFromMapActivityComponent build() {
            // Both the user component and the activity go to di.e_2.a with their class before any
            // object is constructed.
            di.e_2.a(component, UserComponent.class);
            di.e_2.a(activity, ChooseLocationFromMapActivity.class);
            // Each build() creates a new ChooseLocationFromMapModule, so two components from one
            // builder never share a module instance.
            return new ChooseLocationFromMapActivityComponentImpl(new ChooseLocationFromMapModule(), component, activity);
        }
    }

    /**
     * Holds the module, the user component and the activity. Nothing here is cached: every provide
     * method builds new objects on each call.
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
         * The Navigator2 is built for the held activity. provideMapPresenter calls this again, so
         * each map presenter gets its own navigator.
         */
        public Navigator2 provideSuggestionsPresenter() {
            return SuggestionsPresenterFactory.provideSuggestionsPresenter(module, di.e_2.d(component.getAppLinkStore()),
                    di.e_2.d(component.getViewStateWriter()), activity);
        }

        /**
         * The distance calculator comes from the module through AddressFactory on every call, not
         * from the user component.
         */
        public LocationRepository provideLocationPresenter() {
            return LocationPresenterFactory.provideLocationPresenter(module, di.e_2.d(component.getSchedulerProvider()),
                    di.e_2.d(component.getLocationsRepository()), AddressFactory.provideAddress(module));
        }

        public MapNavigator provideMapPresenter() {
            return MapPresenterFactory.provideMapPresenter(module, provideSuggestionsPresenter(),
                    di.e_2.d(component.getViewStateSink()), di.e_2.d(component.getResultStateWriter()));
        }

        /**
         * One call builds the whole dependent graph. Inside it, component.getSchedulerProvider() is
         * called 4 times (here and in the location, route and address providers) and
         * getNavigationManager() twice. Arguments bind by position to provideMapPresenter's
         * parameters.
         */
        public ChooseLocationFromMapPresenter provideMapInteractor() {
            return MapInteractorFactory.provideMapPresenter(module, provideLocationPresenter(),
                    di.e_2.d(component.getStringProvider()), provideRouteInteractor(), provideAddressInteractor(),
                    provideMapPresenter(), di.e_2.d(component.getAnalyticsTracker()),
                    di.e_2.d(component.getViewStateLookup()), di.e_2.d(component.getResultStateReader()),
                    di.e_2.d(component.getSchedulerProvider()));
        }

        public DevicePositionSource provideRouteInteractor() {
            return RouteInteractorFactory.provideRouteInteractor(module,
                    di.e_2.d(component.getDevicePositionResource()), di.e_2.d(component.getSchedulerProvider()));
        }

        public PointLocationRepository provideAddressInteractor() {
            return AddressInteractorFactory.provideAddressInteractor(module,
                    di.e_2.d(component.getLocationsRepository()), di.e_2.d(component.getDeviceGeocoder()),
                    di.e_2.d(component.getSchedulerProvider()));
        }

        /**
         * inject() discards the returned instance, which this annotation allows.
         */
        @CanIgnoreReturnValue
        public final ChooseLocationFromMapActivity injectChooseLocationFromMapActivity(ChooseLocationFromMapActivity instance) {
            // Only the presenter is set, and it is built fresh, so each inject of the same
            // activity hands it a new presenter graph.
            ChooseLocationFromMapMembersInjector.injectPresenter(instance, provideMapInteractor());
            return instance;
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity chooseLocationFromMapActivity) {
          inject((ChooseLocationFromMapActivity) chooseLocationFromMapActivity);
        }

        public void inject(ChooseLocationFromMapActivity chooseLocationFromMapActivity) {
            injectChooseLocationFromMapActivity(chooseLocationFromMapActivity);
        }
    }
}
