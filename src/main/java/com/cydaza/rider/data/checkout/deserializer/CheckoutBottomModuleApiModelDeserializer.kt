/*
 * Picks the CheckoutBottomModule subclass for a JSON object from its "type" string and lets the
 * Gson context deserialize the same element as that subclass; any other type gives null.
 */
package com.cydaza.rider.data.checkout.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import com.cydaza.rider.domain.checkout.CheckoutBottomModule

/**
 * Deserializes CheckoutBottomModules properly
 */
class CheckoutBottomModuleApiModelDeserializer : JsonDeserializer<CheckoutBottomModule> {

    enum class CheckoutBottomModuleType(val type: String) {
        Disclaimer("cta_disclaimer"),
        RoundTripDiscount("roundtrip_discount"),
    }

    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CheckoutBottomModule? {
        // A non-object element makes asJsonObject throw; a missing "type" key leaves type null,
        // which falls to else.
        val type = element?.asJsonObject?.get("type")?.asString

        return when (type) {
            CheckoutBottomModuleType.Disclaimer.type -> {
                // The !! throws if context is null, so known types fail without a context while
                // unknown ones still return null; e.g. "roundtrip_discount" decodes as
                // RoundTripDiscount.
                context?.deserialize<CheckoutBottomModule>(
                    element,
                    CheckoutBottomModule.Disclaimer::class.java
                )!!
            }
            CheckoutBottomModuleType.RoundTripDiscount.type -> {
                context?.deserialize<CheckoutBottomModule>(
                    element,
                    CheckoutBottomModule.RoundTripDiscount::class.java
                )!!
            }

            else -> null
        }
    }
}
