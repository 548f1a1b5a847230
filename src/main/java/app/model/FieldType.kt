/*
 * Lists serializable form field kinds, each tied to a string, and fromValue returns null for any
 * unmatched string.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
public enum class FieldType(internal val value: String) {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select");

    public companion object {
        internal fun fromValue(value: String): FieldType? = values().firstOrNull { it.value == value }
    }
}
