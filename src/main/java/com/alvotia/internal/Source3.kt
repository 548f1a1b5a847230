package com.alvotia.internal

/**
 * Each subclass is a singleton whose label is read from LazyStringCatalog when that object is
 * first initialized.
 */
sealed class Source3(
    val label: String
) {
    object KqSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.kqSourceLabel()
    )


    object DSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.dSourceLabel()
    )


    object LxSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.lxSourceLabel()
    )


    object NSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.nSourceLabel()
    )


    object ZarSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.zarSourceLabel()
    )


    object YqSource : com.alvotia.internal.Source3(
        label = LazyStringCatalog.yqSourceLabel()
    )


    companion object {

        /**
         * The list is built on first access, and its order differs from declaration order: NSource
         * comes first and DSource last.
         */
        private val sources: List<Source3> by lazy {
            listOf(
                NSource,
                LxSource,
                ZarSource,
                YqSource,
                KqSource,
                DSource,
            )
        }
    }
}
