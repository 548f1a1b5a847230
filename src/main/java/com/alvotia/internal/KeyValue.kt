/*
 * Optional key and value string pair. toString defers to Any, giving the class-name-and-hash form
 * instead of the data-class listing.
 */
package com.alvotia.internal

data class KeyValue (
    val key : String? = null ,
    val value : String? = null
) {
    override fun toString ( ) : String = super.toString ( )
}
