/*
 * Bundles EventRecord handling: a DeviceInfoProvider transport, a JSON codec built from the two
 * mapper objects, an always-true enabled flag and InequalityComparator.
 */
package com.alvotia.internal

import android.content.Context

internal class ResultCacheProvider(context: Context, subscribers: PackageInfoProvider) : Factories<EventRecord> {
    private val fetcher = DeviceInfoProvider(context, subscribers)
    private val codec = JsonConverter(
        EntryMapperLambda,
        JsonMapperLambda,
    )

    override fun getTransport(): Callbacks<EventRecord> = fetcher
    override fun getSerializer(): StringCodec<EventRecord> = codec
    override fun isEnabled(): Boolean = true
    /**
     * Each call creates a new comparator.
     */
    override fun getComparator(): EqualityChecker<EventRecord> = InequalityComparator()
}
