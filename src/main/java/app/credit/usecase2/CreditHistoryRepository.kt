/*
 * Builds an authenticated web view request for the credit history page. The credit status decides
 * the base URL and its wallet parameters. The loyalty tier and the optional source add extra query
 * parameters. Single.zip merges the two before the URL is rendered. That URL goes to
 * GetWebAuthorizationConfig in OAuth bearer mode, and its cookies, headers and grant-code flag are
 * packed with hostUrl into the WebViewRequest. A failed tier lookup is dropped, but a failed
 * credit status or auth config fails the whole request.
 */
package app.credit.usecase2

import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import app.loyalty4.LoyaltyLevelSource
import payment7.WebViewRequest
import webauth.GetWebAuthorizationConfig
import webauth.WebAuthConfig

class CreditHistoryRepository(
        private val getCreditStatus: CreditStatusFetcher,
        private val getLoyaltyLevel: LoyaltyLevelSource,
        private val hostUrl: String,
        private val getWebAuthorizationConfig: GetWebAuthorizationConfig
) : CreditHistoryFetcher {

    /**
     * Credit status params always come first, then tier, then source; e.g. an empty wallet with
     * tier SILVER and source "menu" gives "$hostUrl/app/wallet/empty_state?tier=2&source=menu".
     */
    override fun fetchCreditHistory(source: String?): Single<WebViewRequest> {
        return Single.zip(loadBaseRequest(), buildExtraParams(source),
                BiFunction<RequestParts, List<String>, RequestParts> { base, extra -> withExtraParams(base, extra) })
                .map { it.toUrl() }
                .flatMap { buildRequest(it) }

    }

    private fun buildExtraParams(source: String?): Single<List<String>> {
        return loadTierOptional()
                .map { tier -> tierAndSourceParams(tier, sourceParam(source)) }
    }

    /**
     * Loyalty lookup errors become an empty Optional, so a missing tier never blocks the history
     * request.
     */
    private fun loadTierOptional(): Single<Optional<String>> {
        return getLoyaltyLevel.execute()
                .map { mapTierOptional(it) }
                .onErrorReturn { Optional.empty() }
    }

    /**
     * A null source adds nothing; values are inserted as-is, without URL encoding.
     */
    private fun sourceParam(source: String?): Optional<String> {
        return source?.let { Optional.of("source=$it") } ?: Optional.empty()
    }

    private fun mapTierOptional(optionalLevel: Optional<LoyaltyLevel>) =
            optionalLevel.map { tierParam(it) }

    private fun tierParam(it: LoyaltyLevel) =
            "tier=${tierCode(it)}"

    /**
     * When expression used as a value, so it must cover every LoyaltyLevel or compilation fails.
     */
    private fun tierCode(level: LoyaltyLevel) = when (level) {
        LoyaltyLevel.BRONZE -> "1"
        LoyaltyLevel.SILVER -> "2"
        LoyaltyLevel.GOLD -> "3"
    }

    /**
     * Absent parts are skipped, keeping tier before source; both absent gives an empty list.
     */
    private fun tierAndSourceParams(tier: Optional<String>, source: Optional<String>) =
            listOfNotNull(tier.getOrNull(), source.getOrNull())

    private fun buildRequest(url: String): Single<WebViewRequest> {
        return getWebAuthorizationConfig.getAuthConfig(url, GetWebAuthorizationConfig.AuthMode.OAUTH_BEARER)
                .map { toCreditHistoryRequest(url, it) }
    }

    private fun toCreditHistoryRequest(url: String, authConfig: WebAuthConfig): WebViewRequest {
        return WebViewRequest(hostUrl, url, authConfig.cookies, authConfig.headers, authConfig.hasIAMGrantCode)
    }

    private fun loadBaseRequest(): Single<RequestParts> {
        return getCreditStatus.execute()
                .map { getUrlFromCreditStatus(it) }
    }

    private fun getUrlFromCreditStatus(creditStatus: CreditStatus): RequestParts {
        val walletId = creditStatus.walletId
        // A null or blank wallet id leads to the empty-state page, which carries no credit params
        // of its own.
        return if (walletId.isNullOrBlank()) {
            RequestParts(base = "$hostUrl/app/wallet/empty_state")
        } else {
            // For example, wallet "w1", currency "EUR" and tier GOLD give
            // "$hostUrl/payment_methods/wallet/w1/?wallet_action=movements&id_type=wallet&currency=EUR&tier=3".
            RequestParts(
                    base = "$hostUrl/payment_methods/wallet/${creditStatus.walletId}/",
                    params = listOf(
                            "wallet_action=movements",
                            "id_type=wallet",
                            "currency=${creditStatus.currency}"
                    )
            )
        }
    }

    private fun withExtraParams(base: RequestParts, params: List<String>) =
            base.copy(params = base.params + params)

    data class RequestParts(val base: String, val params: List<String> = emptyList()) {
        // With no params the base is returned unchanged, so no trailing "?" appears.
        fun toUrl() = if (params.isEmpty()) base else "$base?${params.joinToString("&")}"

    }

    companion object
}
