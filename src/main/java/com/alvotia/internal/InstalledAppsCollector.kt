/*
 * Collects the names of listed classes that can be loaded, plus selected metadata of the cached
 * package, and hands them to the callback under a lazily read key. dispatch fills metadataList and
 * packageList from the settings store, and collectMetadata reads metadataList, so calling it
 * before dispatch throws for an uninitialized property. runCatching catches any failure while
 * building and passes it on as a failed Result.
 */
package com.alvotia.internal

/**
 * Collect information from [PackageInfoProvider] using [ListKeys]
 * into a generic [KeyValueBundle].
 */
class InstalledAppsCollector(
   private val appContext: PackageInfoProvider,
   private val settings: ListKeys,
) : Callbacks<KeyValueBundle> {

   private lateinit var packageList: Set<String>
   private lateinit var metadataList: Set<String>
   private val versionKey = lazy { LazyStringCatalog.installedAppsKey.value }

   /**
    * Look up each key of [metadataList] in the metadata of the cached package.
    */
    fun collectMetadata(): HashMap<String, String>? {
        val metadataMap: HashMap<String, String> = HashMap<String, String>()

        val cachedPackage = appContext.cachedPackage
        cachedPackage?.metaData?.let { bundle ->
            metadataList.map { entry ->
                bundle.getString(entry)?.let { entry to it }
            }.forEach { pair ->
                pair?.let { metadataMap.put(it.first, it.second) }
            }
        }

        // Returns null, not an empty map, when there is no cached package; with a package but no
        // metadata bundle the map is empty.
        return metadataMap.takeIf { cachedPackage != null }
    }

    override val name: String get() {
        return versionKey.value
    }

    override fun dispatch(
        checkContext: GuardedCheckRunner,
        callback: RetryCallback,
    ) {
        val result = runCatching {
            // Uses the stored list, or listOne as its default; when the listKeyThree flag is true,
            // listOne is also added, and the set drops duplicates.
            metadataList = settings.store.getStringList(ListKeys.listKeyOne, ListKeys.listOne).toMutableSet().apply {
                settings.store.getBoolean(ListKeys.listKeyThree, false).takeIf { it }?.let { addAll(ListKeys.listOne) }
            }

            packageList = settings.store.getStringList(ListKeys.listKeyTwo, ListKeys.listTwo).toMutableSet().apply {
                settings.store.getBoolean(ListKeys.listKeyThree, false).takeIf { it }?.let { addAll(ListKeys.listTwo) }
            }

            @Suppress("SwallowedException")
            ObjectBinding(
                versionKey.value,
                KeyValueBundle(
                    packageList.filter { eachClassName ->
                        try {
                            Class.forName(eachClassName)
                            true
                        } catch (e: Throwable) {
                            // Classes that cannot be loaded are left out.
                            false
                        }
                    },
                    collectMetadata()
                )
            )
        }

        callback.invoke(result)
    }
}
