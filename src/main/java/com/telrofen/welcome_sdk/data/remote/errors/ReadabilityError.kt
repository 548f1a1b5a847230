package com.telrofen.welcome_sdk.data.remote.errors

/** The text of the scanned ID could not be read. */
class ReadabilityError : Throwable()
