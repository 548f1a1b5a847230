/*
 * Carries one text source and resolves it to a String. resolve tries text, then
 * parametrizedString, parametrizedRes, parametrizedPluralString and dateWrapper, and finally
 * resId, taking the first that yields a value.
 */
package app.imageloader

import android.content.Context
import androidx.annotation.StringRes

data class TextWrapper(
    @StringRes val resId: Int?,
    val text: String?,
    val parametrizedString: Pair<Int, Array<String>>?,
    val parametrizedRes: ParameterizedStringRes?,
    val parametrizedPluralString: PluralRes?,
    val dateWrapper: DateWrapper?,
) {
    /**
     * Each secondary constructor sets exactly one source and leaves the others null.
     */
    constructor(@StringRes resId: Int) : this(resId, null, null, null, null, null)

    constructor(text: String) : this(null, text, null, null, null, null)

    constructor(parametrizedString: Pair<Int, Array<String>>) : this(null, null, parametrizedString, null, null, null)

    constructor(parametrizedRes: ParameterizedStringRes?) : this(null, null, null, parametrizedRes, null, null)

    constructor(parametrizedPluralString: PluralRes) : this(null, null, null, null, parametrizedPluralString, null)

    constructor(dateWrapper: DateWrapper) : this(null, null, null, null, null, dateWrapper)

    /** resolve, under the names the older screens call it by. */
    fun getText(context: Context?): String = resolve(context)

    fun toText(context: Context?): String = resolve(context)

    fun resolve(context: Context?): String {
        // Without a Context only text resolves. The other sources yield null and fall through to
        // context!!, which throws.
        return text ?: parametrizedString?.let { parametrizedString ->
            context?.run {
                getString(parametrizedString.first, *parametrizedString.second)
            }
        } ?: parametrizedRes?.let { parametrizedRes ->
            context?.run {
                // Each param is itself looked up with getString before it is formatted into the
                // resource.
                getString(parametrizedRes.resId, *parametrizedRes.params.map { getString(it) }.toTypedArray())
            }
        } ?: parametrizedPluralString?.let { parametrizedPluralString ->
            context?.resources?.getQuantityString(
                parametrizedPluralString.resId,
                parametrizedPluralString.amount,
                *parametrizedPluralString.params,
            )
        } ?: dateWrapper?.resolve(context!!) ?: context!!.getString(resId!!)
    }
}
