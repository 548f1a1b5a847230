package com.cydaza.rider.data.discounts

import app.discounts.DiscountApiError

import com.cydaza.api.exception.CydazaServerException
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * The anonymous TypeToken subclass captures the full type for Gson. A new Gson instance is built
 * on every call.
 */
fun parseDiscountApiError(json: String): DiscountApiError{
    val type = object : TypeToken<DiscountApiError>() {}.type
    return GsonBuilder().create().fromJson(json, type)
}

/**
 * Returns null when this is not a CydazaServerException, when there is no error body, or when the
 * body is not valid JSON.
 */
fun Throwable.extractDiscountApiError(): DiscountApiError? {
    try {
        (this as? CydazaServerException)?.errorBodyString?.let {
            return parseDiscountApiError(it)
        }
    } catch (syntaxException: JsonSyntaxException) {
        // Body is not a discount error; fall through to null
    }
    return null
}
