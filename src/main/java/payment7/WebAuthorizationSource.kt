/*
 * Builds the web page request for adding a payment method. It forms the new-payment-method URL
 * from the host and gateway type, then fetches an OAuth bearer auth config for that URL. Finally
 * it wraps the URL, cookies, headers and grant-code flag into a WebViewRequest.
 */
package payment7

import webauth.GetWebAuthorizationConfig
import webauth.WebAuthConfig

class WebAuthorizationSource(
    private val hostUrl: String,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig
) : AuthorizationSource {

    /**
     * type goes into the query as-is, e.g. "paypal" gives
     * ".../payment_methods/new?mobile_anchor=action&gateway_type=paypal".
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
        host = hostUrl,
        url = url,
        cookies = authorizationConfig.cookies,
        headers = authorizationConfig.headers,
        hasIAMGrantCode = authorizationConfig.hasIAMGrantCode
    )
}
