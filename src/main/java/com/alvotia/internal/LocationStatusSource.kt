package com.alvotia.internal

internal class LocationStatusSource(
    locationProvider: LocationProvider,
    flagStore: FlagStore,
) : Factories<BooleanPair2> {

    override val transport = LocationStatusProvider(locationProvider, flagStore)

    /**
     * Always reports enabled, regardless of the flag store.
     */
    override val isEnabled: Boolean
        get() = true

    override val serializer = JsonConverter<BooleanPair2>(
        LocationStatusToJsonMapper,
        LocationStatusFromJsonParser
    )
    /**
     * A new comparator is built on every read.
     */
    override val comparator
        get() = InequalityComparator<BooleanPair2>()
}
