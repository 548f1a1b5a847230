/*
 * Lets Gson read a FormField by choosing the concrete subtype from the field_type member and
 * handing it to the context.
 */
package com.cydaza.rider.data.forms

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DataFormFieldApiModelDeserializer : JsonDeserializer<FormField> {

    /**
     * An unknown or absent field_type, or a null json or context, yields null instead of an
     * exception.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FormField? =
        when (json?.asJsonObject?.get("field_type")?.asString) {
            "text" -> context?.deserialize(json, FormField.Text::class.java)
            "selector" -> context?.deserialize(json, FormField.Selector::class.java)
            "switch" -> context?.deserialize(json, FormField.Switch::class.java)
            else -> null
        }
}
