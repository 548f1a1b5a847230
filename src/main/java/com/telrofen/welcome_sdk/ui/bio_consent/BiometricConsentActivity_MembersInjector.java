/*
 * Injects a BiometricConsentPresenter into a BiometricConsentActivity. Each injector holds a
 * Provider, and injectMembers gets a presenter from it and hands it to injectPresenter, which
 * writes it into the activity's presenter field. The untyped injectMembers(Object) casts to
 * BiometricConsentActivity before delegating, so any other instance fails with ClassCastException.
 * create and the injection methods also update the static counters sequence and step, which the
 * modulo keeps in 0..127.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricConsentActivity_MembersInjector implements MembersInjector {
    // Control-flow counters; odd/even values select the failing branches below.
    private static int sequence = 1;
    private static int step;
    /**
     * Read on each injection rather than at construction, so a presenter is obtained only when an
     * activity is injected.
     */
    private final Provider<BiometricConsentPresenter> presenterProvider;

    public BiometricConsentActivity_MembersInjector(Provider<BiometricConsentPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<BiometricConsentActivity> create(Provider<BiometricConsentPresenter> provider) {
        BiometricConsentActivity_MembersInjector injector = new BiometricConsentActivity_MembersInjector(provider);
        int i = sequence + 41;
        step = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return injector;
    }

    /**
     * Assigns the field directly with no null check, so the activity's presenter field must be
     * reachable from this package.
     */
    public static void injectPresenter(BiometricConsentActivity biometricConsentActivity, BiometricConsentPresenter biometricConsentPresenter) {
        // With sequence at 1, step becomes (1 + 27) % 128 = 28 and sequence then becomes (28 + 95)
        // % 128 = 123.
        int i = step = (sequence + 27) % 128;
        biometricConsentActivity.presenter = biometricConsentPresenter;
        sequence = (i + 95) % 128;
    }

    @Override
    public final void injectMembers(Object instance) {
        sequence = (step + 77) % 128;
        injectMembers((BiometricConsentActivity) instance);
        int i = step + 57;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void injectMembers(BiometricConsentActivity biometricConsentActivity) {
        int i = sequence + 85;
        step = i % 128;
        if (i % 2 != 0) {
            injectPresenter(biometricConsentActivity, this.presenterProvider.get());
            int fault = 54 / 0;
        } else {
            injectPresenter(biometricConsentActivity, this.presenterProvider.get());
        }
        int next = step + 107;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
