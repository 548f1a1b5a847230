/*
 * Contract shared by both list styles: addItem marks where an item starts, and format styles it.
 */
package app.richtext.list

import android.text.Editable

internal interface ListFormatter {

    fun format(text: Editable, indentation: Int)

    fun addItem(text: Editable)
}
