package app.deviceposition

import app.configuration.Resettable
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Completable as b_2
import userstate.PositionListener
import io.reactivex.Observable as r_2

interface DevicePositionSource : Resettable, PositionListener {
    // Going to the background ends the position session; reset() is what ends it.
    override fun onBackground() = reset()

    fun isEnabled(): Boolean

    fun watchPosition(withMinimumPrecision: Float): r_2<Point>

    fun listenForStatusChanges(): b_2

    fun observeState(): r_2<GpsEnabledState>

    /**
     * In DevicePositionRepository this stays null until a point has been mapped.
     */
    fun getLastPosition(): Point?
}
