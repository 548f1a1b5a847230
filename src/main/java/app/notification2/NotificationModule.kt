/*
 * Dagger wiring for journey notifications. It provides a user switcher, a SplashLauncher built
 * from that switcher, and a string-keyed map of handlers. The map keys equal the intent action
 * names that JourneyNotificationAction sets, so a consumer of the map can look up a handler by a
 * tapped button's action.
 */
package app.notification2

import android.content.Context
import account.UserProfileGateway
import app.chatroom.ConfigureUserSessionUseCase
import splash.SplashLauncher
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
class NotificationModule {
    /**
     * Unscoped, so each injection builds a new switcher around the given gateway and use case.
     */
    @Provides
    fun provideUserSwitcher(getSessionsUseCase: UserProfileGateway, initializeUserSessionUseCase: ConfigureUserSessionUseCase) =
        JourneyNotificationUserSwitcher(getSessionsUseCase, initializeUserSessionUseCase)

    @Provides
    fun provideJourneyNotificationLauncher(context: Context, journeyNotificationUserSwitcher: JourneyNotificationUserSwitcher): SplashLauncher {
        return SplashLauncher(context, journeyNotificationUserSwitcher)
    }

    @Provides
    @IntoMap
    @StringKey("CALL_DRIVER")
    fun provideCallDriverHandler(context: Context, splashLauncher: SplashLauncher): JourneyNotificationHandler {
        return JourneyNotificationHandler.CallDriverHandler(context, splashLauncher)
    }

    @Provides
    @IntoMap
    @StringKey("SHARE_JOURNEY")
    fun provideShareJourneyHandler(context: Context, splashLauncher: SplashLauncher): JourneyNotificationHandler {
        return JourneyNotificationHandler.ShareJourneyHandler(context, splashLauncher)
    }

    @Provides
    @IntoMap
    @StringKey("RATE_DRIVER")
    fun provideRateDriverHandler(splashLauncher: SplashLauncher): JourneyNotificationHandler {
        return JourneyNotificationHandler.RateDriverHandler(splashLauncher)
    }

    @Provides
    @IntoMap
    @StringKey("KEEP_SEARCHING")
    fun provideKeepSearchingHandler(context: Context, splashLauncher: SplashLauncher): JourneyNotificationHandler {
        return JourneyNotificationHandler.KeepSearchingHandler(context, splashLauncher)
    }
}
