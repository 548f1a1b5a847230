package com.alvotia.internal

/** Static description for [SignalCollector]. */
internal class SignalCollectorSpec(
    config: RemoteConfig,
    packageInfoProvider: PackageInfoProvider,
    appListSnapshotManager: AppListSnapshotManager,
    accessibilityServicesCache: AccessibilityServicesCache,
    scanOptions: ScanOptions,
) : Factories<PolicyLists> {
    private val pipeline = SignalCollector(packageInfoProvider, appListSnapshotManager, accessibilityServicesCache, ConfigKeys5(config), scanOptions)
    private val flow = JsonConverter(ConfigJsonSerializer, ConfigJsonParser)
    override val serializer: StringCodec get() = flow
    override val transport: Callbacks<PolicyLists> get() = pipeline
    override val isEnabled: Boolean get() = true
    /**
     * A new InequalityComparator is built on every read, and isEnabled is fixed at true, so this
     * spec never switches collection off.
     */
    override val comparator: EqualityChecker<PolicyLists> get() = InequalityComparator()
}
