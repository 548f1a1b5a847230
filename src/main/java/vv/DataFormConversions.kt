package vv

import app.form.DataForm
import app.form2.RiderUiForm

/**
 * Converts a DataForm into a RiderUiForm.
 */
fun DataForm.toForm(): RiderUiForm = RiderUiForm(
    title = title,
    subtitle = subtitle,
    version = version,
    isLoading = false,
    isReadOnly = isReadOnly,
    fields = app.collections.immutable.a_2.i(fields.map { it.toFormField() })
)
