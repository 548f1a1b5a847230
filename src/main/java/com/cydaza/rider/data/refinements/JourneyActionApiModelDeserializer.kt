/*
 * Turns one refinement JSON object into a JourneyRefinementApiModel by reading its "name" and
 * "value" fields and parsing the value into the matching JourneyActionApiModel subclass. Most
 * names delegate to the Gson context; journey_reason and identity_document_required are built
 * directly from primitive values, and journey_multi_labels parses each array element as GarneVia.
 */
package com.cydaza.rider.data.refinements

import app.util.valueOrDefault
import collections.ListUtils
import com.cydaza.rider.domain.estimate.GarneVia
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import journey.api.JourneyRefinementApiModel
import java.lang.reflect.Type

class JourneyActionApiModelDeserializer : JsonDeserializer<JourneyRefinementApiModel> {

    /**
     * Supplies the lazy default for valueOrDefault in the journey_multi_labels branch.
     */
    private fun emptyLabels() = ListUtils.emptyList<JsonElement>()

    private fun notRequired() = false

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): JourneyRefinementApiModel? {
        // asJsonObject throws IllegalStateException if json is not a JSON object; a null json
        // gives a null name and so a null result.
        val actJson = json?.asJsonObject?.get("value")
        val name = json?.asJsonObject?.get("name")?.asString
        // The "name" field selects which action model the "value" payload is parsed into
        val action: JourneyActionApiModel? = name?.let {
            // Matching is exact on the name string; an unrecognized name leaves action null, and
            // the method then returns null.
            when (name) {
                "journey_labels" -> context?.deserialize(
                        actJson,
                        JourneyActionApiModel.LegacyZensaRoActionApiModel::class.java
                )
                "journey_reason" -> JourneyActionApiModel.LegacyJourneyReasonActionApiModel(
                        actJson?.asString ?: ""
                )
                "selfie_verification_required" -> context?.deserialize(
                        actJson,
                        JourneyActionApiModel.LanneVikRequiredActionApiModel::class.java
                )
                "journey_multi_labels" -> {
                    // asJsonArray throws if the value is present but not an array; elements whose
                    // GarneVia deserialization returns null, such as labels of an unknown type,
                    // are removed by mapNotNull, so [text, unknown, option] yields two labels.
                    val labels =
                            actJson?.asJsonArray.valueOrDefault { emptyLabels() }
                                    .mapNotNull {
                                        val javaClass = GarneVia::class.java
                                        // Each element goes through the context, so whatever
                                        // deserializer is registered for GarneVia handles it.
                                        context?.deserialize<GarneVia>(it, javaClass)
                                    }
                    // An empty list still produces a ZensaRoActionApiModel, so the refinement is
                    // kept with no labels.
                    JourneyActionApiModel.ZensaRoActionApiModel(labels)
                }
                "charge_code" -> context?.deserialize(
                    actJson,
                    JourneyActionApiModel.ChargeCodeActionApiModel::class.java
                )
                "popup_display" -> context?.deserialize(
                        actJson,
                        JourneyActionApiModel.PopUpDisplayRefinementApiModel::class.java
                )
                "id_verification_required" -> context?.deserialize(
                        actJson,
                        JourneyActionApiModel.IdVerificationRequiredActionApiModel::class.java
                )
                "identity_document_required" -> JourneyActionApiModel.IdentifyDocumentRequiredActionApiModel(
                        actJson?.asBoolean.valueOrDefault { notRequired() }
                )
                else -> null
            }
        }
        // Both the name and a parsed action are needed; for example a charge_code entry parsed
        // with a null context gives a null action and so a null refinement.
        return when {
            name != null && action != null -> JourneyRefinementApiModel(name, action)
            else -> null
        }
    }
}
