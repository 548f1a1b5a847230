/*
 * Supplies the news screen's Navigator2 by reading an AppLinkStore, a ViewStateWriter and the
 * activity from their providers and passing them to NewsModule.provideAppLinkStateHandler. It
 * holds no cache, so each get builds through the module again.
 */
package com.cydaza.rider.presentation.news.injector;

import com.cydaza.rider.presentation.news.NewsActivity;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import viewstate.ViewStateWriter;

public final class NewsInteractorFactory implements c_2<Navigator2> {
    public final NewsModule module;
    public final Provider<AppLinkStore> appLinkStoreProvider;
    public final Provider<ViewStateWriter> viewStateWriterProvider;
    public final Provider<NewsActivity> activityProvider;

    public NewsInteractorFactory(NewsModule module, Provider<AppLinkStore> appLinkStoreProvider, Provider<ViewStateWriter> viewStateWriterProvider, Provider<NewsActivity> activityProvider) {
        this.module = module;
        this.appLinkStoreProvider = appLinkStoreProvider;
        this.viewStateWriterProvider = viewStateWriterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Navigator2 get() {
        // The three providers are read in argument order on every call, and nothing is stored
        // between calls.
        return provideNavigator(this.module, this.appLinkStoreProvider.get(), this.viewStateWriterProvider.get(), this.activityProvider.get());
    }

    public static NewsInteractorFactory create(NewsModule module, Provider<AppLinkStore> appLinkStoreProvider, Provider<ViewStateWriter> viewStateWriterProvider, Provider<NewsActivity> activityProvider) {
        return new NewsInteractorFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
    }

    /**
     * Usable without an instance when the values are already at hand; the module's result passes
     * through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static Navigator2 provideNavigator(NewsModule instance, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, NewsActivity activity) {
        return Preconditions2.checkProvidesReturn(instance.provideAppLinkStateHandler(appLinkStore, viewStateWriter, activity));
    }
}
