/*
 * Supplies the catalog payload name and serves as the lazy initializer for DeviceInfoCollector's
 * name.
 */
package com.alvotia.internal

internal object TagLazyProvider : () -> String {
    override fun invoke(): String {
        return LazyStringCatalog.payloadName.value
    }
}
