/*
 * Builds the ViewModel for the component's map: get() reads an AnalyticsTracker, a
 * PermissionRequester and a SyriRaGateway from its providers and passes them with the module to
 * the static provide, which returns module.provideViewModel's result through
 * di.Preconditions2.checkProvidesReturn. A call to this factory's get() runs the whole gateway
 * chain beneath it.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.permission.PermissionRequester;

import syrira.SyriRaGateway;

/**
 * Supplies the single ViewModel entry of the component's map, registered under
 * MibeNixPresenter.class. sessionProvider holds the AnalyticsTracker.
 */
public final class ViewModelFactory implements di.c_2<ViewModel> {
    public final MibeNixJalnoRiaModule module;

    public final dagger.internal.Provider<AnalyticsTracker> sessionProvider;

    /**
     * The component backs it with userComponent.getPermissionRequester().
     */
    public final dagger.internal.Provider<PermissionRequester> permissionProvider;

    /**
     * Holds a SyriRaGateway from ControllerFactory, despite its name, so its get() reaches the
     * SyriRaApi, compressor and definition providers.
     */
    public final dagger.internal.Provider<SyriRaGateway> repositoryProvider;

    public ViewModelFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<AnalyticsTracker> sessionProvider, dagger.internal.Provider<PermissionRequester> permissionProvider, dagger.internal.Provider<SyriRaGateway> repositoryProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.permissionProvider = permissionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ViewModelFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<AnalyticsTracker> sessionProvider, dagger.internal.Provider<PermissionRequester> permissionProvider, dagger.internal.Provider<SyriRaGateway> repositoryProvider) {
        return new ViewModelFactory(module, sessionProvider, permissionProvider, repositoryProvider);
    }

    public static ViewModel provide(MibeNixJalnoRiaModule module, AnalyticsTracker session, PermissionRequester permission, SyriRaGateway repository) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModel(session, permission, repository));
    }

    @Override
    public ViewModel get() {
        // Nothing is stored, so each call builds through every upstream provider again.
        return provide(module, sessionProvider.get(), permissionProvider.get(), repositoryProvider.get());
    }
}
