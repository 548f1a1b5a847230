package registration

import app.ui.base.StatefulView

internal interface RegistrationView : StatefulView {
    /**
     * Null shows the generic short error text.
     */
    fun showUnknownError(errorMessage: String? = null)
}
