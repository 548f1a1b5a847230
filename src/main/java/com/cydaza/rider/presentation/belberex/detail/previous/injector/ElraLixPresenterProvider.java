/*
 * Produces a UrlNavigator. get() takes a ViewStateSink and a Navigator2 from its providers and
 * passes both to ElraLixDetailDependenciesModule.provideWebNavigator. The Navigator2 it consumes
 * is the type that ElraLixActivityProvider supplies.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import viewstate.ViewStateSink;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

public final class ElraLixPresenterProvider implements Factory<UrlNavigator> {
    public final ElraLixDetailDependenciesModule module;
    public final Provider<Navigator2> navigatorProvider;
    public final Provider<ViewStateSink> viewStateSinkProvider;

    /**
     * Stores the sink and navigator providers without calling them; neither dependency is created
     * until get() runs.
     */
    public ElraLixPresenterProvider(ElraLixDetailDependenciesModule module, Provider<ViewStateSink> viewStateSinkProvider2, Provider<Navigator2> navigatorProvider2) {
        this.module = module;
        this.viewStateSinkProvider = viewStateSinkProvider2;
        this.navigatorProvider = navigatorProvider2;
    }

    public static ElraLixPresenterProvider create(ElraLixDetailDependenciesModule module, Provider<ViewStateSink> viewStateSinkProvider2, Provider<Navigator2> navigatorProvider2) {
        return new ElraLixPresenterProvider(module, viewStateSinkProvider2, navigatorProvider2);
    }

    public static UrlNavigator proxyProvideWebNavigator(ElraLixDetailDependenciesModule module, ViewStateSink viewStateSink, Navigator2 navigator) {
        // checkNotNullFromProvides turns a null UrlNavigator from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWebNavigator(viewStateSink, navigator));
    }

    @Override
    public UrlNavigator get() {
        // The sink is fetched before the navigator. Neither is stored, so each call asks both
        // providers again.
        return proxyProvideWebNavigator(this.module, this.viewStateSinkProvider.get(), this.navigatorProvider.get());
    }
}
