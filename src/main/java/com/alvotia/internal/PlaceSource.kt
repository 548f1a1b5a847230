package com.alvotia.internal

internal class PlaceSource(
    displayInfo: DisplayInfoProvider,
) : Factories<SignalSnapshot2> {

    private val fetcher = DeviceInfoProvider2(displayInfo)
    private val codec = JsonConverter(
        encode = PlaceToJsonFunc,
        decode = PlaceFromJsonFunc,
    )
    /**
     * This source is always enabled. Each read of comparator creates a new InequalityComparator.
     */
    override val serializer: StringCodec<SignalSnapshot2>
        get() = codec
    override val transport: Callbacks<out SignalSnapshot2>
        get() = fetcher
    override val isEnabled: Boolean
        get() = true
    override val comparator: EqualityChecker<SignalSnapshot2>
        get() = InequalityComparator()
}
