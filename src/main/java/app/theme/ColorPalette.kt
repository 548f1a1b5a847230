package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import theme3.CydazaColors

/** The theme colours: the palettes below fill the same class that CydazaTheme provides. */
typealias ColorPalette = CydazaColors

/**
 * Builds the colours from a positional palette (DefaultColorPalette, AltColorPalette): slot cN is
 * the palette's entry N. Each token reads the slot that holds it in both palettes; the palette is
 * light when its background slot is.
 */
fun ColorPalette(
    c0: Color, c1: Color, c2: Color, c3: Color, c4: Color, c5: Color,
    c6: Color, c7: Color, c8: Color, c9: Color, c10: Color, c11: Color,
    c12: Color, c13: Color, c14: Color, c15: Color, c16: Color, c17: Color,
    c18: Color, c19: Color, c20: Color, c21: Color, c22: Color, c23: Color,
    c24: Color, c25: Color, c26: Color, c27: Color, c28: Color, c29: Color,
    c30: Color, c31: Color, c32: Color, c33: Color, c34: Color, c35: Color,
    c36: Color, c37: Color, c38: Color, c39: Color, c40: Color, c41: Color,
    c42: Color, c43: Color, c44: Color, c45: Color, c46: Color, c47: Color,
    c48: Color, c49: Color, c50: Color, c51: Color, c52: Color, c53: Color,
    c54: Color, c55: Color, c56: Color, c57: Color, c58: Color, c59: Color,
    c60: Color, c61: Color, c62: Color, c63: Color, c64: Color, c65: Color,
    c66: Color, c67: Color, c68: Color, c69: Color, c70: Color, c71: Color,
    c72: Color, c73: Color, c74: Color, c75: Color, c76: Color, c77: Color,
    c78: Color, c79: Color, c80: Color, c81: Color, c82: Color, c83: Color,
    c84: Color, c85: Color, c86: Color, c87: Color, c88: Color, c89: Color,
    c90: Color, c91: Color, c92: Color, c93: Color, c94: Color, c95: Color,
    c96: Color, c97: Color, c98: Color, c99: Color, c100: Color, c101: Color,
    c102: Color, c103: Color, c104: Color, c105: Color, c106: Color, c107: Color,
    c108: Color, c109: Color,
): ColorPalette = CydazaColors(
    accent = c0,
    accentBackground = c48,
    accentLight = c36,
    accentPressed = c37,
    onAccent = c35,
    textPrimary = c9,
    textSecondary = c1,
    textTertiary = c11,
    border = c6,
    background = c7,
    backgroundSecondary = c8,
    neutralBackground = c49,
    ripple = c20,
    positive = c4,
    positiveBackground = c52,
    negative = c2,
    negativeBackground = c50,
    warning = c3,
    warningBackground = c51,
    info = c5,
    infoBackground = c53,
    promotion = c17,
    promotionBackground = c54,
    shadow = Color(0xFF323252),
    gold = c31,
    light = c7.luminance() > 0.5f,
)
