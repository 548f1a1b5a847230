/*
 * Describes one sheet field: a tag keying its text, a label, an optional hint, a prefill and a
 * format pattern.
 */
package app.inputsheet

import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.TextWrapper

@StabilityInferred(parameters = 0)
data class InputBottomField(
    val tag: Int,
    val label: TextWrapper,
    val hint: TextWrapper?,
    val text: TextWrapper?,
    val textFormatRegex: String?
)
