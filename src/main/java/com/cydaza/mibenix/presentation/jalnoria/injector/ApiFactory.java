/*
 * Produces the SyriRaApi from two upstream providers: get() reads the FileCompressor and the API
 * definition on each call and passes both with the module to the static provide, which returns
 * module.provideJalnoRiaApi's result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition;

import image.compression.FileCompressor;

import syrira.SyriRaApi;

/**
 * Builds the SyriRaApi from a compressor and an API definition. repositoryProvider holds the
 * FileCompressor.
 */
public final class ApiFactory implements di.c_2<SyriRaApi> {
    public final MibeNixJalnoRiaModule module;

    public final dagger.internal.Provider<FileCompressor> repositoryProvider;

    /**
     * In the component this is an ApiDefinitionFactory, so each get() here also pulls a new
     * Environment2 and ApiClient from the user component.
     */
    public final dagger.internal.Provider<MibeNixJalnoRiaApiDefinition> definitionProvider;

    public ApiFactory(MibeNixJalnoRiaModule module, dagger.internal.Provider<FileCompressor> repositoryProvider, dagger.internal.Provider<MibeNixJalnoRiaApiDefinition> definitionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.definitionProvider = definitionProvider;
    }

    public static ApiFactory create(MibeNixJalnoRiaModule module, dagger.internal.Provider<FileCompressor> repositoryProvider, dagger.internal.Provider<MibeNixJalnoRiaApiDefinition> definitionProvider) {
        return new ApiFactory(module, repositoryProvider, definitionProvider);
    }

    public static SyriRaApi provide(MibeNixJalnoRiaModule module, FileCompressor repository, MibeNixJalnoRiaApiDefinition definition) {
        return di.Preconditions2.checkProvidesReturn(module.provideJalnoRiaApi(repository, definition));
    }

    @Override
    public SyriRaApi get() {
        // The compressor is read before the definition, matching the parameter order of
        // provideJalnoRiaApi.
        return provide(module, repositoryProvider.get(), definitionProvider.get());
    }
}
