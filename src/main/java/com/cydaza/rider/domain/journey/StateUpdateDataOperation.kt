/*
 * Operations for a journey state update, each with its operation name.
 */
package com.cydaza.rider.domain.journey

enum class StateUpdateDataOperation(val operationName: String) {
    CANCEL("rider cancel"),
    TERMINATE("terminated"),
    HIRE("hire")
}
