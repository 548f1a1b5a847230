/*
 * Models session state as three cases that share four nullable accessors, so callers can read id,
 * user, reason and apiKey without first checking the case.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.reducers.SessionUser

sealed class SessionStatus {
    abstract val id: String?
    abstract val user: SessionUser?
    abstract val reason: SessionErrorReason?
    abstract val apiKey: String?
    
    object None : SessionStatus() {
        override val id: String? = null
        override val user: SessionUser? = null
        override val reason: SessionErrorReason? = null
        override val apiKey: String? = null
    }
    
    /**
     * Active makes id, user and apiKey non-null, so code that smart-casts to Active can rely on
     * them; reason stays optional.
     */
    data class Active(
        override val id: String,
        override val user: SessionUser,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String,
    ) : SessionStatus()
    
    /**
     * Inactive may hold partial data, such as only a reason, while None always holds none.
     */
    data class Inactive(
        override val id: String? = null,
        override val user: SessionUser? = null,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String? = null,
    ) : SessionStatus()
}
