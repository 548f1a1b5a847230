package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

interface SocketEmitAction: Actionable {
    /**
     * The default payload is an empty map, and implementers override encode to send fields.
     */
    fun encode():Map<String, String> { return mapOf() }
    /** This value will be the event name */
    fun eventName(): String { return "" }
}
