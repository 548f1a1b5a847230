/*
 * Supplies the EncryptHelper that EncryptionModule builds, through a Factory whose get() returns
 * it. The instance path runs get() to getEncryptHelper() to the static
 * providesEncryptHelper(module), which calls the module's own providesEncryptHelper() and passes
 * the result through Preconditions2.checkNotNull. create() is a static alternative to the
 * constructor. Every method also rewrites the static counter and parity fields, which all
 * instances of the class share.
 */
package com.telrofen.welcome_sdk.data.secure;

import di.Factory;
import di.Preconditions2;

public final class EncryptionModule_ProvidesEncryptHelperFactory
        implements Factory {
    // Branch state shared by the obfuscated control flow below.
    private static int counter = 1;
    private static int parity;
    /**
     * Held for the factory's lifetime; each get() asks this module again, and nothing is cached
     * here.
     */
    private final EncryptionModule module;

    public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        counter = (parity + 53) % 128;
        EncryptHelper helper = getEncryptHelper();
        counter = (parity + 69) % 128;
        return helper;
    }

    public final EncryptHelper getEncryptHelper() {
        counter = (parity + 5) % 128;
        EncryptHelper helper = providesEncryptHelper(module);
        int step = counter + 85;
        parity = step % 128;
        if (step % 2 != 0) {
            int trap = 53 / 0;
        }
        return helper;
    }

    public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
        EncryptionModule_ProvidesEncryptHelperFactory factory = new EncryptionModule_ProvidesEncryptHelperFactory(module);
        parity = (counter + 59) % 128;
        return factory;
    }

    public static EncryptHelper providesEncryptHelper(EncryptionModule instance) {
        int step = parity + 49;
        counter = step % 128;
        int branch = step % 2;
        EncryptHelper helper = Preconditions2.checkNotNull(instance.providesEncryptHelper());
        if (branch == 0) {
            throw null;
        }
        parity = (counter + 111) % 128;
        return helper;
    }
}
