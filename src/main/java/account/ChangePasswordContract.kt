/*
 * Contract for changing the password; the Completable completes on success or errors on failure.
 */
package account

import io.reactivex.Completable as b_2

interface ChangePasswordContract {
    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): b_2
}
