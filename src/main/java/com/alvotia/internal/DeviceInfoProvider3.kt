/*
 * Reports the ListDiffer's diffs as a NamedList under a catalog-supplied name. Any exception
 * reaches the callback as a failed Result.
 */
package com.alvotia.internal

internal class DeviceInfoProvider3(private val source: ListDiffer) : Callbacks<List<StringTriple>> {
    private val deviceIdLazy = lazy { LazyStringCatalog.deviceInfoName() }
    override val name: String by deviceIdLazy

    override fun dispatch(
        runner: GuardedCheckRunner,
        callback: RetryCallback
    ) = callback(runCatching {
        NamedList(name, source.computeDiffs())
    })
}
