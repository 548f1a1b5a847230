/*
 * Gets ConversationFieldRules and ConversationFieldRepository by injection; the injector can build
 * both through their own @Inject constructors.
 */
package app.messaging.fields

import javax.inject.Inject

class ConversationFieldValidator @Inject constructor(
    private val rules: ConversationFieldRules,
    private val conversationFieldRepository: ConversationFieldRepository
) {
    companion object {
    }
}
