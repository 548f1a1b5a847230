/*
 * A runnable task that marks the named dispatch as started and builds an event body from the
 * token, session, device and properties. It then stores that body, with an optional location, in
 * the event store's shared reference.
 */
package com.alvotia.internal

import com.alvotia.EventLocation
import com.alvotia.EventProperties

internal class EventSendTask(
    private val owner: SessionHolder,
    private val name: String,
    private val token: String,
    private val location: EventLocation?,
    private val deviceId: String,
    private val sessionId: String,
    private val properties: EventProperties,
) : () -> Unit {
    override fun invoke() {
        owner.dispatcher.start(name)
        val body = owner.eventBus.create(
            token = token,
            sessionId = sessionId,
            properties = properties,
            deviceId = deviceId,
        )
        val gp = location?.let { GeoPoint(latitude = it.latitude, longitude = it.longitude, timestamp = it.timestamp) }
        // Each run overwrites the stored pair; a null location stores a null GeoPoint.
        owner.eventStore.stateRef.set(LocationStatePair(body, gp))
    }
}
