/*
 * Holds the UI-side state of one form field as one of three immutable kinds: text input, selector
 * with options, or switch. Every kind exposes an id, a string value, and loading and required
 * flags. Callers update any field through withValue without knowing its concrete kind, and each
 * call returns a changed copy rather than mutating the field. Field errors come in two kinds,
 * validation and server, and each carries a display message.
 */
package vv

import app.form.FormField as DataFormField
import kotlinx.collections.immutable.ImmutableList

sealed class FormField {

    abstract val id: String
    abstract val value: String
    /**
     * Returns a copy with the given value, loading flag and error, and keeps every other property.
     * Passing a null error clears any earlier error on kinds that store one.
     */
    abstract fun withValue(value: String, isLoading : Boolean, error: FieldError?): FormField
    abstract val isLoading: Boolean
    abstract val isRequired: Boolean

    /**
     * The sealed class lets callers tell a validation failure from a server failure with an
     * exhaustive when, while both kinds share the same message text.
     */
    sealed class FieldError(val message: String) {
        class ValidationError(message: String) : FieldError(message)
        class ServerError(message: String) : FieldError(message)
    }

    data class TextFieldItem(
        override val id: String,
        override val value: String,
        val validateAfterFilled: Boolean,
        override val isLoading: Boolean = false,
        val succeed: Boolean,
        override val isRequired: Boolean,
        val isReadOnly: Boolean,
        val inputType: DataFormField.InputType?,
        val label: String,
        val error: FieldError? = null
    ) : FormField() {

        /**
         * Text fields store the error, so withValue(v, false, null) both sets the new value and
         * removes an earlier validation or server message.
         */
        override fun withValue(value: String, isLoading: Boolean, error: FieldError?) =
            copy(value = value, isLoading = isLoading, error = error)
    }

    data class SelectorField(
        override val id: String,
        override val value: String,
        val validateAfterFilled: Boolean,
        override val isLoading: Boolean = false,
        val succeed: Boolean = false,
        override val isRequired: Boolean,
        val isReadOnly: Boolean,
        val label: String,
        val placeholder: String,
        val subtitle: String? = null,
        val error: FieldError? = null,
        val options: ImmutableList<Option>
    ) : FormField() {
        override fun withValue(value: String, isLoading: Boolean, error: FieldError?): FormField =
            copy(value = value, isLoading = isLoading, error = error)

        /**
         * Each option keeps its own visibility flag, so an option can stay in the list while the
         * isVisible flag reports it as hidden.
         */
        data class Option(
            val title: String,
            val value: String,
            val subtitle: String?,
            val isVisible: Boolean,
            val iconUrl: String?,
            val formattedTitle: String?,
        )
    }

    data class SwitchFieldItem(
        override val id: String,
        override val value: String,
        val validateAfterFilled: Boolean,
        override val isLoading: Boolean,
        val succeed: Boolean,
        override val isRequired: Boolean,
        val isReadOnly: Boolean,
        val label: String,
        val subtitle: String?,
    ) : FormField() {
        /**
         * Switch fields have no error property, so the error argument is dropped here and only the
         * value and loading flag change.
         */
        override fun withValue(value: String, isLoading: Boolean, error: FieldError?): FormField =
            copy(value = value, isLoading = isLoading)
    }
}
