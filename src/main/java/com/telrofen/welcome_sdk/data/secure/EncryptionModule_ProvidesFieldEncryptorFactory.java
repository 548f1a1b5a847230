/*
 * Supplies a FieldEncryptor, built by EncryptionModule from an Application and an EncryptHelper,
 * through a Factory whose get() returns it. get() calls getFieldEncryptor(), which pulls one value
 * from each of the two providers at call time. It hands them, with the stored module, to the
 * static providesFieldEncryptor. That method delegates to the module's providesFieldEncryptor and
 * passes the result through Preconditions2.checkNotNull. create() wraps the constructor, and every
 * method also rewrites the static counter and parity fields shared by all instances.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import di.Factory;
import di.Preconditions2;

import javax.inject.Provider;

public final class EncryptionModule_ProvidesFieldEncryptorFactory
        implements Factory {
    // Branch state shared by the obfuscated control flow below.
    private static int counter = 1;
    private static int parity;

    private final EncryptionModule module;

    /**
     * Read on every getFieldEncryptor() call, so the Application used is whatever the provider
     * yields at that moment, not at construction.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Also read per call; because the factory receives a Provider, a scoped or unscoped
     * EncryptHelper binding decides whether successive encryptors share one helper.
     */
    private final Provider<EncryptHelper> encryptHelperProvider;

    public EncryptionModule_ProvidesFieldEncryptorFactory(
            EncryptionModule module,
            Provider<Application> applicationProvider,
            Provider<EncryptHelper> encryptHelperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.encryptHelperProvider = encryptHelperProvider;
    }

    @Override
    public final Object get() {
        counter = (parity + 33) % 128;
        FieldEncryptor encryptor = getFieldEncryptor();
        int step = parity + 67;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return encryptor;
    }

    public final FieldEncryptor getFieldEncryptor() {
        counter = (parity + 115) % 128;
        // Providers are read in argument order, application first and helper second, before the
        // module method runs.
        FieldEncryptor encryptor = providesFieldEncryptor(
                module,
                applicationProvider.get(),
                encryptHelperProvider.get());
        int step = parity + 25;
        counter = step % 128;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
        return encryptor;
    }

    public static EncryptionModule_ProvidesFieldEncryptorFactory create(
            EncryptionModule module,
            Provider<Application> applicationProvider,
            Provider<EncryptHelper> encryptHelperProvider) {
        EncryptionModule_ProvidesFieldEncryptorFactory factory = new EncryptionModule_ProvidesFieldEncryptorFactory(
                module, applicationProvider, encryptHelperProvider);
        int step = counter + 43;
        parity = step % 128;
        if (step % 2 != 0) {
            int trap = 51 / 0;
        }
        return factory;
    }

    public static FieldEncryptor providesFieldEncryptor(
            EncryptionModule instance,
            Application application,
            EncryptHelper encryptHelper) {
        int step = parity + 7;
        counter = step % 128;
        int branch = step % 2;
        // The module's result must be non-null, or checkNotNull rejects it before any caller sees
        // it.
        FieldEncryptor encryptor = Preconditions2.checkNotNull(
                instance.providesFieldEncryptor(application, encryptHelper));
        if (branch == 0) {
            throw null;
        }
        int next = counter + 19;
        parity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return encryptor;
    }
}
