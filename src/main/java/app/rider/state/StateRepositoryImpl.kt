/*
 * Reads and updates journey states through the state API and turns each response into a domain
 * RHState. An update uses the keep-searching call when a wait time is given and the plain update
 * call otherwise. Each read marks states as pooling and stamps them with the clock's current time.
 * A single-state read swaps unauthorized failures for a timestamped exception before mapping,
 * while the list read passes errors through unchanged.
 */
package app.rider.state

import app.injection.Clock2
import app.journey.state2.ConnectionType
import app.journey.state2.QuaneVanSource
import app.journey.state2.TimestampedException
import app.journey3.RHStateUpdateData
import com.cydaza.rider.data.extension.isUnauthorized
import com.cydaza.rider.data.state.RHStateApiDefinition
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Completable
import io.reactivex.Observable
import routing.RouteProvider

/**
 * The route provider is used only while converting API models.
 */
class StateRepositoryImpl(
    private val stateApiDefinition: RHStateApiDefinition,
    private val polylineEncoder: RouteProvider,
    private val timeProvider: Clock2
) : QuaneVanSource {

    override fun updateState(stateUpdateData: RHStateUpdateData): Completable {
        val requestedOperation = stateUpdateData.operation
        if (stateUpdateData.secondsToWait != null) {
            val keepSearching = stateApiDefinition.updateKeepSearching(
                stateUpdateData.journeyId,
                requestedOperation.operationName,
                stateUpdateData.toWaitModel()
            )
            // A null from updateKeepSearching falls through to the plain update, so the operation
            // still runs without the wait.
            if (keepSearching != null) return keepSearching
        }
        return stateApiDefinition.update(stateUpdateData.journeyId, requestedOperation.operationName)
    }

    override fun getStates(): Observable<Collection<RHState>> {
        return stateApiDefinition.getActiveJourneyStates(true).map { response ->
            val stateListEnvelope = response.model as StateListEnvelope
            // A response model that is not a StateListEnvelope throws inside map, and the
            // Observable emits that as an error. The clock is read once per item.
            stateListEnvelope.items.map { stateApiModel ->
                stateApiModel.toRhState(polylineEncoder, ConnectionType.POOLING, timeProvider.currentTimeMillis())
            }
        }
    }

    override fun getState(journeyId: String): Observable<RHState> {
        // Error mapping comes before map, so it catches only API call failures, not cast or
        // conversion errors.
        return stateApiDefinition.getState(journeyId)
            .onErrorResumeNext { throwable: Throwable -> mapErrorToFallback(throwable) }
            .map { response ->
                (response.model as StateApiModel).toRhState(
                    polylineEncoder,
                    ConnectionType.POOLING,
                    timeProvider.currentTimeMillis()
                )
            }
    }

    // Unauthorized errors are replaced by a timestamped exception
    private fun mapErrorToFallback(throwable: Throwable): Observable<Nothing> {
        return if (throwable.isUnauthorized()) {
            Observable.error(TimestampedException(timeProvider.currentDate()))
        } else {
            // Returning Observable<Nothing> lets this fit onErrorResumeNext whatever the element
            // type.
            Observable.error(throwable)
        }
    }

}
