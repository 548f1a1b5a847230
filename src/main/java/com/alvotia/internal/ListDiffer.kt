/*
 * For each rule from ConfigDefaults, hashes the allow list on its own and the deny list together
 * with the tags. It keeps a RuleDiff carrying both hashes only for rules where the two hashes
 * differ.
 */
package com.alvotia.internal

import java.io.IOException

internal class ListDiffer(
    private val hasher: ListConfig,
    private val source: ConfigDefaults,
) {

    @Throws(IOException::class)
    fun computeDiffs() = source.buildRules().mapNotNull { rule ->
        val allowed = rule.allowList?.toTypedArray()
        val denied = rule.denyList?.toTypedArray()
        // A null list reaches the hasher as a null array, so ListConfig decides how a missing list
        // hashes.
        val defaultHash = hasher.hash(allowed, null)
        val actualHash = hasher.hash(denied, rule.tags?.toTypedArray())
        if (defaultHash != actualHash) RuleDiff(rule.id, defaultHash, actualHash) else null
    }
}
