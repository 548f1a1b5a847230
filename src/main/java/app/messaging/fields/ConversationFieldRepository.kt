/*
 * Receives a ConversationFieldService through constructor injection and keeps it as a private
 * field.
 */
package app.messaging.fields

import javax.inject.Inject
import zendesk.messaging.android.internal.validation.ConversationFieldService

class ConversationFieldRepository @Inject constructor(
    private val conversationFieldService: ConversationFieldService
) {
    companion object {
    }
}
