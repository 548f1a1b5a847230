package com.cydaza.movo.domain.menu

/**
 * What the Movo screen's contextual menu button shows: a close button, nothing, or the burger
 * that opens the menu drawer.
 */
enum class MovoMenuMode {
    Close,
    Hidden,
    Burger
}
