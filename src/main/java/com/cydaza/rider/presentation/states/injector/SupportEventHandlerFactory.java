/*
 * Builds the SupportEventHandler from a SupportEventTracker through
 * SupportEventModule.provideSupportEventRepository. get() resolves the tracker, while the static
 * provide accepts one directly.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import support.chat.SupportEventHandler;
import support.chat.SupportEventTracker;

public final class SupportEventHandlerFactory
implements c_2<SupportEventHandler> {
    public final SupportEventModule supportEventModule;
    /**
     * Supplies the tracker, the module method's sole argument.
     */
    public final Provider<SupportEventTracker> trackerProvider;

    public SupportEventHandlerFactory(SupportEventModule supportEventModule, Provider<SupportEventTracker> trackerProvider) {
        this.supportEventModule = supportEventModule;
        this.trackerProvider = trackerProvider;
    }

    public static SupportEventHandlerFactory create(SupportEventModule supportEventModule, Provider<SupportEventTracker> trackerProvider) {
        return new SupportEventHandlerFactory(supportEventModule, trackerProvider);
    }

    public static SupportEventHandler provide(SupportEventModule supportEventModule, SupportEventTracker supportEventTracker) {
        return Preconditions2.checkProvidesReturn(supportEventModule.provideSupportEventRepository(supportEventTracker));
    }

    @Override
    public SupportEventHandler get() {
        // A tracker lookup and a module call happen on each get(). A null module or
        // trackerProvider stored by the constructor fails here, not earlier.
        return SupportEventHandlerFactory.provide(this.supportEventModule, this.trackerProvider.get());
    }
}
