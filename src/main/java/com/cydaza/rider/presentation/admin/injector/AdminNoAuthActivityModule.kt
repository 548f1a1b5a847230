/*
 * Dagger module building the navigation chain for AdminNoAuthActivity: a NavigatorImpl over the
 * activity and its view-state writer, an AdminRouter on top of it, and an AdminNavigator wrapping
 * that router.
 */
package com.cydaza.rider.presentation.admin.injector

import com.cydaza.rider.presentation.admin.AdminNoAuthActivity
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateWriter
import dagger.Module
import dagger.Provides
import admin.routing.AdminNavigator
import admin.routing.AdminRouter

@Module
class AdminNoAuthActivityModule {

    @Provides
    fun provideActivityNavigator(
        publicViewStateSaver: ViewStateWriter,
        activity: AdminNoAuthActivity
    ): Navigator2 {
        return NavigatorImpl(activity, publicViewStateSaver = publicViewStateSaver)
    }

    /**
     * Unlike the auth module, this router gets no ViewStateSink, only the activity and the
     * navigator.
     */
    @Provides
    fun provideAdminNavigator(
        activityNavigator: Navigator2,
        activity: AdminNoAuthActivity
    ): AdminRouter {
        return AdminRouter(activity, activityNavigator)
    }

    @Provides
    fun provideAdminRouter(adminNavigator: AdminRouter) = AdminNavigator(adminNavigator)
}
