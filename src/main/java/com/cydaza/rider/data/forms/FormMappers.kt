package com.cydaza.rider.data.forms

import app.form.DataForm
import app.forms.DataFormApiModel

fun app.form.FormField.toFormField(): FormField {
    // validateAfterFilled true becomes "update_form" and false becomes null, so after_fill
    // "update_form" round-trips unchanged while any other original string comes back as null.
    // SwitchField's isRequired has no JSON key and is dropped.
    return when (this) {
        is app.form.FormField.TextField -> FormField.Text(
            id = id,
            value = value,
            label = label,
            errorMessage = errorMessage,
            succeed = succeed,
            isRequired = isRequired,
            inputType = inputType?.value,
            isReadOnly = isReadOnly,
            validateAfterFilled = if (validateAfterFilled) "update_form" else null,
        )

        is app.form.FormField.SelectorField -> FormField.Selector(
            id = id,
            value = value,
            label = label,
            errorMessage = errorMessage,
            succeed = succeed,
            isRequired = isRequired,
            isReadOnly = isReadOnly,
            validateAfterFilled = if (validateAfterFilled) "update_form" else null,
            options = options.map { it.toFormOption() },
            placeholder = placeholder,
            subtitle = subtitle,
        )


        is app.form.FormField.SwitchField -> FormField.Switch(
            id = id,
            value = value,
            label = label,
            subtitle = subtitle,
            isReadOnly = isReadOnly,
        )
    }
}

/**
 * visible is always written from isVisible, so an option that arrived with no visible key goes
 * back out with visible true.
 */
fun app.form.FormField.SelectorField.SelectorOption.toFormOption(): FormField.Selector.Option = FormField.Selector.Option(
    title = title,
    value = value,
    visible = isVisible,
    subtitle = subtitle,
    iconUrl = iconUrl,
    formattedTitle = formattedTitle
)

fun DataForm.toForm(): DataFormApiModel = DataFormApiModel(
    title = title,
    subtitle = subtitle,
    isReadOnly = isReadOnly,
    version = version,
    fields = fields.map { it.toFormField() }
)
