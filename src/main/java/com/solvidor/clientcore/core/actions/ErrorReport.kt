/*
 * Pairs an exception with its source action, as an Actionable value.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable

data class ErrorReport(
    val error: Exception,
    val src: Action<*>
) : Actionable
