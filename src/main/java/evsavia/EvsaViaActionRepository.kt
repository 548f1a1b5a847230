/*
 * Turns a caller's rating request into the API payload by adding the tenant, the device and the
 * current user's id. An "excellent" rating and any API error both end up as the DISABLED action.
 */
package evsavia

import com.cydaza.rider.domain.user.DomainUser
import app.user3.UserRepository
import io.reactivex.Observable as r_2

class EvsaViaActionRepository(
    private val resource: EvsaViaActionGateway,
    private val userResource: UserRepository,
) : EvsaViaActionSource {
    /**
     * A getter, so it reads the user repository on every access; building the payload below reads
     * it twice.
     */
    val user: DomainUser get() = userResource.getCurrentUserFiltered()
    override fun submitRating(request: EvsaViaRequest): r_2<EvsaViaAction> {
        // An "excellent" rating never reaches the network and emits DISABLED at once.
        if (request.rating == "excellent") {
            return r_2.just(EvsaViaAction.getDisabled())
        }
        return resource.submitRating(
            request.run {
                EvsaViaRequestData(
                    tenant = if (user.isCompany) "c4b" else "rider",
                    device = "mobile",
                    ratingOptions = ratingOptions,
                    comment = comment,
                    rating = rating,
                    journeyId = journeyId,
                    userId = user.id,
                )
            },
        ).onErrorReturn { EvsaViaAction.getDisabled() }
    }

    companion object
}
