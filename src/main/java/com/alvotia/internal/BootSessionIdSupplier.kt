package com.alvotia.internal

/**
 * Supplies the boot-count property name from StringTable.
 */
internal object BootSessionIdSupplier : () -> String {
  override fun invoke(): String {
    return StringTable.bootCountName.value
  }
}
