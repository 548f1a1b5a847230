/*
 * Defines the payment and ID-photo analytics events as subclasses of AnalyticsEvent, each handing
 * a name and a property map to the base constructor. Concrete events that take parameters build
 * their map in a private companion buildProperties, pairing a new EventKey subclass instance with
 * a value converted by toValue. The photo validation events reuse PhotoValidationEvent's companion
 * helpers for the optional score and the source entry and merge the maps with plus. Events without
 * parameters keep the empty default map.
 */
package com.cydaza.rider.presentation.payment

import com.cydaza.rider.analyticsevents.AnalyticsEventNames
import com.cydaza.rider.domain.analytics.AnalyticsEvent
import com.cydaza.rider.domain.analytics.EventKey
import com.cydaza.rider.domain.analytics.EventParamValue
import com.cydaza.rider.extension.toValue

/**
 * The property map defaults to empty, so parameterless events pass only a name.
 */
sealed class PaymentEvent(
    name: String,
    properties: Map<EventKey, EventParamValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * The count is passed separately from the list and is not checked against methods.size, so
     * both are sent exactly as given.
     */
    class PaymentMethodsViewEvent(
        numberOfPaymentMethods: Int,
        methods: List<String>
    ) : PaymentEvent(
        "app-payment_methods_view",
        buildProperties(numberOfPaymentMethods, methods)
    ) {
        /**
         * Keys are classes rather than constants, so each buildProperties call creates new key
         * instances.
         */
        sealed class PaymentMethodsViewProperty(key: String) : EventKey(key) {
            class PaymentMethodsCountProperty :
                PaymentMethodsViewProperty("payment_methods_count")

            class PaymentMethodsProperty : PaymentMethodsViewProperty("payment_methods")
        }

        companion object {
            /**
             * This runs inside the superclass constructor call, before the instance exists, which
             * is why it lives in the companion and uses only its arguments.
             */
            private fun buildProperties(
                numberOfPaymentMethods: Int,
                methods: List<String>
            ): Map<EventKey, EventParamValue<*>> = mapOf(
                PaymentMethodsViewProperty.PaymentMethodsCountProperty() to numberOfPaymentMethods.toValue(),
                PaymentMethodsViewProperty.PaymentMethodsProperty() to methods.toValue()
            )
        }
    }

    class PaymentMethodsSelectViewEvent(
        methods: List<String>
    ) : PaymentEvent(
        "app-payment_methods_select_view",
        buildProperties(methods)
    ) {
        sealed class PaymentMethodsSelectViewProperty(key: String) : EventKey(key) {
            class PaymentMethodsAvailableProperty :
                PaymentMethodsSelectViewProperty("payment_methods_available")
        }

        companion object {
            private fun buildProperties(methods: List<String>): Map<EventKey, EventParamValue<*>> = mapOf(
                PaymentMethodsSelectViewProperty.PaymentMethodsAvailableProperty() to methods.toValue()
            )
        }
    }

    /**
     * Unlike its siblings, this name comes from AnalyticsEventNames rather than a string literal,
     * and no properties are attached.
     */
    class PaymentMethodsAddEvent : PaymentEvent(AnalyticsEventNames.PAYMENT_METHODS_ADD.value)

    class PaymentMethodSelectEvent(
        method: String
    ) : PaymentEvent(
        "app-payment_methods_select",
        buildProperties(method)
    ) {
        sealed class PaymentMethodSelectProperty(key: String) : EventKey(key) {
            class PaymentMethodNameProperty : PaymentMethodSelectProperty("payment_method_name")
        }

        companion object {
            private fun buildProperties(method: String): Map<EventKey, EventParamValue<*>> = mapOf(
                PaymentMethodSelectProperty.PaymentMethodNameProperty() to method.toValue()
            )
        }
    }

    class PaymentMethodChangeEvent(
        oldMethod: String,
        newMethod: String
    ) : PaymentEvent(
        "app-payment_methods_change",
        buildProperties(oldMethod, newMethod)
    ) {
        sealed class PaymentMethodChangeProperty(key: String) : EventKey(key) {
            class OldPaymentMethodNameProperty :
                PaymentMethodChangeProperty("old_payment_method_name")

            /**
             * This uses the same "payment_method_name" key as the select event, so the new method
             * is reported under the same parameter name and the previous one under its own key.
             */
            class NewPaymentMethodNameProperty :
                PaymentMethodChangeProperty("payment_method_name")
        }

        companion object {
            private fun buildProperties(
                oldMethod: String,
                newMethod: String
            ): Map<EventKey, EventParamValue<*>> = mapOf(
                PaymentMethodChangeProperty.OldPaymentMethodNameProperty() to oldMethod.toValue(),
                PaymentMethodChangeProperty.NewPaymentMethodNameProperty() to newMethod.toValue()
            )
        }
    }

    class PhotoValidationTapEvent : PaymentEvent("app-id_photo_validation_tap")

    /**
     * Has no default for properties, so each subclass must supply its own map.
     */
    abstract class PhotoValidationEvent(
        name: String,
        properties: Map<EventKey, EventParamValue<*>>
    ) : PaymentEvent(name, properties) {
        sealed class PhotoValidationProperty(key: String) : EventKey(key) {
            class ScoreProperty : PhotoValidationProperty("score")

            class SourceProperty : PhotoValidationProperty("source")
        }

        companion object {
            /**
             * A null score gives an empty map, so the "score" key is left out instead of being
             * sent empty; 0.8f gives a single score entry.
             */
            fun scoreProperties(score: Float?): Map<EventKey, EventParamValue<*>> = score?.let {
                mapOf(PhotoValidationProperty.ScoreProperty() to it.toValue())
            } ?: emptyMap()

            /**
             * Always returns exactly one entry with a constant source value.
             */
            fun sourceProperties(): Map<PhotoValidationProperty.SourceProperty, EventParamValue<String>> = mapOf(
                PhotoValidationProperty.SourceProperty() to "google_vision".toValue()
            )
        }
    }

    class PhotoValidationSuccessEvent(
        score: Float?
    ) : PhotoValidationEvent(
        "app-id_photo_validation_success",
        buildProperties(score)
    ) {
        companion object {
            /**
             * With score 0.8f the map holds score and source; with null it holds only source.
             */
            private fun buildProperties(score: Float?): Map<EventKey, EventParamValue<*>> =
                PhotoValidationEvent.scoreProperties(score) + PhotoValidationEvent.sourceProperties()
        }
    }

    class IdVerificationPhotoFail(
        reason: Reason,
        score: Float?,
        notValidKeys: List<String>?
    ) : PhotoValidationEvent(
        "app-id_photo_validation_fail",
        buildProperties(reason, score, notValidKeys)
    ) {
        sealed class IdVerificationPhotoFailProperty(key: String) : EventKey(key) {
            class ReasonProperty : IdVerificationPhotoFailProperty("reason")

            class NotValidKeysProperty : IdVerificationPhotoFailProperty("not_valid_keys")
        }

        /**
         * Only value is sent, so the enum constant names can change without affecting the reported
         * reason.
         */
        enum class Reason(val value: String) {
            NOT_VALID("not_valid"),
            TECH_ERROR("technical_error"),
            TOO_MANY_REQUEST("too_many_requests"),
            MANUAL_VERIFICATION("manual_verification")
        }

        companion object {
            /**
             * Entries are merged in the order reason, score, source, then not_valid_keys, with
             * plus returning a new map at each step.
             */
            private fun buildProperties(
                reason: Reason,
                score: Float?,
                notValidKeys: List<String>?
            ): Map<EventKey, EventParamValue<*>> =
                mapOf(IdVerificationPhotoFailProperty.ReasonProperty() to reason.value.toValue())
                    .plus(PhotoValidationEvent.scoreProperties(score))
                    .plus(PhotoValidationEvent.sourceProperties()).let {
                        // A null list leaves the key out, while an empty list is still added as a
                        // value.
                        notValidKeys?.let { keys ->
                            it.plus(mapOf(IdVerificationPhotoFailProperty.NotValidKeysProperty() to keys.toValue()))
                        } ?: it
                    }
        }
    }
}
