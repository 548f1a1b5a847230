/*
 * Wraps the confirm dialog's cancel callback, and each invocation calls it once.
 */
package com.cydaza.rider.presentation.states.journeybase

class ConfirmNegativeAction(private val callback: () -> Unit): () -> Unit {
    fun invokeCallback() = callback()
    override fun invoke() = invokeCallback()
}
