package com.cydaza.movo.data.api

import app.error2.ErrorApiModel
import apiresponse.ErrorResponseApiModel
import com.cydaza.api.exception.CydazaServerException
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Returns null when the throwable is not a CydazaServerException or carries no error body. Any
 * other failure is not turned into an API error.
 */
fun Throwable.toMibeNixApiError(): ErrorApiModel? {
    val cydazaServerEx = this as? CydazaServerException
    val errorBody = cydazaServerEx?.errorBodyString ?: return null
    return parseMibeNixApiError(errorBody)
}

fun parseMibeNixApiError(error: String): ErrorApiModel? {
    val type: Type = object : TypeToken<ErrorResponseApiModel>() {}.type
    // A malformed body makes Gson throw JsonSyntaxException, which reaches the caller.
    val rider = GsonBuilder().create().fromJson<ErrorResponseApiModel>(error, type)
    return rider?.model
}
