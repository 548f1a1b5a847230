package com.alvotia.internal

/**
 * Supplies the boot-count property name from LazyStringCatalog.
 */
internal object BootSessionIdSupplier : () -> String {
  override fun invoke(): String {
    return LazyStringCatalog.bootCountName.value
  }
}
