/*
 * Maps lowercase string codes to suggestion source constants; findByValue returns null when no
 * constant matches, including for a null input.
 */
package com.cydaza.rider.domain.suggestion

enum class SuggestedLocationSource(private val value: String) {
    GOOGLE("google"),
    CYDAZA("cydaza"),
    USER("user"),
    CLIENT("client");

    companion object {
        fun findByValue(value: String?) : SuggestedLocationSource? {
            return SuggestedLocationSource.values().firstOrNull { it.value == value }
        }
    }
}
