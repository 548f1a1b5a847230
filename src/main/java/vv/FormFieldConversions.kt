/*
 * Maps a data-layer form field to its UI-side counterpart by its concrete type, copying the shared
 * properties across. UI-only state gets a starting value: loading is always false, and a data
 * error message, when present, becomes a validation error.
 */
package vv

import app.form.FormField as DataFormField
import kotlinx.collections.immutable.toImmutableList

fun DataFormField.toFormField(): FormField {
    // The when has no else branch, so it compiles only if these three branches cover every field
    // type. A nullable succeed is compared with true, so both null and false become false. A
    // switch always starts with succeed true and validateAfterFilled false, whatever the data
    // says.
    return when (this) {
        is DataFormField.TextField -> FormField.TextFieldItem(
            id = id,
            value = value,
            inputType = inputType,
            label = label,
            error = errorMessage?.let(FormField.FieldError::ValidationError),
            isReadOnly = isReadOnly,
            isLoading = false,
            validateAfterFilled = validateAfterFilled,
            isRequired = isRequired,
            succeed = succeed == true,
        )

        is DataFormField.SelectorField -> FormField.SelectorField(
            id = id,
            value = value,
            label = label,
            subtitle = subtitle,
            placeholder = placeholder,
            error = errorMessage?.let(FormField.FieldError::ValidationError),
            succeed = succeed == true,
            isRequired = isRequired,
            isReadOnly = isReadOnly,
            isLoading = false,
            validateAfterFilled = validateAfterFilled,
            options = options.map {
                // Options are copied one by one in their original order, and hidden ones are kept
                // along with their isVisible flag.
                FormField.SelectorField.Option(
                    title = it.title,
                    value = it.value,
                    subtitle = it.subtitle,
                    isVisible = it.isVisible,
                    iconUrl = it.iconUrl,
                    formattedTitle = it.formattedTitle
                )
            }.toImmutableList()
        )

        is DataFormField.SwitchField -> FormField.SwitchFieldItem(
            id = id,
            label = label,
            value = value,
            subtitle = subtitle,
            isReadOnly = isReadOnly,
            validateAfterFilled = false,
            isLoading = false,
            succeed = true,
            isRequired = isRequired
        )
    }
}
