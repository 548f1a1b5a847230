package payment7

import web.GetWebAuthorizationConfig
import web.WebAuthConfig

class WebAuthorizationSource(
    private val hostUrl: String,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig
) : AuthorizationSource {

    /**
     * With hostUrl H and type paypal this builds
     * H/payment_methods/new?mobile_anchor=action&gateway_type=paypal; type is not URL-encoded.
     */
    override fun getPaymentMethodAuthorization(type: String) = hostUrl
        .let { "$it/payment_methods/new?mobile_anchor=action&gateway_type=$type" }
        .let { url ->
            getWebAuthorizationConfig
                .execute(url, GetWebAuthorizationConfig.AuthMode.OAUTH_BEARER)
                .map { authorizationConfig ->
                    webViewRequest(url, authorizationConfig)
                }
        }

    private fun webViewRequest(
        url: String,
        authorizationConfig: WebAuthConfig
    ) = WebViewRequest(
        hostUrl = hostUrl,
        url = url,
        authorization = authorizationConfig.authorization,
        cookie = authorizationConfig.cookie,
        cookieDomain = authorizationConfig.cookieDomain
    )
}
