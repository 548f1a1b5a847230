/*
 * Chooses the CheckoutRefinement subclass for a JSON object by its "type" string and has the Gson
 * context deserialize the element as that subclass. All five CheckoutRefinementType entries have a
 * branch; any other or missing type yields null.
 */
package com.cydaza.rider.data.checkout.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import unnamed.CheckoutRefinement

/**
 * Deserializes CheckoutRefinements properly
 */
class CheckoutRefinementApiModelDeserializer : JsonDeserializer<CheckoutRefinement> {

    /**
     * Values are matched exactly and case-sensitively; e.g. "add_payment_method" reaches
     * AddPaymentMethod, while "add_payment_method_simple" is unknown here and yields null.
     */
    enum class CheckoutRefinementType(val type: String) {
        AddPaymentMethod("add_payment_method"),
        SelectPaymentMethod("select_payment_method"),
        PopupDisplay("popup_display"),
        ChargeCode("charge_code"),
        JourneyInputs("journey_inputs"),
    }

    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CheckoutRefinement? {
        // A non-object element throws in asJsonObject; a missing "type" key gives a null type and
        // the else branch.
        val type = element?.asJsonObject?.get("type")?.asString

        return when (type) {
            CheckoutRefinementType.AddPaymentMethod.type -> {
                // The !! turns a null context into a NullPointerException for recognised types
                // only.
                context?.deserialize<CheckoutRefinement>(
                    element,
                    CheckoutRefinement.AddPaymentMethod::class.java
                )!!
            }

            CheckoutRefinementType.SelectPaymentMethod.type -> {
                context?.deserialize<CheckoutRefinement>(
                    element,
                    CheckoutRefinement.SelectPaymentMethod::class.java
                )!!
            }

            CheckoutRefinementType.PopupDisplay.type -> {
                context?.deserialize<CheckoutRefinement>(
                    element,
                    CheckoutRefinement.PopupDisplay::class.java
                )!!
            }

            CheckoutRefinementType.ChargeCode.type -> {
                context?.deserialize<CheckoutRefinement>(
                    element,
                    CheckoutRefinement.ChargeCode::class.java
                )!!
            }

            CheckoutRefinementType.JourneyInputs.type -> {
                context?.deserialize<CheckoutRefinement>(
                    element,
                    CheckoutRefinement.JourneyInputs::class.java
                )!!
            }

            else -> null
        }
    }
}
