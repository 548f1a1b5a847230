package cachekey

import android.content.ContentResolver
import android.net.Uri
import request.Argument
import util.hashConfiguration

/** Add support for [Uri] keys; android.resource keys take the configuration into account */
class UriCacheKey : CacheKey<Uri> {

    /**
     * The key for android.resource URIs includes the configuration hash, because the same resource
     * can resolve to different files under different configurations.
     */
    override fun key(data: Uri, options: Argument) = if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        "$data-${hashConfiguration(options.context.resources.configuration)}"
    } else {
        "$data"
    }
}
