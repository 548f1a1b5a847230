package com.alvotia.internal

import com.alvotia.EventAddress
import com.alvotia.EventProperties

class ActionTask(
    val token: String?,
    val session: SessionHolder,
    val eventName: String,
    val address: EventAddress,
    val userId: String?,
    val properties: EventProperties,
    val source: String?
) : () -> Unit {

    override fun invoke() {
        // A null token leaves the dispatcher's token unchanged.
        token?.let { session.dispatcher.setToken(it) }
        val dataEvent = session.requestFactory.create(eventName, userId, properties, source)
        val coords = session.addressMapper.toRecord(address)
        // The pair is published last, only after both the event and the coordinates are built.
        session.resultRef.ref.set(PairValue(dataEvent, coords))
    }
}
