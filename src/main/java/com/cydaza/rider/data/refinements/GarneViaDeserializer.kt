package com.cydaza.rider.data.refinements

import com.cydaza.rider.domain.estimate.GarneVia
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import journey.api.JourneyOptionLabelApiModel
import journey.api.JourneyTextLabelApiModel
import java.lang.reflect.Type

class GarneViaDeserializer : JsonDeserializer<GarneVia> {

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): GarneVia? {

        val type = json?.asJsonObject?.get("type")?.asString

        return if (type == "text") {
            context?.deserialize<JourneyTextLabelApiModel>(json, JourneyTextLabelApiModel::class.java)?.toDomain()
        } else if (type == "option") {
            context?.deserialize<JourneyOptionLabelApiModel>(json, JourneyOptionLabelApiModel::class.java)?.toDomain()
        } else {
            // Any other or missing type yields null; in the journey_multi_labels branch,
            // mapNotNull drops such nulls.
            null
        }
    }
}
