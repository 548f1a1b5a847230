/*
 * Supplies the notification handler's Navigator2 and presenter. provideNavigator builds a
 * NavigatorImpl around the activity and two state stores. provideHandlerPresenter then receives
 * that Navigator2 together with the gateway and the session use case. There are no scope
 * annotations, so Dagger builds new instances for each request.
 */
package com.cydaza.rider.presentation.notification.injector

import account.UserProfileGateway
import app.applink.AppLinkStore
import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity
import dagger.Module
import dagger.Provides
import oz.JourneyNotificationPresenter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.chatroom.ConfigureUserSessionUseCase
import viewstate.ViewStateWriter

@Module
class JourneyNotificationHandlerModule {

    @Provides
    fun provideNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: JourneyNotificationHandlerActivity
    ): Navigator2 {
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

    @Provides
    fun provideHandlerPresenter(
        getSessionsUseCase: UserProfileGateway,
        navigator: Navigator2,
        initializeUserSessionUseCase: ConfigureUserSessionUseCase
    ): JourneyNotificationPresenter {
        // The constructor takes the gateway, then the session use case, then the navigator, which
        // is not the order of this method's parameters.
        return JourneyNotificationPresenter(
            getSessionsUseCase,
            initializeUserSessionUseCase,
            navigator
        )
    }
}
