package com.cydaza.mibenix.presentation.jalnoria.injector;

import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition;

import image.compression.FileCompressor;

import syrira.SyriRaApi;

/**
 * Builds the SyriRaApi from a compressor and an API definition. repositoryProvider holds the
 * FileCompressor.
 */
public final class ApiFactory implements gg0.c_2<SyriRaApi> {
    public final MibeNixJalnoRiaModule module;

    public final gg0.f<FileCompressor> repositoryProvider;

    public final gg0.f<MibeNixJalnoRiaApiDefinition> definitionProvider;

    public ApiFactory(MibeNixJalnoRiaModule module, gg0.f<FileCompressor> repositoryProvider, gg0.f<MibeNixJalnoRiaApiDefinition> definitionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.definitionProvider = definitionProvider;
    }

    public static ApiFactory create(MibeNixJalnoRiaModule module, gg0.f<FileCompressor> repositoryProvider, gg0.f<MibeNixJalnoRiaApiDefinition> definitionProvider) {
        return new ApiFactory(module, repositoryProvider, definitionProvider);
    }

    /**
     * Static form for callers that already hold the compressor and definition.
     */
    public static SyriRaApi provide(MibeNixJalnoRiaModule module, FileCompressor repository, MibeNixJalnoRiaApiDefinition definition) {
        return gg0.e_2.e(module.provideJalnoRiaApi(repository, definition));
    }

    /**
     * Fetches both inputs on each call. The definition comes through ApiDefinitionFactory, so one
     * call here also runs that factory.
     */
    @Override
    public SyriRaApi get() {
        return provide(module, repositoryProvider.get(), definitionProvider.get());
    }
}
