/*
 * Supplies UiStageStore from AuthenticatorCoreModule, through the static provideInstance or
 * through a factory object whose get() delegates to it.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth.flow.UiStageStore;
import di.Factory;

public final class UiStageStoreFactory implements Factory<UiStageStore> {
    public final AuthenticatorCoreModule module;

    public UiStageStoreFactory(AuthenticatorCoreModule module) {
        this.module = module;
    }

    public static UiStageStoreFactory create(AuthenticatorCoreModule module) {
        return new UiStageStoreFactory(module);
    }

    public static UiStageStore provideInstance(AuthenticatorCoreModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideUiStageStore());
    }

    /**
     * Holds no cache; each call asks provideUiStageStore on the stored module again.
     */
    @Override
    public UiStageStore get() {
        return provideInstance(module);
    }
}
