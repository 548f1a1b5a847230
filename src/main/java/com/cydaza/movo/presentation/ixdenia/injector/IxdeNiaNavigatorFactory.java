/*
 * Supplies an ActivityResourceHelper from provideActivityResourceHelper, which takes the
 * IxdeNiaActivity and an AppBuildResource. get() reads both providers and calls the static proxy,
 * which returns the module's value after it passes through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import payments.psd2.ActivityResourceHelper;

import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;

import di.Factory;
import dagger.internal.Provider;
import flavor.AppBuildResource;

public final class IxdeNiaNavigatorFactory implements Factory<ActivityResourceHelper> {
    public final IxdeNiaPresentationModule module;
    public final Provider<IxdeNiaActivity> activityProvider;
    /**
     * flowProvider holds the AppBuildResource, the second module argument after the activity.
     */
    public final Provider<AppBuildResource> flowProvider;

    public IxdeNiaNavigatorFactory(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider, Provider<AppBuildResource> flowProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.flowProvider = flowProvider;
    }

    public static IxdeNiaNavigatorFactory create(IxdeNiaPresentationModule module, Provider<IxdeNiaActivity> activityProvider, Provider<AppBuildResource> flowProvider) {
        return new IxdeNiaNavigatorFactory(module, activityProvider, flowProvider);
    }

    public static ActivityResourceHelper proxyProvideActivityResourceHelper(IxdeNiaPresentationModule module, IxdeNiaActivity activity, AppBuildResource appBuildResource) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityResourceHelper(activity, appBuildResource));
    }

    @Override
    public ActivityResourceHelper get() {
        // Nothing is kept between calls: each get() asks both providers again, activity first, and
        // makes a new module call.
        return proxyProvideActivityResourceHelper(module, activityProvider.get(), flowProvider.get());
    }
}
