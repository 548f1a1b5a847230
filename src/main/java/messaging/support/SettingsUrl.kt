package messaging.support

import android.net.Uri

/**
 * Extracts the scheme and authority from the settings URL.
 */
internal fun ChannelKeyFields.extractOrigin(): String {
    val parsedUrl = Uri.parse(settingsUrl)

    // Keeps only scheme and authority; path, query and fragment are dropped.
    return Uri.Builder()
        .scheme(parsedUrl.scheme)
        .encodedAuthority(parsedUrl.encodedAuthority)
        .build()
        .toString()
}
