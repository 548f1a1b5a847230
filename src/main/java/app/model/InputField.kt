package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "email", "select" and "text" subclass serial names act as the type discriminator in
 * polymorphic JSON, so renaming any of them, or this base name, breaks decoding of data written
 * under the old names.
 */
@SerialName("zendesk.conversationkit.android.model.Field")
@Serializable
sealed class InputField(val fieldType: FieldType) {
    /**
     * Every field kind must supply an id and a label, so callers can read them without checking
     * which subclass they hold.
     */
    abstract val id: String
    abstract val label: String

    /**
     * Email Input Field
     *
     * name: Field's name
     * placeholder: Placeholder string to be shown on the field
     * email: User's email address
     */
    @SerialName("email")
    @Serializable
    data class Email(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val email: String
    ) : InputField(FieldType.EMAIL)

    /**
     * Select Input Field
     *
     * name: Field's name
     * placeholder: Placeholder string to be shown on the field
     * options: List of options the user can select from
     * selectSize: Size of the drop down
     * select: Selected options
     */
    @SerialName("select")
    @Serializable
    data class Select(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val options: List<FieldOption>,
        val selectSize: Int,
        val select: List<FieldOption>
    ) : InputField(FieldType.SELECT)

    /**
     * Text Input Field
     *
     * name: Field's name
     * placeholder: Placeholder string to be shown on the field
     * minSize: Input text minimum allowed size
     * maxSize: Input text maximum allowed size
     * text: Input text
     */
    @SerialName("text")
    @Serializable
    data class Text(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val minSize: Int,
        val maxSize: Int,
        val text: String
    ) : InputField(FieldType.TEXT)
}
