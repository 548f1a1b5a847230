/*
 * Dagger bindings for the news screen's navigation and deep-link handling, layered on top of
 * AppLinkModule's bindings. Each provider is unscoped, so Dagger calls it again for every
 * injection request.
 */
package com.cydaza.rider.presentation.news.injector

import app.applink2.AppLinkParsersProvider
import app.applink2.AppLinkRouter
import app.di12.AppLinkModule
import app.applink.AppLinkStore
import com.cydaza.rider.presentation.news.NewsActivity
import dagger.Module
import dagger.Provides
import app.deeplink3.DeepLinkPresenter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateWriter

@Module(includes = [AppLinkModule::class])
class NewsModule {

    @Provides
    fun provideAppLinkStateHandler(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: NewsActivity
    ): Navigator2 {
        // The AppLinkStore and ViewStateWriter are passed as named arguments, so each reaches its
        // intended parameter whatever the constructor's order.
        return NavigatorImpl(
            activity = activity,
            appLinkStateSaver = appLinkStateSaver,
            publicViewStateSaver = publicViewStateSaver
        )
    }

    @Provides
    fun provideAppLinkRouter(
        cydazaAppRouter: AppLinkRouter,
        appLinkParsers: AppLinkParsersProvider
    ): DeepLinkPresenter {
        // Only the provider's secondaryLinkParsers go to the presenter; any other parsers it holds
        // are not used here.
        return DeepLinkPresenter(
            appRouter = cydazaAppRouter,
            deepLinkParser = appLinkParsers.secondaryLinkParsers
        )
    }
}
