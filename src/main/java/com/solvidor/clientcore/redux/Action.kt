/*
 * Pairs an action body with its metadata; fromException wraps an exception and its source action
 * in an ErrorReport action carrying a copy of the source's meta.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.actions.ErrorReport

class Action<T: Actionable> @JvmOverloads constructor(
    val body: T,
    val meta: ActionMeta = ActionMeta()
) {
    companion object {

        internal fun fromException(e: Exception, src: Action<*>) = Action(
            ErrorReport(e, src),
            src.meta.copy()
        )
    }
}
