/*
 * Dagger module that contributes ten push handlers into a Set<PushHandler> through @IntoSet, so a
 * consumer of that set receives all of them, and also binds UserJourneyManager. Each handler is
 * given an integer argument, either first or second in its constructor. The values here run from 0
 * to 7, and 3 is given to three different handlers. Most handlers share the Context,
 * UserJourneyManager and Validatable bindings.
 */
package app.notification.di

import android.app.Application
import android.content.Context
import app.notification.documents.DocumentValidationNotifier
import app.notification3.RetargetSignupNotificationHandler
import app.notification4.NotificationPublisher
import app.pricedrop3.PriceDropNotifier
import app.push.BrazePushHandler
import app.push.JourneyChatNotificationHandler as CydazaChatNotificationHandler
import app.push.QuaneVanNotificationHandler as CydazaNotificationHandler
import app.push.CalneRiaPushHandler
import app.push.PushHandler
import app.push.ZendeskPushHandler
import app.validation.Validatable
import app.telnotix.HermesClientProvider
import app.telnotix.EvdaVelHandler
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import notification.corporate.CorporatePushHandler
import notifications2.UserJourneyManager
import support.SupportClient
import garvanor.TosWaitingTimeNotifier

@Module
internal class NotificationProvidersModule {

    /**
     * This has no scope annotation, so Dagger runs it for each injection and every handler gets
     * its own UserJourneyManager built from the Application.
     */
    @Provides fun provideNotificationUserRequirements(application: Application): UserJourneyManager =
        UserJourneyManager(application)

    /**
     * Built from the Context and the integer 0 alone, with none of the shared handler
     * dependencies.
     */
    @Provides @IntoSet fun provideStartupNotifications(appContext: Context): PushHandler =
        BrazePushHandler(appContext, 0)

    @Provides @IntoSet fun provideNotificationUpdates(
        appContext: Context,
        notificationUserRequirements: UserJourneyManager,
        appStatus: Validatable,
        notificationUpdateEmitter: NotificationPublisher
    ): PushHandler {
        // This handler and CorporatePushHandler are the only ones here that also receive the
        // NotificationPublisher.
        return DocumentValidationNotifier(
            appContext,
            2,
            notificationUserRequirements,
            appStatus,
            notificationUpdateEmitter
        )
    }

    @Provides @IntoSet fun provideAppStatusNotifications(
        appContext: Context,
        notificationUserRequirements: UserJourneyManager,
        appStatus: Validatable
    ): PushHandler = PriceDropNotifier(
        appContext,
        3,
        notificationUserRequirements,
        appStatus
    )

    @Provides @IntoSet fun provideNotificationEvents(
        appContext: Context,
        notificationUserRequirements: UserJourneyManager,
        appStatus: Validatable
    ): PushHandler =
        CydazaNotificationHandler(appContext, 1, notificationUserRequirements, appStatus)

    /**
     * The Zendesk and CalneRia handlers take the integer first and receive no Context or
     * Validatable.
     */
    @Provides @IntoSet fun provideSupportNotifications(supportClient: SupportClient): PushHandler =
        ZendeskPushHandler(4, supportClient)

    /**
     * Receives the HermesClientProvider in place of UserJourneyManager, unlike the other
     * Context-based handlers.
     */
    @Provides @IntoSet fun provideHermesNotifications(
        appContext: Context,
        hermesClientWrapper: HermesClientProvider,
        appStatus: Validatable
    ): PushHandler =
        CydazaChatNotificationHandler(appContext, 3, hermesClientWrapper, appStatus)

    @Provides @IntoSet fun provideEvdaVelNotifications(evdaVelClient: EvdaVelHandler): PushHandler =
        CalneRiaPushHandler(3, evdaVelClient)

    @Provides @IntoSet fun provideNotificationEmitter(
        notificationUpdateEmitter: NotificationPublisher,
        notificationUserRequirements: UserJourneyManager
    ): PushHandler {
        // Takes the integer first, then the publisher and UserJourneyManager, and receives no
        // Context.
        return CorporatePushHandler(7, notificationUpdateEmitter, notificationUserRequirements)
    }

    @Provides @IntoSet fun provideForegroundNotifications(
        appContext: Context,
        notificationUserRequirements: UserJourneyManager,
        appStatus: Validatable
    ): PushHandler =
        RetargetSignupNotificationHandler(appContext, 6, notificationUserRequirements, appStatus)

    @Provides @IntoSet fun provideBackgroundNotifications(
        appContext: Context,
        notificationUserRequirements: UserJourneyManager,
        appStatus: Validatable
    ): PushHandler =
        TosWaitingTimeNotifier(appContext, 5, notificationUserRequirements, appStatus)
}
