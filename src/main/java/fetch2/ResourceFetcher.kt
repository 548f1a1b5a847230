/*
 * Maps a drawable resource id to an `android.resource` URI, or to null when the id does not
 * resolve in the request's context.
 */
package fetch2

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import coil3.request.Options as m_2
import coil3.Uri as h0_2
import coil3.toUri

class ResourceFetcher : Fetcher<Int, h0_2?> {

    override fun fetch(data: Int, options: m_2) = resourceUri(data, options)

    /** Map the resource [data] to an `android.resource` URI, or null if no such resource exists. */
    fun resourceUri(@DrawableRes data: Int, options: m_2): h0_2? {
        if (!resourceExists(data, options.context)) return null
        // The URI is built from the context's package name and the numeric id, not from the entry
        // name.
        return "android.resource://${options.context.packageName}/$data".toUri()
    }

    fun resourceExists(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            // An id that cannot be resolved throws NotFoundException, which is turned into false.
            context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }
}
