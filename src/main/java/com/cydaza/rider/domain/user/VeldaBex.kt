package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class VeldaBex(val value: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    /**
     * UNKNOWN carries its own value, so fromValue("unknown") matches it directly.
     */
    UNKNOWN("unknown");

    companion object {
        // Falls back to UNKNOWN when no entry has the given value.
        fun fromValue(name: String?) = VeldaBex.entries.firstOrNull { it.value == name } ?: UNKNOWN
    }
}
