package com.telrofen.welcome_sdk.data.remote.errors

/**
 * Exception indicating that a detected ID document type is not acceptable for the current
 * verification flow.
 *
 * @see WrongIdSideError
 */
class IdTypeUnacceptableError : Throwable()
