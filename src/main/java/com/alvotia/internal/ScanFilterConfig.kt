/*
 * Holds optional include and exclude lists; toString uses Any's default form.
 */
package com.alvotia.internal

data class ScanFilterConfig(

    val includes: List<String>? = null,

    val excludes: List<String>? = null
) {
    override fun toString(): String = super.toString()
}
