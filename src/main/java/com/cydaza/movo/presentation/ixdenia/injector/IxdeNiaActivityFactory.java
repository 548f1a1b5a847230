/*
 * Wraps provideAppCompatActivity: get() takes the current IxdeNiaActivity from its provider and
 * passes it, with the module, to the static proxy. The proxy returns the module's result after it
 * passes through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;

import di.Factory;
import dagger.internal.Provider;

/**
 * Hands the IxdeNiaActivity out as an AppCompatActivity through the module, so dependents see
 * only the base type.
 */
public final class IxdeNiaActivityFactory implements Factory<AppCompatActivity> {
    public final IxdeNiaPresentationModule module;
    public final Provider<IxdeNiaActivity> activityProvider;

    public IxdeNiaActivityFactory(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static IxdeNiaActivityFactory create(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider) {
        return new IxdeNiaActivityFactory(module, activityProvider);
    }

    public static AppCompatActivity proxyProvideAppCompatActivity(IxdeNiaPresentationModule module, IxdeNiaActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideAppCompatActivity(activity));
    }

    @Override
    public AppCompatActivity get() {
        // The provider is queried on each call and nothing is stored, so the module receives
        // whichever activity the provider returns at that moment. A null module fails with a
        // NullPointerException inside the proxy.
        return proxyProvideAppCompatActivity(module, activityProvider.get());
    }
}
