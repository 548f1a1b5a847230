package com.alvotia.internal

import java.io.File

internal object ExistingCacheFileResolver : (File) -> String? {
    override fun invoke(file: File): String? {
        val name = file.name
        if (!name.startsWith(LazyStringCatalog.prefix())
            || !name.endsWith(LazyStringCatalog.suffix())
        ) return null

        // Only the suffix is removed, so the returned id still starts with the prefix, and the
        // lookup path includes it.
        val registryId = name.removeSuffix(LazyStringCatalog.suffix())
        val foundRefFile = File("${LazyStringCatalog.directory()}$registryId")
        // A matching name alone is not enough; the referenced file must exist.
        if (!foundRefFile.exists()) return null
        return registryId
    }
}
