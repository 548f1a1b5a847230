package com.alvotia.internal

import org.json.JSONObject

/**
 * Combines JSON conversion, the AppInfoProvider transport and an InequalityComparator into one
 * Codec for IdentityRecord.
 */
internal class SessionSource : Factories<IdentityRecord> {
    val store: AppInfoProvider = AppInfoProvider()

    object AccountParser : (JSONObject) -> IdentityRecord {
        override fun invoke(json: JSONObject): IdentityRecord {
            val appIdKey = ConfigKeys7.keyFirst
            // appId and sdkVersion are optional; a missing or JSON null key yields null.
            val appId = json.let { if (!json.isNull(appIdKey)) json.getString(appIdKey) else null }
            val sdkVersionKey = ConfigKeys7.keySecond
            val sdkVersion = json.let { if (!json.isNull(sdkVersionKey)) json.getString(sdkVersionKey) else null }
            val packageNameKey = ConfigKeys7.keyThird
            // packageName and signature are required; a missing or JSON null key throws
            // IllegalArgumentException.
            val packageName = if (json.isNull(packageNameKey)) throw IllegalArgumentException("Non-nullable field missing in JSON.") else json.getString(packageNameKey)
            val signatureKey = ConfigKeys7.keyFourth
            val signature = if (json.isNull(signatureKey)) throw IllegalArgumentException("Non-nullable field missing in JSON.") else json.getString(signatureKey)
            return IdentityRecord(
                appId = appId,
                sdkVersion = sdkVersion,
                packageName = packageName,
                signature = signature,
            )
        }
    }

    object AccountSerializer : (IdentityRecord) -> JSONObject {
        override fun invoke(record: IdentityRecord): JSONObject {
            val keyName = ConfigKeys7.keyFirst
            return JSONObject().apply {
                // Optional fields are written only when set, matching how AccountParser treats
                // absent keys.
                if (record.appId != null) put(ConfigKeys7.keyFirst, record.appId)
                if (record.sdkVersion != null) put(ConfigKeys7.keySecond, record.sdkVersion)
                put(ConfigKeys7.keyThird, record.packageName)
                put(ConfigKeys7.keyFourth, record.signature)
            }
        }
    }

    /**
     * getSerializer returns this single instance on every call.
     */
    val channel: JsonConverter<IdentityRecord> = JsonConverter(AccountSerializer, AccountParser)

    override fun isEnabled(): Boolean = true

    override fun getSerializer(): StringCodec<IdentityRecord> = channel

    /**
     * store is created once per SessionSource and reused by every getTransport call.
     */
    override fun getTransport(): Callbacks<IdentityRecord> = store

    override fun getComparator(): EqualityChecker<IdentityRecord> = InequalityComparator()
}
