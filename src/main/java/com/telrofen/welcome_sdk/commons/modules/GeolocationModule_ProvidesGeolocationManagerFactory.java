/*
 * Builds the GeolocationManager for the graph from an Application and a LocationFetcher via
 * GeolocationModule.providesGeolocationManager. get returns the result of provideInstance.
 * provideInstance reads the application provider, then the fetcher provider, and hands both to the
 * static providesGeolocationManager. That method passes the module's result through
 * Preconditions2.checkProvidesReturn. Dependencies are fetched on each provision, and nothing is
 * cached in this class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesGeolocationManagerFactory implements c_2 {
    /**
     * Static counters shared by all instances; every write is reduced modulo 128, keeping them in
     * 0 to 127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private final GeolocationModule module;

    private final Provider<Application> applicationProvider;
    /**
     * The module's providesILocationFetcher can return null, and a null value from this provider
     * is passed on to the module unchanged.
     */
    private final Provider<LocationFetcher> locationFetcherProvider;

    public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule geolocationModule, Provider<Application> aProvider, Provider<LocationFetcher> aProvider2) {
        this.module = geolocationModule;
        this.applicationProvider = aProvider;
        this.locationFetcherProvider = aProvider2;
    }

    public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule geolocationModule, Provider<Application> aProvider, Provider<LocationFetcher> aProvider2) {
        GeolocationModule_ProvidesGeolocationManagerFactory factory = new GeolocationModule_ProvidesGeolocationManagerFactory(geolocationModule, aProvider, aProvider2);
        int i = counterA + 119;
        counterB = i % 128;
        if (i % 2 != 0) {
            int i1 = 89 / 0;
        }
        return factory;
    }

    /**
     * Only the module's manager goes through checkProvidesReturn; the LocationFetcher argument is
     * forwarded as given, null included.
     */
    public static GeolocationManager providesGeolocationManager(GeolocationModule geolocationModule, Application application, LocationFetcher aLocationFetcher) {
        counterB = (counterA + 55) % 128;
        GeolocationManager geolocationManager = Preconditions2.checkProvidesReturn(geolocationModule.providesGeolocationManager(application, aLocationFetcher));
        int i = counterB + 29;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return geolocationManager;
    }

    @Override
    public final Object get() {
        int i = counterA + 57;
        counterB = i % 128;
        if (i % 2 != 0) {
            provideInstance();
            throw null;
        }
        GeolocationManager geolocationManager = provideInstance();
        counterA = (counterB + 57) % 128;
        return geolocationManager;
    }

    public final GeolocationManager provideInstance() {
        counterB = (counterA + 57) % 128;
        GeolocationManager providesGeolocationManager = providesGeolocationManager(this.module, this.applicationProvider.get(), this.locationFetcherProvider.get());
        counterB = (counterA + 71) % 128;
        return providesGeolocationManager;
    }
}
