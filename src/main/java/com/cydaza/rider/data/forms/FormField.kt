package com.cydaza.rider.data.forms

import com.google.gson.annotations.SerializedName

/**
 * fieldType is set only by the subclasses, as "text", "selector" or "switch"; a new subtype needs
 * its own value here and a branch in toFormField.
 */
sealed class FormField(
    @SerializedName("field_type")
    private val fieldType: String
) {
    companion object

    data class Text(
        @SerializedName("id")
        private val id: String,
        @SerializedName("value")
        private val value: String?,
        @SerializedName("label")
        private val label: String,
        @SerializedName("error_message")
        private val errorMessage: String?,
        @SerializedName("succeed")
        private val succeed: Boolean?,
        @SerializedName("is_required")
        private val isRequired: Boolean?,
        @SerializedName("input_type")
        private val inputType: String?,
        @SerializedName("read_only")
        private val isReadOnly: Boolean?,
        @SerializedName("after_fill")
        private val validateAfterFilled: String?
    ): FormField("text"){
        /**
         * A null value becomes "" and null is_required or read_only become false.
         * validateAfterFilled is true only when after_fill is exactly "update_form", so null or
         * any other string gives false. input_type stays null when absent and is otherwise
         * resolved through InputType.fromValue.
         */
        override fun toDomain(): app.form.FormField.TextField {
            return app.form.FormField.TextField(
                id = id,
                value = value ?: "",
                isRequired = isRequired ?: false,
                isReadOnly = isReadOnly ?: false,
                label = label,
                errorMessage = errorMessage,
                succeed = succeed,
                validateAfterFilled = validateAfterFilled == "update_form",
                inputType = inputType?.let { app.form.FormField.InputType.fromValue(it) }
            )
        }
    }

    data class Selector(
        @SerializedName("id")
        private val id: String,
        @SerializedName("value")
        private val value: String?,
        @SerializedName("label")
        private val label: String,
        @SerializedName("error_message")
        private val errorMessage: String?,
        @SerializedName("succeed")
        private val succeed: Boolean?,
        @SerializedName("is_required")
        private val isRequired: Boolean?,
        @SerializedName("read_only")
        private val isReadOnly: Boolean?,
        @SerializedName("after_fill")
        private val validateAfterFilled: String?,
        @SerializedName("options")
        private val options: List<Option>,
        @SerializedName("placeholder")
        private val placeholder: String?,
        @SerializedName("subtitle")
        private val subtitle: String?,
    ): FormField("selector"){
        override fun toDomain(): app.form.FormField.SelectorField {
            return app.form.FormField.SelectorField(
                id = id,
                value = value ?: "",
                isRequired = isRequired ?: false,
                isReadOnly = isReadOnly ?: false,
                label = label,
                subtitle = subtitle,
                placeholder = placeholder ?: "",
                errorMessage = errorMessage,
                succeed = succeed,
                validateAfterFilled = validateAfterFilled == "update_form",
                options = options.map { it.toDomain() }
            )
        }

        data class Option(
            @SerializedName("title")
            private val title: String,
            @SerializedName("value")
            private val value: String,
            @SerializedName("visible")
            private val visible: Boolean?,
            @SerializedName("subtitle")
            private val subtitle: String?,
            @SerializedName("icon_url")
            private val iconUrl: String?,
            @SerializedName("formatted_title")
            private val formattedTitle: String?
        ) {
            /**
             * An option without a visible key is shown, because null maps to isVisible = true;
             * only an explicit false hides it.
             */
            fun toDomain(): app.form.FormField.SelectorField.SelectorOption {
                return app.form.FormField.SelectorField.SelectorOption(
                    title = title,
                    value = value,
                    subtitle = subtitle,
                    isVisible = visible ?: true,
                    iconUrl = iconUrl,
                    formattedTitle = formattedTitle
                )
            }
        }
    }

    data class Switch(
        @SerializedName("id")
        private val id: String,
        @SerializedName("value")
        private val value: String?,
        @SerializedName("label")
        private val label: String,
        @SerializedName("subtitle")
        private val subtitle: String?,
        @SerializedName("read_only")
        private val isReadOnly: Boolean?,
    ): FormField("switch"){
        /**
         * A missing value becomes the string "false", for a switch that is off. isRequired is
         * fixed to false and is never read from JSON.
         */
        override fun toDomain(): app.form.FormField.SwitchField {
            return app.form.FormField.SwitchField(
                id = id,
                value = value ?: "false",
                isRequired = false,
                isReadOnly = isReadOnly ?: false,
                label = label,
                subtitle = subtitle
            )
        }
    }

    /**
     * Each subtype implements this, so a list of mixed fields can be mapped without checking each
     * field's kind.
     */
    abstract fun toDomain(): app.form.FormField
}
