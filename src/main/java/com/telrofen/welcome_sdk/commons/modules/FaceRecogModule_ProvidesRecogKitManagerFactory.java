/*
 * Builds the RecogManager for the graph from an Application and SharedPreferences via
 * FaceRecogModule.providesRecogKitManager. get is the Object-typed entry point and returns what
 * provideInstance yields. provideInstance reads both providers, application first, and passes the
 * values to the static providesRecogKitManager. That method runs the module method and passes its
 * result through Preconditions2.checkProvidesReturn. No instance is cached in this class, so each
 * get call reaches the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements c_2 {
    /**
     * Static counters shared by all instances of this factory. Every write reduces modulo 128, so
     * each stays between 0 and 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private final FaceRecogModule module;

    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Stores the providers without calling them, so no Application or SharedPreferences is needed
     * until the first provision.
     */
    public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule faceRecogModule, Provider<Application> aProvider, Provider<SharedPreferences> aProvider2) {
        this.module = faceRecogModule;
        this.applicationProvider = aProvider;
        this.sharedPreferencesProvider = aProvider2;
    }

    public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule faceRecogModule, Provider<Application> aProvider, Provider<SharedPreferences> aProvider2) {
        FaceRecogModule_ProvidesRecogKitManagerFactory aProvidesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(faceRecogModule, aProvider, aProvider2);
        int i = counterB + 19;
        counterA = i % 128;
        if (i % 2 == 0) {
            return aProvidesRecogKitManagerFactory;
        }
        throw null;
    }

    public static RecogManager providesRecogKitManager(FaceRecogModule faceRecogModule, Application anApplication, SharedPreferences aSharedPreferences) {
        counterB = (counterA + 37) % 128;
        RecogManager aProvidesRecogKitManager = Preconditions2.checkProvidesReturn(faceRecogModule.providesRecogKitManager(anApplication, aSharedPreferences));
        int i = counterA + 9;
        counterB = i % 128;
        if (i % 2 != 0) {
            return aProvidesRecogKitManager;
        }
        throw null;
    }

    @Override
    public final Object get() {
        counterB = (counterA + 67) % 128;
        RecogManager recogManager = provideInstance();
        int i = counterB + 119;
        counterA = i % 128;
        if (i % 2 == 0) {
            return recogManager;
        }
        throw null;
    }

    public final RecogManager provideInstance() {
        int i = counterB + 37;
        counterA = i % 128;
        if (i % 2 == 0) {
            // Both providers are called here in argument order, application before shared
            // preferences. If the application provider fails, the call stops before preferences
            // are read.
            return providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        }
        providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        throw null;
    }
}
