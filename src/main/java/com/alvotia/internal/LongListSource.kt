/*
 * Exposes LongListStore as a named source. dispatch ignores keys and passes render, wrapped with
 * this source, to fetchAsync.
 */
package com.alvotia.internal

class LongListSource(private val source: LongListStore) : Callbacks<List<Long?>> {
    override val name: String by lazy {
        LazyStringCatalog.longListSourceName
    }

    override fun dispatch(
        keys: GuardedCheckRunner,
        render: (Result<SectionList<List<Long?>>>) -> Unit
    ) {
        source.fetchAsync(ListResultWrapper(render, this))
    }
}
