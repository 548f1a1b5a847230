package com.alvotia.internal

/**
 * Supplies the shared value from LazyStringCatalog each time it is invoked.
 */
internal object ConstantSupplier : () -> Any? {
  override fun invoke(): Any? {
    return LazyStringCatalog.sharedValue()
  }
}
