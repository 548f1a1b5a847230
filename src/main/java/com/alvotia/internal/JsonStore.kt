package com.alvotia.internal

/**
 * Persists the installed-apps collection as JSON through the Config serializer pair, using keys
 * from ListKeys built on the given config.
 */
internal class JsonStore(config: RemoteConfig, packageInfoProvider: PackageInfoProvider) :
    Factories<KeyValueBundle> {
    override val isEnabled: Boolean = true

    override val storage: Callbacks<KeyValueBundle> =
        com.alvotia.internal.InstalledAppsCollector(
            packageInfoProvider = packageInfoProvider,
            keysListFactory = com.alvotia.internal.ListKeys(config),
        )

    override val cache: StringCodec<KeyValueBundle> =
        com.alvotia.internal.JsonConverter(
            com.alvotia.internal.ConfigSerializer,
            com.alvotia.internal.ConfigDeserializer,
        )

    /**
     * This is a getter, so every access returns a new InequalityComparator.
     */
    override val comparator: EqualityChecker<KeyValueBundle>
        get() = com.alvotia.internal.InequalityComparator()
}
