/*
 * Passes a KeyIdentityWrapper's key to a SendCoordinator, doing the send inside the block given to
 * the coordinator's tryPost.
 */
package com.alvotia.internal

internal class EventForwarder2(private val target: SendCoordinator) : (KeyIdentityWrapper) -> Unit {
    override fun invoke(eventRecord: KeyIdentityWrapper) = dispatchEvent(eventRecord)

    fun dispatchEvent(record: KeyIdentityWrapper) {
        target.tryPost {
            deliverResult(target, record)
        }
    }

    companion object {
        /**
         * Only wrapper.key reaches the coordinator, and nothing else in the wrapper is passed on.
         */
        internal fun deliverResult(
            coordinator: SendCoordinator,
            wrapper: KeyIdentityWrapper,
        ) {
            val signal = wrapper.key
            val queueName = SendCoordinator.queueName
            coordinator.send(signal)
        }
    }
}
