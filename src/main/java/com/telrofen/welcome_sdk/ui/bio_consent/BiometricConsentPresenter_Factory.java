/*
 * Builds a BiometricConsentPresenter from two providers. getPresenter takes one
 * IncodeWelcomeRepository and one View from them. It passes both to newInstance, which calls the
 * presenter constructor with the repository first and the view second. get() wraps getPresenter
 * for the untyped c_2 interface, and each call constructs a new presenter. The static counters
 * step and sequence are updated on each call and shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class BiometricConsentPresenter_Factory implements c_2 {
    // Control-flow counters; odd/even values select the failing branches below.
    private static int sequence = 1;
    private static int step;
    private final Provider<BiometricConsentContract.View> viewProvider;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

    /**
     * Takes the repository provider first and the view provider second, the same order as in
     * create.
     */
    public BiometricConsentPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepository, Provider<BiometricConsentContract.View> view) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepository;
        this.viewProvider = view;
    }

    public static BiometricConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BiometricConsentContract.View> viewProvider) {
        BiometricConsentPresenter_Factory factory = new BiometricConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
        // On first use, with step at its default 0, i = 125 and sequence becomes 125; 125 is odd,
        // so the factory is returned.
        int i = step + 125;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BiometricConsentContract.View view) {
        BiometricConsentPresenter presenter = new BiometricConsentPresenter(incodeWelcomeRepository, view);
        step = (sequence + 27) % 128;
        return presenter;
    }

    @Override
    public final Object get() {
        sequence = (step + 63) % 128;
        BiometricConsentPresenter presenter = getPresenter();
        sequence = (step + 83) % 128;
        return presenter;
    }

    public final BiometricConsentPresenter getPresenter() {
        step = (sequence + 111) % 128;
        // Java evaluates arguments left to right, so the repository provider is called before the
        // view provider, and both are called on every request.
        BiometricConsentPresenter presenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        step = (sequence + 61) % 128;
        return presenter;
    }
}
