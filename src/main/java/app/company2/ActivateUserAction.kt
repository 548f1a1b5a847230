/*
 * Activates a user by setting its state to ACTIVE through CompanyResource.
 */
package app.company2

import app.company3.UserState
import io.reactivex.Completable as b_2

class ActivateUserAction(
    private val resource: CompanyResource
): ActivateUserContract {

    override fun activate(userId: String): b_2 {
        return resource.updateUserState(userId, UserState.ACTIVE)
    }
}
