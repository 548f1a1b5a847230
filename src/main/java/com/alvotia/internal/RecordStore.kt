package com.alvotia.internal

import org.json.JSONObject

internal class RecordStore(snapshot: ScanOptions) : Factories<ScanOptions?> {

    override val transport = NameInfoCollector(snapshot)

    /**
     * Encode and decode must use the same key for each field. The decoder reads back exactly the
     * five keys written here. A missing or null key makes decode throw IllegalArgumentException
     * rather than fall back to a default.
     */
    override val serializer = JsonConverter<ScanOptions>(
        encode = {
            JSONObject().apply {
                // Each field needs its own key constant. If two constants were equal, one field
                // would overwrite the other.
                put(HeaderKeys.tokenHeader, it.enabled)
                put(HeaderKeys.userAgentHeader, it.verbose)
                put(HeaderKeys.contentTypeHeader, it.debug)
                put(HeaderKeys.acceptHeader, it.strict)
                put(HeaderKeys.authHeader, it.testing)
            }
        },
        decode = {
            require(!it.isNull(HeaderKeys.tokenHeader)) { "Non-nullable field missing in JSON." }
            val enabled = it.getBoolean(HeaderKeys.tokenHeader)
            require(!it.isNull(HeaderKeys.userAgentHeader)) { "Non-nullable field missing in JSON." }
            val verbose = it.getBoolean(HeaderKeys.userAgentHeader)
            require(!it.isNull(HeaderKeys.contentTypeHeader)) { "Non-nullable field missing in JSON." }
            val debug = it.getBoolean(HeaderKeys.contentTypeHeader)
            require(!it.isNull(HeaderKeys.acceptHeader)) { "Non-nullable field missing in JSON." }
            val strict = it.getBoolean(HeaderKeys.acceptHeader)
            require(!it.isNull(HeaderKeys.authHeader)) { "Non-nullable field missing in JSON." }
            val testing = it.getBoolean(HeaderKeys.authHeader)
            ScanOptions(
                enabled = enabled,
                verbose = verbose,
                debug = debug,
                strict = strict,
                testing = testing
            )
        }
    )

    override val comparator = ChangeDetector()
    override val isEnabled = true

}
