/*
 * Enumerates two text-change modes: always, or only when in focus.
 */
package com.cydaza.rider.extension

enum class OnTextChangedMode {
    ALWAYS,

    WHEN_IN_FOCUS
}
