/*
 * Supplies the FileCompressor that ApiFactory consumes: get() calls the static provide with the
 * stored module, which returns module.provideCompressor() through
 * di.Preconditions2.checkProvidesReturn. It takes no other providers, so it is a leaf of the API
 * chain.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import image.compression.FileCompressor;

public final class ModuleDependencyFactory implements di.c_2<FileCompressor> {
    public final MibeNixJalnoRiaModule module;

    public ModuleDependencyFactory(MibeNixJalnoRiaModule module) {
        this.module = module;
    }

    public static ModuleDependencyFactory create(MibeNixJalnoRiaModule module) {
        return new ModuleDependencyFactory(module);
    }

    public static FileCompressor provide(MibeNixJalnoRiaModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideCompressor());
    }

    @Override
    public FileCompressor get() {
        return provide(module);
    }
}
