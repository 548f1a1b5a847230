/*
 * Request payload pairing a user id with the current, new and confirmation passwords.
 */
package account

data class ChangePasswordData(
    val id: String,
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
)
