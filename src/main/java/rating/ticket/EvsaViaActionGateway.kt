package rating.ticket

import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition
import evsavia.EvsaViaAction
import evsavia.EvsaViaActionApi
import evsavia.EvsaViaRequestData
import io.reactivex.Observable as r_2

class EvsaViaActionGateway(
    private val apiDefinition: EvsaViaActionApiDefinition,
) : EvsaViaActionApi {

    /**
     * The request is mapped to its wire model before the call; responses map back through
     * EvsaViaMappers.
     */
    override fun submitRating(request: EvsaViaRequestData): r_2<EvsaViaAction> {
        return apiDefinition
            .getEvsaViaAction(EvsaViaMappers.toRequestModel(request))
            .map(::toDomainAction)
    }

    /**
     * Lets map take a function reference.
     */
    private fun toDomainAction(apiModel: EvsaViaActionApiModel): EvsaViaAction {
        return EvsaViaMappers.toDomainAction(apiModel)
    }
}
