/*
 * Supplies the value of LazyStringCatalog.stringsLazy each time it is invoked.
 */
package com.alvotia.internal

internal object LazyStringSupplier : () -> String {

    override fun invoke(): String {
        return LazyStringCatalog.stringsLazy.value
    }
}
