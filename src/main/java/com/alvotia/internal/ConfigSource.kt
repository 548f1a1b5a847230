package com.alvotia.internal

import org.json.JSONObject

/**
 * Supplies ScanFilterConfig from RootProbe. Results are compared with InequalityComparator and
 * stored through the JSON converter.
 */
internal class ConfigSource(config: RemoteConfig, fileHelper: FileHelper, holder: EmptyHolder3, storageProbe: ExternalStorageProbe) : Factories<ScanFilterConfig> {
    private val fetcher = RootProbe(fileHelper, holder, ListConfigKeys(config), storageProbe)

    private val converter = JsonConverter<ScanFilterConfig>({ JsonListBuilder.toJson(it) },
        { json: JSONObject ->
            val first = if (json.isNull(JsonListBuilder.firstListKey)) null
                else { val list = ArrayList<String>(); val array = json.getJSONArray(JsonListBuilder.firstListKey); for (i in 0 until array.length()) list.add(array.getString(i)); list }
            val second = if (json.isNull(JsonListBuilder.secondListKey)) null
                else { val list = ArrayList<String>(); val array = json.getJSONArray(JsonListBuilder.secondListKey); for (i in 0 until array.length()) list.add(array.getString(i)); list }
            ScanFilterConfig(first, second)
        })

    override fun getSerializer(): StringCodec<ScanFilterConfig> = converter
    override fun getTransport(): Callbacks<ScanFilterConfig> = fetcher
    /**
     * This source is always enabled.
     */
    override fun isEnabled(): Boolean = true
    override fun getComparator(): EqualityChecker<ScanFilterConfig> = InequalityComparator()
}
