/*
 * Contract for tracking built popup windows so all can be dismissed.
 */
package app.lifecycle3

import android.widget.PopupWindow

interface PopupRegistry {

    fun dismissAll()
    fun addPopup(dialog: PopupWindow)
    fun newBuilder(): PopupBuilder

}
