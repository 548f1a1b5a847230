package vv

import app.form.DataForm
import app.form2.RiderUiForm
import kotlinx.collections.immutable.toImmutableList

/**
 * Converts a DataForm into a RiderUiForm.
 */
fun DataForm.toForm(): RiderUiForm = RiderUiForm(
    title = title,
    subtitle = subtitle,
    version = version,
    isLoading = false,
    isReadOnly = isReadOnly,
    fields = fields.map { it.toFormField() }.toImmutableList()
)
