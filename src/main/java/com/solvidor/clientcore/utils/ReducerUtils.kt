/*
 * Reads the signed-in user from the store's SessionReducer state. When no session is active, it
 * reports SessionNoActiveSessionError through the caller's callback and returns null. The
 * one-argument callback forms adapt to the two-argument one, and the top-level functions let
 * callers pass the store first.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionUser
import com.solvidor.clientcore.redux.Store

fun <T> Store.getSessionUserOrError(callback: (Exception?, T?) -> Unit) : SessionUser? {
    // The status value is read once, so the smart cast below holds for this snapshot.
    val sessionStatus = (this.getState(SessionReducer::class)).sessionStatus.value
    if(sessionStatus is SessionStatus.Active){
        return sessionStatus.user
    }

    // The callback fires only on this failure path; on success it is not called, so callers must
    // use the returned user.
    SessionNoActiveSessionError().invokeCallbackWithError(callback)

    return null
}

fun Store.getSessionUserOrError(callback: (Exception?) -> Unit) : SessionUser? {
    // T is fixed to Any and the unused second argument is dropped.
    return getSessionUserOrError<Any>{err, _ ->
        callback(err)
    }
}

/**
 * Function form of [Store.getSessionUserOrError], with the store passed first.
 */
@JvmName("sessionUserOrError")
fun <T> getSessionUserOrError(store: Store, callback: (Exception?, T?) -> Unit): SessionUser? =
    store.getSessionUserOrError(callback)

/**
 * This shares its JVM name with the generic overload; the two differ by callback parameter type.
 */
@JvmName("sessionUserOrError")
fun getSessionUserOrError(store: Store, callback: (Exception?) -> Unit): SessionUser? =
    store.getSessionUserOrError(callback)
