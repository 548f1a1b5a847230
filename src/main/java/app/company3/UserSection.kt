package app.company3

/**
 * One page of company users in a given state, in the order the server sent them.
 */
data class UserSection(
    val users: List<MyCompanyUserData>,
)
