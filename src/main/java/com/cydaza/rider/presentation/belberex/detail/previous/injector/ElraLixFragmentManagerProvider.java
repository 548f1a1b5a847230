/*
 * Supplies a FragmentManager by passing the activity from its provider to
 * ElraLixDetailDependenciesModule.provideFragmentManager on each get(), caching nothing between
 * calls.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import androidx.fragment.app.FragmentManager;

import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ElraLixFragmentManagerProvider implements Factory<FragmentManager> {
    public final Provider<ElraLixDetailActivity> activityProvider;
    public final ElraLixDetailDependenciesModule module;

    public ElraLixFragmentManagerProvider(ElraLixDetailDependenciesModule module, Provider<ElraLixDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ElraLixFragmentManagerProvider create(ElraLixDetailDependenciesModule module, Provider<ElraLixDetailActivity> activityProvider) {
        return new ElraLixFragmentManagerProvider(module, activityProvider);
    }

    public static FragmentManager proxyProvideFragmentManager(ElraLixDetailDependenciesModule module, ElraLixDetailActivity activity) {
        // A null FragmentManager from the module throws NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentManager(activity));
    }

    @Override
    public FragmentManager get() {
        // The activity is read from its provider on every call, so the result follows whichever
        // activity that provider returns at that moment.
        return proxyProvideFragmentManager(this.module, this.activityProvider.get());
    }
}
