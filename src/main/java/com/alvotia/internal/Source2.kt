/*
 * Names three sources and maps strings to them. Find matches a name exactly, ignoring case, while
 * resolve classifies any text by substring markers.
 */
package com.alvotia.internal

import java.util.Locale

sealed class Source2(val name: String) {

    object AlvotiaSource : Source2("alvotia")

    object ExternalSource : Source2("external")

    object MainSource : Source2("main")

    object SourceResolver {
        fun find(value: String): Source2 {
            return try {
                // Both sides are lowercased with Locale.US, so matching does not change with the
                // device locale. For example, "MAIN" returns MainSource.
                all.value.first { it.name.lowercase(Locale.US) == value.lowercase(Locale.US) }
            } catch (e: NoSuchElementException) {
                // An input with no match is turned into an IllegalArgumentException that names the
                // input.
                throw IllegalArgumentException("Invalid value: $value")
            }
        }

        /**
         * This never throws. For example, "worker-main" gives MainSource, and "pool-3" matches
         * neither marker and gives ExternalSource.
         */
        fun resolve(source: String): Source2 {
            return when {
                // Checked before "main", so a value containing both markers resolves to
                // AlvotiaSource.
                source.contains("ibgnd-", ignoreCase = true) -> AlvotiaSource
                source.contains("main", ignoreCase = true) -> MainSource
                else -> ExternalSource
            }
        }
    }

    companion object {
        /**
         * The three names are distinct, so at most one entry can match in find.
         */
        private val all = lazy {
            listOf(ExternalSource, AlvotiaSource, MainSource)
        }
    }
}
