package cachekey

import request.Argument
import java.io.File

/** Add support for [File] keys, which can also generate a new cache key if the underlying file is modified. */
class FileCacheKey(
    private val addLastModifiedToFileCacheKey: Boolean
) : CacheKey<File> {

    /**
     * With the flag on, a changed modification time gives a new key, e.g. "/img/a.png:1700000"
     * instead of "/img/a.png".
     */
    override fun key(data: File, options: Argument) = if (addLastModifiedToFileCacheKey) {
        "${data.path}:${data.lastModified()}"
    } else {
        data.path
    }
}
