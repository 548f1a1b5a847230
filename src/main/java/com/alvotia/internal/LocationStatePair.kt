package com.alvotia.internal

internal data class LocationStatePair(
    val location: RequestInfo? = null,
    val state: GeoPoint? = null,
) {
    /**
     * Both parts default to null. toString defers to Any.
     */
    override fun toString(): String = super.toString()
}
