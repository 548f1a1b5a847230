/*
 * Converts a RechargeConfirmationState from the rest layer into an app-side InputField, choosing
 * the variant by its type string, and converts an InputField back into an OutputField for sending.
 * Missing optional values get defaults on the way in, so the outgoing mapping needs no null
 * handling. A type string that cannot be resolved, or a resolved type without a branch, gives null
 * instead of a field.
 */
package app.model

import rest.model.OutputField
import rest.model.RechargeConfirmationState
import rest.model.SendFieldSelectDto

fun RechargeConfirmationState.toInputField(): InputField? {
    // A type string that fromValue cannot resolve makes the whole conversion return null early.
    val messageFieldInputType: FieldType =
        FieldType.Companion.fromValue(this.type) ?: return null

    // Only TEXT, EMAIL and SELECT build a field; any other FieldType reaches the else branch and
    // yields null.
    when (messageFieldInputType) {
        // Absent values default to an empty placeholder and text and to size limits of 1 and 128;
        // for example, minSize null with maxSize 50 gives 1 and 50.
        FieldType.TEXT -> return InputField.TextContent(
            id,
            name,
            label,
            placeholder ?: "",
            minSize ?: 1,
            maxSize ?: 128,
            text ?: ""
        )

        FieldType.EMAIL -> return InputField.ImageContent(
            id,
            name,
            label,
            placeholder ?: "",
            email ?: ""
        )

        // A null options or select list becomes empty, and selectSize defaults to 1.
        FieldType.SELECT -> return InputField.AttachmentContent(
            id,
            name,
            label,
            placeholder ?: "",
            (options ?: emptyList()).map {
                FieldOption(it.name, it.label)
            },
            selectSize ?: 1,
            (select ?: emptyList()).map {
                FieldOption(it.name, it.label)
            }
        )

        else -> return null
    }
}

/**
 * The when has no else branch, so it compiles only while these three cases cover every InputField;
 * a new subtype must get a case here.
 */
fun InputField.toOutputField(): OutputField {
    val outputField = when (this) {
        is InputField.TextContent -> OutputField.TextContent(
            id,
            name,
            label,
            text
        )

        is InputField.AttachmentContent -> OutputField.AttachmentContent(
            id,
            name,
            label,
            select.map {
                // Only the current selection is sent, not the full list of offered options.
                SendFieldSelectDto(it.name, it.label)
            }
        )

        is InputField.ImageContent -> OutputField.ImageContent(
            id,
            name,
            label,
            email
        )
    }
    return outputField
}
