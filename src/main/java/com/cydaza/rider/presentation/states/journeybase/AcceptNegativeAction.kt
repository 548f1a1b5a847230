/*
 * Wraps the accept dialog's cancel callback, and each invocation calls it once.
 */
package com.cydaza.rider.presentation.states.journeybase

class AcceptNegativeAction(private val callback: () -> Unit): () -> Unit {
    fun invokeCallback() = callback()
    override fun invoke() = invokeCallback()
}
