/*
 * Wraps the accept dialog's accept callback, and each invocation calls it once.
 */
package com.cydaza.rider.presentation.states.journeybase

class AcceptPositiveAction(private val callback: () -> Unit): () -> Unit {
    fun invokeCallback() = callback()
    override fun invoke() = invokeCallback()
}
