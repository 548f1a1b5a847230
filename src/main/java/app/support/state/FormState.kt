/*
 * Form screen states: loading, loaded form content, or an error.
 */
package app.support.state

import app.form2.RiderUiForm
import app.mvi.ViewEvent

sealed class FormState : ViewEvent {
    data object Loading : FormState()
    data class FormContent(val form: RiderUiForm) : FormState()
    data object Error : FormState()
}
