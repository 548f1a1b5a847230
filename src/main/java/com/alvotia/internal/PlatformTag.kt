package com.alvotia.internal

internal sealed class PlatformTag(
    val tag: String,
) {
    /**
     * Each tag name is read from LazyStringCatalog when its object is first initialized.
     */
    internal object PrimaryPlatformTag : PlatformTag(LazyStringCatalog.primaryTagName())
    internal object SecondaryPlatformTag : PlatformTag(LazyStringCatalog.secondaryTagName())
    internal object TertiaryPlatformTag : PlatformTag(LazyStringCatalog.tertiaryTagName())
    companion object {
        /**
         * The list is built only on first access.
         */
        private val lazyAllValues = lazy {
            listOf(
                PrimaryPlatformTag,
                SecondaryPlatformTag,
                TertiaryPlatformTag,
            )
        }
    }
}
