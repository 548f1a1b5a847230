/*
 * Creates the ViewModel that WebModule.provideWebViewModel builds from nine dependencies:
 * navigation, a view-state lookup, two permission requesters, two URL resolvers, an analytics
 * tracker, a web authorization config source and a scheduler provider. Each dependency sits behind
 * its own injected provider field, and get reads all nine at call time, so every call returns
 * whatever the module builds from the current values. The static provideViewModel takes the nine
 * objects directly for callers that already hold them.
 */
package com.cydaza.rider.web.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

import app.deeplink4.UrlResolver;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

import app.url.MultiUrlResolver;

import viewstate.ViewStateLookup;

import webauth.GetWebAuthorizationConfig;

import app.web.SupportChatNavigation;

public final class ViewModelProvider2 implements c_2<ViewModel> {
    public final WebModule module;
    /**
     * The nine provider fields are numbered in the order get reads them and in the order
     * provideWebViewModel takes its arguments, so adding a dependency means keeping the fields,
     * the constructor parameters and the call arguments aligned.
     */
    public final Provider<SupportChatNavigation> firstProvider;
    public final Provider<ViewStateLookup> secondProvider;
    public final Provider<PermissionRequester> thirdProvider;
    public final Provider<PermissionRequester2> fourthProvider;
    /**
     * The fifth and sixth fields both resolve URLs but hold different types; in this package
     * UrlResolver is built by provideUrlActionProcessor and MultiUrlResolver by
     * provideUrlParameterProcessor.
     */
    public final Provider<UrlResolver> fifthProvider;
    public final Provider<MultiUrlResolver> sixthProvider;
    public final Provider<AnalyticsTracker> seventhProvider;
    public final Provider<GetWebAuthorizationConfig> eighthProvider;
    public final Provider<SchedulerProvider2> ninthProvider;

    public ViewModelProvider2(WebModule webModule, Provider<SupportChatNavigation> provider, Provider<ViewStateLookup> provider2, Provider<PermissionRequester> provider3, Provider<PermissionRequester2> provider4, Provider<UrlResolver> provider5, Provider<MultiUrlResolver> provider6, Provider<AnalyticsTracker> provider7, Provider<GetWebAuthorizationConfig> provider8, Provider<SchedulerProvider2> provider9) {
        this.module = webModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
    }

    public static ViewModelProvider2 create(WebModule webModule, Provider<SupportChatNavigation> provider, Provider<ViewStateLookup> provider2, Provider<PermissionRequester> provider3, Provider<PermissionRequester2> provider4, Provider<UrlResolver> provider5, Provider<MultiUrlResolver> provider6, Provider<AnalyticsTracker> provider7, Provider<GetWebAuthorizationConfig> provider8, Provider<SchedulerProvider2> provider9) {
        return new ViewModelProvider2(webModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static ViewModel provideViewModel(WebModule webModule, SupportChatNavigation supportChatNavigation, ViewStateLookup viewStateLookup, PermissionRequester permissionRequester, PermissionRequester2 permissionRequester2, UrlResolver urlResolver, MultiUrlResolver multiUrlResolver, AnalyticsTracker analyticsTracker, GetWebAuthorizationConfig getWebAuthorizationConfig, SchedulerProvider2 schedulerProvider2) {
        return Preconditions2.checkProvidesReturn(webModule.provideWebViewModel(supportChatNavigation, viewStateLookup, permissionRequester, permissionRequester2, urlResolver, multiUrlResolver, analyticsTracker, getWebAuthorizationConfig, schedulerProvider2));
    }

    @Override
    public ViewModel get() {
        // Each provider's get runs here on every call, so this class holds none of the nine
        // objects between calls.
        return provideViewModel(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get(), this.ninthProvider.get());
    }
}
