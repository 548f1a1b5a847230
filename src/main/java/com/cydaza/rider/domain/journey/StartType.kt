/*
 * Journey start modes, each keyed by a string value.
 */
package com.cydaza.rider.domain.journey

enum class StartType(val value: String) {
    ASAP("asap"),
    RESERVED("reserved");

    companion object {
        /**
         * Unrecognised values fall back to ASAP, so the result is never null.
         */
        fun fromValue(value: String): StartType = values().find { it.value == value } ?: ASAP
    }
}
