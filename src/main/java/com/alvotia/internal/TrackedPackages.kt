package com.alvotia.internal

internal object TrackedPackages {
    internal val packageList: Lazy<List<String>> =
        lazy {
            listOf(
                LazyStringCatalog.primaryPackage.value,
                LazyStringCatalog.secondaryPackage.value,
            )
        }
    /**
     * Every read shares one list, built on first access.
     */
    internal val packages: List<String>
        get() = packageList.value
}
