package com.alvotia.internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object LazyStringProvider : Lambda<String>(0), Function0<String> {
    /**
     * The first call forces the lazy value; a non-String value throws ClassCastException.
     */
    override fun invoke() = LazyStringCatalog.lazyValue.value as String
}
