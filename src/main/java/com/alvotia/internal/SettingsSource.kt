package com.alvotia.internal

internal class SettingsSource(
    config: RemoteConfig,
    snapshots: AppListSnapshotManager,
) : Factories<ChecksResult> {

    private val service = EventBatchFetcher(config, snapshots)
    /**
     * The encode slot takes the function that turns a ChecksResult into JSON, and the decode slot
     * takes the one that builds a ChecksResult from JSON.
     */
    private val codec = JsonConverter(
        encode = SettingsFromJsonFunc,
        decode = SettingsToJsonFunc,
    )
    private val differ = SettingsDiffer()

    override val transport: Callbacks<out ChecksResult> get() = service
    override val serializer: StringCodec<ChecksResult> get() = codec
    override val isEnabled: Boolean get() = true
    override val comparator: EqualityChecker<ChecksResult> get() = differ
}
