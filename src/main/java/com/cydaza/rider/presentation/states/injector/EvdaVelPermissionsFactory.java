/*
 * Resolves four collaborators from Provider fields and hands them to
 * JourneyBaseModule2.provideEvdaVelPermissionManager, returning its result. The factory stores
 * only the module and the providers, so it can be built before any dependency exists. Nothing is
 * resolved until get() runs.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import evdavel.EvdaVelPermissions;
import app.remotesettings2.RemoteSettingsReader;
import app.telnotix.EvdaVelHandler;

/**
 * Builds EvdaVelPermissions through JourneyBaseModule2 from two permission requesters, remote
 * settings and the voice handler.
 */
public final class EvdaVelPermissionsFactory
implements c_2<EvdaVelPermissions> {
    public final JourneyBaseModule2 journeyBaseModule;
    /**
     * requesterProvider and requester2Provider supply two different types, PermissionRequester and
     * PermissionRequester2, and the module method needs both.
     */
    public final Provider<PermissionRequester> requesterProvider;
    public final Provider<PermissionRequester2> requester2Provider;
    /**
     * Supplies the remote settings that go to the module as its third argument.
     */
    public final Provider<RemoteSettingsReader> readerProvider;
    /**
     * Supplies the EvdaVelHandler, the fourth and last module argument.
     */
    public final Provider<EvdaVelHandler> handlerProvider;

    public EvdaVelPermissionsFactory(JourneyBaseModule2 journeyBaseModule2, Provider<PermissionRequester> requesterProvider, Provider<PermissionRequester2> requester2Provider, Provider<RemoteSettingsReader> readerProvider, Provider<EvdaVelHandler> handlerProvider) {
        this.journeyBaseModule = journeyBaseModule2;
        this.requesterProvider = requesterProvider;
        this.requester2Provider = requester2Provider;
        this.readerProvider = readerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static EvdaVelPermissionsFactory create(JourneyBaseModule2 journeyBaseModule2, Provider<PermissionRequester> requesterProvider, Provider<PermissionRequester2> requester2Provider, Provider<RemoteSettingsReader> readerProvider, Provider<EvdaVelHandler> handlerProvider) {
        return new EvdaVelPermissionsFactory(journeyBaseModule2, requesterProvider, requester2Provider, readerProvider, handlerProvider);
    }

    /**
     * Parameter order mirrors provideEvdaVelPermissionManager. Keep the two requesters in this
     * order when editing.
     */
    public static EvdaVelPermissions provide(JourneyBaseModule2 journeyBaseModule2, PermissionRequester permissionRequester, PermissionRequester2 permissionRequester2, RemoteSettingsReader remoteSettingsReader, EvdaVelHandler evdaVelHandler) {
        return Preconditions2.checkProvidesReturn(journeyBaseModule2.provideEvdaVelPermissionManager(permissionRequester, permissionRequester2, remoteSettingsReader, evdaVelHandler));
    }

    @Override
    public EvdaVelPermissions get() {
        // Providers are resolved left to right: requester, requester2, reader, then handler. If
        // one throws, the later ones are skipped and the module method is not called.
        return EvdaVelPermissionsFactory.provide(this.journeyBaseModule, this.requesterProvider.get(), this.requester2Provider.get(), this.readerProvider.get(), this.handlerProvider.get());
    }
}
