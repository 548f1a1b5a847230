package com.alvotia.internal

/**
 * Supplies the shared value from StringTable each time it is invoked.
 */
internal object ConstantSupplier : () -> Any? {
  override fun invoke(): Any? {
    return StringTable.sharedValue()
  }
}
