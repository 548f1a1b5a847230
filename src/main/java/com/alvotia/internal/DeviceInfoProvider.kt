package com.alvotia.internal

import android.content.Context

internal class DeviceInfoProvider(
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
                        // from the context. In order: firstInstallTime, lastUpdateTime, versionCode,
                        // versionName (the snapshot's authority, as EventRecordMapper reads it),
                        // installer, processName, themeUsed, taskAffinity, label.
                        EventRecord(
                            it.firstInstallTime,
                            it.lastUpdateTime,
                            it.versionCode,
                            it.authority,
                            it.installerPackage,
                            it.processName,
                            context.applicationInfo.className,
                            it.taskAffinity,
                            it.label,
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
