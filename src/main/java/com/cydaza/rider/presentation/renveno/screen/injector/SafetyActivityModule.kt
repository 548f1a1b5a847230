/*
 * Supplies the activity-bound helpers the safety view models rely on: permission requesting,
 * navigation, bitmap and contact loading, and the SafetyNavigator that combines several of them.
 * Every provider except the empty-state presenter is built from a SafetyActivity or from a
 * navigator made from one. None is scoped, so each injection point receives a fresh object.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import analytics2.AnalyticsTracker
import analytics7.SafetyNavigator
import app.applink2.AppLinkRouter
import app.chatroom.BitmapLoader
import app.chatroom.ContactDataSource
import app.chatroom.UriBitmapLoaderImpl
import app.chatroom.UriImageLoader
import app.di15.UserUseCaseModule
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import viewstate.ViewStateSink
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity
import dagger.Module
import dagger.Provides

@Module(includes = [UserUseCaseModule::class])
class SafetyActivityModule {

    @Provides
    fun provideEmptyState(): BasePresenter2<*> {
        return PhonePrefixSelectorPresenter()
    }

    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        activity: SafetyActivity
    ): PermissionRequester2 {
        return DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)
    }

    @Provides
    fun provideActivityNavigator(
        activity: SafetyActivity
    ): Navigator2 = NavigatorImpl(activity)

    @Provides
    fun provideGetBitmapFromUriUseCase(
        activity: SafetyActivity
    ): BitmapLoader = UriBitmapLoaderImpl(activity)

    @Provides
    fun provideGetContactFromUriUseCase(
        activity: SafetyActivity
    ): UriImageLoader = ContactDataSource(activity)

    /**
     * The return type is inferred as SafetyNavigator. Navigator2 and UrlNavigator both resolve
     * from unscoped providers in this module, so the NavigatorImpl passed in directly and the one
     * wrapped inside WebNavigator are two separate instances over the same activity.
     */
    @Provides
    fun provideSafetyNavigator(
        activity: SafetyActivity,
        activityNavigator: Navigator2,
        appRouter: AppLinkRouter,
        webNavigator: UrlNavigator,
        viewStateSaver: ViewStateSink
    ) = SafetyNavigator(
        activity,
        activityNavigator,
        appRouter,
        webNavigator,
        viewStateSaver
    )

    /**
     * WebNavigator takes the navigator first and the view-state sink second, the reverse of this
     * method's parameters.
     */
    @Provides
    fun provideWebNavigator(
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator2
    ): UrlNavigator {
        return WebNavigator(activityNavigator, viewStateSaver)
    }

}
