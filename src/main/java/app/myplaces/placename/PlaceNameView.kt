/*
 * Calls the presenter makes on the place-name screen to control the keyboard and the confirm
 * button.
 */
package app.myplaces.placename

import app.ui.base.StatefulView

interface PlaceNameView : StatefulView {

    fun hideKeyboard()
    fun disableConfirmButton()
    fun enableConfirmButton()
}
