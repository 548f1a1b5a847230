/*
 * Supplies the factory parts for descriptor signals: a DeviceInfoClient as transport, a JSON codec
 * as serializer, an enabled flag that is always true, and an InequalityComparator. The codec
 * writes only the non-null fields under four keys. It reads an absent or JSON-null key back as
 * null, so null fields survive a round trip.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class DeviceInfoRepository(packageInfoProvider: PackageInfoProvider): Factories<Descriptor> {

    private val client = DeviceInfoClient(packageInfoProvider)
    /**
     * The to and from lambdas must use the same four keys; a key written under one name and read
     * under another would come back as null.
     */
    private val cache = JsonConverter(
        to = { descriptor ->
                JSONObject().apply {
                    descriptor.title?.let { put(KeysA.keyOne, it) }
                    descriptor.subtitle?.let { put(KeysA.keyTwo, it) }
                    descriptor.count?.let { put(KeysA.keyThree, it) }
                    descriptor.label?.let { put(KeysA.keyFour, it) }
                }
            },
        from = { json ->
                val title = if (!json.isNull(KeysA.keyOne)) json.getString(KeysA.keyOne) else null
                val subtitle = if (!json.isNull(KeysA.keyTwo)) json.getString(KeysA.keyTwo) else null
                val count = if (!json.isNull(KeysA.keyThree)) json.getInt(KeysA.keyThree) else null
                val label = if (!json.isNull(KeysA.keyFour)) json.getString(KeysA.keyFour) else null
                Descriptor(count, title, subtitle, label)
            }
    )

    override val serializer: StringCodec<Descriptor>
        get() = cache

    override val transport: Callbacks<Descriptor>
        get() = client

    override val isEnabled: Boolean
        get() = true

    /**
     * Each access to this getter creates a new comparator instance.
     */
    override val comparator: EqualityChecker<Descriptor>
        get() = InequalityComparator<Descriptor>()
}
