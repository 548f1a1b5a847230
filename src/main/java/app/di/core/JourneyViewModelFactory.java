/*
 * Assembles the journey ViewModel from 21 dependencies by calling
 * JourneyDependenciesModule.provideNordaVanViewModel. The constructor and create only store one
 * provider per dependency. The work happens in get(), which resolves all 21 providers in
 * declaration order and passes the plain values, with the stored module, to the static provide.
 * Nothing is cached, so each get() calls the module again. Several inputs are types that sibling
 * factories in this package build.
 */
package app.di.core;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.analytics.journey5.LocationNavigator;
import app.domain.geo.PointLocationRepository;
import app.favoritelocations.FavoriteLocationSwitcher;
import app.favoritelocations.LocationRepository;
import app.product.detail.RalroLorNavigator;
import app.state2.StateReader;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.creation.CanOrderForOthersCondition;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import journeys.RouteLoader;
import place.search.PlaceSearchContract;
import app.journey.routing.TravelStateNavigator;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.ThreadScheduler;
import britelor.RalroLorCheck;

/**
 * Builds the ViewModel returned by module.provideNordaVanViewModel, resolving 21 f handles
 * on each get.
 */
public final class JourneyViewModelFactory implements c_2<ViewModel> {
    /**
     * Argument 1 of provideNordaVanViewModel. The fields from here to threadSchedulerProvider are
     * declared in the same order the module call takes them, 1 through 21.
     */
    public final Provider<NordaVanUIValueProvider> uiValueProviderProvider;
    public final Provider<NordaVanView> viewProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Argument 4. MainViewModelProvider passes its TravelStateNavigator eleventh instead, so the
     * two module calls do not line up by position.
     */
    public final Provider<TravelStateNavigator> travelStateNavigatorProvider;
    public final Provider<StringProvider> stringProviderProvider;
    /**
     * Argument 6. This is the same CurrentUserRepository type that CardRepositoryFactory consumes
     * to build argument 7.
     */
    public final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    /**
     * Argument 7, the type CardRepositoryFactory builds from the current user and remote settings
     * repositories.
     */
    public final Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider;
    /**
     * Argument 8. It comes immediately before the RalroLorNavigator in both the fields and the
     * module call.
     */
    public final Provider<RalroLorCheck> ralroLorCheckProvider;
    /**
     * Argument 9, the type AddressFactory builds around a Navigator.
     */
    public final Provider<RalroLorNavigator> ralroLorNavigatorProvider;
    /**
     * Argument 10, the type QuaneVanFactory builds from a navigator, a view-state sink, an intent
     * result launcher and a state reader.
     */
    public final Provider<LocationNavigator> locationNavigatorProvider;
    /**
     * Argument 11. It is read-side view state only; this factory takes no ViewStateSink, while
     * QuaneVanFactory and MainViewModelProvider do.
     */
    public final Provider<ViewStateLookup> viewStateLookupProvider;
    /**
     * Argument 12. This is the same StateReader type that QuaneVanFactory takes as its last input.
     */
    public final Provider<StateReader> stateReaderProvider;
    /**
     * Argument 13, the type TripSessionFactory builds from a locations repository, a device
     * geocoder and a scheduler.
     */
    public final Provider<PointLocationRepository> pointLocationRepositoryProvider;
    public final Provider<PlaceSearchContract> placeSearchContractProvider;
    /**
     * Argument 15, the type PassengerFactory builds from a locations repository, a scheduler and a
     * suggested locations resource.
     */
    public final Provider<FavoriteLocationSwitcher> favoriteLocationSwitcherProvider;
    /**
     * Argument 16, the type RouteEstimatorFactory builds. That factory takes its scheduler first.
     */
    public final Provider<LocationRepository> locationRepositoryProvider;
    /**
     * Argument 17, the type PaymentMethodFactory builds from a route repository and a scheduler.
     */
    public final Provider<RouteLoader> routeLoaderProvider;
    /**
     * Argument 18. MainViewModelProvider passes its DevicePositionSource fourth.
     */
    public final Provider<DevicePositionSource> devicePositionSourceProvider;
    /**
     * Argument 19. MainViewModelProvider passes its RemoteSettingsReader twenty-third.
     */
    public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;
    /**
     * Argument 20. MainViewModelProvider passes its PermissionRequester2 thirty-ninth.
     */
    public final Provider<PermissionRequester2> permissionRequesterProvider;
    /**
     * Argument 21, the last one. It is a ThreadScheduler, while MainViewModelProvider's scheduler
     * field holds a SchedulerProvider2.
     */
    public final Provider<ThreadScheduler> threadSchedulerProvider;

