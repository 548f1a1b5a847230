/*
 * Turns a flow-indexes response into a call on an optional FetchFlowIndexesListener. invoke hands
 * the response to handleIndexes, which converts it with ResponseFlowIndexes.flows and passes the
 * resulting list to onFlowIndexesFetched. Two companion counters are shared by every instance and
 * stepped modulo 128 on each call. Their parity picks the branch taken. With no listener the
 * response is dropped after the first counter update.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes

internal class FetchFlowIndexesCallback(
    private val listener: IncodeWelcome.FetchFlowIndexesListener?
) : (ResponseFlowIndexes) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun handleIndexes(indexes: ResponseFlowIndexes) {
        var i = (facingIndex + 45) % 128
        facingState = i
        // Returning here skips the later update of facingIndex, so a null listener leaves
        // facingIndex as invoke set it.
        val callback = listener ?: return
        i += 123
        facingIndex = i % 128
        if ((i % 2) != 0) {
            callback.onFlowIndexesFetched(
                ResponseFlowIndexes.flows(
                    arrayOf<Any?>(indexes), 327440522, -327440522, System.identityHashCode(indexes)
                ) as List<Nothing>
            )
            throw NullPointerException()
        }
        // The cast to List<Nothing> is unchecked and erased at runtime, so the list elements are
        // not checked at this point.
        callback.onFlowIndexesFetched(
            ResponseFlowIndexes.flows(
                arrayOf<Any?>(indexes), 327440522, -327440522, System.identityHashCode(indexes)
            ) as List<Nothing>
        )
    }

    override fun invoke(indexes: ResponseFlowIndexes) {
        // Worked from the initial values: facingIndex becomes (1+17)%128=18, which is even, so
        // handleIndexes runs once. It sets facingState to 63 and facingIndex to 186%128=58 and
        // takes the path at 24. This line then sets facingState to 67.
        facingIndex = (facingState + 17) % 128
        if ((facingIndex % 2) != 0) {
            handleIndexes(indexes)
            throw NullPointerException()
        }
        handleIndexes(indexes)
        facingState = (facingIndex + 9) % 128
    }

    companion object {
        private var facingState = 1
        private var facingIndex = 0
    }

}
