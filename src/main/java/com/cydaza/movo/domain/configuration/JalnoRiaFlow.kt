/*
 * Parses a raw flow name into an enum value by exact match on rawName, and falls back to NONE for
 * null or unrecognised input.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class JalnoRiaFlow(val rawName: String) {

    MANDATORY("mandatory"),
    OPTIONAL("optional"),
    NONE("none");

    companion object JalnoRiaFlowLookup {
        fun fromRawName(value: String?): JalnoRiaFlow = JalnoRiaFlow.values().firstOrNull {
            it.rawName == value
        } ?: JalnoRiaFlow.NONE
    }
}
