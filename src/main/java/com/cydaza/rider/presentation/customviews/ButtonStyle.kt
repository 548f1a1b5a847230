/*
 * Maps a raw integer to a button style. Any number that no entry carries falls back to PRIMARY, so
 * an unknown value still gives a usable style.
 */
package com.cydaza.rider.presentation.customviews

enum class ButtonStyle(private val raw: Int) {
    PRIMARY(0),
    SECONDARY(1),
    DESTRUCTIVE(2),
    DISABLED(3),
    TERTIARY(4);

    companion object {
        fun fromRaw(raw: Int): ButtonStyle {
            var viewState = ButtonStyle.values().find { it.raw == raw }
            if (viewState == null) {
                viewState = PRIMARY
            }
            return viewState
        }
    }
}
