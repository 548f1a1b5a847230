package com.alvotia.internal

internal class StringListCollector(
    private val prefs: PolicyDefaultsA,
    private val store: ListConfig
) : Callbacks<List<String>> {
    /**
     * Stays null until a dispatch gets past reading the prefs, and each dispatch replaces it.
     */
    var selectedNames: Set<String>? = null
    override val name by lazy { LazyStringCatalog.listName() }
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) =
        callback(
            runCatching {
                val dirty = prefs.getConfig().run {
                    getStringList(PolicyDefaultsA.getConfigKey(), PolicyDefaultsA.getDefaultNames())
                        .toMutableSet().apply {
                            // When the merge flag is set, the defaults are added to the stored
                            // names, and the set drops duplicates.
                            if (getBoolean(PolicyDefaultsA.getMergeKey(), false)) {
                                addAll(PolicyDefaultsA.getDefaultNames())
                            }
                        }
                }
                // Names are lowercased before loading, so stored entries that differ only by case
                // end up as one.
                selectedNames = dirty.toMutableSet().toLowerCaseSet()
                val handle = store.loadList(LazyStringCatalog.listKey, selectedNames)
                Result.success(NamedList(name, handle, ActionAdapter(SetListAction(handle))))
            }.getOrElse { t ->
                Result.failure(t)
            }
        )
}
