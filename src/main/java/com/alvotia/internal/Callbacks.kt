/*
 * A named callback source that dispatches through a GuardedCheckRunner with a RetryCallback.
 */
package com.alvotia.internal

interface Callbacks<T> {
    val name: String

    fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback)
}
