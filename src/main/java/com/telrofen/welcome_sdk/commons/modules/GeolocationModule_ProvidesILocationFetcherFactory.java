/*
 * Supplies the optional LocationFetcher by calling GeolocationModule.providesILocationFetcher with
 * an Application from its provider. get returns the value from provideInstance, which comes from
 * the static providesILocationFetcher. Unlike the other factories here, that static method returns
 * the module's result directly, without Preconditions2.checkProvidesReturn, so a null fetcher
 * reaches callers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import di.c_2;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesILocationFetcherFactory implements c_2 {
    /**
     * Static counters shared across instances, each stored modulo 128 so it stays in 0 to 127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private final GeolocationModule module;

    private final Provider<Application> applicationProvider;

    public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule geolocationModule, Provider<Application> aProvider) {
        this.module = geolocationModule;
        this.applicationProvider = aProvider;
    }

    public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule geolocationModule, Provider<Application> aProvider) {
        GeolocationModule_ProvidesILocationFetcherFactory aProvidesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(geolocationModule, aProvider);
        int i = counterA + 97;
        counterB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return aProvidesILocationFetcherFactory;
    }

    @Nullable
    public static LocationFetcher providesILocationFetcher(GeolocationModule geolocationModule, Application application) {
        int i = counterB + 59;
        counterA = i % 128;
        if (i % 2 == 0) {
            geolocationModule.providesILocationFetcher(application);
            throw null;
        }
        return geolocationModule.providesILocationFetcher(application);
    }

    @Override
    @Nullable
    public final Object get() {
        counterA = (counterB + 21) % 128;
        LocationFetcher provideInstance = provideInstance();
        counterA = (counterB + 113) % 128;
        return provideInstance;
    }

    @Nullable
    public final LocationFetcher provideInstance() {
        // The bitwise expression equals counterB + 53. (x ^ y) | (x & y) is x | y, (x ^ y) & (x |
        // y) is x ^ y, and 2 * (x | y) - (x ^ y) is x + y. With counterB at 0 it gives 2 * 53 - 53
        // = 53.
        int i = (((counterB ^ 53) | (counterB & 53)) << 1) - ((counterB ^ 53) & (counterB | 53));
        counterA = i % 128;
        LocationFetcher providesILocationFetcher = providesILocationFetcher(this.module, this.applicationProvider.get());
        int i2 = counterB + 67;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return providesILocationFetcher;
        }
        throw null;
    }
}
