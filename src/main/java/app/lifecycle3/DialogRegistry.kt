/*
 * Contract for keeping built dialogs so they can be dismissed together.
 */
package app.lifecycle3

import android.app.Dialog

interface DialogRegistry {

    fun dismissAll()
    fun addDialog(dialog: Dialog)
    fun newBuilder(): DialogBuilder

}
