/*
 * Maps each conversation event kind to its JSON type string. CUSTOM is a prefix: the events
 * serializer matches it with startsWith, so any type beginning with custom: counts as custom.
 */
package com.solvidor.clientcore.core.actions

enum class CSConversationEventType(var jsonType: String) {
    MEMBER_INVITED("member:invited"),
    MEMBER_JOINED("member:joined"),
    MEMBER_LEFT("member:left"),
    MESSAGE("message"),
    EPHEMERAL("ephemeral"),
    CUSTOM("custom:"),
    EVENT_DELETE("event:delete"),

    // CSMessage specific
    MESSAGE_DELIVERED("message:delivered"),
    MESSAGE_REJECTED("message:rejected"),
    MESSAGE_UNDELIVERABLE("message:undeliverable"),
    MESSAGE_SUBMITTED("message:submitted"),
    MESSAGE_SEEN("message:seen")
}
