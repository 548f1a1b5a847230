/*
 * Shares the device position for a journey on a repeating timer. Each tick is paired with the
 * latest valid position, which is then sent through ShareLocationRepository. Before each send, the
 * journey's current AlvaLin state is checked: if its name matches, the point is sent with the
 * state's driver id; otherwise the stream errors.
 */
package app.domain.geo

import app.deviceposition.DevicePositionSource
import app.journey.state2.RHStateName
import app.alvalin.AlvaLinPresenter
import app.alvalin.TravelState
import app.util.TimerFactory
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging3.loggerOf

class ShareLocationUseCaseImpl(
    private val timeMachine: TimerFactory,
    private val resource: ShareLocationRepository,
    private val devicePositionResource: DevicePositionSource,
    private val travelStateResource: AlvaLinPresenter
) : ShareLocationUseCase {

    override fun shareLocation(journeyId: String, driverId: String?, stateName: RHStateName): Observable<Boolean> {
        // withLatestFrom drops any ticks that arrive before pointStream first emits.
        return tickEveryTenSeconds()
            .withLatestFrom(pointStream()) { _, point -> point }
            .flatMap { point -> shareLocationForDriver(journeyId, stateName, driverId, point) }
    }

    private fun pointStream(): Observable<Point> {
        // The last known position is emitted first so that early ticks have a point; the Point()
        // fallback is removed by the filter like any other invalid point.
        return this.devicePositionResource.watchPosition(
            withMinimumPrecision = 100.0f
        )
            .startWith(this.devicePositionResource.getLastPosition() ?: Point())
            .filter { it.isValid() }
    }

    private fun tickEveryTenSeconds(): Observable<Long> = timeMachine.intervalOnScheduler(
        0L,
        10L,
        TimeUnit.SECONDS
    )

    private fun shareLocationForDriver(
        journeyId: String,
        stateName: RHStateName,
        driverId: String?,
        point: Point
    ): Observable<Boolean> {
        // Any state other than AlvaLinState counts as no state, and sharing ends with an
        // error.
        val state = (travelStateResource.getStateOrNull(journeyId) as? TravelState.AlvaLinState)?.state

        // A missing or mismatched state returns Observable.error, which ends the whole
        // shareLocation stream instead of emitting false.
        if (state != null && state.name == stateName) {
            // A driver mismatch is only logged; the send still uses the state's driver id.
            if (driverId != state.driver?.id)
                loggerOf(this).w(
                    IllegalStateException(
                        "Driver changed while sharing location, $driverId != ${state.driver?.id} in journey $journeyId"
                    ),
                    "Driver changed while sharing location"
                )
            // A failed send becomes false, so repository errors keep the timer running.
            return resource.shareLocation(journeyId, state.driver?.id, point)
                .andThen(Observable.just(true))
                .onErrorReturnItem(false)

        } else {
            val exception =
                IllegalStateException("Share location for $journeyId received in a different state $stateName. with driverId $driverId")
            loggerOf(this).w(exception, "State is not $stateName")
            return Observable.error(exception)
        }
    }

    companion object
}
