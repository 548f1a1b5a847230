/*
 * Has an @Inject constructor with no parameters, so the injector can create it directly.
 */
package app.messaging.fields

import javax.inject.Inject

class ConversationFieldRules @Inject constructor() {

    companion object {
    }
}
