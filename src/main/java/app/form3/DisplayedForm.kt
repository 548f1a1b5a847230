/*
 * Pairs a form id with its displayed fields, keyed by integer position.
 */
package app.form3

import zendesk.ui.android.conversation.form.DisplayedField

data class DisplayedForm(
    val formId: String,
    val fields: Map<Int, DisplayedField>
)
