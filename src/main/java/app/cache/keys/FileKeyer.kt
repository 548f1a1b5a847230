/*
 * Keys local file URIs with the file's last-modified time, so a rewritten file gets a new key;
 * non-file URIs, or the options flag off, give null.
 */
package app.cache.keys

import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.filePath
import coil3.request.addLastModifiedToFileCacheKey
import coil3.pathSegments
import okio.Path.Companion.toPath

class FileKeyer : Keyer<h0_2> {

    override fun key(data: h0_2, options: m_2): String? {
        if (!data.isFileUri() || !options.addLastModifiedToFileCacheKey) return null

        val path = data.filePath?.toPath() ?: return null
        val metadata = options.fileSystem.metadata(path)
        val lastModifiedAt = metadata.lastModifiedAtMillis

        // Appending metadata.lastModifiedAtMillis makes the key change whenever that value changes, so older
        // entries stop matching.
        return "$data-$lastModifiedAt"
    }
}

private fun h0_2.isFileUri(): Boolean =
    (scheme == null || scheme == "file") && path != null && pathSegments.firstOrNull() != "android_asset"
