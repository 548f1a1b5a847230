/*
 * Requests journey refinements. fetch packs its arguments into a RefinementRequestApiModel, sends
 * it through IxroDorApiDefinition and turns the response into domain refinements. Errors on the
 * stream are replaced by JourneyRefinementError values, so subscribers see only the timeout, HTTP
 * and unknown kinds.
 */
package journey.api

import app.journey.state2.ServiceType
import app.journey8.toJourneyStops
import app.util.DateFormatter
import api.models.toJourneyPaymentInfo
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.extension.isTimeout
import com.cydaza.rider.data.refinements.IxroDorApiDefinition
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import http.response.RiderResponse
import ixrodor.JourneyRefinementError
import ixrodor.IxroDorApi
import io.reactivex.Observable as r_2
import java.util.Date

internal class IxroDorRepositoryImpl(
    private val api: IxroDorApiDefinition
) : IxroDorApi {

    override fun fetch(
        type: String,
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        paymentInfo: PaymentMethodInfo?,
        hasElectronicPaymentMethod: Boolean
    ): r_2<List<JourneyRefinement>> {
        // startAt is sent as text formatted by DateFormatter, or as null when no start time is
        // given. serviceType is sent by its value.
        val request = RefinementRequestApiModel(
            type = type,
            startAt = startAt?.let { DateFormatter.format(it) },
            stops = stops.toJourneyStops(),
            serviceType = serviceType.value,
            paymentInfo = paymentInfo?.toJourneyPaymentInfo(),
            hasElectronicPaymentMethod = hasElectronicPaymentMethod
        )
        // map runs only on success. onErrorResumeNext sits after it, so it catches errors from the
        // request and from mapRefinements alike.
        return api
            .requestIxroDor(request)
            .map(::mapRefinements)
            .onErrorResumeNext(::toErrorResult)
    }

    companion object {
        private fun mapRefinements(response: RiderResponse<List<JourneyRefinementApiModel?>>): List<JourneyRefinement> {
            return response.model.mapNotNull { apiModel ->
                apiModel?.toDomain()
            }
        }

        private fun toErrorResult(throwable: Throwable): r_2<List<JourneyRefinement>> {
            // Cases are tested in order, so a throwable matching isTimeout becomes TimeoutError
            // before the status-code check runs. A CydazaServerException without a status code
            // falls through to UnknownError.
            return when {
                throwable.isTimeout() ->
                    r_2.error(JourneyRefinementError.TimeoutError())

                throwable is CydazaServerException && throwable.hasStatusCode() ->
                    r_2.error(JourneyRefinementError.HttpError(throwable.statusCode))

                else ->
                    r_2.error(JourneyRefinementError.UnknownError())
            }
        }
    }
}
