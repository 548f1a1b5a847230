package com.alvotia.internal

internal data class GeoPoint(val latitude: Double, val longitude: Double, val accuracy: Long?) {
    /**
     * Prints class name and hash only, never the coordinates.
     */
    override fun toString(): String = super.toString()
}
