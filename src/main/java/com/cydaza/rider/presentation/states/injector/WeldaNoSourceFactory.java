/*
 * Passes a resolved WeldaNoResource to WeldaNoModule.provideCancelBadPracticesResource and returns
 * the WeldaNoSource it yields. get() resolves the resource, while the static provide takes one
 * already in hand.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import weldano.WeldaNoResource;
import weldano.WeldaNoSource;

/**
 * Turns a WeldaNoResource into a WeldaNoSource through
 * WeldaNoModule, the module that also backs the club banner and cancel-dialog
 * factories.
 */
public final class WeldaNoSourceFactory
implements c_2<WeldaNoSource> {
    public final WeldaNoModule cancelBadPracticesModule;
    /**
     * Supplies the WeldaNoResource, the module method's only argument.
     */
    public final Provider<WeldaNoResource> resourceProvider;

    public WeldaNoSourceFactory(WeldaNoModule cancelBadPracticesModule, Provider<WeldaNoResource> resourceProvider) {
        this.cancelBadPracticesModule = cancelBadPracticesModule;
        this.resourceProvider = resourceProvider;
    }

    public static WeldaNoSourceFactory create(WeldaNoModule cancelBadPracticesModule, Provider<WeldaNoResource> resourceProvider) {
        return new WeldaNoSourceFactory(cancelBadPracticesModule, resourceProvider);
    }

    public static WeldaNoSource provide(WeldaNoModule cancelBadPracticesModule, WeldaNoResource weldaNoResource) {
        return Preconditions2.checkProvidesReturn(cancelBadPracticesModule.provideCancelBadPracticesResource(weldaNoResource));
    }

    @Override
    public WeldaNoSource get() {
        // Both fields are used only here, so a null passed to the constructor surfaces as a
        // NullPointerException on the first get().
        return WeldaNoSourceFactory.provide(this.cancelBadPracticesModule, this.resourceProvider.get());
    }
}
