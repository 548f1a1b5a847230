package app.diskcache

import coil3.disk.DiskCache
import okio.FileSystem

/**
 * Kept separate so the cache is built once, on the first read of default, and then shared.
 */
private val lazyDefault = lazy { createDefaultCache() }

/**
 * Gets the default disk cache instance.
 * This is lazily initialized on first access.
 */
val default: DiskCache by lazyDefault

/**
 * Creates a default disk cache in the "coil3_disk_cache" directory.
 */
fun createDefaultCache(): DiskCache {
    val cacheDirectory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"

    return DiskCache.Builder()
        .directory(cacheDirectory)
        .build()
}

fun defaultDiskCache(): DiskCache {
    return default
}
