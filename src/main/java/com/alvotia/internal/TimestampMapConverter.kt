package com.alvotia.internal

object TimestampMapConverter : (TimestampMap) -> SignalBatch? {

    /**
     * May return null; the builder's result is passed through as is.
     */
    override fun invoke(map: TimestampMap): SignalBatch? = CounterPayloadBuilder.buildCounters(map)

}
