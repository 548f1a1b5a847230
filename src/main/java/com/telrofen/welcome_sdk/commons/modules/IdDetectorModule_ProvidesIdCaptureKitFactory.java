/*
 * Builds the IdCaptureKitAndroid for the graph from an Application and SharedPreferences via
 * IdDetectorModule.providesIdCaptureKit. get returns what provideInstance produces.
 * provideInstance reads the application provider, then the preferences provider, and calls the
 * static providesIdCaptureKit. That method runs the module method and passes its result through
 * Preconditions2.checkProvidesReturn. Nothing is cached in this class, so each get call reaches
 * the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements c_2 {
    /**
     * Static and shared by all instances of this factory; each write reduces modulo 128 and keeps
     * the value within 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private final IdDetectorModule module;

    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Holds the providers unevaluated; the Application and SharedPreferences are obtained only
     * when provideInstance runs.
     */
    public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule idDetectorModule, Provider<Application> aProvider, Provider<SharedPreferences> aProvider2) {
        this.module = idDetectorModule;
        this.applicationProvider = aProvider;
        this.sharedPreferencesProvider = aProvider2;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule idDetectorModule, Provider<Application> aProvider, Provider<SharedPreferences> aProvider2) {
        IdDetectorModule_ProvidesIdCaptureKitFactory factory = new IdDetectorModule_ProvidesIdCaptureKitFactory(idDetectorModule, aProvider, aProvider2);
        int i = counterA + 83;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static form for callers that already hold both dependencies. The module's result is passed
     * through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static IdCaptureKitAndroid providesIdCaptureKit(IdDetectorModule idDetectorModule, Application application, SharedPreferences aSharedPreferences) {
        int i = counterB + 117;
        counterA = i % 128;
        boolean z = i % 2 != 0;
        IdCaptureKitAndroid providesIdCaptureKit = Preconditions2.checkProvidesReturn(idDetectorModule.providesIdCaptureKit(application, aSharedPreferences));
        if (z) {
            throw null;
        }
        int i2 = counterA + 99;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return providesIdCaptureKit;
    }

    @Override
    public final Object get() {
        counterA = (counterB + 57) % 128;
        IdCaptureKitAndroid provideInstance = provideInstance();
        counterA = (counterB + 91) % 128;
        return provideInstance;
    }

    public final IdCaptureKitAndroid provideInstance() {
        counterA = (counterB + 41) % 128;
        // Both providers are queried every time this runs, so any caching of the application or
        // preferences lives in those providers, not here.
        IdCaptureKitAndroid idCaptureKit = providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        int i = counterB + 25;
        counterA = i % 128;
        if (i % 2 == 0) {
            return idCaptureKit;
        }
        throw null;
    }
}
