package com.alvotia.internal

import org.json.JSONArray

/**
 * Reads a JSON array of strings one element at a time (the profile store's list reader).
 */
internal object JsonArrayCollector {

    /**
     * Adds the string at [position] of [array] to [target] and returns [index] advanced by [step].
     */
    @JvmStatic
    fun addAndAdvance(array: JSONArray, position: Int, target: MutableList<String>, index: Int, step: Int): Int {
        target.add(array.getString(position))
        return index + step
    }
}
