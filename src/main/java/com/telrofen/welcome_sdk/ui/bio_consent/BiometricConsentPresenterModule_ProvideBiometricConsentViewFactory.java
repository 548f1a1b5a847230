/*
 * Exposes the BiometricConsentContract.View held by a BiometricConsentPresenterModule as a
 * factory. get() calls getView(), which passes the stored module to the static
 * provideBiometricConsentView. That method asks the module for its view and runs the result
 * through Preconditions2.checkProvidesReturn before casting it. Nothing is cached, so every get()
 * asks the module again. The static counters step and sequence are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import di.c_2;
import di.Preconditions2;

public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements c_2 {
    // Control-flow counters; odd/even values select the failing branches below.
    private static int step;
    private static int sequence = 1;
    /**
     * Fixed at construction, so every request reads from the same module.
     */
    private final BiometricConsentPresenterModule module;

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        this.module = biometricConsentPresenterModule;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory factory = new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(biometricConsentPresenterModule);
        int i = sequence + 15;
        step = i % 128;
        if (i % 2 != 0) {
            int fault = 27 / 0;
        }
        return factory;
    }

    /**
     * Passes the module's view through Preconditions2.checkProvidesReturn and then casts it, so a result of another type fails
     * with ClassCastException.
     */
    public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        sequence = (step + 1) % 128;
        BiometricConsentContract.View view = (BiometricConsentContract.View) Preconditions2.checkProvidesReturn(biometricConsentPresenterModule.provideBiometricConsentView());
        sequence = (step + 45) % 128;
        return view;
    }

    /**
     * The untyped c_2 entry point, returning exactly what getView returns.
     */
    @Override
    public final Object get() {
        step = (sequence + 29) % 128;
        BiometricConsentContract.View view = getView();
        sequence = (step + 47) % 128;
        return view;
    }

    public final BiometricConsentContract.View getView() {
        // With sequence at 1, i = 84 and step becomes 84; 84 is even, so control reaches the
        // module call at the end.
        int i = sequence + 83;
        step = i % 128;
        if (i % 2 != 0) {
            provideBiometricConsentView(this.module);
            throw null;
        }
        // Calls the module anew for each request, so callers get whatever the module returns at
        // that moment.
        return provideBiometricConsentView(this.module);
    }
}
