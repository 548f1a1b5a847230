package com.cydaza.rider.domain.cabifygo.model

/** Where the rider came to Cydaza Go from, carried as [value] in the screen's launch extras and saved state. */
enum class CydazaGoReferrer(val value: String) {
    SIDE_MENU("side_menu");

    companion object {
        fun fromValue(value: String): CydazaGoReferrer? = entries.firstOrNull { it.value == value }
    }
}
