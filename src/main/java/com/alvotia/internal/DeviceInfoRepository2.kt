/*
 * Wires a ProfileInfo source to its JSON storage form and its change comparison. A
 * SnapshotProvider2 built over the given reader supplies the values. JsonConverter encodes them
 * through ProfileInfo2.toJson and decodes the eleven string fields back. Each read of comparator
 * returns a new InequalityComparator.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class DeviceInfoRepository2(reader: ReflectiveFieldReader) : Factories<ProfileInfo> {

    override val transport = SnapshotProvider2(reader)
    override val isEnabled = true

    /**
     * Decoding fills the constructor in key order, one through eleven. stringOrNull checks isNull
     * first, so a key that is absent or holds JSON null becomes a null field instead of making
     * getString throw.
     */
    override val storage: StringCodec<ProfileInfo> = JsonConverter(
        encode = { ProfileInfo2.toJson(it) },
        decode = { json ->
            ProfileInfo(
                json.stringOrNull(ProfileInfo2.jsonKeyOne),
                json.stringOrNull(ProfileInfo2.jsonKeyTwo),
                json.stringOrNull(ProfileInfo2.jsonKeyThree),
                json.stringOrNull(ProfileInfo2.jsonKeyFour),
                json.stringOrNull(ProfileInfo2.jsonKeyFive),
                json.stringOrNull(ProfileInfo2.jsonKeySix),
                json.stringOrNull(ProfileInfo2.jsonKeySeven),
                json.stringOrNull(ProfileInfo2.jsonKeyEight),
                json.stringOrNull(ProfileInfo2.jsonKeyNine),
                json.stringOrNull(ProfileInfo2.jsonKeyTen),
                json.stringOrNull(ProfileInfo2.jsonKeyEleven),
            )
        },
    )

    override val comparator: EqualityChecker<ProfileInfo>
        get() = InequalityComparator()

    private fun JSONObject.stringOrNull(key: String): String? = if (!isNull(key)) getString(key) else null
}
