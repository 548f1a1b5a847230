package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import app.environment2.Environment2
import app.environment2.EnvironmentName
import app.web.HelpMenuSource
import app.web.WebViewState
import app.imageloader.TextWrapper
import java.net.URI
import java.net.URISyntaxException

class OpenUrlDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            uri.path == "/open_url" -> {
                val url = uri.getQueryParameter("url")
                if (url != null) {
                    val title = uri.getQueryParameter("title") ?: ""
                    val entrypoint = uri.getQueryParameter("entrypoint") ?: ""
                    AppLinkViewState.AppLinkDestinationViewState(
                        AppLinkDestination.WEB,
                        WebViewState(
                            url,
                            TextWrapper(title),
                            authenticated = isOwnSite(url),
                            entrypoint = HelpMenuSource.fromValue(entrypoint)
                        ),
                        loginNeeded = true
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * The rider's credentials go only to the app's own site: the public host of one of its
     * environments, or that host without "rider.", where the help centre is. A url that cannot be
     * parsed is not the app's.
     */
    private fun isOwnSite(url: String): Boolean = try {
        val host = URI(url).host
        host != null && EnvironmentName.values().any { environmentName ->
            val ownHost = URI(Environment2.of(environmentName).serverPublicUrl).host
            host == ownHost || host == ownHost?.removePrefix("rider.")
        }
    } catch (e: URISyntaxException) {
        false
    }
}
