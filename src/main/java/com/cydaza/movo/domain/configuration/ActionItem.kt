/*
 * Describes one configurable action with its text and an optional style and icon; ActionStyle
 * pairs each style with its raw string.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ActionItem(
    val action: String,
    val text: String,
    val style: ActionStyle?,
    val icon: String?
) {
    enum class ActionStyle(val rawValue: String) {
        PRIMARY("primary"),
        SECONDARY("secondary"),
        TERTIARY("tertiary"),
        DESTRUCTIVE("destructive"),
    }
}
