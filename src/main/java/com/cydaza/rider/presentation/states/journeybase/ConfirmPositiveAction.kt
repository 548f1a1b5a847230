/*
 * Wraps the confirm dialog's confirm callback, and each invocation calls it once.
 */
package com.cydaza.rider.presentation.states.journeybase

class ConfirmPositiveAction(private val callback: () -> Unit): () -> Unit {
    fun invokeCallback() = callback()
    override fun invoke() = invokeCallback()
}
