package com.alvotia.internal

/**
 * The level a trace record carries ([SignalSnapshot3.location]), kept in the payload by its text
 * [value]: PayloadParser writes [value] and reads it back through [fromValue], and falls back to
 * [Unknown] when the text names no level. Its other levels are only compared with by the trace
 * parsers, which are not in the build, so [Unknown] is the one level written here.
 */
internal sealed class LocationInfo2(@JvmField val value: String) {

    object Unknown : LocationInfo2("unknown")

    companion object {
        @JvmField
        val allValues: Lazy<List<LocationInfo2>> = lazy {
            listOf(Unknown)
        }

        /**
         * The level whose value is [value]; any other text is an IllegalArgumentException.
         */
        fun fromValue(value: String): LocationInfo2 {
            return allValues.value.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Invalid value: $value")
        }
    }
}
