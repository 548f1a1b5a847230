/*
 * Display state for an action button: text, link, action id, support and loading flags, size, and
 * optional colors as packed color ints, null when unset.
 */
package app.actionbutton

import androidx.annotation.ColorInt
import attachments.AttachmentSize

data class ActionButtonState(
    val text: String = "",
    val uri: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val textColor: Int? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: AttachmentSize = AttachmentSize.FULL,
    @ColorInt val loadingColor: Int? = null
)
