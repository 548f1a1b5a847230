/*
 * Maps each checkout module JSON object to a concrete CheckoutModuleApiModel subclass, imported
 * under the alias CheckoutModule. It matches the object's "type" string against CheckoutModuleType
 * and asks the Gson context to deserialize the same element as that subclass. Every enum entry has
 * a branch; a type string not in the enum, or a missing one, yields null instead of an error.
 */
package com.cydaza.rider.data.checkout.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import app.checkout.response.CheckoutModuleApiModel as CheckoutModule

/**
 * Deserializes CheckoutModules properly
 */
class CheckoutModuleApiModelDeserializer : JsonDeserializer<CheckoutModule> {

    /**
     * The wire value often differs from the entry name: Divider is "spacer" and PaymentMethod is
     * "current_payment_method", so branches must compare against .type, not the entry name.
     */
    enum class CheckoutModuleType(val type: String) {
        AddPaymentMethod("add_payment_method_simple"),
        AddPaymentMethodOptions("add_payment_method_options"),
        SelectPaymentMethod("select_payment_method"),
        Banner("banner"),
        Map("map"),
        PaymentMethod("current_payment_method"),
        Products("products"),
        WorkProfile("work_profile"),
        Divider("spacer"),
        Error("error"),
    }

    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CheckoutModule? {
        // asJsonObject throws on a non-object element; with no "type" key the value is null and
        // the when falls to else.
        val type = element?.asJsonObject?.get("type")?.asString

        return when (type) {
            CheckoutModuleType.AddPaymentMethod.type -> {
                // Each branch uses !!, so a null context throws NullPointerException for a
                // recognised type rather than returning null.
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.AddPaymentMethodModule::class.java
                )!!
            }

            CheckoutModuleType.SelectPaymentMethod.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.SelectPaymentMethodModule::class.java
                )!!
            }

            // "add_payment_method_options" and "add_payment_method_simple" are separate values, so
            // each reaches its own subclass.
            CheckoutModuleType.AddPaymentMethodOptions.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.AddPaymentMethodOptionsModule::class.java
                )!!
            }

            CheckoutModuleType.Banner.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.BannerModule::class.java
                )!!
            }

            CheckoutModuleType.Map.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.MapModule::class.java
                )!!
            }

            CheckoutModuleType.Products.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.ProductsModule::class.java
                )!!
            }

            CheckoutModuleType.PaymentMethod.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.PaymentMethodModule::class.java
                )!!
            }

            CheckoutModuleType.WorkProfile.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.WorkProfileModule::class.java
                )!!
            }

            CheckoutModuleType.Divider.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.DividerModule::class.java
                )!!
            }

            // An "error" object is decoded as MessageModule; no subclass named after errors
            // appears in this mapping.
            CheckoutModuleType.Error.type -> {
                context?.deserialize<CheckoutModule>(
                    element,
                    CheckoutModule.MessageModule::class.java
                )!!
            }

            else -> null
        }
    }
}
