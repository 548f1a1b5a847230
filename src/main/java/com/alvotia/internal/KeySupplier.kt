package com.alvotia.internal

/** Supplies the name under which the files directory path is reported. */
internal object KeySupplier : () -> String {
    /**
     * This is the same catalog key FilesDirProvider reports under, so name and the NamedValue key
     * match.
     */
    override fun invoke(): String {
        return LazyStringCatalog.filesDirName.value
    }
}
