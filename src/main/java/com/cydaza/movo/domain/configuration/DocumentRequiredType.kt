/*
 * Enum that maps document-type strings to constants. fromValue finds one by exact string
 * comparison.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class DocumentRequiredType(val value: String) {

    DRIVER_LICENSE("driver_license"),
    DOCUMENT_ID("id"),
    UNKNOWN("-");

    companion object {

        /**
         * Any unmatched string, including one that differs only by case, falls back to UNKNOWN
         * instead of null.
         */
        fun fromValue(value: String): DocumentRequiredType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
