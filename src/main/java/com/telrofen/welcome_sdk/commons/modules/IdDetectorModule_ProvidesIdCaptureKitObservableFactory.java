/*
 * Supplies an Observable of IdCaptureKitAndroid by passing
 * IdDetectorModule.providesIdCaptureKitObservable a Lazy around the kit provider. provideInstance
 * wraps the provider with DoubleCheck.lazy and calls the static providesIdCaptureKitObservable.
 * That method passes the module's result through Preconditions2.checkProvidesReturn, and get
 * returns the Observable. Building the Observable does not by itself construct a kit. The kit is
 * made when get is first called on the Lazy, and the same Lazy returns that instance afterwards.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import io.reactivex.Observable;

/**
 * Factory for an Observable of IdCaptureKitAndroid. It is fed by an IdCaptureKitAndroid provider, which
 * it hands on wrapped instead of calling get() on it.
 */
public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements c_2 {
    /**
     * Left at Java's default of 0 while counterB starts at 1. Both are static, shared by all
     * instances, and kept in 0 to 127 by the modulo 128 on each write.
     */
    private static int counterA;
    private static int counterB = 1;
    private final IdDetectorModule module;

    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> aProvider) {
        this.module = idDetectorModule;
        this.idCaptureKitAndroidLazyProvider = aProvider;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> aProvider) {
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory aProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(idDetectorModule, aProvider);
        counterA = (counterB + 15) % 128;
        return aProvidesIdCaptureKitObservableFactory;
    }

    /**
     * Any Lazy may be passed, so a caller can share one cached kit across several Observables by
     * reusing its Lazy.
     */
    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(IdDetectorModule idDetectorModule, Lazy<IdCaptureKitAndroid> aLazy) {
        int i = counterA + 39;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = Preconditions2.checkProvidesReturn(idDetectorModule.providesIdCaptureKitObservable(aLazy));
        if (z) {
            return providesIdCaptureKitObservable;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = counterA + 85;
        counterB = i % 128;
        if (i % 2 == 0) {
            provideInstance();
            throw null;
        }
        Observable<IdCaptureKitAndroid> idCaptureKitObservable = provideInstance();
        int i2 = counterA + 43;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 2 / 0;
        }
        return idCaptureKitObservable;
    }

    public final Observable<IdCaptureKitAndroid> provideInstance() {
        int i = counterA + 83;
        counterB = i % 128;
        if (i % 2 == 0) {
            providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
            throw null;
        }
        // A new DoubleCheck Lazy is made on each call, so separate Observables each cache their
        // own kit unless the underlying provider hands back the same instance.
        Observable<IdCaptureKitAndroid> idCaptureKitObservable = providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        int i2 = counterA + 7;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return idCaptureKitObservable;
    }
}
