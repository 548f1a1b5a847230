/*
 * A sealed hierarchy whose two cases each return a fixed type string and carry a version that
 * defaults to empty.
 */
package com.solvidor.clientcore.core.middlewares.ws

internal sealed class WSEndPoints {
    abstract fun type(): String

    data class Logout(
        val version: String = ""
    ) : WSEndPoints() {
        override fun type() = "session:logout"
    }

    data class UpdateToken(
        val version: String = ""
    ) : WSEndPoints() {
        override fun type() = "session:update-token"
    }
}
