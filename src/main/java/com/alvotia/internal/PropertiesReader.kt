/*
 * Parses a text stream of key: value lines into the raw lines plus a key-to-value map. It returns
 * a no-argument TaggedValues when the stream is null or reading fails.
 */
package com.alvotia.internal

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class PropertiesReader() {
    fun readProperties(stream: InputStream?): TaggedValues {
        return stream?.use {
            try {
                val lines = mutableListOf<String>()
                val entries = mutableMapOf<String, String>()

                // Every line is kept in order; only lines with a colon add a map entry, and a
                // repeated key overwrites the earlier value.
                BufferedReader(InputStreamReader(stream)).forEachLine { line ->
                    lines.add(line)
                    // Splits at the first colon, so [k]: [v:1] gives key k and value v:1.
                    val colonIndex = line.indexOf(":")
                    if (colonIndex != -1) {
                        val rawKey = line.substring(0, colonIndex).trim()
                        val key = if (rawKey.startsWith("[") && rawKey.endsWith("]")) {
                            rawKey.substring(1, rawKey.length - 1)
                        } else {
                            rawKey
                        }

                        val rawValue = line.substring(colonIndex + 1).trim()
                        val value = if (rawValue.startsWith("[") && rawValue.endsWith("]")) {
                            rawValue.substring(1, rawValue.length - 1)
                        } else {
                            rawValue
                        }

                        entries[key] = value
                    }
                }
                TaggedValues(lines, entries)
            } catch (unused: Throwable) {
                TaggedValues()
            }
        } ?: TaggedValues()
    }
}
