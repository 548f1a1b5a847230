/*
 * Keys android.resource URIs by the URI plus the current configuration's night-mode bits, so light
 * and dark variants cache separately; other schemes give null.
 */
package app.cache.keys

import android.content.ContentResolver
import coil3.request.Options as m_2
import coil3.Uri as h0_2
import android.content.res.Configuration

class ResourceKeyer : Keyer<h0_2> {

    override fun key(data: h0_2, options: m_2): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            null
        }
    }
}
