package com.alvotia.internal

internal class ListFetcher(
    private val fileHelper: FileHelper,
    private val config: FlagsB,
    private val extraSources: ExternalStorageProbe
) : Callbacks<List<String>> {
    private val lazyName by lazy { StringTable.listFetcherName() }

    override val name: String
        get() = lazyName

    override fun dispatch(
        c: GuardedCheckRunner,
        k: RetryCallback
    ) {
        // Any exception while building the value ends up as a failed Result; k is invoked exactly
        // once either way.
        runCatching {
            val dangerousApps        = config.remoteConfig.getStringList(FlagsB.DANGEROUS_APPS_KEY, FlagsB.DANGEROUS_APPS_DEFAULT).toMutableSet()
            // Dangerous-app defaults are merged unless the flag says otherwise (default true);
            // welcome and suspicious defaults are merged only when their flags are true (default
            // false).
            if (config.remoteConfig.getBoolean(FlagsB.MERGE_DANGEROUS_APPS_DEFAULT_KEY, true)) dangerousApps += FlagsB.DANGEROUS_APPS_DEFAULT

            val welcomeApps        = config.remoteConfig.getStringList(FlagsB.WELCOME_APPS_KEY, FlagsB.WELCOME_APPS_DEFAULT).toMutableSet()
            if (config.remoteConfig.getBoolean(FlagsB.MERGE_WELCOME_APPS_DEFAULT_KEY, false)) welcomeApps += FlagsB.WELCOME_APPS_DEFAULT

            val whitelist = dangerousApps + welcomeApps

            val suspicious     = config.remoteConfig.getStringList(FlagsB.SUSPICIOUS_APPS_KEY, FlagsB.SUSPICIOUS_APPS_DEFAULT).toMutableSet()
            if (config.remoteConfig.getBoolean(FlagsB.MERGE_SUSPICIOUS_APPS_DEFAULT_KEY, false)) suspicious += FlagsB.SUSPICIOUS_APPS_DEFAULT

            // The sets remove duplicates among app names, but storage paths are appended as
            // returned.
            val blacklistedPaths = (whitelist + suspicious + extraSources.getStoragePaths()).toList()

            // A failure of the native lookup yields a null value
            val list = runCatching {
                // Without the native library, fep is not called and the value is null.
                if (NativeLoader.nativeLoaded.value) fileHelper.fep(blacklistedPaths) else null
            }.getOrNull()
            PropertyBinding2(
                name = name,
                value = list,
                marshaller = BindingSetter(ListValue(list))
            )
        }.let(k::invoke)
    }
}
