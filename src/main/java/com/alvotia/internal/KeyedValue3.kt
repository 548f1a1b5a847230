package com.alvotia.internal

/**
 * A named time window read from a field-15 message of a native crash record.
 */
internal data class KeyedValue3(
    val name: String? = null,
    val payload: TimeWindow2? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()

    /**
     * The builder starts with no name and no payload, like the record's defaults.
     */
    class KeyedValueBuilder {
        var name: String? = null
        var payload: TimeWindow2? = null
    }
}
