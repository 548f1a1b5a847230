package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import app.web.HelpMenuSource
import app.web.WebViewState
import app.imageloader.TextWrapper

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
                            authenticated = true,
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
}
