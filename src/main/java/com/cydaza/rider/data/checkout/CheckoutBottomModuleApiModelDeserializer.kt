/*
 * Turns a checkout bottom module JSON object into a CheckoutBottomModule by reading its type
 * string and handing the same element back to the Gson context as the matching concrete subclass.
 */
package com.cydaza.rider.data.checkout

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import com.cydaza.rider.domain.checkout.CheckoutBottomModule

class CheckoutBottomModuleApiModelDeserializer : JsonDeserializer<CheckoutBottomModule> {

    private object JSONKeys {
        const val TYPE = "type"
    }

    /**
     * Each entry pairs a subclass with the wire value of the type field, so a new module needs an
     * entry here and a branch in deserialize.
     */
    private enum class ModuleType(val type: String) {
        Disclaimer("cta_disclaimer"),
        RoundTripDiscount("roundtrip_discount")
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): CheckoutBottomModule? {
        // A null element yields null, while a non-object element makes asJsonObject throw.
        val jsonObject = element?.asJsonObject

        val type = jsonObject
            ?.get(JSONKeys.TYPE)
            ?.asString

        // Unknown module types yield null; known types must deserialize successfully
        return when (type) {
            // A null context or a null result from it throws through the !! operator.
            ModuleType.Disclaimer.type -> context?.deserialize<CheckoutBottomModule>(element,
                CheckoutBottomModule.Disclaimer::class.java
            )!!

            ModuleType.RoundTripDiscount.type -> context?.deserialize<CheckoutBottomModule>(element,
                CheckoutBottomModule.RoundTripDiscount::class.java
            )!!

            else -> null
        }
    }
}
