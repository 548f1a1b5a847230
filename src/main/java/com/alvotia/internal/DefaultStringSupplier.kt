package com.alvotia.internal

object DefaultStringSupplier : () -> String {

    /**
     * Lets the catalog's default text be used wherever a () -> String is expected.
     */
    override fun invoke(): String = LazyStringCatalog.defaultText.value

}
