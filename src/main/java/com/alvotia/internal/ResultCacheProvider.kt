package com.alvotia.internal

import android.content.Context

/**
 * Cache codec for EventRecord values. Entries are written with EntryMapperLambda and read back
 * with JsonMapperLambda.
 */
internal class ResultCacheProvider(context: Context, subscribers: PackageInfoProvider) : Factories<EventRecord> {
    override val transport: Callbacks<*> = DeviceInfoProvider(context, subscribers)
    override val serializer: StringCodec = JsonConverter(
        EntryMapperLambda,
        JsonMapperLambda,
    )
    /**
     * Always on; this codec has no switch to disable it.
     */
    override val isEnabled: Boolean = true
    /**
     * A new comparator is built on every read. Records count as changed when equals reports them
     * unequal.
     */
    override val comparator: EqualityChecker<EventRecord>
        get() = InequalityComparator()
}
