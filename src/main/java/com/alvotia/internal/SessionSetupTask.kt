/*
 * Runs as a no-argument function. It dispatches the install id when one is present, then builds a
 * session request and a device record from the constructor values and sets them as one pair on the
 * session store's reference.
 */
package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

internal class SessionSetupTask(
    private val installId: String?,
    private val client: SessionHolder,
    private val eventName: String?,
    private val address: EventAddress,
    private val sessionKey: String?,
    private val properties: EventProperties?,
    private val userId: String?,
) : () -> Unit {
    override fun invoke() {
        installId?.let { client.dispatcher.dispatch(it) }
        val sessionRequest =
            client.requestFactory.create(eventName, sessionKey, properties, userId)
        val deviceProperties = client.addressMapper.toRecord(address)
        client.sessionStore.sessionRef.set(
            ConfigPair(
                sessionRequest,
                deviceProperties
            )
        )
    }
}
