/*
 * Passes a list of Workflow objects to an optional FetchWorkflowListener through
 * onWorkflowsFetched. Two companion counters are shared by all instances. Their parity selects the
 * branch taken in invoke and handleWorkflows.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Workflow
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener

internal class FetchWorkflowsCallback(
    private val listener: FetchWorkflowListener?
) : Function1<List<Workflow>, Unit> {
    companion object {
        private var stateA = 1
        private var stateB = 0
    }
    private fun handleWorkflows(workflows: List<Workflow>) {
        // stateA is never assigned in this file, so stateB takes the same values on every call.
        // invoke sets it to 108 (i1 is 0), and this line sets it to 10, which is even, so the
        // listener is reached.
        stateB = stateA + 9
        stateB %= 128
        if ((stateB % 2) != 0) {
            throw NullPointerException()
        }
        listener?.let {
            it.onWorkflowsFetched(workflows)
            return
        }
        // Runs only when there is no listener, since a present listener returns right after
        // onWorkflowsFetched.
        stateB = (stateA + 119) % 128
    }
    override fun invoke(workflows: List<Workflow>) {
        stateB = ((stateA + 107) % 128)
        val i = stateB
        val i1 = i % 2
        handleWorkflows(workflows)
        if (i1 != 0) {
            throw NullPointerException()
        }
    }
}
