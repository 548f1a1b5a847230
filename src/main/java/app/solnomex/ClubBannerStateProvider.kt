/*
 * Declares choosing the banner state from the journey state and two flags.
 */
package app.solnomex

import app.quanevan.QuaneVan
import io.reactivex.rxjava3.core.Single

interface ClubBannerStateProvider {
    fun resolveState(
        currentState: QuaneVan,
        shouldShowDefault: Boolean,
        isAuction: Boolean,
    ): Single<ClubBannerState>
}
