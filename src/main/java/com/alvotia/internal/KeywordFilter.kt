/*
 * Adds a line to matches at most once if its lowercase form contains any keyword, so only keywords
 * without uppercase letters can match.
 */
package com.alvotia.internal

internal class KeywordFilter(
    private val keywords: Set<String>,
    private val matches: MutableList<String>,
) : (String) -> Unit {
    override fun invoke(line: String) {
        val text = line.lowercase()
        for (k in keywords) {
            if (k in text) {
                matches += line
                return
            }
        }
    }
}
