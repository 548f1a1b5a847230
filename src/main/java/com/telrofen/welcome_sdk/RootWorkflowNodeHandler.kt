/*
 * Adapts a ResponseWorkflowNode callback so that each node received is passed to
 * IncodeWelcome.handleWorkflows, together with the context, onboarding listener and flow
 * configuration captured at construction. Companion counters are stepped modulo 128 around that
 * call.
 */
package com.telrofen.welcome_sdk

import android.content.Context

import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode

internal class RootWorkflowNodeHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
    private val config: FlowConfig
) : (ResponseWorkflowNode) -> Unit {

    override fun invoke(node: ResponseWorkflowNode) {
        branchCounter = (branchState + 7) % 128

        handleNode(node)

        val next = branchCounter + 89
        branchState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun handleNode(node: ResponseWorkflowNode) {
        branchCounter = (branchState + 49) % 128

        // The counters never change the arguments, so every node reaches handleWorkflows with the
        // same captured context, listener and config.
        welcome.handleWorkflows(context, listener, config, node)

        branchCounter = (branchState + 75) % 128
    }

    private companion object {
        private var branchState = 0
        private var branchCounter = 1
    }
}
