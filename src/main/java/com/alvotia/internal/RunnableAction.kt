/*
 * Adapts a DelayedRunnable to a function that calls its run method directly.
 */
package com.alvotia.internal

internal class RunnableAction(private val task: DelayedRunnable) : () -> Unit {

    override fun invoke() {
        task.run()
    }
}
