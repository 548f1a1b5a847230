package com.telrofen.welcome_sdk.data.remote.errors

/**
 * Exception indicating that the scanned ID is correct but the user placed the wrong side in the camera frame.
 */
class WrongIdSideError : Throwable()
