/*
 * Dagger module that supplies navigation for the invitations activity: a Navigator2 built on the
 * activity, and an InvitationsRouter built on the activity and a ViewStateSink. Neither provider
 * is scoped, so each injection point gets a new instance.
 */
package com.cydaza.rider.presentation.invitations.injector

import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateSink
import com.cydaza.rider.presentation.invitations.InvitationsActivity
import dagger.Module
import dagger.Provides
import invitations2.InvitationsRouter

@Module
class InvitationsActivityModule {

    @Provides
    fun provideActivityNavigator(
        activity: InvitationsActivity
    ): Navigator2 = NavigatorImpl(activity)

    @Provides
    fun provideNavigator(
        activity: InvitationsActivity,
        viewStateSaver: ViewStateSink
    ): InvitationsRouter = InvitationsRouter(activity, viewStateSaver)
}
