/*
 * Holds what a contact dialog renders: the contact being edited, plus flags for buttons, hint,
 * confirmation dialogs and loading, all off by default.
 */
package mirator.dialog

data class MiraTorStateContent(
    val contact: Contact = Contact(),
    val enableSaveButton: Boolean = false,
    val showDeleteButton: Boolean = false,
    val showPickContactButton: Boolean = false,
    val showHint: Boolean = false,
    val showConfirmDeleteDialog: Boolean = false,
    val showConfirmExitDialog: Boolean = false,
    val loading: Boolean = false,
) {
    /**
     * The text fields start as empty strings but may be null; the phone prefix starts null.
     */
    data class Contact(
        val name: String? = "",
        val mobilePrefix: PhonePrefix? = null,
        val mobileNumber: String? = "",
        val email: String? = "",
    ) {
        data class PhonePrefix(val prefix: String, val flagUrl: String?)
    }
}
