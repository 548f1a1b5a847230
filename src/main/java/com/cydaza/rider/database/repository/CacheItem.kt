package com.cydaza.rider.database.repository

import app.cache.CacheEntryMeta

/**
 * Serialized with Gson by [CacheItemGsonAdapter]; marked with [DontObfuscate] so that its field names are not
 * obfuscated.
 */
@DontObfuscate
class CacheItem<T>(
    val value: T,
    version: Int,
    timestamp: Long
) : CacheEntryMeta(version, timestamp)
