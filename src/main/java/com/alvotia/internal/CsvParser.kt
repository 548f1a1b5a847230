/*
 * Splits a comma-separated string into its entries, returning null for empty input.
 */
package com.alvotia.internal

internal class CsvParser {

    companion object {
         fun splitCommaList(raw: String): ArrayList<String>? {
            if (raw.isEmpty())
                return null
            else {
                val list = ArrayList<String>()
                // Empty entries and the literal text null are dropped: "a,,null,b" gives [a, b],
                // while "," gives an empty list, not null.
                raw.split(",").forEach { entry ->
                    if (entry.isNotEmpty() && entry != "null")
                        list.add(entry)
                }
                return list
            }
        }
    }
}
