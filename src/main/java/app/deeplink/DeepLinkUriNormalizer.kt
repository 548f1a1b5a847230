package app.deeplink

import android.net.Uri

/**
 * Normalizes almost correct deep link Uris that have small problems, like not matching host structure.
 */
object DeepLinkUriNormalizer {

    /**
     * Normalizes a deep link uri written with two slashes after the scheme into the form with three slashes.
     * Any uri that does not need normalization is returned as it was passed.
     *
     * @param uri the Uri to normalize.
     *
     * @return the normalized or not normalized Uri.
     */
    fun normalize(uri: Uri): Uri {
        return if (needsNormalization(uri)) {
            val uriString = uri.toString()
            Uri.parse(uriString.replace("cydaza://", "cydaza:///"))
        } else {
            uri
        }
    }

    /**
     * Checks if a Uri needs normalization or not.
     *
     * @param uri the Uri to check.
     *
     * @return true if the Uri needs normalization, otherwise false.
     */
    fun needsNormalization(uri: Uri): Boolean {
        val uriString = uri.toString()
        // True for any uri without the triple-slash form, including other schemes, whose text the
        // replace then leaves unchanged.
        return !uriString.contains("cydaza:///")
    }
}
