/*
 * Declares the password reset as an operation that only completes or fails.
 */
package password.recovery

import app.banner.network.MoreInfoDto
import io.reactivex.Completable

interface ResetPassword {
    fun resetPassword(data: MoreInfoDto): Completable
}
