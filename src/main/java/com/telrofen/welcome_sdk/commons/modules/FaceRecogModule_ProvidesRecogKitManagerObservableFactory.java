/*
 * Supplies an Observable of RecogManager by handing
 * FaceRecogModule.providesRecogKitManagerObservable a Lazy built around the RecogManager provider.
 * provideInstance wraps the provider with DoubleCheck.lazy and calls the static
 * providesRecogKitManagerObservable. That method passes the module's result through
 * Preconditions2.checkProvidesReturn, and get returns the Observable as an Object. Because only a
 * Lazy is passed, building the Observable does not itself create a RecogManager. The manager is
 * made when something calls get on the Lazy, which then caches it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import io.reactivex.Observable;

/**
 * Factory for an Observable of RecogManager. Its only dependency is a RecogManager provider, and this
 * class never calls get() on that provider itself.
 */
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements c_2 {
    /**
     * Static and shared across every instance of this factory; updates are taken modulo 128 and so
     * stay in 0 to 127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private final FaceRecogModule module;

    /**
     * Despite its name this is a plain Provider; the Lazy is created from it on each provision in
     * provideInstance.
     */
    private final Provider<RecogManager> recogKitManagerLazyProvider;

    public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule faceRecogModule, Provider<RecogManager> aProvider) {
        this.module = faceRecogModule;
        this.recogKitManagerLazyProvider = aProvider;
    }

    public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(FaceRecogModule faceRecogModule, Provider<RecogManager> aProvider) {
        FaceRecogModule_ProvidesRecogKitManagerObservableFactory aProvidesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(faceRecogModule, aProvider);
        int i = counterB + 81;
        counterA = i % 128;
        if (i % 2 != 0) {
            return aProvidesRecogKitManagerObservableFactory;
        }
        throw null;
    }

    public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule faceRecogModule, Lazy<RecogManager> aLazy) {
        int i = counterA + 63;
        counterB = i % 128;
        boolean z = false;
        if (i % 2 == 0) {
            z = true;
        }
        // The module receives the Lazy unevaluated, so only its own code decides when the
        // RecogManager is first built.
        Observable<RecogManager> aProvidesRecogKitManagerObservable = Preconditions2.checkProvidesReturn(faceRecogModule.providesRecogKitManagerObservable(aLazy));
        if (!z) {
            int i2 = 62 / 0;
        }
        counterB = (counterA + 49) % 128;
        return aProvidesRecogKitManagerObservable;
    }

    @Override
    public final Object get() {
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 == 0) {
            provideInstance();
            throw null;
        }
        Observable<RecogManager> recogKitManagerObservable = provideInstance();
        int i2 = counterB + 39;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return recogKitManagerObservable;
    }

    public final Observable<RecogManager> provideInstance() {
        int i = counterA + 81;
        counterB = i % 128;
        if (i % 2 != 0) {
            providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
            throw null;
        }
        // Each call makes a fresh DoubleCheck Lazy. Two Observables from two get calls therefore
        // do not share a cached RecogManager unless the provider itself returns the same one.
        Observable<RecogManager> recogKitManagerObservable = providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
        int i2 = counterB + 93;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return recogKitManagerObservable;
    }
}
