/*
 * Implements StringProvider on the injected Context as a single injected instance. Strings,
 * plurals and text wrappers resolve against that context, and colours go through ContextCompat.
 */
package app.strings

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.imageloader.TextWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidStringProvider @Inject constructor(
    private val context: Context
) : StringProvider {

    override fun getString(@StringRes stringId: Int, vararg arguments: Any): String {
        // With no arguments the unformatted overload is used, so format specifiers in the resource
        // come back as written.
        return if (arguments.isNotEmpty()) {
            context.resources.getString(stringId, *arguments)
        } else {
            context.resources.getString(stringId)
        }
    }

    override fun resolveText(textWrapper: TextWrapper): String {
        return textWrapper.resolve(context)
    }

    override fun getQuantityString(pluralId: Int, amount: Int, vararg arguments: Any): String {
        return context.resources.getQuantityString(pluralId, amount, *arguments)
    }

    override fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
