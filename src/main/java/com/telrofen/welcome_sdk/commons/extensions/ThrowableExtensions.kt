package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import retrofit2.HttpException

/** True when the call failed because the device has no connection. */
fun Throwable.isNoConnectivityException(): Boolean = this is NoConnectivityException

/** True when the server answered the call with 400 Bad Request. */
fun Throwable.isBadRequestError(): Boolean = this is HttpException && code() == 400

/** True when the server answered the call with the HTTP status [code]. */
fun Throwable.isHttpError(code: Int): Boolean = this is HttpException && code() == code

/** The error's stack trace as text, as printStackTrace writes it. */
val Throwable.stackTraceAsString: String
    get() = stackTraceToString()