    /**
     * The module that does the building. Unlike the dependencies, it is held directly rather than
     * through a provider, so every get() calls the same module instance.
     */
    public final JourneyDependenciesModule module;

    /**
     * Stores each argument in the field of the same name without resolving anything, so building
     * the factory never triggers a provider. A null provider only surfaces as a
     * NullPointerException when get() dereferences it.
     */
    public JourneyViewModelFactory(JourneyDependenciesModule module, Provider<NordaVanUIValueProvider> uiValueProviderProvider,
            Provider<NordaVanView> viewProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<TravelStateNavigator> travelStateNavigatorProvider, Provider<StringProvider> stringProviderProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            Provider<RalroLorCheck> ralroLorCheckProvider,
            Provider<RalroLorNavigator> ralroLorNavigatorProvider,
            Provider<LocationNavigator> locationNavigatorProvider, Provider<ViewStateLookup> viewStateLookupProvider,
            Provider<StateReader> stateReaderProvider, Provider<PointLocationRepository> pointLocationRepositoryProvider,
            Provider<PlaceSearchContract> placeSearchContractProvider,
            Provider<FavoriteLocationSwitcher> favoriteLocationSwitcherProvider,
            Provider<LocationRepository> locationRepositoryProvider, Provider<RouteLoader> routeLoaderProvider,
            Provider<DevicePositionSource> devicePositionSourceProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
            Provider<PermissionRequester2> permissionRequesterProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.uiValueProviderProvider = uiValueProviderProvider;
        this.viewProvider = viewProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.travelStateNavigatorProvider = travelStateNavigatorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.canOrderForOthersConditionProvider = canOrderForOthersConditionProvider;
        this.ralroLorCheckProvider = ralroLorCheckProvider;
        this.ralroLorNavigatorProvider = ralroLorNavigatorProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.pointLocationRepositoryProvider = pointLocationRepositoryProvider;
        this.placeSearchContractProvider = placeSearchContractProvider;
        this.favoriteLocationSwitcherProvider = favoriteLocationSwitcherProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.routeLoaderProvider = routeLoaderProvider;
        this.devicePositionSourceProvider = devicePositionSourceProvider;
        this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    /**
     * Takes the module and the 21 providers in the same order as the constructor and returns a new
     * factory on every call.
     */
    public static JourneyViewModelFactory create(JourneyDependenciesModule module,
            Provider<NordaVanUIValueProvider> uiValueProviderProvider, Provider<NordaVanView> viewProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<TravelStateNavigator> travelStateNavigatorProvider,
            Provider<StringProvider> stringProviderProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            Provider<RalroLorCheck> ralroLorCheckProvider,
            Provider<RalroLorNavigator> ralroLorNavigatorProvider,
            Provider<LocationNavigator> locationNavigatorProvider, Provider<ViewStateLookup> viewStateLookupProvider,
            Provider<StateReader> stateReaderProvider, Provider<PointLocationRepository> pointLocationRepositoryProvider,
            Provider<PlaceSearchContract> placeSearchContractProvider,
            Provider<FavoriteLocationSwitcher> favoriteLocationSwitcherProvider,
            Provider<LocationRepository> locationRepositoryProvider, Provider<RouteLoader> routeLoaderProvider,
            Provider<DevicePositionSource> devicePositionSourceProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
            Provider<PermissionRequester2> permissionRequesterProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        return new JourneyViewModelFactory(module, uiValueProviderProvider, viewProvider, analyticsTrackerProvider,
                travelStateNavigatorProvider, stringProviderProvider, currentUserRepositoryProvider,
                canOrderForOthersConditionProvider, ralroLorCheckProvider, ralroLorNavigatorProvider,
                locationNavigatorProvider, viewStateLookupProvider, stateReaderProvider,
                pointLocationRepositoryProvider, placeSearchContractProvider, favoriteLocationSwitcherProvider,
                locationRepositoryProvider, routeLoaderProvider, devicePositionSourceProvider,
                remoteSettingsReaderProvider, permissionRequesterProvider, threadSchedulerProvider);
    }

    /**
     * Static, so it works on plain values. module is only the receiver, and the other 21 values
     * pass on in this order, with the result going through Preconditions2.checkProvidesReturn.
     */
    public static ViewModel provide(JourneyDependenciesModule module, NordaVanUIValueProvider uiValueProvider,
            NordaVanView view, AnalyticsTracker analyticsTracker, TravelStateNavigator travelStateNavigator,
            StringProvider stringProvider, CurrentUserRepository currentUserRepository,
            CanOrderForOthersCondition canOrderForOthersCondition, RalroLorCheck ralroLorCheck,
            RalroLorNavigator ralroLorNavigator, LocationNavigator locationNavigator,
            ViewStateLookup viewStateLookup, StateReader stateReader, PointLocationRepository pointLocationRepository,
            PlaceSearchContract placeSearchContract, FavoriteLocationSwitcher favoriteLocationSwitcher,
            LocationRepository locationRepository, RouteLoader routeLoader, DevicePositionSource devicePositionSource,
            RemoteSettingsReader remoteSettingsReader, PermissionRequester2 permissionRequester,
            ThreadScheduler threadScheduler) {
        // The module call receives the values in exactly the field order. Adding or removing a
        // dependency means changing the fields, constructor, create, provide and get together.
        return Preconditions2.checkProvidesReturn(module.provideNordaVanViewModel(uiValueProvider, view, analyticsTracker,
                travelStateNavigator, stringProvider, currentUserRepository, canOrderForOthersCondition,
                ralroLorCheck, ralroLorNavigator, locationNavigator, viewStateLookup, stateReader,
                pointLocationRepository, placeSearchContract, favoriteLocationSwitcher, locationRepository,
                routeLoader, devicePositionSource, remoteSettingsReader, permissionRequester, threadScheduler));
    }

    @Override
    public ViewModel get() {
        // Resolves the 21 providers left to right in parameter order. If one throws, the providers
        // after it are not asked and provideNordaVanViewModel is not called.
        return provide(this.module, this.uiValueProviderProvider.get(), this.viewProvider.get(),
                this.analyticsTrackerProvider.get(), this.travelStateNavigatorProvider.get(),
                this.stringProviderProvider.get(), this.currentUserRepositoryProvider.get(),
                this.canOrderForOthersConditionProvider.get(), this.ralroLorCheckProvider.get(),
                this.ralroLorNavigatorProvider.get(), this.locationNavigatorProvider.get(),
                this.viewStateLookupProvider.get(), this.stateReaderProvider.get(),
                this.pointLocationRepositoryProvider.get(), this.placeSearchContractProvider.get(),
                this.favoriteLocationSwitcherProvider.get(), this.locationRepositoryProvider.get(),
                this.routeLoaderProvider.get(), this.devicePositionSourceProvider.get(),
                this.remoteSettingsReaderProvider.get(), this.permissionRequesterProvider.get(),
                this.threadSchedulerProvider.get());
    }
}
