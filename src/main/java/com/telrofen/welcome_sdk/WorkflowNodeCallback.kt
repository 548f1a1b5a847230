/*
 * Adapts a Kotlin (ResponseWorkflowNode) -> Unit call to an androidx Consumer: invoke passes each
 * node to acceptNode, which forwards it unchanged to the wrapped consumer. Two companion counters,
 * shared by every instance, are updated modulo 128 around each forward.
 */
package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode

internal class WorkflowNodeCallback(private val callback: Consumer<ResponseWorkflowNode>) :
    Function1<ResponseWorkflowNode, Unit> {

    private fun acceptNode(node: ResponseWorkflowNode) {
        counterA = (counterB + 67) % 128
        // The node is forwarded before the parity check, so the consumer receives it regardless of
        // the counter values.
        callback.accept(node)
        val i = counterA + 123
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: ResponseWorkflowNode) {
        val i = counterB + 65
        counterA = i % 128
        val i1 = i % 2
        acceptNode(p1)
        if (i1 != 0) {
            val i2 = 6 / 0
        }
    }

    companion object {
        private var counterA = 0
        private var counterB = 1
    }
}
