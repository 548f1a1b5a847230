package com.alvotia.internal

internal data class StateSnapshot(
    val createdAt: Long? = 0,
    val updatedAt: Long? = 0,
    val expiresAt: Long? = 0,
    val events: List<MetricsDto>? = null,
    val lastSeen: Long? = 0,
    val pending: List<MetricsDto>? = null,
) {
    /**
     * Calls the Any version, so output shows only the class name and hash, not field values.
     */
    override fun toString(): String = super.toString()

    class Builder {
        var createdAt: Long? = 0
        var updatedAt: Long? = 0
        var expiresAt: Long? = 0
        var lastSeen: Long? = 0
    }
}
