/*
 * Models form inputs as a sealed hierarchy of immutable data classes (Select, Email and Text) that
 * share placeholder, label and four color-int properties, which default to null or 0. Each
 * subclass nests a builder that holds one current instance, starting from the all-default value,
 * and replaces it with a copy on every setter call, returning itself so calls can chain. Calling
 * build returns whichever instance is current, so setters may run in any order, and a later setter
 * for the same property overwrites an earlier one. The color properties can only be set through
 * the constructors, since no builder exposes them.
 */
package app.form3

import androidx.annotation.ColorInt

/**
 * The properties are open so each subclass overrides them with its own constructor values, and
 * reads through a FormField reference return those subclass values.
 */
sealed class FormField(
    open val placeholder: String?,
    open val label: String?,
    @ColorInt open val onDangerColor: Int = 0,
    @ColorInt open val borderColor: Int = 0,
    @ColorInt open val focusedBorderColor: Int = 0,
    @ColorInt open val textColor: Int = 0
) {
    data class Select(
        val options: List<AuthRepositoryFactory> = listOf(),
        val select: List<AuthRepositoryFactory> = listOf(),
        override val placeholder: String? = null,
        override val label: String? = null,
        @ColorInt override val onDangerColor: Int = 0,
        @ColorInt override val borderColor: Int = 0,
        @ColorInt override val focusedBorderColor: Int = 0,
        @ColorInt override val textColor: Int = 0,
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {
        class SelectFieldBuilder {
            /**
             * The field is replaced rather than mutated, so an instance already returned by build
             * is never changed by later setter calls.
             */
            private var field: Select = Select()

            /**
             * Calling build twice with no setter in between returns the same instance.
             */
            fun build(): Select = field

            fun setLabel(label: String?): SelectFieldBuilder {
                field = field.copy(label = label)
                return this
            }

            fun setOptions(options: List<AuthRepositoryFactory>): SelectFieldBuilder {
                field = field.copy(options = options)
                return this
            }

            fun setPlaceholder(placeholder: String?): SelectFieldBuilder {
                field = field.copy(placeholder = placeholder)
                return this
            }

            /**
             * The selection is stored separately from options, and nothing here checks that the
             * selected items appear in options.
             */
            fun setSelect(select: List<AuthRepositoryFactory>): SelectFieldBuilder {
                field = field.copy(select = select)
                return this
            }
        }
    }

    data class Email(
        val email: String? = null,
        override val placeholder: String? = null,
        override val label: String? = null,
        @ColorInt override val onDangerColor: Int = 0,
        @ColorInt override val borderColor: Int = 0,
        @ColorInt override val focusedBorderColor: Int = 0,
        @ColorInt override val textColor: Int = 0,
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {
        class EmailFieldBuilder {
            private var field: Email = Email()

            fun build(): Email = field

            fun setEmail(email: String?): EmailFieldBuilder {
                field = field.copy(email = email)
                return this
            }

            fun setLabel(label: String?): EmailFieldBuilder {
                field = field.copy(label = label)
                return this
            }

            fun setPlaceholder(placeholder: String?): EmailFieldBuilder {
                field = field.copy(placeholder = placeholder)
                return this
            }
        }
    }

    data class Text(
        val text: String? = null,
        val minLength: Int = 0,
        val maxLength: Int = Int.MAX_VALUE,
        override val placeholder: String? = null,
        override val label: String? = null,
        @ColorInt override val onDangerColor: Int = 0,
        @ColorInt override val borderColor: Int = 0,
        @ColorInt override val focusedBorderColor: Int = 0,
        @ColorInt override val textColor: Int = 0,
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {
        class TextFieldBuilder {
            private var field: Text = Text()

            fun build(): Text = field

            fun setLabel(label: String?): TextFieldBuilder {
                field = field.copy(label = label)
                return this
            }

            /**
             * The value is stored as given, with no clamp and no check against minLength.
             */
            fun setMaxLength(maxLength: Int): TextFieldBuilder {
                field = field.copy(maxLength = maxLength)
                return this
            }

            // Negative minimum lengths are clamped to zero.
            fun setMinLength(minLength: Int): TextFieldBuilder {
                // For example, setMinLength(-3) stores 0, while setMinLength(4) stores 4.
                field = field.copy(minLength = minLength.coerceAtLeast(0))
                return this
            }

            fun setPlaceholder(placeholder: String?): TextFieldBuilder {
                field = field.copy(placeholder = placeholder)
                return this
            }

            fun setText(text: String?): TextFieldBuilder {
                field = field.copy(text = text)
                return this
            }
        }
    }
}
