/*
 * Abstraction for resolving string, plural, text-wrapper and colour resources by id.
 */
package app.strings

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.imageloader.TextWrapper

interface StringProvider {
    fun getString(@StringRes stringId: Int, vararg arguments: Any = emptyArray()): String

    /**
     * getString2 forwards to getString with the same arguments.
     */
    fun getString2(@StringRes stringId: Int, vararg arguments: Any = emptyArray()): String = getString(stringId, *arguments)
    fun resolveText(textWrapper: TextWrapper): String
    fun getQuantityString(@PluralsRes pluralId: Int, amount: Int, vararg arguments: Any): String
    fun getColor(@ColorRes colorId: Int): Int
}
