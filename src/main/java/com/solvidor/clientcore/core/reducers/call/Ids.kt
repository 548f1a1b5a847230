package com.solvidor.clientcore.core.reducers.call

/** Id of a call: the id of its own leg. */
typealias CallId = String

/** Id of a leg of a call. */
typealias LegId = String

/** Id of a media stream (rtc id). */
typealias StreamId = String

/** Text of a session description (offer or answer). */
typealias SDP = String
