/*
 * Lets Gson write any FormField subtype by handing it back to the serialization context.
 */
package com.cydaza.rider.data.forms

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DataFormFieldApiModelSerializer : JsonSerializer<FormField> {

    /**
     * With no else branch, a new FormField subtype must be added here before this compiles.
     */
    override fun serialize(src: FormField, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        when (src) {
            is FormField.Text,
            is FormField.Selector,
            is FormField.Switch -> context?.serialize(src)
        }
}
