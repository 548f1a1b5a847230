/*
 * Builds a ChangePasswordData for the filtered current user, sends it through UserRepository, and
 * schedules the Completable with threadScheduler.
 */
package account

import app.user3.UserRepository
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class ChangePasswordUseCase(
    private val userResource: UserRepository,
    private val threadScheduler: SchedulerProvider2
) : ChangePasswordContract {
    override fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): b_2 {
        // The user id is read when changePassword is called, not at subscription.
        val data = ChangePasswordData(userResource.getCurrentUserFiltered().id, currentPassword, newPassword, newPasswordConfirmation)
        return userResource.changePassword(data).applySchedulersCompletable(threadScheduler)
    }
}
