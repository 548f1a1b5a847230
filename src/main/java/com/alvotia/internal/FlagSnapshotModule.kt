/*
 * Supplies the parts a Factories implementation needs for FlagSnapshot: storage built from the
 * given StorageInfo, a JSON converter and a comparator. The converter pairs a serializer that
 * delegates to SettingsJsonEncoder.toJson with a parser that reads key constants declared on that
 * same object.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class FlagSnapshotModule(storageInfo: StorageInfo) : Factories<FlagSnapshot> {
    /**
     * Created once per module, so every getTransport call returns this same instance.
     */
    private val storage = StorageInfoProvider(storageInfo)

    override fun isEnabled(): Boolean =
        true
    /**
     * Built once, while getComparator creates a new InequalityComparator on each call.
     */
    private val serializer = JsonConverter(FlagSnapshotJsonSerializer, FlagSnapshotJsonParser)
    override fun getSerializer(): StringCodec<FlagSnapshot> = serializer
    override fun getTransport(): Callbacks<FlagSnapshot> =
        storage

    override fun getComparator(): EqualityChecker<FlagSnapshot> =
        InequalityComparator<FlagSnapshot>()

    private object FlagSnapshotJsonParser : (JSONObject) -> FlagSnapshot {

        // Only enabled is required; a missing or JSON-null value there throws
        // IllegalArgumentException. Every other field becomes null when its key is absent or null,
        // so an object holding just KEY_NAME true parses to enabled true with all times and flags
        // null.
        override fun invoke(json: JSONObject): FlagSnapshot {
            return FlagSnapshot(
                enabled = if (!json.isNull(SettingsJsonEncoder.KEY_NAME)) {
                    json.getBoolean(SettingsJsonEncoder.KEY_NAME)
                } else {
                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                },
                primaryFlag = if (!json.isNull(SettingsJsonEncoder.KEY_FLAG_ONE)) {
                    json.getBoolean(SettingsJsonEncoder.KEY_FLAG_ONE)
                } else {
                    null
                },
                primaryTime = if (!json.isNull(SettingsJsonEncoder.KEY_LONG_ONE)) {
                    // The time fields are read with getLong and the flags with getBoolean; a value
                    // that cannot be converted makes the getter throw JSONException.
                    json.getLong(SettingsJsonEncoder.KEY_LONG_ONE)
                } else {
                    null
                },
                secondaryTime = if (!json.isNull(SettingsJsonEncoder.KEY_LONG_TWO)) {
                    json.getLong(SettingsJsonEncoder.KEY_LONG_TWO)
                } else {
                    null
                },
                secondaryFlag = if (!json.isNull(SettingsJsonEncoder.KEY_FLAG_TWO)) {
                    json.getBoolean(SettingsJsonEncoder.KEY_FLAG_TWO)
                } else {
                    null
                },
                tertiaryTime = if (!json.isNull(SettingsJsonEncoder.KEY_LONG_THREE)) {
                    json.getLong(SettingsJsonEncoder.KEY_LONG_THREE)
                } else {
                    null
                },
                lastTime = if (!json.isNull(SettingsJsonEncoder.KEY_LONG_FOUR)) {
                    json.getLong(SettingsJsonEncoder.KEY_LONG_FOUR)
                } else {
                    null
                }
            )
        }

    }

    private object FlagSnapshotJsonSerializer : (FlagSnapshot) -> JSONObject {

        override fun invoke(model: FlagSnapshot): JSONObject = SettingsJsonEncoder.toJson(model)

    }
}
