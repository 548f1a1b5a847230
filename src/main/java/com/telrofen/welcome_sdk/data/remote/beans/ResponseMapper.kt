package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/** Reads a response bean from the body of a coroutine API call. */
interface ResponseMapper {
    fun map(responseBody: ResponseBody): Any
}
