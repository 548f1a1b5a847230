package app.galnotro.presentation

import vv.FormField
import app.form.FormField as FormFieldUiModel

/**
 * An exhaustive when with no else branch, so a new FormField subtype will not compile until it is
 * mapped here. Errors are reduced to their message, and switch fields carry no error, success or
 * validation flags.
 */
fun toFormField(field: FormField): FormFieldUiModel = when (field) {
    is FormField.TextFieldItem -> FormFieldUiModel.TextField(
        id = field.id,
        value = field.value,
        label = field.label,
        errorMessage = field.error?.message,
        succeed = field.succeed,
        isRequired = field.isRequired,
        isReadOnly = field.isReadOnly,
        validateAfterFilled = field.validateAfterFilled,
        inputType = field.inputType
    )
    is FormField.SelectorField -> FormFieldUiModel.SelectorField(
        id = field.id,
        value = field.value,
        label = field.label,
        placeholder = field.placeholder,
        errorMessage = field.error?.message,
        succeed = field.succeed,
        validateAfterFilled = field.validateAfterFilled,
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
