/*
 * Maps UserState to the analytics ProfileState. The when has no else branch, so any new UserState
 * must be added here to compile.
 */
package app.company.userform

import app.company.userform.UserManageEvent.ProfileState
import app.company3.UserState

fun UserState.toProfileState(): ProfileState {
    return when (this) {
        UserState.ACTIVE -> ProfileState.ACTIVATED
        UserState.PENDING -> ProfileState.PENDING
        UserState.DISABLED -> ProfileState.DEACTIVATED
    }
}
