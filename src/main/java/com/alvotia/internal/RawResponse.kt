/*
 * Pairs two integer lists, each defaulting to ListUtils.defaultList(). toString uses Any's
 * default.
 */
package com.alvotia.internal

import collections.ListUtils

internal data class RawResponse(
    val primary: List<Int> = ListUtils.defaultList(),
    val secondary: List<Int> = ListUtils.defaultList()
) {
    override fun toString(): String = super.toString()
}
