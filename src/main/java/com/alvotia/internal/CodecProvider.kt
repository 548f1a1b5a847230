package com.alvotia.internal

import org.json.JSONObject

internal class CodecProvider(source: WallpaperInfo) : Factories<NamedVersion> {

    /**
     * Null fields are left out when writing; on reading, org.json's isNull is also true for a
     * missing key, so both round-trip as null.
     */
    private val serializer = JsonConverter<NamedVersion>(
        { namedVersion: NamedVersion ->
            JSONObject().apply {
                namedVersion.name?.let { put(CryptoConstants.primaryConstant, it) }
                namedVersion.version?.let { put(CryptoConstants.secondaryConstant, it) }
            }
        },
        { json: JSONObject ->
            NamedVersion(
                name = if (json.isNull(CryptoConstants.primaryConstant)) null else json.getString(CryptoConstants.primaryConstant),
                version = if (json.isNull(CryptoConstants.secondaryConstant)) null else json.getInt(CryptoConstants.secondaryConstant)
            )
        }
    )

    private val jsonCodec = SessionRequester(
        source = source,
    )

    override fun getSerializer(): StringCodec<NamedVersion> {
        return serializer
    }

    override fun getTransport(): Callbacks<NamedVersion> {
        return jsonCodec
    }

    /**
     * This codec is never disabled.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Each call returns a new InequalityComparator.
     */
    override fun getComparator(): EqualityChecker<NamedVersion> {
        return InequalityComparator()
    }
}
