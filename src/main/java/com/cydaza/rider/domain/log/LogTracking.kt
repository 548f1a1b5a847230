/*
 * Defines a closed set of Exception subtypes, none with a message or cause, so a reported error is
 * told apart only by its class. Because the class is sealed, a when over LogTracking can cover
 * every case without an else branch. All cases except StateViewNull are classes, and each
 * construction captures a new stack trace.
 */
package com.cydaza.rider.domain.log

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class LogTracking : Exception() {

    @DontObfuscate
    class BackgroundJourneyDialogShown : LogTracking()

    @DontObfuscate
    class CancelReasonsNotSentError : LogTracking()

    @DontObfuscate
    class CancelReasonsRetrieveError : LogTracking()

    @DontObfuscate
    class CreateJourneyWithoutVehicleType : LogTracking()

    @DontObfuscate
    class DeepLinkParseError : LogTracking()

    @DontObfuscate
    class FieldWithValueNotAllowed : LogTracking()

    @DontObfuscate
    class FragmentNotAttachedToActivity : LogTracking()

    @DontObfuscate
    class LocationWithNullName : LogTracking()

    @DontObfuscate
    class NotificationTapCrash : LogTracking()

    @DontObfuscate
    class NullCurrentUser : LogTracking()

    @DontObfuscate
    class NullFitMapButton : LogTracking()

    @DontObfuscate
    class NullStateOnGetStateFromStateWrapper : LogTracking()

    /**
     * As an object, it is built once on first use, so every report reuses that first stack trace.
     */
    @DontObfuscate
    object StateViewNull : LogTracking()

    @DontObfuscate
    class SendDeepLinkCampaignError : LogTracking()

    @DontObfuscate
    class UnauthorizedAtTheApplicationStart : LogTracking()

    @DontObfuscate
    class UnauthorizedForOutdatedAuthorization : LogTracking()

    @DontObfuscate
    class UnauthorizedForTokenRefresh : LogTracking()

    @DontObfuscate
    class ViewWillDisappearNotCalledBeforeDetachingFragment : LogTracking()
}
