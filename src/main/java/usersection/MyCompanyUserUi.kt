/*
 * Display model for one user row; the avatar and external URLs may be null.
 */
package usersection

import app.company3.UserState

data class MyCompanyUserUi(
    val avatarUrl: String?,
    val fullName: String,
    val role: String,
    val id: String,
    val state: UserState,
    val externalUrl: String?
)
