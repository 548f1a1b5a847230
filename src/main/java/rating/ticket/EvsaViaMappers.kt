/*
 * Converts between rating domain types and their Gson wire models: requests are copied field by
 * field into EvsaViaRequestApiModel, and replies are turned into EvsaViaAction.
 */
package rating.ticket

import evsavia.EvsaViaAction
import evsavia.EvsaViaActionType
import evsavia.EvsaViaRequestData

object EvsaViaMappers {

    fun toRequestModel(
        request: EvsaViaRequestData,
    ): EvsaViaRequestApiModel {
        return EvsaViaRequestApiModel(
            tenant = request.tenant,
            device = request.device,
            ratingOptions = request.ratingOptions,
            comment = request.comment,
            rating = request.rating,
            journeyId = request.journeyId,
            userId = request.userId,
        )
    }

    /**
     * The action string is resolved through EvsaViaActionType.fromType; a null helpUrl passes
     * through unchanged.
     */
    fun toDomainAction(apiModel: EvsaViaActionApiModel): EvsaViaAction {
        return EvsaViaAction(
            action = EvsaViaActionType.fromType(apiModel.action),
            helpUrl = apiModel.helpUrl,
        )
    }
}
