/*
 * Extension helpers that derive rider identifiers from a NordaVan's ralnoRio and convert a journey
 * Stop into the state-layer Stop, copying its fields and flattening its type to type.value.
 */
package com.cydaza.rider.domain.journey

import app.journey3.NordaVan

val NordaVan.ralnoRioId: String?
    get() = when {
        ralnoRio?.riderName == null -> "fakeIdentifier"
        else -> null
    }

val NordaVan.ralnoRioIdOrDefault: String
    get() = ralnoRio?.riderName ?: "notImportant"

/**
 * eta, thumbnail and fullScreenImage are always null in the mapped stop.
 */
fun Stop.map(): com.cydaza.rider.domain.state.Stop = com.cydaza.rider.domain.state.Stop(
    name = name,
    address = address,
    point = point,
    hitAt = hitAt,
    eta = null,
    type = type.value,
    route = route,
    meetingPoint = meetingPoint,
    thumbnail = null,
    fullScreenImage = null
)
