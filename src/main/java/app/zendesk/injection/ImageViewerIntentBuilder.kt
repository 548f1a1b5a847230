/*
 * Builds an Intent that starts ImageViewerActivity, writing the credentials and an optional
 * conversation id as extras at construction time. Chained setters then add the private-attachment
 * flag and the URI, and callers take the finished intent from the property.
 */
package app.zendesk.injection

import android.content.Context
import android.content.Intent
import extras.IntentExtra
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerIntentBuilder internal constructor(
    context: Context,
    credentials: String,
    conversationId: String?
) {
    // Declared before the intent so the delegate exists when the init block writes the conversation id.
    private var Intent.conversationId by IntentExtra.StringExtraProperty("ConversationFragment.ARG_CONVERSATION_ID")

    val intent: Intent = Intent(context, ImageViewerActivity::class.java)

    init {
        writeCredentials(intent, credentials)
        // A null conversation id leaves the extra unwritten.
        if (conversationId != null) {
            intent.conversationId = conversationId
        }
    }

    /**
     * Returns this so setters can be chained.
     */
    fun setPrivateAttachment(isPrivate: Boolean): ImageViewerIntentBuilder {
        writePrivateAttachmentFlag(intent, isPrivate)
        return this
    }

    /**
     * Returns this, like the other setter.
     */
    fun setUri(uri: String): ImageViewerIntentBuilder {
        writeUri(intent, uri)
        return this
    }
}
