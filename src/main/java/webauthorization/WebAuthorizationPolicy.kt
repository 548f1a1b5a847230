package webauthorization

import android.net.Uri
import flavor.AppBuildResource

/**
 * Credentials go only over https; builds that talk to a test environment may also send them over
 * plain http.
 */
class WebAuthorizationPolicy(private val appBuildResource: AppBuildResource) : ShouldAllowWebAuthorization {

    override fun isAllowed(url: String): Boolean =
        when (Uri.parse(url).scheme) {
            "https" -> true
            "http" -> appBuildResource.getEnvironment()
            else -> false
        }
}
