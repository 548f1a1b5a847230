package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

// CS-specific error format
@Serializable
data class CSError(
    val title: String = "",
    val type: String = "",
    val code: String = "",
    val detail: String = "",
    val instance: String = "",
    val invalid_parameters: List<InvalidParameter>? = null,
) : Exception() {
    // Detail text, followed by the invalid parameters when there are any
    override val message: String = detail + (invalid_parameters?.let { " - invalid_parameters: $it" } ?: "")

    /**
     * One entry of invalid_parameters; its generated data class toString is the text that message
     * shows for each parameter.
     */
    @Serializable
    data class InvalidParameter(
        val name: String,
        val reason: String,
    )
}
