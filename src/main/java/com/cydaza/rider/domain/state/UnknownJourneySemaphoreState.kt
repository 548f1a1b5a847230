package com.cydaza.rider.domain.state

/**
 * Private at top level, so only this file can use these values.
 */
private enum class UnknownJourneySemaphoreState {
    OPEN,
    PENDING,
    ERROR
}
