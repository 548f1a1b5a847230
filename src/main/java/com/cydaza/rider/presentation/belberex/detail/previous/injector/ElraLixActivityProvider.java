/*
 * Builds a Navigator2 for ElraLixDetailActivity by passing an AppLinkStore, a ViewStateWriter and
 * the activity to ElraLixDetailDependenciesModule.provideAppLinkNavigator. get() draws one
 * instance from each stored provider and hands them to the static proxy. Callers that already hold
 * the three instances can use that proxy directly.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import app.applink.AppLinkStore;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;

public final class ElraLixActivityProvider implements Factory<Navigator2> {
    public final Provider<ElraLixDetailActivity> activityProvider;
    public final Provider<AppLinkStore> appLinkStoreProvider;
    public final ElraLixDetailDependenciesModule module;
    /**
     * The ViewStateWriter provider, despite the field name; its value becomes the middle argument
     * of provideAppLinkNavigator.
     */
    public final Provider<ViewStateWriter> sessionProvider;

    public ElraLixActivityProvider(ElraLixDetailDependenciesModule module, Provider<AppLinkStore> appLinkStoreProvider, Provider<ViewStateWriter> sessionProvider, Provider<ElraLixDetailActivity> activityProvider) {
        this.module = module;
        this.appLinkStoreProvider = appLinkStoreProvider;
        this.sessionProvider = sessionProvider;
        this.activityProvider = activityProvider;
    }

    public static ElraLixActivityProvider create(ElraLixDetailDependenciesModule module, Provider<AppLinkStore> appLinkStoreProvider, Provider<ViewStateWriter> sessionProvider, Provider<ElraLixDetailActivity> activityProvider) {
        return new ElraLixActivityProvider(module, appLinkStoreProvider, sessionProvider, activityProvider);
    }

    public static Navigator2 proxyProvideNavigator(ElraLixDetailDependenciesModule module, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, ElraLixDetailActivity activity) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException,
        // so this path never yields a null Navigator2.
        return Preconditions.checkNotNullFromProvides(module.provideAppLinkNavigator(appLinkStore, viewStateWriter, activity));
    }

    @Override
    public Navigator2 get() {
        // Java evaluates arguments left to right, so the app-link store is fetched first and the
        // activity last. If one provider throws, the providers after it are not called, and
        // nothing from a call is kept for the next one.
        return proxyProvideNavigator(this.module, this.appLinkStoreProvider.get(), this.sessionProvider.get(), this.activityProvider.get());
    }
}
