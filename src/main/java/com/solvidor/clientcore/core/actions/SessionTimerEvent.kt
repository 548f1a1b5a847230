/*
 * Wraps an Action of any payload type as an Actionable, exposed as originalAction.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable

internal data class SessionTimerEvent(val originalAction: Action<*>) : Actionable
