package com.cydaza.rider.data.refinements

import android.net.Uri
import app.util.isNotNull
import api.models.LegacyGarneViaApiModel
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.LegacyJourneyReason
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrl
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrlParameter
import com.google.gson.annotations.SerializedName

sealed class JourneyActionApiModel {

    abstract fun toDomain(): JourneyRefinement?

    class LanneVikRequiredActionApiModel
    protected constructor() : JourneyActionApiModel() {

        @SerializedName("url")
        private lateinit var url: String

        @SerializedName("electronic_payment_method_option_disabled")
        private var electronicPaymentDisabled: Boolean? = null

        override fun toDomain(): JourneyRefinement {
            // The verification parameters travel as query parameters of the url
            val parsed = Uri.parse(url)
            // A missing query parameter becomes an empty string, so a url whose query has
            // CHECK_ID=7 and COUNTRY=GB but no REGION_ID produces an empty regionId rather than
            // failing.
            val checkId = parsed.getQueryParameter("CHECK_ID").orEmpty()
            val country = parsed.getQueryParameter("COUNTRY").orEmpty()
            val regionId = parsed.getQueryParameter("REGION_ID").orEmpty()

            return JourneyRefinement.PromptForLanneVik(
                    checkId,
                    country,
                    regionId,
                    electronicPaymentDisabled ?: false
            )
        }

        companion object {}

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanneVikRequiredActionApiModel) return false
            if (url != other.url) return false
            if (electronicPaymentDisabled != other.electronicPaymentDisabled) return false
            return true
        }

        override fun hashCode(): Int {
            // Same 31-multiplier scheme as a data class: with a null flag the result is 31 times
            // the url hash, since null contributes 0.
            var result = url.hashCode()
            result = 31 * result + (electronicPaymentDisabled?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LanneVikRequiredActionApiModel(url=$url, electronicPaymentMethodDisabled=$electronicPaymentDisabled)"
        }
    }

    /**
     * Built directly by JourneyActionApiModelDeserializer from the journey_multi_labels array,
     * after null labels have been removed.
     */
    class ZensaRoActionApiModel(
            val labels: List<GarneVia>
    ) : JourneyActionApiModel() {

        /**
         * Hands the label list to the domain unchanged, in array order.
         */
        override fun toDomain(): JourneyRefinement.GarneViaAction {
            return JourneyRefinement.GarneViaAction(labels)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZensaRoActionApiModel) return false
            if (labels != other.labels) return false
            return true
        }

        override fun hashCode(): Int {
            return labels.hashCode()
        }

        override fun toString(): String {
            return "ZensaRoActionApiModel(labels=$labels)"
        }
    }

    class LegacyZensaRoActionApiModel
    protected constructor() : JourneyActionApiModel() {

        // Keeps false when "search_enabled" is absent from the payload.
        @SerializedName("search_enabled")
        private var searchEnabled: Boolean = false

        @SerializedName("labels")
        private lateinit var labels: List<LegacyGarneViaApiModel>

        @SerializedName("default")
        private var defaultLabel: LegacyGarneViaApiModel? = null

        override fun toDomain(): JourneyRefinement.LegacyGarneViaAction {
            // Converts each legacy label one to one; an empty "labels" array yields an empty
            // domain list, and a null default stays null.
            val domainLabels = labels.map { it.toGarneViaOption() }
            val domainDefaultLabel = defaultLabel?.toGarneViaOption()
            return JourneyRefinement.LegacyGarneViaAction(
                    searchEnabled,
                    domainLabels,
                    domainDefaultLabel
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegacyZensaRoActionApiModel) return false
            if (searchEnabled != other.searchEnabled) return false
            if (labels != other.labels) return false
            if (defaultLabel != other.defaultLabel) return false
            return true
        }

        override fun hashCode(): Int {
            // Boolean hashCode is 1231 for true and 1237 for false, so searchEnabled seeds the
            // hash before labels and the default are folded in.
            var result = searchEnabled.hashCode()
            result = 31 * result + labels.hashCode()
            result = 31 * result + (defaultLabel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LegacyZensaRoActionApiModel(searchEnabled=$searchEnabled, labels=$labels, default=$defaultLabel)"
        }
    }

    /**
     * Created by JourneyActionApiModelDeserializer from a boolean value rather than through Gson
     * reflection.
     */
    class IdentifyDocumentRequiredActionApiModel(
            val required: Boolean
    ) : JourneyActionApiModel() {

        override fun toDomain(): JourneyRefinement? {
            // Only true yields a refinement; false gives null even though the API model itself
            // exists.
            return if (required) JourneyRefinement.PromptForIdentityDocument else null
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdentifyDocumentRequiredActionApiModel) return false
            if (required != other.required) return false
            return true
        }

        override fun hashCode(): Int {
            return required.hashCode()
        }

        override fun toString(): String {
            return "IdentifyDocumentRequiredActionApiModel(required=$required)"
        }
    }

    class LegacyJourneyReasonActionApiModel(
            val reason: String
    ) : JourneyActionApiModel() {

        val optionalValue = "optional"
        val mandatoryValue = "mandatory"

        override fun toDomain(): JourneyRefinement.LegacyJourneyReasonAction {
            // Any other string falls to None, so a differently cased "Mandatory" also maps to
            // None.
            val domainReason = when {
                reason == mandatoryValue -> LegacyJourneyReason.Mandatory
                reason == optionalValue -> LegacyJourneyReason.Optional
                else -> LegacyJourneyReason.None
            }
            return JourneyRefinement.LegacyJourneyReasonAction(domainReason)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegacyJourneyReasonActionApiModel) return false
            if (reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            return reason.hashCode()
        }

        override fun toString(): String {
            return "LegacyJourneyReasonActionApiModel(reason=$reason)"
        }
    }

    class ChargeCodeActionApiModel
    protected constructor() : JourneyActionApiModel() {

        // Required field; defaultValue may be null and is passed to ChargeCodeAction as is.
        @SerializedName("format")
        private lateinit var format: String

        @SerializedName("default")
        private var defaultValue: String? = null

        override fun toDomain() = JourneyRefinement.ChargeCodeAction(format, defaultValue)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChargeCodeActionApiModel) return false
            if (format != other.format) return false
            if (defaultValue != other.defaultValue) return false
            return true
        }

        // A null default contributes 0, matching equals, which treats two null defaults as equal.
        override fun hashCode(): Int {
            var result = format.hashCode()
            result = 31 * result + (defaultValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ChargeCodeActionApiModel(format=$format, default=$defaultValue)"
        }
    }

    class IdVerificationRequiredActionApiModel
    protected constructor() : JourneyActionApiModel() {

        @SerializedName("url")
        private lateinit var url: String

        @SerializedName("user_agent")
        private lateinit var userAgent: String

        override fun toDomain(): JourneyRefinement = JourneyRefinement.PromptForIdVerification(url, userAgent)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdVerificationRequiredActionApiModel) return false
            if (url != other.url) return false
            if (userAgent != other.userAgent) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + userAgent.hashCode()
            return result
        }

        override fun toString(): String {
            return "IdVerificationRequiredActionApiModel(url=$url, userAgent=$userAgent)"
        }
    }

    class PopUpDisplayRefinementApiModel
    protected constructor() : JourneyActionApiModel() {

        @SerializedName("title")
        private lateinit var title: String

        @SerializedName("description")
        private lateinit var description: String

        @SerializedName("action_text")
        private lateinit var actionText: String

        @SerializedName("disclaimer")
        private lateinit var disclaimer: String

        // Defaults to false when the key is absent; every String field here is lateinit and must
        // be present.
        @SerializedName("requires_destination")
        private var requiresDestination: Boolean = false

        @SerializedName("background_url")
        private lateinit var backgroundUrl: String

        @SerializedName("action_url")
        private lateinit var actionUrl: PopupDisplayRefinementUrlApiModel

        override fun toDomain(): PopupDisplay {
            // The local actionUrl shadows the field; the nested model is converted first so
            // PopupDisplay receives a PopupDisplayActionUrl.
            val actionUrl = actionUrl.toActionUrl()

            return PopupDisplay(
                    title,
                    description,
                    actionText,
                    disclaimer,
                    requiresDestination,
                    backgroundUrl,
                    actionUrl
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopUpDisplayRefinementApiModel) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (actionText != other.actionText) return false
            if (disclaimer != other.disclaimer) return false
            if (requiresDestination != other.requiresDestination) return false
            if (backgroundUrl != other.backgroundUrl) return false
            // Delegates to PopupDisplayRefinementUrlApiModel.equals, which compares base and
            // parameter maps by content.
            if (actionUrl != other.actionUrl) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds all seven fields in declaration order with the factor 31, consistent with the
            // fields equals compares.
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + actionText.hashCode()
            result = 31 * result + disclaimer.hashCode()
            result = 31 * result + requiresDestination.hashCode()
            result = 31 * result + backgroundUrl.hashCode()
            result = 31 * result + actionUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopUpDisplayRefinementApiModel(title=$title, description=$description, actionText=$actionText, disclaimerText=$disclaimer, requiresDestination=$requiresDestination, backgroundImageUrl=$backgroundUrl, actionUrl=$actionUrl)"
        }

        // Gson fills base and parameters via reflection; both are lateinit and must be in the
        // payload.
        class PopupDisplayRefinementUrlApiModel {

            @SerializedName("base")
            private lateinit var base: String

            @SerializedName("parameters")
            private lateinit var parameters: HashMap<String, String>

            /**
             * Each remaining entry becomes one PopupDisplayActionUrlParameter; because parameters
             * is a HashMap, the list order follows hash iteration, not the JSON order.
             */
            fun toActionUrl(): PopupDisplayActionUrl {
                // Parameters without a value are left out of the url
                val parsedParameters =
                        parameters
                                .filterValues { it.isNotNull() }
                                .map { PopupDisplayActionUrlParameter.create(it.key, it.value) }

                return PopupDisplayActionUrl(
                        base,
                        parsedParameters
                )
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PopupDisplayRefinementUrlApiModel) return false
                if (base != other.base) return false
                // HashMap equality ignores entry order, so two payloads listing the same
                // parameters differently still compare equal.
                if (parameters != other.parameters) return false
                return true
            }

            override fun hashCode(): Int {
                var result = base.hashCode()
                result = 31 * result + parameters.hashCode()
                return result
            }

            override fun toString(): String {
                return "PopupDisplayRefinementUrlApiModel(baseUrl=$base, parameters=$parameters)"
            }
        }
    }
}
