/*
 * Holds an optional name with optional allow, deny and tag lists, all of which default to null.
 */
package com.alvotia.internal

data class FilterSpec(
    val name: String? = null,
    val allowList: List<String>? = null,
    val denyList: List<String>? = null,
    val tags: List<String>? = null,
)
