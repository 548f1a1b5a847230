package app.contactinfo.detail

import app.ui.base.StatefulView

/**
 * Contract the presenter drives: titles, checkbox, field errors and the whole form at once. The
 * StatefulView base supplies the calls the presenter uses to save and restore state.
 */
interface ContactInfoDetailView : StatefulView {
  fun showFormValues(contactInfoDetailFormValues: ContactInfoDetailFormValues)
  fun setTitle(title: Int)
  fun clearNameError()
  fun clearNumberError()
  fun showSubtitle(title: Int)
  fun setSameAsUserChecked(isChecked: Boolean)
  fun setHeaderTitle(title: Int)
  fun showUserSuggestion(userName: String, onAction: () -> Unit)
  fun showNameError(error: String)
  fun showPhoneError(error: String)
}
