/*
 * Assembles incoming-link handling: a parser provider built from analytics, session, promo-code
 * and dev-feature dependencies hands its parsers to an AppLinkNavigator. The navigator also
 * receives navigation, session setup, the view-state and link-state savers, the help URL builder
 * and a deeplink handler. All three bindings are @Reusable, so Dagger may cache and share
 * instances but does not promise a single one.
 */
package app.di12

import analytics2.AnalyticsTracker
import account.UserProfileGateway
import android.content.Context
import app.applink.AppLinkStore
import app.applink2.AppLinkNavigator
import app.applink2.AppLinkParsersProvider
import app.applink2.AppLinkRouter
import app.chatroom.ConfigureUserSessionUseCase
import app.features.DevFeatureEnabledCheck
import app.help2.DestinationUrlBuilder
import app.presentation.navigation.Navigator2
import viewstate.ViewStateWriter
import deeplink.AdjustDeeplinkHandler
import deeplink.DeeplinkHandler
import invitations.PromoCodeWriter
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AppLinkModule {

    @Provides
    @Reusable
    fun provideAppLinkParsers(
        analyticsService: AnalyticsTracker,
        getSessionsUseCase: UserProfileGateway,
        saveLocalPromoCodeUseCase: PromoCodeWriter,
        getDevFeatureUseCase: DevFeatureEnabledCheck
    ): AppLinkParsersProvider {
        return AppLinkParsersProvider(
            analyticsService = analyticsService,
            getSessions = getSessionsUseCase,
            saveLocalPromoCodeUseCase = saveLocalPromoCodeUseCase,
            getDevFeature = getDevFeatureUseCase
        )
    }

    @Provides
    @Reusable
    fun provideAppLinkNavigator(
        activityNavigator: Navigator2,
        context: Context,
        getSessionsUseCase: UserProfileGateway,
        initializeUserSession: ConfigureUserSessionUseCase,
        publicViewStateSaver: ViewStateWriter,
        appLinkStateSaver: AppLinkStore,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        appLinkParsers: AppLinkParsersProvider,
        reattributionsTracker: DeeplinkHandler
    ): AppLinkRouter {
        // Only the provider's allParsers list reaches the navigator, so the set of parsers it uses
        // is whatever AppLinkParsersProvider puts in that list.
        return AppLinkNavigator(
            incomingLinkParsers = appLinkParsers.allParsers,
            context = context,
            navigator = activityNavigator,
            getSessions = getSessionsUseCase,
            initializeUserSession = initializeUserSession,
            publicViewStateSaver = publicViewStateSaver,
            appLinkStateSaver = appLinkStateSaver,
            getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
            reattributionsTracker = reattributionsTracker
        )
    }

    @Provides
    @Reusable
    fun provideReattributionsTracker(context: Context): DeeplinkHandler {
        // The Context binding in ApplicationModule2 returns the application, so the handler is
        // built on the application context.
        return AdjustDeeplinkHandler(appContext = context)
    }
}
