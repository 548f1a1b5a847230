/*
 * Pairs a callback with the value CallbackMiddleware later passes to it.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.redux.Actionable

data class CallbackAction(val fn: (Any?) -> Unit, val value: Any?) : Actionable
