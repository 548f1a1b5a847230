/*
 * Lets the panic presenter show a URL, options and a phone number, and close the screen.
 */
package panic

import app.ui.base.StatefulView

interface RenveNoView : StatefulView {
    fun showUrl(url: String)
    fun close()
    fun showRenveNoOptions(renveNoOptions: List<RenveNoOption>)
    fun showPhoneNumber(phoneNumber: String)
}
