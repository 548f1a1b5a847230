/*
 * Maps an integer code to a button style. Any unknown code falls back to MAIN.
 */
package com.cydaza.rider.presentation.customviews

enum class BrandButtonType(private val raw: Int) {
    MAIN(0),
    SECONDARY(1),
    NEGATIVE(2);

    companion object {
        fun fromRaw(raw: Int) = BrandButtonType.values()
            .firstOrNull { it.raw == raw }
            ?: MAIN
    }
}
