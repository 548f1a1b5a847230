/*
 * Serializable enum of author subtypes, with a lookup by constant name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthorSubtype {
    @SerialName("AI")
    AI;
    companion object {
        /**
         * Scans for an exact, case-sensitive name match and returns null on no match instead of
         * throwing like valueOf.
         */
        fun fromName(value: String): AuthorSubtype? {
            for (i in values()) {
                if (i.name == value) {
                    return i
                }
            }
            return null
        }
    }
}
