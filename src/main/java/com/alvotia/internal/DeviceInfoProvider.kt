package com.alvotia.internal

import android.content.Context

class DeviceInfoProvider(
    private val context: Context,
    private val source: PackageInfoProvider,
) : Callbacks<EventRecord> {

    private val mapper = EventRecordMapper()

    /**
     * Computed on first use, then reused for every entry.
     */
    private val lazyName: String by lazy(LazyStringSupplier)

    override val name: String get() = lazyName

    override fun dispatch(
        checkContext: GuardedCheckRunner,
        callback: RetryCallback,
    ) {
        // Any throwable while reading package info reaches the callback as a failure instead of
        // propagating.
        val result = runCatching {
            val packageInfo = source.getCachedPackage()

            // A missing cached package still reports success, with a null batch.
            if (packageInfo == null) {
                ContextEntry(name, null)
            } else {
                val signalBatch = with(mapper) {
                    packageInfo.let {
                        // Every field comes from the cached package except themeUsed, which comes
                        // from the context.
                        EventRecord(
                            firstInstallTime = it.firstInstallTime,
                            lastUpdateTime = it.lastUpdateTime,
                            versionCode = it.versionCode,
                            versionName = it.versionName,
                            installer = it.installerPackage,
                            processName = it.processName,
                            themeUsed = context.applicationInfo.className,
                            taskAffinity = it.taskAffinity,
                            label = it.label,
                        )
                    }
                }

                ContextEntry(name, signalBatch)
            }
        }

        callback(result)
    }

    object LazyStringSupplier : () -> String {

        override fun invoke(): String = LazyStringCatalog.deviceInfoName.value

    }

}
