/*
 * Supplies the stored form of a ListFlagHolder: a JSON converter, a BatchSampler transport built
 * from config and scanner, an enabled flag that is always true, and an InequalityComparator.
 * Writing goes through RequestJsonMapper.toJson. Reading rebuilds the holder field by field from a
 * JSONObject and maps every absent or JSON-null key to Kotlin null instead of failing.
 */
package com.alvotia.internal

import org.json.JSONObject

class ScanConfigSource(config: RemoteConfig, scanner: AppScanner) : Factories<ListFlagHolder> {

    /**
     * Created once per instance, so every getTransport call returns this same BatchSampler.
     */
    private val serializer: Callbacks<*> = BatchSampler(config, scanner)
    private val stateFlow = JsonConverter<ListFlagHolder>(
        { holder: ListFlagHolder -> RequestJsonMapper.toJson(holder) },
        { raw: Any? ->
            val json = raw as JSONObject
            // Arguments are positional in ListFlagHolder's constructor order: the item list first,
            // then the top-level flag.
            ListFlagHolder(
                if (!json.isNull(RequestJsonMapper.KEY_ITEMS)) {
                    // Records keep the array's order. Each item's values are passed positionally
                    // in ProfileRecord's constructor order, so a new key needs its argument
                    // inserted at the matching position.
                    val records = ArrayList<ProfileRecord>()
                    val itemsArray = json.getJSONArray(RequestJsonMapper.KEY_ITEMS)
                    val itemCount = itemsArray.length()
                    for (index in 0 until itemCount) {
                        val item = itemsArray.getJSONObject(index)
                        records.add(
                            ProfileRecord(
                                if (!item.isNull(ExtraKeys.CODE)) { item.getInt(ExtraKeys.CODE) } else { null },
                                if (!item.isNull(ExtraKeys.LABEL)) { item.getString(ExtraKeys.LABEL) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_A)) { item.getBoolean(ExtraKeys.FLAG_A) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_B)) { item.getBoolean(ExtraKeys.FLAG_B) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_C)) { item.getBoolean(ExtraKeys.FLAG_C) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_D)) { item.getBoolean(ExtraKeys.FLAG_D) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_E)) { item.getBoolean(ExtraKeys.FLAG_E) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_F)) { item.getBoolean(ExtraKeys.FLAG_F) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_G)) { item.getBoolean(ExtraKeys.FLAG_G) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_H)) { item.getBoolean(ExtraKeys.FLAG_H) } else { null },
                                if (!item.isNull(ExtraKeys.FLAG_I)) { item.getBoolean(ExtraKeys.FLAG_I) } else { null },
                                if (!item.isNull(ExtraKeys.TAGS)) {
                                    // LinkedHashSet drops repeated tags but keeps first-seen
                                    // order, so ["x","y","x"] becomes {x, y}.
                                    val tags = LinkedHashSet<String>()
                                    val tagsArray = item.getJSONArray(ExtraKeys.TAGS)
                                    val tagCount = tagsArray.length()
                                    for (tagIndex in 0 until tagCount) {
                                        tags.add(tagsArray.getString(tagIndex))
                                    }
                                    tags
                                } else {
                                    null
                                },
                                if (!item.isNull(ExtraKeys.COUNT_A)) { item.getInt(ExtraKeys.COUNT_A) } else { null },
                                if (!item.isNull(ExtraKeys.TEXT_A)) { item.getString(ExtraKeys.TEXT_A) } else { null },
                                if (!item.isNull(ExtraKeys.TEXT_B)) { item.getString(ExtraKeys.TEXT_B) } else { null },
                                if (!item.isNull(ExtraKeys.COUNT_B)) { item.getInt(ExtraKeys.COUNT_B) } else { null },
                                if (!item.isNull(ExtraKeys.COUNT_C)) { item.getInt(ExtraKeys.COUNT_C) } else { null },
                                if (!item.isNull(ExtraKeys.COUNT_D)) { item.getInt(ExtraKeys.COUNT_D) } else { null },
                                if (!item.isNull(ExtraKeys.TIMESTAMP)) { item.getLong(ExtraKeys.TIMESTAMP) } else { null },
                                if (!item.isNull(ExtraKeys.TEXT_C)) { item.getString(ExtraKeys.TEXT_C) } else { null }
                            )
                        )
                    }
                    // An empty items array yields an empty list here, while a missing or null key
                    // yields null below, so the two cases stay distinct.
                    records
                } else {
                    null
                },
                if (!json.isNull(RequestJsonMapper.KEY_FLAG)) { json.getBoolean(RequestJsonMapper.KEY_FLAG) } else { null }
            )
        }
    )

    override fun getSerializer(): StringCodec<ListFlagHolder> = stateFlow
    override fun getTransport(): Callbacks<*> = serializer
    override fun isEnabled(): Boolean = true
    /**
     * Each call builds a new comparator instance.
     */
    override fun getComparator(): EqualityChecker<ListFlagHolder> = InequalityComparator()
}
