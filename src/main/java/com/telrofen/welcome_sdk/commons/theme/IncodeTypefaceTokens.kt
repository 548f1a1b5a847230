package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font sizes and letter spacings of the text styles, by their size in sp.
 */
object IncodeTypefaceTokens {
    val Size12: TextUnit = 12.sp
    val Size14: TextUnit = 14.sp
    val Size16: TextUnit = 16.sp
    val Size18: TextUnit = 18.sp
    val Size20: TextUnit = 20.sp
    val Size24: TextUnit = 24.sp
    val Size26: TextUnit = 26.sp
    val Size32: TextUnit = 32.sp
    val Size48: TextUnit = 48.sp
    val Size80: TextUnit = 80.sp

    val LetterSpacingNone: TextUnit = 0.sp
}
