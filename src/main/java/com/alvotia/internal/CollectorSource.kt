/*
 * Builds a RequestOptions source that is always enabled and collects through a Collector made from
 * the given store, list config, policy and a new PropertiesReader. Snapshots are stored as JSON
 * through JsonConverter, using the two private converter objects below. The comparator getter
 * creates a new InequalityComparator on every read.
 */
package com.alvotia.internal

import org.json.JSONObject

class CollectorSource(
    store: RemoteConfig,
    listConfig: ListConfig,
    policy: PolicyDefaultsA
) : Factories<RequestOptions> {
    override val isEnabled: Boolean
        get() = true

    override val transport: Callbacks<RequestOptions> = Collector(
        store = store,
        listConfig = listConfig,
        propertiesReader = PropertiesReader(),
        policyDefaults = policy
    )

    override val serializer: StringCodec<RequestOptions> = JsonConverter(
        SnapshotSerializer,
        SnapshotParser
    )

    override val comparator: EqualityChecker<RequestOptions>
        get() = InequalityComparator()

    private object SnapshotSerializer : (RequestOptions) -> JSONObject {
        override fun invoke(it: RequestOptions) = ConfigJson.toJson(it)
    }

    /**
     * Rebuilds RequestOptions from JSON written by ConfigJson.toJson. Each field becomes null when
     * its key is absent or holds JSON null, because isNull is true in both cases. Tags are copied
     * in array order.
     */
    private object SnapshotParser : (JSONObject) -> RequestOptions {
        override fun invoke(it: JSONObject): RequestOptions = RequestOptions(
            className = if (it.isNull(ConfigJson.keyTags)) {
                null
            } else {
                val array = it.getJSONArray(ConfigJson.keyTags)
                ArrayList<String>().apply {
                    for (i in 0 until array.length()) {
                        add(array.getString(i))
                    }
                }
            },
            key = it.takeIf { o ->
                !o.isNull(ConfigJson.keyName)
            }?.getString(ConfigJson.keyName),
            value = it.takeIf { o ->
                !o.isNull(ConfigJson.keyVersion)
            }?.getString(ConfigJson.keyVersion),
            metadata = it.takeIf { o ->
                !o.isNull(ConfigJson.keyExtras)
            }?.getJSONObject(ConfigJson.keyExtras)?.let { extras ->
                val map = LinkedHashMap<String, String>()
                // A LinkedHashMap keeps extras in the order that keys() yields them.
                for (k in extras.keys()) {
                    map[k] = extras.getString(k)
                }
                map
            }
        )
    }
}
