package com.alvotia.internal

/** Supplies the name under which the `android_id` value is reported. */
internal object AndroidIdSupplier : () -> String {
    /**
     * This is the same catalog key AndroidIdProvider reports under, so name matches the NamedValue
     * key.
     */
    override fun invoke(): String {
        return LazyStringCatalog.androidIdKey.value
    }
}
