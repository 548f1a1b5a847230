package com.telrofen.welcome_sdk.results

import androidx.compose.runtime.internal.StabilityInferred

/**
 * @property eventName This mandatory property informs the event name.
 * @property moduleName This optional property informs the module related to the event.
 * @property screenName This optional property informs the screen related to the event.
 * @property payload This optional property contains screen specific properties. Data inside is left unmodified.
 * @property eventTimeStamp This optional property informs the time stamp of the event.
 *
 */
@StabilityInferred(parameters = 0)
data class InterviewEventResult(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long? = null
)
