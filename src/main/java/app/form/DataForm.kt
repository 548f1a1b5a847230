/*
 * Holds a form's header texts, read-only flag and ordered fields.
 */
package app.form

data class DataForm(
    val title: String,
    val subtitle: String,
    val version: String,
    val isReadOnly: Boolean,
    val fields: List<FormField>
)
