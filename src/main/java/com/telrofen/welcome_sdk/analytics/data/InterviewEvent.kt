package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

/**
 * One analytics event of the interview, as it is sent to the server.
 */
data class InterviewEvent(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long = System.currentTimeMillis()
)

fun InterviewEvent.toInterviewEventResult(): InterviewEventResult =
    InterviewEventResult(eventName, moduleName, screenName, payload, eventTimeStamp)
