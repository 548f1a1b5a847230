/*
 * Supplies one catalog string as a no-argument function, usable wherever a () -> String is
 * expected.
 */
package com.alvotia.internal

object ConstantStringProvider : () -> String {
    override fun invoke(): String = LazyStringCatalog.constantProviderValue.value
}
