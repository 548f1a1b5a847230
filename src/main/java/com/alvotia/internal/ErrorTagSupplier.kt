package com.alvotia.internal

/**
 * Supplies the key-store result name from StringTable.
 */
internal object ErrorTagSupplier : () -> String {
    override fun invoke(): String {
        return StringTable.keyStoreResultName.value
    }
}
