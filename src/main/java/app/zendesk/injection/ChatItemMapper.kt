/*
 * Turns an InputField into a ChatItem with the same id, using the text, the image URL or the first
 * attachment's label as content.
 */
package app.zendesk.injection

import app.form3.ChatItem
import app.model.InputField

fun InputField.toViewItem(): ChatItem = buildViewItem(this)

private fun buildViewItem(input: InputField): ChatItem {
    val id = input.id
    // Only the first attachment's label is kept; no attachments gives an empty string.
    val content = when (input) {
        is InputField.TextContent -> input.text
        is InputField.ImageContent -> input.url
        is InputField.AttachmentContent -> input.items.firstOrNull()?.label.orEmpty()
    }
    return ChatItem(
        id = id,
        content = content
    )
}
