package app.cache.keys

import android.content.ContentResolver
import coil3.request.Options as m_2
import coil.setup.h0_2

class ResourceKeyer : Keyer<h0_2> {

    override fun key(data: h0_2, options: m_2): String? {
        // Only the android.resource scheme gets a key, suffixed with a value derived from the
        // resources configuration.
        return if (data.c() == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${g1.h0_2.d(options.context.resources.configuration)}"
        } else {
            null
        }
    }
}
