/*
 * Gson deserializer that turns a JSON object with "name" and "value" members into a journey action
 * model. The name decides how the value is read. Some names hand the value to the Gson context for
 * a concrete action class, and others build the action directly from a boolean, a string or an
 * array. A missing or unknown name, or a value that comes back null, yields null.
 */
package com.cydaza.rider.data.estimate

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.data.refinements.JourneyActionApiModel.IdVerificationRequiredActionApiModel as IdVerificationRequired
import com.cydaza.rider.data.refinements.JourneyActionApiModel.ChargeCodeActionApiModel as ChargeCode
import com.cydaza.rider.data.refinements.JourneyActionApiModel.IdentifyDocumentRequiredActionApiModel as IdentityDocumentRequired
import com.cydaza.rider.data.refinements.JourneyActionApiModel.LegacyZensaRoActionApiModel as ZensaRo
import com.cydaza.rider.data.refinements.JourneyActionApiModel.LegacyJourneyReasonActionApiModel as JourneyReason
import com.cydaza.rider.data.refinements.JourneyActionApiModel.ZensaRoActionApiModel as MultiZensaRo
import journey.api.JourneyRefinementApiModel as JourneyActionApiModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.util.valueOrDefault as orDefault

internal class JourneyActionApiModelDeserializer : JsonDeserializer<JourneyActionApiModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JourneyActionApiModel? {
        // Both lookups call asJsonObject, which throws if json is not a JSON object; a null json
        // leaves both values null.
        val jsonValue = json?.asJsonObject?.get("value")
        val actionName = json?.asJsonObject?.get("name")?.asString
        val actionValue = when (actionName) {
            "id_verification_required" -> {
                context?.deserialize<IdVerificationRequired>(
                    jsonValue,
                    IdVerificationRequired::class.java
                )
            }
            "charge_code" -> {
                context?.deserialize<ChargeCode>(
                    jsonValue,
                    ChargeCode::class.java
                )
            }
            "identity_document_required" -> {
                // When "value" is absent, null goes to orDefault with false as the fallback.
                val identityDocumentRequired = jsonValue
                    ?.asBoolean
                    .orDefault { false }
                IdentityDocumentRequired(identityDocumentRequired)
            }
            "journey_reason" -> {
                // A missing value becomes an empty string, so this branch always produces an
                // action.
                JourneyReason(jsonValue?.asString ?: "")
            }
            "journey_multi_labels" -> {
                // Each array element is deserialized as GarneVia, and mapNotNull drops any element
                // the context returns null for.
                val labels = jsonValue
                    ?.asJsonArray
                    .orDefault { emptyList() }
                    .mapNotNull {
                        context?.deserialize<GarneVia>(
                            it,
                            GarneVia::class.java
                        )
                    }
                    .filterIsInstance<GarneVia>()
                MultiZensaRo(
                    labels = labels
                )
            }
            "journey_labels" -> {
                context?.deserialize<ZensaRo>(
                    jsonValue,
                    ZensaRo::class.java
                )
            }
            else -> null
        }
        // The result needs both a name and a built value. For example, "charge_code" whose value
        // the context maps to null returns null, not an action.
        return when {
            actionName != null && actionValue != null -> {
                JourneyActionApiModel(actionName, actionValue)
            }
            else -> null
        }
    }
}
