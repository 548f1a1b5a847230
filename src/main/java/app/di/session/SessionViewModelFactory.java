/*
 * Builds a ViewModel from nine collaborators through NordaVanModule.provideNordaVanViewModel, in
 * the same shape as RouteFactory: stored Provider2 fields, a create that only calls the
 * constructor, a static provide taking resolved values, and a get that joins the two. Its
 * routeProvider expects a LorreRexNavigator, the type RouteFactory produces. Each get resolves all
 * nine providers in field order before the single module call.
 */
package app.di.session;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.journey.routing.TravelStateNavigator;
import app.strings.StringProvider;

import com.cydaza.rider.permission.PermissionRequester2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;

import lorrerex.LorreRexNavigator;

import viewstate.ViewStateSink;

/**
 * Typed Factory<ViewModel>, so callers receive the androidx base class and must cast to use
 * anything the concrete model adds.
 */
public final class SessionViewModelFactory implements Factory<ViewModel> {
    public final NordaVanModule module;
    public final Provider2<NordaVanUIValueProvider> sessionProvider;
    public final Provider2<NordaVanView> cacheProvider;
    /**
     * analyticsProvider supplies TravelStateNavigator, while the AnalyticsTracker comes from
     * navigatorProvider; the type arguments, not the names, decide what each field holds.
     */
    public final Provider2<TravelStateNavigator> analyticsProvider;
    public final Provider2<PermissionRequester2> permissionProvider;
    /**
     * Supplies CurrentUserRepository, the fifth module argument.
     */
    public final Provider2<CurrentUserRepository> preferencesProvider;
    /**
     * Sixth module argument, a LorreRexNavigator.
     */
    public final Provider2<LorreRexNavigator> routeProvider;
    public final Provider2<AnalyticsTracker> navigatorProvider;
    public final Provider2<StringProvider> eventBusProvider;
    /**
     * Supplies the ViewStateSink, the ninth and last module argument.
     */
    public final Provider2<ViewStateSink> locationProvider;

    /**
     * Stores the providers without checks; a null one shows up as a NullPointerException only when
     * get calls it.
     */
    public SessionViewModelFactory(NordaVanModule module,
                                   Provider2<NordaVanUIValueProvider> sessionProvider,
                                   Provider2<NordaVanView> cacheProvider,
                                   Provider2<TravelStateNavigator> analyticsProvider,
                                   Provider2<PermissionRequester2> permissionProvider,
                                   Provider2<CurrentUserRepository> preferencesProvider,
                                   Provider2<LorreRexNavigator> routeProvider,
                                   Provider2<AnalyticsTracker> navigatorProvider,
                                   Provider2<StringProvider> eventBusProvider,
                                   Provider2<ViewStateSink> locationProvider
    ) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.permissionProvider = permissionProvider;
        this.preferencesProvider = preferencesProvider;
        this.routeProvider = routeProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.locationProvider = locationProvider;
    }

    public static SessionViewModelFactory create(NordaVanModule module,
                                                 Provider2<NordaVanUIValueProvider> sessionProvider,
                                                 Provider2<NordaVanView> cacheProvider,
                                                 Provider2<TravelStateNavigator> analyticsProvider,
                                                 Provider2<PermissionRequester2> permissionProvider,
                                                 Provider2<CurrentUserRepository> preferencesProvider,
                                                 Provider2<LorreRexNavigator> routeProvider,
                                                 Provider2<AnalyticsTracker> navigatorProvider,
                                                 Provider2<StringProvider> eventBusProvider,
                                                 Provider2<ViewStateSink> locationProvider
    ) {
        return new SessionViewModelFactory(module, sessionProvider, cacheProvider, analyticsProvider, permissionProvider, preferencesProvider, routeProvider, navigatorProvider, eventBusProvider, locationProvider);
    }

    /**
     * Static with the module passed in, so a caller holding resolved values can build the model
     * without Provider2 wrappers; the parameter names copy the field names and so share their
     * mismatch with the types.
     */
    public static ViewModel provide(NordaVanModule module,
                                    NordaVanUIValueProvider sessionProvider,
                                    NordaVanView cacheProvider,
                                    TravelStateNavigator analyticsProvider,
                                    PermissionRequester2 permissionProvider,
                                    CurrentUserRepository preferencesProvider,
                                    LorreRexNavigator routeProvider,
                                    AnalyticsTracker navigatorProvider,
                                    StringProvider eventBusProvider,
                                    ViewStateSink locationProvider
    ) {
        // Values reach provideNordaVanViewModel in the same nine-slot order as the fields; that
        // order is set by the module signature, so a new dependency must go at the same position
        // in fields, constructor, create, provide and get.
        return Preconditions2.checkProvidesReturn(module.provideNordaVanViewModel(sessionProvider, cacheProvider, analyticsProvider, permissionProvider, preferencesProvider, routeProvider, navigatorProvider, eventBusProvider, locationProvider));
    }

    @Override
    public ViewModel get() {
        // Arguments resolve left to right, sessionProvider first and locationProvider last; an
        // exception from the fourth, permissionProvider, leaves the other five unrequested and
        // skips the module call.
        return provide(module, sessionProvider.get(), cacheProvider.get(), analyticsProvider.get(), permissionProvider.get(), preferencesProvider.get(), routeProvider.get(), navigatorProvider.get(), eventBusProvider.get(), locationProvider.get());
    }
}
