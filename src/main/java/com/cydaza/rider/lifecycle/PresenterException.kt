package com.cydaza.rider.lifecycle

/**
 * Thrown when a field annotated as a presenter can't be bound as one.
 */
open class PresenterException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable, message: String) : super(message, cause)
}

/**
 * Thrown when a presenter field can't be read: private, not accessible or still null.
 */
class PresenterNotAccessibleException : PresenterException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable, message: String) : super(cause, message)
}
