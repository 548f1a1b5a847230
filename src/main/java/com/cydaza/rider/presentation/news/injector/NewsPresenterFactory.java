package com.cydaza.rider.presentation.news.injector;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import app.deeplink3.DeepLinkPresenter;

import di.c_2;
import di.e_2;

public abstract class NewsPresenterFactory implements c_2<DeepLinkPresenter> {
    /**
     * Called from createPresenter on each injection. NewsModule turns the router and parsers into
     * the presenter.
     */
    public static DeepLinkPresenter providePresenter(NewsModule instance, AppLinkRouter appLinkRouter, AppLinkParsersProvider appLinkParsersProvider) {
        return e_2.e(instance.provideAppLinkRouter(appLinkRouter, appLinkParsersProvider));
    }
}
