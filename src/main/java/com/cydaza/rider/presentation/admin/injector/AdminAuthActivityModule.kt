/*
 * Dagger module that builds the navigation objects for AdminAuthActivity: a NavigatorImpl over the
 * activity and its view-state writer, an AdminRouter over that navigator plus a ViewStateSink, and
 * an AdminInteractor around the router.
 */
package com.cydaza.rider.presentation.admin.injector

import com.cydaza.rider.presentation.admin.AdminAuthActivity
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import dagger.Module
import dagger.Provides
import admin.routing.AdminInteractor
import admin.routing.AdminRouter

@Module
class AdminAuthActivityModule {

    @Provides
    fun provideActivityNavigator(
        publicViewStateSaver: ViewStateWriter,
        activity: AdminAuthActivity
    ): Navigator2 {
        return NavigatorImpl(activity, publicViewStateSaver = publicViewStateSaver)
    }

    /**
     * The interactor takes the router binding from the method below. No method here is scoped, so
     * Dagger calls the method again on each request and hands out a new instance.
     */
    @Provides
    fun provideAdminRouter(adminNavigator: AdminRouter): AdminInteractor = AdminInteractor(adminNavigator)

    @Provides
    fun provideAdminNavigator(
        activityNavigator: Navigator2,
        activity: AdminAuthActivity,
        viewStateSaver: ViewStateSink
    ): AdminRouter {
        return AdminRouter(activity, activityNavigator, viewStateSaver)
    }
}
