/*
 * Holds the id and display name of the session's user.
 */
package com.solvidor.clientcore.core.reducers

data class SessionUser(
    var id: String,
    var name: String
)
