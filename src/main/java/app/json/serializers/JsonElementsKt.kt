/*
 * Converts a kotlinx JsonElement tree into plain Kotlin values: primitives become Int, Long,
 * Double, Boolean or String, arrays become Lists, objects become Maps and JsonNull becomes null.
 * toValue delegates to convertElement, which recurses and hands each primitive to
 * primitiveToValue. Number-like text with leading zeros stays a String so that it keeps its exact
 * form.
 */
package app.json.serializers

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

fun JsonElement.toValue(): Any? = this.convertElement()

private fun JsonPrimitive.primitiveToValue(): Any {
    val strValue = content
    return when {
        // Only content is inspected, so a quoted "42" and a bare 42 both become Int 42; "007"
        // stays "007", while "0" becomes 0.
        this.intOrNull != null -> {
            // leading zero means preserving as string
            if (strValue.length > 1 && strValue.startsWith("0"))
                strValue
            else
                this.int
        }

        // Reached only for whole numbers beyond Int range, which can never be a bare "0", so no
        // length check is needed; "09999999999" stays a String.
        this.longOrNull != null -> {
            // leading zero means preserving as string
            if (strValue.startsWith("0"))
                strValue
            else
                this.long
        }

        this.doubleOrNull != null -> {
            // Text without a dot, such as "1e5", stays a String; "0.5" becomes 0.5, but "01.5"
            // stays "01.5".
            if (strValue.contains(".")) {
                val integer = strValue.substringBefore(".")
                // leading zero means preserving as string
                if (integer.length > 1 && integer.startsWith("0")) {
                    // Return the original string if there are leading zeros
                    strValue
                } else {
                    // Convert to double
                    this.double
                }
            } else
                strValue
        }

        this.booleanOrNull != null -> {
            this.boolean
        }

        else -> strValue
    }
}

private fun JsonElement.convertElement(): Any? {
    // JsonNull is itself a JsonPrimitive, so it must be matched first or it would go to
    // primitiveToValue.
    return when (this) {
        is JsonNull -> null
        is JsonPrimitive -> this.primitiveToValue()
        is JsonArray -> this.map { it.convertElement() } // Recurse into arrays
        is JsonObject -> this.mapValues { it.value.convertElement() } // Recurse into objects
        else -> throw SerializationException("Unsupported JsonElement type: ${this::class}")
    }
}
