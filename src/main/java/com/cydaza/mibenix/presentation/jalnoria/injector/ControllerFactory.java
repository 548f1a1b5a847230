/*
 * Produces the SyriRaGateway that the view model receives: get() reads the SyriRaApi and the
 * SchedulerProvider2 from its providers and passes them to module.provideSendJalnoRiaUseCase via
 * the static provide, with the result going through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import syrira.SyriRaApi;
import syrira.SyriRaGateway;

import scheduling.SchedulerProvider2;

/**
 * Builds the SyriRaGateway from the API and a scheduler. tokenProvider holds the
 * SchedulerProvider2, which the component reads from getThreadScheduler().
 */
public final class ControllerFactory implements di.c_2<SyriRaGateway> {
    public final MibeNixJalnoRiaModule module;

    /**
     * Backed by ApiFactory in the component, so one get() here runs the whole API chain, from
     * compressor and definition down to the user component.
     */
    public final dagger.internal.Provider<SyriRaApi> apiProvider;

    public final dagger.internal.Provider<SchedulerProvider2> tokenProvider;

    public ControllerFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<SyriRaApi> apiProvider, dagger.internal.Provider<SchedulerProvider2> tokenProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ControllerFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<SyriRaApi> apiProvider, dagger.internal.Provider<SchedulerProvider2> tokenProvider) {
        return new ControllerFactory(module, apiProvider, tokenProvider);
    }

    public static SyriRaGateway provide(MibeNixJalnoRiaModule module, SyriRaApi api, SchedulerProvider2 token) {
        return di.Preconditions2.checkProvidesReturn(module.provideSendJalnoRiaUseCase(api, token));
    }

    @Override
    public SyriRaGateway get() {
        // Both providers are read on every call; nothing is stored between calls.
        return provide(module, apiProvider.get(), tokenProvider.get());
    }
}
