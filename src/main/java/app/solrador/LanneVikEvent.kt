/*
 * Defines the selfie verification flow's analytics events as one sealed hierarchy of
 * AnalyticsEvent subclasses. Events that carry no data are singleton objects. Events that carry a
 * flag, a step or failure details are data classes whose property maps are built in the superclass
 * constructor call. Those maps come from the companion builders and are joined with +, and no two
 * builders share a key, so every property keeps its own entry. Every builder returns a fixed set
 * of keys except denialReasonProperties, which returns an empty map when no denial reason is
 * given.
 */
package app.solrador

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.events2.toNormalizedValue
import app.selfie.verification.ExternalProviderDenialReason
import app.selfie.verification.SelfieStep

/**
 * name and properties go straight to AnalyticsEvent, and events with no extra data keep the
 * default empty map.
 */
sealed class LanneVikEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    object FailAddPmTapEvent : LanneVikEvent(
        name = "app-selfie_verification_fail_add_pm_tap"
    )

    object WelcomeAddPmTapEvent : LanneVikEvent(
        name = "app-selfie_verification_welcome_add_pm_tap"
    )

    /**
     * Uses the nid_validation prefix like Failed and carries the same source property that View
     * and Failed send.
     */
    object NidValidationSuccessEvent : LanneVikEvent(
        name = "app-nid_validation_success",
        properties = sourceProperties()
    )

    object CloseEvent : LanneVikEvent(
        name = "app-selfie_verification_close"
    )

    object StartTapEvent : LanneVikEvent(
        name = "app-selfie_verification_start_tap"
    )

    object UploadViewEvent : LanneVikEvent(
        name = "app-selfie_verification_upload_view"
    )

    object TryAgainTapEvent : LanneVikEvent(
        name = "app-selfie_verification_try_again_tap"
    )

    object SuccessViewEvent : LanneVikEvent(
        name = "app-selfie_verification_success_view"
    )

    object TryLaterTapEvent : LanneVikEvent(
        name = "app-selfie_verification_try_later_tap"
    )

    /**
     * The flag becomes a Boolean under electronic_payment_method_disabled; for example,
     * FailedView(true) sends that key with the value true.
     */
    data class FailedView(
        val electronicPaymentMethodDisabled: Boolean
    ) : LanneVikEvent(
        name = "app-selfie_verification_failed_view",
        properties = paymentMethodProperties(electronicPaymentMethodDisabled)
    )

    /**
     * Merges two one-entry maps, so this event always carries exactly two properties: source and
     * electronic_payment_method_disabled.
     */
    data class View(
        val electronicPaymentMethodDisabled: Boolean
    ) : LanneVikEvent(
        name = "app-id_validation_display",
        properties = sourceProperties() + paymentMethodProperties(
            electronicPaymentMethodDisabled
        )
    )

    /**
     * Unlike Cancel, step may be null here; last_verification_step is still sent, built from an
     * empty string.
     */
    data class Resume(
        val step: SelfieStep?
    ) : LanneVikEvent(
        name = "app-selfie_verification_resume",
        properties = lastStepProperties(step)
    )

    data class Cancel(
        val step: SelfieStep
    ) : LanneVikEvent(
        name = "app-selfie_verification_cancel",
        properties = lastStepProperties(step)
    )

    /**
     * With a non-null denialReason this sends six properties: source, error_reason, message,
     * last_verification_step and three fail flags; with a null denialReason it sends only the
     * first four.
     */
    data class Failed(
        val errorReason: String,
        val message: String,
        val step: SelfieStep?,
        val denialReason: ExternalProviderDenialReason?
    ) : LanneVikEvent(
        name = "app-nid_validation_fail",
        properties = sourceProperties() +
            errorMessageProperties(errorReason, message) +
            lastStepProperties(step) + denialReasonProperties(denialReason)
    ) {

        companion object {
            private fun errorMessageProperties(
                errorReason: String,
                message: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
                return mapOf(
                    AnalyticsPropertyName("error_reason") to errorReason.toNormalizedValue(),
                    AnalyticsPropertyName("message") to message.toNormalizedValue()
                )
            }

            private fun denialReasonProperties(
                denialReason: ExternalProviderDenialReason?
            ): Map<AnalyticsPropertyName, AnalyticsValue<Boolean>> {
                // A null reason gives an empty map, so the three fail flags are left out of the
                // event rather than sent as false.
                return denialReason?.let {
                    mapOf(
                        AnalyticsPropertyName("id_verification_fail") to AnalyticsValue(
                            it.idVerificationFailed
                        ),
                        AnalyticsPropertyName("liveness_check_fail") to AnalyticsValue(
                            it.livenessCheckFailed
                        ),
                        AnalyticsPropertyName("facial_recognition_fail") to AnalyticsValue(
                            it.facialRecognitionFailed
                        )
                    )
                } ?: emptyMap()
            }
        }
    }

    companion object {

        /**
         * Every event that includes it gets the same constant source value.
         */
        fun sourceProperties(): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
            return mapOf(
                AnalyticsPropertyName("source") to "native_selfie_verification".toNormalizedValue()
            )
        }

        fun paymentMethodProperties(
            electronicPaymentMethodDisabled: Boolean
        ): Map<AnalyticsPropertyName, AnalyticsValue<Boolean>> {
            return mapOf(
                AnalyticsPropertyName(
                    "electronic_payment_method_disabled"
                ) to AnalyticsValue(electronicPaymentMethodDisabled)
            )
        }

        fun lastStepProperties(
            step: SelfieStep?
        ): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
            // The value is built from step.name, so renaming a step changes what is sent; a null
            // step falls back to an empty string.
            return mapOf(
                AnalyticsPropertyName(
                    "last_verification_step"
                ) to ((step?.name ?: "").toNormalizedValue())
            )
        }
    }
}
