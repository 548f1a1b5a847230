/*
 * Maps each UserSection to the UserState of the same name, and copies every UserData field one to
 * one into a MyCompanyUserUi.
 */
package usersection

import app.company3.UserData
import app.company3.UserState

fun UserSection.toStatus() = when (this) {
    UserSection.ACTIVE -> UserState.ACTIVE
    UserSection.PENDING -> UserState.PENDING
    UserSection.DISABLED -> UserState.DISABLED
}


fun UserData.toUi() = MyCompanyUserUi(
    avatarUrl = avatarUrl,
    fullName = fullName,
    role = role,
    id = id,
    state = state,
    externalUrl = externalUrl
)
