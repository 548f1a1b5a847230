/*
 * Bundles rule and name sets with a callback; toString gives the Object form, not the fields.
 */
package com.alvotia.internal

internal data class RequestFilter(
    val rules: Set<EventRecord4>,
    val allowedNames: Set<String>,
    val deniedNames: Set<String>,
    val callback: (Boolean, List<String>) -> Unit
) {
    override fun toString(): String = super.toString()
}
