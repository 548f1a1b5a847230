/*
 * dispatch fills three path sets from the config store, each read with a default list, and a
 * boolean flag can add that default list on top of the configured values. It then reads storage
 * paths from the probe and combines everything. The lateinit sets are assigned only inside
 * dispatch, so calling combinedPaths before that throws UninitializedPropertyAccessException. Any
 * error is caught and delivered to the callback as a failure.
 */
package com.alvotia.internal

/**
 * Collects candidate paths from configuration, from [ExternalStorageProbe] and from an
 * environment variable, keeping only the ones accepted by [FileHelper].
 */
class RootProbe(
    private val fileSource: FileHelper,
    private val envReader: EmptyHolder3,
    private val config: ListConfigKeys,
    private val pathRepository: ExternalStorageProbe,
) : Callbacks<ScanFilterConfig> {
    private val nameLazy: Lazy<String> = lazy(LazyStringFactory)

    private object LazyStringFactory : () -> String {
        override fun invoke(): String = LazyStringCatalog.rootProbeName.value
    }
    /**
     * Reassigned on every dispatch, so the values from a previous run are replaced rather than
     * merged.
     */
    private lateinit var knownPaths: MutableSet<String>
    private lateinit var extraPaths: MutableSet<String>
    private lateinit var binPaths: MutableSet<String>
    private lateinit var systemPaths: Set<String>

    override val name: String get() = nameLazy.value

    /**
     * Returns null when the variable is unset or reading it throws. Otherwise it splits on ':' and
     * keeps the entries that FileHelper.exists accepts with requiredSuffix; for example, "/a:/b"
     * where only /b passes gives ["/b"].
     */
    private fun readEnvPaths(): List<String>? {
        return runCatching {
            System.getenv(envVarName)
        }.getOrNull()?.split(":")?.filter { FileHelper.exists(it, requiredSuffix) }
    }

    private fun combinedPaths(): List<String> {
        // The set union removes duplicates across the four sources, and the result is then
        // filtered with no suffix.
        val paths = knownPaths + binPaths + extraPaths + systemPaths
        return paths.filter { FileHelper.exists(it, null) }
    }

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k(runCatching {
            // SECONDARY_KEYS serves as the default list. With KEY_D true it is also added to the
            // configured values, and the set drops duplicates: a configured [x] becomes x plus
            // every secondary key.
            knownPaths = config.configStore.getStringList(
                ListConfigKeys.KEY_C,
                ListConfigKeys.SECONDARY_KEYS,
            ).toMutableSet().also { paths ->
                if (config.configStore.getBoolean(ListConfigKeys.KEY_D, false)) {
                    paths.addAll(ListConfigKeys.SECONDARY_KEYS)
                }
            }
            binPaths = config.configStore.getStringList(
                ListConfigKeys.KEY_A,
                ListConfigKeys.PRIMARY_KEYS,
            ).toMutableSet().also { paths ->
                if (config.configStore.getBoolean(ListConfigKeys.KEY_B, true)) {
                    paths.addAll(ListConfigKeys.PRIMARY_KEYS)
                }
            }
            extraPaths = config.configStore.getStringList(
                ListConfigKeys.KEY_E,
                ListConfigKeys.FALLBACK_KEYS,
            ).toMutableSet().also { paths ->
                if (config.configStore.getBoolean(ListConfigKeys.KEY_F, false)) {
                    paths.addAll(ListConfigKeys.FALLBACK_KEYS)
                }
            }
            systemPaths = pathRepository.getStoragePaths()
            // The environment result may be null and is passed to ScanFilterConfig as it is.
            ArrayEntry(name, ScanFilterConfig(combinedPaths(), readEnvPaths()))
        })
    }

    companion object {
        private val envVarName: String
            get() = LazyStringCatalog.rootProbeEnvVar.value
        private val requiredSuffix: String
            get() = LazyStringCatalog.rootProbeEntryName.value
    }
}
