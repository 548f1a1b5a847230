/*
 * Reasons a verification can be cancelled, each with its reported message.
 */
package app.phonevalidation.injection

sealed class CancellationReason(val message: String) {
    internal class UserCanceled : CancellationReason("Canceled by user")
}
