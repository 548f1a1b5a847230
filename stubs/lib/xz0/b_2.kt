// Stand-in for the Zendesk Messaging SDK's push check result (imported as xz0.b_2): whether a push
// belongs to the messaging conversation and should be shown. Written from the caller in
// src/main/java (app/push/ZendeskPushHandler.kt).
package xz0

enum class b_2 {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING,
}
