// Stand-in for the Zendesk Messaging SDK's push check (imported as xz0.a_2): the Zendesk stand-in
// refuses sign-in, so no conversation exists here and no push is taken as a messaging one.
// Written from the caller in src/main/java (app/push/ZendeskPushHandler.kt).
package xz0

object a_2 {

    fun b(data: Map<String, String>): b_2 = b_2.NOT_FROM_MESSAGING
}
