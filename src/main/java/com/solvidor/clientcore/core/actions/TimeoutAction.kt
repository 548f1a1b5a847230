/*
 * Action that pairs a callback action with an integer delay value.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class TimeoutAction(
    val callbackAction: Actionable,
    val delay: Int
) : Actionable
