/*
 * Handles a NetworkException for a PeriodicRefresher by handing Dispatch.tryPost a block that
 * clears the owner's running flag and reports PeriodicRefresher.stoppedState to the optional
 * callback.
 */
package com.alvotia.internal

private class CallbackAction2(
    private val owner: PeriodicRefresher,
    private val callback: ((String?) -> Unit)?
) : (NetworkException) -> Unit {
    override fun invoke(c: NetworkException) {
        update(c)
    }

    fun update(value: NetworkException) {
        Dispatch.tryPost(owner) {
            finish(owner, value, callback)
        }
    }

    companion object {
        fun finish(
            owner: PeriodicRefresher,
            value: NetworkException,
            callback: ((String?) -> Unit)?
        ) {
            owner.running = false
            // When callback is null, only the running flag changes.
            callback?.invoke(PeriodicRefresher.stoppedState)
        }
    }
}
