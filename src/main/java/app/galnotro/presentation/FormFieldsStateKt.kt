/*
 * Builds a FormFieldsState from form fields, keyed by id with each field's value, and keeps it
 * across recomposition and saved-state restore.
 */
package app.galnotro.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.form2.FormField
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun rememberFormFieldsState(fields: ImmutableList<FormField>): FormFieldsState {
    // The fields list is a key: when it changes, the state is rebuilt from the new fields instead
    // of restored.
    return rememberSaveable(fields, saver = FormFieldsState.saver) {
        createFormFieldsState(fields)
    }
}

private fun createFormFieldsState(fields: Iterable<FormField>): FormFieldsState {
    // If two fields share an id, associate keeps the later field's value.
    return FormFieldsState(
        initialFields = fields.associate { it.id to it.value }
    )
}
