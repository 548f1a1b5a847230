/*
 * Turns one checkout module JSON object into the CheckoutModuleApiModel subtype named by its type
 * field. deserialize reads that string and matches it to a wire value in the nested enum. It then
 * asks Gson's context to bind the same JSON as the chosen concrete class. Unknown or missing types
 * give null.
 */
package com.cydaza.rider.data.checkout

import app.checkout.response.CheckoutModuleApiModel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class CheckoutModuleApiModelDeserializer : JsonDeserializer<CheckoutModuleApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CheckoutModuleApiModel? {
        // A null json or a missing type field gives a null type, which falls to the else branch; a
        // json that is not an object makes asJsonObject throw instead.
        val type = json?.asJsonObject?.get("type")?.asString
        // Each branch compares against the enum's wire string; for example, type "spacer" matches
        // Divider and binds DividerModule, and "error" binds MessageModule. The !! throws if
        // context is null or Gson returns null.
        return when (type) {
            ModuleType.AddPaymentMethod.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.AddPaymentMethodModule::class.java
            )!!

            ModuleType.SelectPaymentMethod.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.SelectPaymentMethodModule::class.java
            )!!

            ModuleType.AddPaymentMethodOptions.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.AddPaymentMethodOptionsModule::class.java
            )!!

            ModuleType.Products.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.ProductsModule::class.java
            )!!

            ModuleType.PaymentMethod.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.PaymentMethodModule::class.java
            )!!

            ModuleType.Banner.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.BannerModule::class.java
            )!!

            ModuleType.Map.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.MapModule::class.java
            )!!

            ModuleType.WorkProfile.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.WorkProfileModule::class.java
            )!!

            ModuleType.Divider.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.DividerModule::class.java
            )!!

            ModuleType.Error.type -> context?.deserialize(
                json,
                CheckoutModuleApiModel.MessageModule::class.java
            )!!

            else -> null
        }
    }

    /**
     * Wire values differ from constant names in places, such as PaymentMethod being
     * current_payment_method. A new constant needs its own branch in deserialize, or that type
     * still returns null.
     */
    enum class ModuleType(val type: String) {
        AddPaymentMethod("add_payment_method_simple"),
        AddPaymentMethodOptions("add_payment_method_options"),
        SelectPaymentMethod("select_payment_method"),
        Banner("banner"),
        Map("map"),
        PaymentMethod("current_payment_method"),
        Products("products"),
        WorkProfile("work_profile"),
        Divider("spacer"),
        Error("error")
    }
}
