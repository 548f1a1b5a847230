/*
 * Builds the analytics events for a failed journey creation. A local failure, given as a QuaneVan,
 * becomes one error_code property, and reasonKey picks its string by subtype. A NordaVanException
 * is flattened by CreationErrorMapper into a mutable map that is filled in a fixed order, so later
 * steps can overwrite earlier keys. That mapper picks the message text by exception subtype and
 * falls back to "Default". Both mappers are public companion functions, so they can be called
 * without building an event.
 */
package app.journey9

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.journey3.NordaVanException
import app.journey3.QuaneVan
import app.ui.utils.intWrapper
import app.ui.utils.listWrapper
import app.ui.utils.longWrapper
import app.ui.utils.stringWrapper

sealed class NordaVanEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {
    class LocalCreationErrorEvent(error: QuaneVan) : NordaVanEvent(
        name = "app-journey_creation_local_error",
        properties = LocalCreationErrorMapper.toProperties(error)
    ) {
        companion object LocalCreationErrorMapper {
            /**
             * Returns a one-entry map: the wrapped reasonKey string under LocalErrorCodeKey, named
             * "error_code". For example, a QuaneVan.GooglePayCheckoutNeeded gives error_code
             * "google_pay_checkout_needed".
             */
            fun toProperties(error: QuaneVan): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                LocalErrorCodeProperty.LocalErrorCodeKey to error.reasonKey()
            )

            /**
             * This when is an expression with no else branch. A new QuaneVan subtype will not
             * compile until it is given a key here.
             */
            fun QuaneVan.reasonKey(): AnalyticsValue<String> = when (this) {
                is QuaneVan.JourneyAborted -> "low_precision_origin"
                is QuaneVan.JourneyCancelled -> "expired_estimation"
                is QuaneVan.JourneyPending -> "origin_changed_too_much"
                is QuaneVan.ChargeCodeRequired -> "charge_code_required"
                is QuaneVan.JourneyDismissed -> "insufficient_stops"
                is QuaneVan.JourneyReview -> "no_vehicle_type"
                is QuaneVan.PopupRequired -> "popup_display_error"
                is QuaneVan.ZensaRo -> "journey_labels_required"
                is QuaneVan.LegacyJourneyActions -> "legacy_journey_labels_required"
                is QuaneVan.IdVerificationRequired -> "id_verification_required"
                is QuaneVan.LanneVikRequired -> "selfie_verification_required"
                is QuaneVan.JourneyRetry -> "national_id_required"
                is QuaneVan.JourneyBlocked -> "delivery_contact_info_required"
                is QuaneVan.JourneyHold -> "no_payment_method"
                is QuaneVan.JourneyTimeout -> "unsupported_payment_method"
                is QuaneVan.JourneyComplete -> "no_selected_payment_method"
                is QuaneVan.JourneyClosed -> "payment_method_expired"
                is QuaneVan.GooglePayCheckoutNeeded -> "google_pay_checkout_needed"
                is QuaneVan.ProductError.ProductUnavailable -> "google_pay_not_supported_for_product"
                is QuaneVan.ProductError.ProductRestricted -> "google_pay_initial_config_not_available"
                is QuaneVan.ProductError.ProductExpired -> "google_pay_wrong_data_to_launch_checkout"
                is QuaneVan.JourneyExpired -> "pickup_confirmation_required"
            }.stringWrapper()
        }
    }

    class CreationErrorEvent(error: NordaVanException) : NordaVanEvent(
        name = "app-journey_creation_error",
        properties = CreationErrorMapper.toProperties(error)) {

        /**
         * These are the keys this event may write, and which ones appear depends on the exception.
         * "journey_id" and "error_code" reuse the names of JourneyIdKey and LocalErrorCodeKey, but
         * they are separate objects.
         */
        sealed class ErrorProperty(name: String) : AnalyticsPropertyName(name) {
            object ErrorJourneyIdKey : ErrorProperty("journey_id")
            object TimestampKey : ErrorProperty("timestamp")
            object ErrorCodeKey : ErrorProperty("error_code")
            object HttpCodeKey : ErrorProperty("http_code_error")
            object MessageKey : ErrorProperty("message")
            object ExtraInfoKey : ErrorProperty("extra_info")
        }

        companion object CreationErrorMapper {
            fun toProperties(error: NordaVanException): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
                // error_code is written only when errorCodes is non-null, after it is turned into
                // a list with toList.
                error.errorCodes?.let {
                    this[ErrorProperty.ErrorCodeKey] = it.toList().listWrapper()
                }
                // journey_id comes from the journey held by the exception and is written for every
                // exception.
                this[ErrorProperty.ErrorJourneyIdKey] = error.nordaVan.journeyId.stringWrapper()
                // The timestamp is the epoch-millisecond time at which this event is built, not
                // the time the error occurred.
                this[ErrorProperty.TimestampKey] = System.currentTimeMillis().longWrapper()
                // extra_info first takes the exception message when it is non-null; the InfoError
                // branch below can replace it.
                error.message?.let { this[ErrorProperty.ExtraInfoKey] = it.stringWrapper() }

                // Branches are tried top to bottom, so an exception matching more than one listed
                // type takes the first match. The Elvis applies to the whole `when`: any null text
                // becomes "Default". For example, a MessagePopUpError with a null popUp uses its
                // errorMessage, and if that is null too the message is "Default".
                val message = when (error) {
                    is NordaVanException.MessageError -> error.errorMessage
                    is NordaVanException.MessagePopUpError -> error.popUp?.message ?: error.errorMessage
                    is NordaVanException.InfoError -> {
                        // For InfoError, extra_info is overwritten with info, and a null info
                        // becomes an empty string, so the exception message stored earlier is
                        // lost.
                        this[ErrorProperty.ExtraInfoKey] = error.info.orEmpty().stringWrapper()
                        error.errorMessage
                    }
                    is NordaVanException.PopUpError -> error.popUp.message
                    is NordaVanException.CodeError -> {
                        // Only CodeError writes http_code_error, holding its code as an int.
                        this[ErrorProperty.HttpCodeKey] = error.code.intWrapper()
                        error.errorMessage
                    }
                    else -> error.message
                } ?: "Default"
                // Example: a CodeError with code 500 and a null errorMessage ends with
                // http_code_error 500 and message "Default". It also has journey_id and timestamp,
                // plus extra_info when the exception message is non-null.
                this[ErrorProperty.MessageKey] = message.stringWrapper()
            }
        }
    }

    /**
     * The only key used by LocalCreationErrorEvent, named "error_code".
     */
    sealed class LocalErrorCodeProperty(name: String) : AnalyticsPropertyName(name) {
        object LocalErrorCodeKey : LocalErrorCodeProperty("error_code")
    }
}
