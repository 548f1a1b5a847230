/*
 * Describes one user by identity, name, role, state and optional avatar and external URLs.
 */
package app.company3

data class MyCompanyUserData(
    val avatarUrl: String?,
    val fullName: String,
    val role: String,
    val id: String,
    val state: UserState,
    val externalUrl: String?,
)

typealias UserData = MyCompanyUserData
