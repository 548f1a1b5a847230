/*
 * Reads a JSON array of longs, found under the key from DecryptedConstants, into an IdListHolder.
 */
package com.alvotia.internal

import org.json.JSONObject as b_2

internal object LongListParser : (b_2) -> IdListHolder {
    override fun invoke(p1: b_2): IdListHolder {
        // An absent or null key gives a null list, while an empty array gives an empty list.
        val value =
            DecryptedConstants.value
                .takeUnless { p1.isNull(it) }
                ?.let { key ->
                    ArrayList<Long>().apply {
                        p1.getJSONArray(key).apply {
                            repeat(length()) { index ->
                                add(getLong(index))
                            }
                        }
                    }
                }
        return IdListHolder(value)
    }
}
