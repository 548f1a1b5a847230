/*
 * Marks a notification as addressed to one user through userId, which user-scoped sources filter
 * on.
 */
package app.notification4

interface Notification2 {
    val userId: String
}
