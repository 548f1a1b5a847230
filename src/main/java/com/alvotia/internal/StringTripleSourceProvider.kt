package com.alvotia.internal

import org.json.JSONObject

internal class StringTripleSourceProvider(differ: ListDiffer): Factories<List<StringTriple>> {
    override val isEnabled: Boolean get() = true

    private val api = DeviceInfoProvider3(differ)
    private val queue = JsonListSerializer<StringTriple>(
        {
            // Null components are left out of the JSON. The reader maps absent keys back to null,
            // so nulls survive a round trip.
            JSONObject().apply {
                it.first?.let { name -> put(StringKeys3.firstKey, name) }
                it.second?.let { tech -> put(StringKeys3.secondKey, tech) }
                it.third?.let { carrier -> put(StringKeys3.thirdKey, carrier) }
            }
        },
        {
            StringTriple(
                if (!it.isNull(StringKeys3.firstKey)) it.getString(StringKeys3.firstKey) else null,
                if (!it.isNull(StringKeys3.secondKey)) it.getString(StringKeys3.secondKey) else null,
                if (!it.isNull(StringKeys3.thirdKey)) it.getString(StringKeys3.thirdKey) else null
            )
        },
        LazyStringCatalog.arrayKey
    )

    private val buffer = ListEqualityChecker<StringTriple>()

    /**
     * Transport, serializer and comparator are created once and shared by every caller.
     */
    override fun getTransport() = api

    override fun getSerializer() = queue

    override fun getComparator() = buffer
}
