/*
 * Maps a raw integer to a view size. Any number no entry carries falls back to MEDIUM.
 */
package com.cydaza.rider.presentation.customviews

enum class ViewSize(private val raw: Int) {
    MEDIUM(0),
    SMALL(1);

    companion object {
        fun fromRaw(raw: Int): ViewSize {
            var viewState = ViewSize.values().find { it.raw == raw }
            if (viewState == null) {
                viewState = MEDIUM
            }
            return viewState
        }
    }
}
