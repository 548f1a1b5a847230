/*
 * Produces the SupportChatNavigation that WebModule.provideWebNavigator builds from an
 * AppLinkRouter, a ViewStateSink and a Navigator2. Each of the three inputs comes from its own
 * injected provider, read in that order on every get call, and the module's result goes through
 * Preconditions2.checkProvidesReturn before it is returned. The static provideDependencies lets a
 * caller that already holds the three objects skip the provider fields.
 */
package com.cydaza.rider.web.injector;

import app.applink2.AppLinkRouter;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateSink;

import app.web.SupportChatNavigation;

public final class ViewModelDependenciesProvider implements c_2<SupportChatNavigation> {
    public final WebModule module;
    public final Provider<AppLinkRouter> firstProvider;
    public final Provider<ViewStateSink> secondProvider;
    public final Provider<Navigator2> thirdProvider;

    public ViewModelDependenciesProvider(WebModule webModule, Provider<AppLinkRouter> provider, Provider<ViewStateSink> provider2, Provider<Navigator2> provider3) {
        this.module = webModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ViewModelDependenciesProvider create(WebModule webModule, Provider<AppLinkRouter> provider, Provider<ViewStateSink> provider2, Provider<Navigator2> provider3) {
        return new ViewModelDependenciesProvider(webModule, provider, provider2, provider3);
    }

    public static SupportChatNavigation provideDependencies(WebModule webModule, AppLinkRouter appLinkRouter, ViewStateSink viewStateSink, Navigator2 navigator2) {
        return Preconditions2.checkProvidesReturn(webModule.provideWebNavigator(appLinkRouter, viewStateSink, navigator2));
    }

    @Override
    public SupportChatNavigation get() {
        // Argument order has to match provideWebNavigator's parameters: router first, then sink,
        // then navigator.
        return provideDependencies(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
