/*
 * Produces the web view request for credit history; source may be null.
 */
package app.credit.usecase2

import io.reactivex.Single
import payment7.WebViewRequest

interface CreditHistoryFetcher {
    fun fetchCreditHistory(source: String?): Single<WebViewRequest>
}
