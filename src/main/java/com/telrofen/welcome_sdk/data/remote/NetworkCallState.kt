package com.telrofen.welcome_sdk.data.remote

/**
 * Where a network call stands: running, answered with [Success.data], or failed with
 * [Error.exception].
 */
sealed class NetworkCallState<out T> {

    object Loading : NetworkCallState<Nothing>()

    data class Success<out T>(val data: T) : NetworkCallState<T>()

    data class Error(val exception: Throwable) : NetworkCallState<Nothing>()
}
