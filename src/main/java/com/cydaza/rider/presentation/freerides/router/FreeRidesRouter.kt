package com.cydaza.rider.presentation.freerides.router

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.freerides.FreeRidesActivity
import com.cydaza.rider.presentation.freerides.FreeRidesPresenter
import com.cydaza.rider.presentation.invitations.InvitationsActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * The free rides activity's router, which is also its module: it opens the invitations screen and provides the
 * screen's presenter; none of its views asks for a presenter of its own.
 */
@Module
class FreeRidesRouter(val freeRidesActivity: FreeRidesActivity) : ActivityModule(freeRidesActivity) {

    fun openInvitations() = NavigatorImpl(freeRidesActivity).navigateTo(InvitationsActivity::class.java)

    @Provides
    fun providePresenter(): FreeRidesPresenter = FreeRidesPresenter(freeRidesActivity, this)

    @Provides
    fun providePresenters(): Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>> = emptyMap()
}
