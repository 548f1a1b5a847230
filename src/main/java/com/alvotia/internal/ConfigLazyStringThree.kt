package com.alvotia.internal

/**
 * Defers reading the third config label until the supplier is invoked.
 */
internal object ConfigLazyStringThree : () -> String {
    override fun invoke(): String {
        return LazyStringCatalog.thirdConfigLabel.value
    }
}
