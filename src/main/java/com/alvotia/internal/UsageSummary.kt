package com.alvotia.internal

/**
 * One usage entry of a native crash record: when it was first and last seen, its name, its
 * keyed events, tags and metric records, and how often it was seen.
 */
internal data class UsageSummary(
    val firstSeen: Long? = 0L,
    val name: String? = null,
    val events: List<KeyedValue4>? = null,
    val tags: List<String>? = null,
    val records: List<MetricsDto>? = null,
    val lastSeen: Long? = 0L,
    val count: Long? = 0L,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()

    /**
     * Holds the scalar fields while a message is read; the lists are collected apart.
     */
    class Builder {
        var firstSeen: Long? = 0L
        var name: String? = null
        var lastSeen: Long? = 0L
        var count: Long? = 0L
    }
}
