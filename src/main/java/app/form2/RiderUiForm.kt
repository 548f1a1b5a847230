/*
 * Holds a form's title, subtitle, version, loading and read-only flags, and fields.
 */
package app.form2

import app.collections.immutable.StableList

data class RiderUiForm(
    val title: String,
    val subtitle: String,
    val version: String,
    val isLoading: Boolean,
    val isReadOnly: Boolean,
    val fields: StableList<FormField>
)
