/*
 * Reads a JourneyApiModel out of a server error body: parseJourneyConflict yields null for
 * non-server errors, missing bodies or any parse exception, while parseJourneyFromJson throws on
 * bad input.
 */
package com.cydaza.rider.data.journey

import app.journey8.JourneyApiModel
import com.cydaza.api.exception.CydazaServerException
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

fun Throwable.parseJourneyConflict(): JourneyApiModel? =
    try {
        (this as? CydazaServerException)?.errorBodyString?.parseJourneyFromJson()
    } catch (e: Exception) {
        null
    }

fun String.parseJourneyFromJson(): JourneyApiModel =
    GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        .create().fromJson(
            this,
            object : TypeToken<JourneyApiModel>() {}.type
        )
