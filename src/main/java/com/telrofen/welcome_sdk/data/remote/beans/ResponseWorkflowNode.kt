package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep

/**
 * A node of the workflow the server runs: the module to show next.
 */
@Keep
data class ResponseWorkflowNode(
    val module: WorkflowModuleWrapper?
) {
    fun moduleWrapper(): WorkflowModuleWrapper? = module

    fun moduleConfiguration(): WorkflowModuleConfiguration? = module?.configuration
}
