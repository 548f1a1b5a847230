/*
 * Disables a user by setting its state to DISABLED through CompanyResource.
 */
package app.company2

import app.company3.UserState
import io.reactivex.Completable as b_2

class DisableUserAction(
    private val resource: CompanyResource
): DisableUserContract {

    override fun disableUser(userId: String): b_2 {
        return resource.updateUserState(userId, UserState.DISABLED)
    }
}
