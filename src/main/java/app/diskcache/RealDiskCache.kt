/*
 * Adapts a DiskLruCache to the DiskCache interface: openEditor and openSnapshot pass the caller's
 * key through hashKey, look it up in the LRU cache and wrap any result in RealEditor or
 * RealSnapshot. Each entry holds two files, index 0 for metadata and index 1 for data, and both
 * wrappers map their properties to those indexes. A null from the LRU cache is passed on as null.
 */
package app.diskcache

import kotlin.coroutines.CoroutineContext
import okio.ByteString
import okio.FileSystem
import okio.Path

/** A key-value cache that stores entries on the file system. */
class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupCoroutineContext: CoroutineContext,
) : DiskCache {

    /**
     * valueCount is 2 because each entry keeps the metadata and data files that the wrappers below
     * read.
     */
    private val lruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupCoroutineContext = cleanupCoroutineContext,
        maxSize = maxSize,
        appVersion = 3,
        valueCount = 2,
    )

    override fun openEditor(key: String): DiskCache.Editor? {
        return lruCache.edit(hashKey(key))?.let(::RealEditor)
    }

    override fun openSnapshot(key: String): DiskCache.Snapshot? {
        return lruCache.get(hashKey(key))?.let(::RealSnapshot)
    }

    private fun hashKey(key: String): String {
        return ByteString.d.d(key).C().l()
    }

    class RealSnapshot(private val delegate: DiskLruCache.LruSnapshot) : DiskCache.Snapshot {
        override val metadata: Path
            get() = delegate.file(0)

        override val data: Path
            get() = delegate.file(1)

        override fun edit(): RealEditor? {
            return delegate.edit()?.let(::RealEditor)
        }

        override fun close() {
            delegate.close()
        }
    }

    class RealEditor(private val delegate: DiskLruCache.LruEditor) : DiskCache.Editor {
        override val metadata: Path
            get() = delegate.file(0)

        override val data: Path
            get() = delegate.file(1)

        override fun commitAndOpenSnapshot(): RealSnapshot? {
            return delegate.commitAndGet()?.let(::RealSnapshot)
        }

        override fun abort() {
            delegate.abort()
        }
    }
}
