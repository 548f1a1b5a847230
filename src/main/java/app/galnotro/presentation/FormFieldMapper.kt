package app.galnotro.presentation

import app.form2.FormField
import app.formui.FormFieldUiModel

/**
 * An exhaustive when with no else branch, so a new FormField subtype will not compile until it is
 * mapped here. Errors are reduced to their id, and switch fields carry no error, success or
 * validation flags.
 */
fun toFormField(field: FormField): FormFieldUiModel = when (field) {
    is FormField.TextFieldItem -> FormFieldUiModel.TextField(
        id = field.id,
        value = field.value,
        label = field.label,
        error = field.error?.id,
        isSucceed = field.isSucceed,
        isRequired = field.isRequired,
        isReadOnly = field.isReadOnly,
        isValidateAfterFilled = field.isValidateAfterFilled,
        inputType = field.inputType
    )
    is FormField.SelectorFieldItem -> FormFieldUiModel.SelectorField(
        id = field.id,
        value = field.value,
        label = field.label,
        placeholder = field.placeholder,
        error = field.error?.id,
        isSucceed = field.isSucceed,
        isValidateAfterFilled = field.isValidateAfterFilled,
        isReadOnly = field.isReadOnly,
        isRequired = field.isRequired,
        subtitle = field.subtitle,
        options = field.options.map { option ->
            FormFieldUiModel.SelectorField.SelectorOption(
                title = option.title,
                value = option.value,
                iconUrl = option.iconUrl,
                subtitle = option.subtitle,
                isVisible = option.isVisible
            )
        }
    )
    is FormField.SwitchFieldItem -> FormFieldUiModel.SwitchField(
        id = field.id,
        value = field.value,
        label = field.label,
        isReadOnly = field.isReadOnly,
        subtitle = field.subtitle,
        isRequired = field.isRequired
    )
}
