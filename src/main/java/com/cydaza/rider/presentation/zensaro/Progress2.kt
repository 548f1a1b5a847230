/*
 * Holds current and total Ints with no range or ordering checks.
 */
package com.cydaza.rider.presentation.zensaro

class Progress2(
    val current: Int,
    val total: Int
)
