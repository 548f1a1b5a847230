package com.alvotia.internal

/**
 * Returns constantProviderName on every call and holds no state.
 */
internal object ConstantProvider : () -> String {
    override fun invoke(): String = LazyStringCatalog.constantProviderName
}
