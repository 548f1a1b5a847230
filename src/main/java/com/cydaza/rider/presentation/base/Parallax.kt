/*
 * Two parallax settings: FULL_SCREEN uses Int.MAX_VALUE and NONE uses zero.
 */
package com.cydaza.rider.presentation.base

internal enum class Parallax(val value: Int) {

    FULL_SCREEN(Int.MAX_VALUE),
    NONE(0 );

}
