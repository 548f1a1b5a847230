/*
 * Turns a router and a parser provider into the screen's DeepLinkPresenter through
 * NewsModule.provideAppLinkRouter. The class is abstract, so its static method does the work,
 * called from DaggerNewsActivityComponent.createPresenter.
 */
package com.cydaza.rider.presentation.news.injector;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import app.deeplink3.DeepLinkPresenter;

import di.c_2;
import di.Preconditions2;

public abstract class NewsPresenterFactory implements c_2<DeepLinkPresenter> {
    public static DeepLinkPresenter providePresenter(NewsModule instance, AppLinkRouter appLinkRouter, AppLinkParsersProvider appLinkParsersProvider) {
        return Preconditions2.checkProvidesReturn(instance.provideAppLinkRouter(appLinkRouter, appLinkParsersProvider));
    }
}
