/*
 * Resolves string and colour resources through a StringProvider for subclasses to use.
 */
package app.presentation.resources

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.strings.StringProvider

abstract class ResourceFormatter(private val resourceProvider: StringProvider) {

    fun getColorHex(@ColorRes colorResId: Int): String {
        val hex = resourceProvider.getColor(colorResId)
        // Hex of the colour int with no padding; for example, 0xFF112233 becomes "#ff112233".
        return "#${Integer.toHexString(hex)}"
    }

    fun getString(@StringRes stringResId: Int): String = resourceProvider.getString(stringResId)
}
