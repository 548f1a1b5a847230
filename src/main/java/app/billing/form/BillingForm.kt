package app.billing.form

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import galnotro.SwitchFormField
import galnotro.TextFormField
import galnotro.SelectorFormField
import app.form.FormField.InputType
import vv.FormField
import app.galnotro.presentation.FormFieldsState
import kotlinx.collections.immutable.ImmutableList

/**
 * Emits one lazy item per entry in fields and picks a text, selector or switch input by the
 * field's runtime subtype, binding each to the mutable state that formState holds for that field's
 * id. Text edits and changed selector picks call onValueChanged; switch toggles do not.
 */
internal fun LazyListScope.addFieldItems(
    formState: FormFieldsState,
    fields: ImmutableList<FormField>,
    focusManager: FocusManager,
    showMandatoryErrors: Boolean = false,
    readOnly: Boolean,
    onValueChanged: () -> Unit
) {
    // The key is the field id, so ids must be unique within fields, because a lazy list rejects
    // duplicate keys. Using the runtime class as contentType means item compositions are only
    // reused between fields of the same subtype.
    items(
        count = fields.size,
        key = { index -> fields[index].id },
        contentType = { index -> fields[index].javaClass }

    ) { index ->
        val field = fields[index]
        // This is recomputed when the fields list instance or showMandatoryErrors changes. It is
        // true while any field is loading or when showMandatoryErrors is set, and it disables
        // every field that is not itself loading.
        val isAnyLoading = remember(fields, showMandatoryErrors) {
            derivedStateOf { fields.any { it.isLoading } || showMandatoryErrors }
        }
        when (field) {
            is FormField.TextFieldItem -> {
                // The state is looked up again when the field's id or its incoming value changes.
                // Edits write straight into the state that formState holds, so formState always
                // has the latest typed text.
                val state = remember(field.id, field.value) { formState.getFieldState(field.id) }
                var isValidating by remember(field.id, field.value) { mutableStateOf(false) }
                // This is recomputed whenever the typed text changes. For example, a required
                // field that has not succeeded and is cleared to "" shows the mandatory error at
                // once. showMandatoryErrors does not feed into this value.
                val mandatoryErrorShown =
                    remember(state.value) { mutableStateOf(state.value.isEmpty() && !field.succeed && field.isRequired) }
                val modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .onFocusChanged {
                        if (!it.isFocused && field.validateAfterFilled && state.value == field.value && field.error is FormField.FieldError.ServerError) {
                            // only reads the flag, it is left unchanged
                            isValidating
                        }
                        if (it.isFocused) {
                            isValidating = true
                        }
                    }
                // The mandatory-field message takes precedence over field.error. isError below is
                // true whenever either message is present.
                val errorMessage =
                    if (mandatoryErrorShown.value) stringResource(R.string.my_company_billing_email_mandatory_field_error) else field.error?.message

                val keyboardOptions = KeyboardOptions(
                    keyboardType = field.inputType.getKeyboardType(),
                    imeAction = if (field.validateAfterFilled || index == fields.lastIndex) ImeAction.Send else ImeAction.Next,
                )
                // Clearing focus on Send takes the field out of focus.
                val keyboardActions = KeyboardActions(onSend = { focusManager.clearFocus() })
                // The field is disabled if the form is read-only, the field itself is read-only,
                // it has already succeeded, or isAnyLoading is set while this field is not the one
                // loading.
                TextFormField(
                    modifier = modifier,
                    id = field.id,
                    onValueChange = {
                        state.value = it
                        onValueChanged()
                    },
                    value = state.value,
                    label = field.label,
                    description = errorMessage,
                    isError = errorMessage != null,
                    isRequired = field.isRequired,
                    isDisabled = readOnly || field.isReadOnly || field.succeed || (isAnyLoading.value && !field.isLoading),
                    options = keyboardOptions,
                    actions = keyboardActions
                )
            }

            is FormField.SelectorField -> {
                val state = remember(field.id, field.value) { formState.getFieldState(field.id) }
                val modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)

                // Selectors show only field.error; the mandatory-empty check used for text fields
                // is not applied here.
                val errorMessage = field.error?.message
                // The read-only rule matches the text field's, except that success is passed
                // separately as isSucceed and does not make the selector read-only.
                SelectorFormField(
                    modifier = modifier,
                    id = field.id,
                    value = state.value,
                    placeholder = field.placeholder,
                    subtitle = field.subtitle,
                    options = field.options,
                    label = field.label,
                    error = errorMessage,
                    isRequired = field.isRequired,
                    isReadOnly = readOnly || field.isReadOnly || (isAnyLoading.value && !field.isLoading),
                    isSucceed = field.succeed,
                    onOptionSelected = { newValue ->
                        if (state.value != newValue) {
                            // The state is only written, and onValueChanged only called, when the
                            // pick differs from the current value. Picking the same option again
                            // does nothing.
                            state.value = newValue
                            onValueChanged()
                        }
                    }
                )
            }

            is FormField.SwitchFieldItem -> {
                // A switch is disabled by its own isLoading, not by another field's loading or by
                // showMandatoryErrors.
                val state = remember(field.id, field.value) { formState.getFieldState(field.id) }
                SwitchFormField(
                    id = field.id,
                    onValueChange = {
                        state.value = it
                    },
                    value = state.value,
                    label = field.label,
                    description = field.subtitle,
                    isDisabled = readOnly || field.isReadOnly || field.isLoading,
                )
            }
        }
    }
}

/**
 * The receiver is nullable. A null InputType, and any type not listed, falls through to
 * KeyboardType.Text.
 */
fun InputType?.getKeyboardType(): KeyboardType = when (this) {
    InputType.EMAIL -> KeyboardType.Email
    InputType.PHONE -> KeyboardType.Phone
    InputType.NUMERIC -> KeyboardType.Number
    else -> KeyboardType.Text
}
