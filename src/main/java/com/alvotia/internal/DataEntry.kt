package com.alvotia.internal

/**
 * One rule of ConfigDefaults.buildRules: its id, allow and deny lists, and optional tags, which
 * ListDiffer hashes to find the rules that differ.
 */
data class DataEntry(
    val id: String,
    val allowList: List<String>?,
    val denyList: List<String>?,
    val tags: List<String>? = null
)
