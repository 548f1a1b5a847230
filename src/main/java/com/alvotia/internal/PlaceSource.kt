package com.alvotia.internal

internal class PlaceSource(
    displayInfo: DisplayInfoProvider,
) : Factories<SignalSnapshot2> {

    private val fetcher = DeviceInfoProvider2(displayInfo)
    private val codec = JsonConverter(
        @Suppress("UNCHECKED_CAST") (PlaceToJsonFunc as (SignalSnapshot2) -> org.json.JSONObject),
        PlaceFromJsonFunc,
    )
    /**
     * This source is always enabled. Each read of comparator creates a new InequalityComparator.
     */
    override fun getSerializer(): StringCodec<SignalSnapshot2> = codec
    override fun getTransport(): Callbacks<SignalSnapshot2> = fetcher
    override fun isEnabled(): Boolean = true
    override fun getComparator(): EqualityChecker<SignalSnapshot2> = InequalityComparator()
}
