/*
 * Tag contract: key identifies a tag; isSelected is mutable state.
 */
package app.taglist

import android.content.Context

interface UITagModel {
    val key: String
    fun getLabel(context: Context): String
    var isSelected: Boolean
}
