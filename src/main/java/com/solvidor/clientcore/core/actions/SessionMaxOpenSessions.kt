/*
 * Session connect error preset with a fixed code and user-facing message.
 */
package com.solvidor.clientcore.core.actions

/**
 * Both values go to the SessionConnectError constructor and can be overridden per instance.
 */
internal data class SessionMaxOpenSessions(
    override val code: String = "session:error:max-open-sessions-permitted",
    override val message: String = "The maximum amount of open sessions has been established. Please delete them by logging out and try again."
) : SessionConnectError(code, message)
