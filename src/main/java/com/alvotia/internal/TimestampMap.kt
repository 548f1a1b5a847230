/*
 * Map from string keys to Long timestamps, empty by default; toString uses Any's form, not the
 * data-class listing.
 */
package com.alvotia.internal

data class TimestampMap (
    val timestamps : Map < String , Long > = emptyMap()
) {
    override fun toString ( ) : String = super.toString ( )
}
