/*
 * Plain value for one action button: label, optional link and fallback, link source, action id,
 * support and loading flags, and attachment size.
 */
package app.actionbutton

import attachments.AttachmentSize

data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: AttachmentSize = AttachmentSize.FULL
)
