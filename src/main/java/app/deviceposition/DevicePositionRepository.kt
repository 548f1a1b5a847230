/*
 * Turns the session source's position results into Points. Failures are logged and dropped,
 * invalid fixes are filtered out, and the session flow's values are put in front. Each point is
 * stored as the last position before it is filtered by accuracy. A GPS state subject is fed from
 * isEnabled at construction and by listenForStatusChanges, and observeState passes on only
 * changes.
 */
package app.deviceposition

import app.deviceposition2.DevicePosition
import app.disposal.RxSubjectWrapper
import app.rxutil.completeCompletable
import app.session2.SessionSource
import com.cydaza.rider.domain.deviceposition.model.Point
import logging3.loggerOf
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class DevicePositionRepository(
    private val devicePositionService: SessionSource,
) : DevicePositionResource {
    private val stateSubject = RxSubjectWrapper.create<GpsEnabledState>()
    private var lastPosition: Point? = null

    init {
        stateSubject.onNext(currentGpsState())
    }

    override fun reset() {
        devicePositionService.logout()
    }

    override fun isEnabled(): Boolean = devicePositionService.isLoggedIn()

    /**
     * Values from sessionFlow are added after the isValid filter, so they reach callers without
     * that check.
     */
    override fun watchPosition(withMinimumPrecision: Float): r_2<Point> =
        devicePositionService
            .fetchSession()
            .doOnNext {
                it.onFailure { e -> loggerOf(this).error(e, "Error getting device position") }
            }.unwrapSuccessfulFixes()
            .filter { it.isValid }
            .startWith(devicePositionService.sessionFlow().toObservable())
            .map { it.toPoint() }
            .doOnNext {
                // Stored before the accuracy filter: with a minimum of 20 and an accuracy of 50,
                // the point is kept here but not emitted.
                lastPosition = it
            }.filter { it.accuracy <= withMinimumPrecision }

    override fun listenForStatusChanges(): b_2 =
        b_2.create {
            // Runs on each subscription; if the state has not changed, distinctUntilChanged in
            // observeState holds it back.
            stateSubject.onNext(currentGpsState())
            it.completeCompletable()
        }

    override fun observeState(): r_2<GpsEnabledState> = stateSubject.asObservable().distinctUntilChanged()

    override fun getLastPosition(): Point? = lastPosition

    private fun currentGpsState(): GpsEnabledState = if (isEnabled()) GpsEnabledState.ENABLED else GpsEnabledState.DISABLED

    private fun DevicePosition.toPoint() = Point(latitude, longitude, accuracy)

    /**
     * getOrThrow cannot throw here because failures are filtered out first.
     */
    private fun r_2<Result<DevicePosition>>.unwrapSuccessfulFixes(): r_2<DevicePosition> =
        filter { it.isSuccess }.map { it.getOrThrow() }
}
