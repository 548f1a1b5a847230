/*
 * Beta update screen state; a null operationProgress means no install progress is shown.
 */
package ixvorix

import app.mvi.ViewEvent

data class IxvoRixScreenState(
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val deadline: String = "",
    val version: String = "",
    val operationProgress: Float? = null,
) : ViewEvent
