/*
 * Wraps the new-active-journey dialog's positive callback, and each invocation calls it once.
 */
package com.cydaza.rider.presentation.states.journeybase

class ActiveJourneyConfirmAction(private val callback: () -> Unit): () -> Unit {
    fun invokeCallback() = callback()
    override fun invoke() = invokeCallback()
}
