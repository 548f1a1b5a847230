/*
 * Tags each AuthEvent subtype; AuthEventStream filters subscriptions by these values.
 */
package auth.events

enum class AuthEventType {
    REFRESH_TOKEN_INVALID, DEPRECATION_NOTIFICATION, NEW_PUSH_TOKEN
}
