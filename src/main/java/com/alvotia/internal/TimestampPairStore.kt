package com.alvotia.internal

import org.json.JSONObject

internal class TimestampPairStore internal constructor(
    subscribers: PackageInfoProvider,
    permissionChecker: PermissionChecker2,
) : Factories<TimeWindow> {
    /**
     * Created once per store; transport returns this same instance on every read.
     */
    private val helper = PermissionSnapshotProvider(subscribers, permissionChecker)

    override val isEnabled: Boolean = true
    override val transport: Callbacks<TimeWindow>
        get() = helper
    /**
     * Forward writes and reverse reads the same two keys. Both bounds are required: a missing or
     * JSON-null key throws IllegalArgumentException, so a partial window is rejected instead of
     * defaulted.
     */
    override val serializer: JsonConverter<TimeWindow> = JsonConverter(forward = { j ->
        val obj = JSONObject()
        obj.put(CipherStrings.decryptedFirst, j.startMs)
        obj.put(CipherStrings.decryptedSecond, j.endMs)
        obj
    }, reverse = { d ->
        TimeWindow(
            startMs = if (d.isNull(CipherStrings.decryptedFirst)) throw IllegalArgumentException(
                "Non-nullable field missing in JSON."
            ) else d.getLong(CipherStrings.decryptedFirst),
            endMs = if (d.isNull(CipherStrings.decryptedSecond)) throw IllegalArgumentException(
                "Non-nullable field missing in JSON."
            ) else d.getLong(CipherStrings.decryptedSecond),
        )
    })
    override val comparator: EqualityChecker<TimeWindow>
        get() = InequalityComparator<TimeWindow>()
}
