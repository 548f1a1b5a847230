/*
 * Backs a selectable tag with a reason key and localizable text. The key serves as the tag key,
 * selection lives in a private mutable flag, and the label is resolved against a Context.
 */
package ratingfeedback

import android.content.Context
import app.imageloader.TextWrapper
import app.taglist.TagModel

abstract class ReasonOptionItem(
    open val reasonDescription: TextWrapper,
    open val reasonKey: String,
    private var selected: Boolean = false
) : TagModel {

    override val key: String get() = reasonKey

    /**
     * Writes go straight to the private flag, so the selection of this instance changes in place.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun getLabel(context: Context): String = reasonDescription.resolve(context)
}
