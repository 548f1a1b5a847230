/*
 * Builds help-centre URLs from a Destination, extra query parameters and a request source. The
 * scope segment, optional path and header flag form the path, and the parameters are appended
 * after it.
 */
package app.help2

import app.user3.AppUserManager

class GetHelpInAppUrlUseCaseImpl(
    private val appUserResource: AppUserManager,
    environment: String
) : DestinationUrlBuilder {

    // Drops the "rider." subdomain from the environment URL.
    private val helpBaseUrl = environment.replace("https://rider.", "https://")

    override fun buildUrl(
        destination: Destination,
        params: List<QueryParam>,
        source: RequestSource
    ): String {
        // A destination's own scope wins. Otherwise the scope depends on whether the current user
        // is a company.
        val scopeName = destination.scope?.name ?: resolveUserTypeSegment().name

        // For example, a destination with no path and an app source gives a path that ends in the
        // scope name followed by ?headerAppDisabled=true.
        val path = "$helpBaseUrl/support/contact/examplecorp/mobile/$scopeName" +
            "${destination.path ?: ""}${getHeaderQuery(source)}"

        // Destination parameters come before the caller's. For example, a=1 and b=2 first join to
        // "&a=1&b=2". If the path has no '?', the leading '&' becomes '?'; otherwise the string is
        // appended unchanged after headerAppDisabled=true.
        val totalParams = destination.params + params

        // Each parameter is appended as "key=value" after '?' or '&', with no URL encoding.
        return path +
            totalParams.joinToString("") { "&${it.key}=${it.value}" }
                .let { if (it.isNotEmpty() && !path.contains('?')) "?" + it.drop(1) else it }
    }

    /**
     * A missing user counts the same as a non-company user, so fromCorporate receives false.
     */
    private fun resolveUserTypeSegment() =
        AccessScope.fromCorporate(appUserResource.getCurrentUser()?.isCompany == true)

    companion object

    /**
     * Only app requests add this flag, and it is what puts a '?' into the path before the
     * parameters are joined.
     */
    private fun getHeaderQuery(source: RequestSource) = when (source) {
        is RequestSource.AppRequestSource -> "?headerAppDisabled=true"
        else -> ""
    }
}
