/*
 * Exercises DriverRouteCalculator's steps in the order they are used: turning a server position
 * into marker updates, splitting one segment into timed steps, and sharing a fixed time budget
 * over the segments of a point list. Points are built east of a fixed shown point at latitude 40,
 * where a degree of longitude spans about 85.3 km. Tests that delay on the computation scheduler
 * swap in a TestScheduler, and reset restores the default scheduler after each test.
 */
package app.journey.route

import com.cydaza.rider.domain.deviceposition.model.Point
import driver.motion.DriverMarkerPoint
import driver.motion.DriverPosition
import driver.motion.DriverRouteInfo
import driver.motion.DriverRouteState
import driver.motion.SegmentDisplacement
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 16 (follow the active ride): how the driver's marker is moved from where it is shown to the server's position. */
class DriverRouteCalculatorTest {

    private val calculator = DriverRouteCalculator()
    private val shown = Point(40.0, -3.7, 0f)
    /**
     * 100 m east is 100 / 85,300 ≈ 0.00117 degrees of longitude, and latitude is unchanged.
     */
    private fun east(meters: Double) = Point(40.0, -3.7 + meters / 85_300.0, 0f)
    private fun state(at: Point) = DriverRouteInfo(at, 90f, null)

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun nearbyPositionWithNoRouteIndexIsAnimatedDirectly() {
        val server = DriverPosition(east(100.0), 90f)

        // 100 m with no index on the route gives two animated updates, from the shown point to the
        // server's point.
        assertEquals(
            listOf(DriverMarkerPoint(shown, true), DriverMarkerPoint(server.point, true)),
            calculator.buildSnapUpdates(server, state(shown))
        )
    }

    @Test
    fun jumpOverThreeHundredMetresIsNotAnimatedEvenOnTheRoute() {
        val server = DriverPosition(east(1000.0), 90f, positionOnRoute = 3)

        // At 1000 m both updates are unanimated, even though the position has a route index.
        assertEquals(
            listOf(DriverMarkerPoint(shown, false), DriverMarkerPoint(server.point, false)),
            calculator.buildSnapUpdates(server, state(shown))
        )
        assertFalse(calculator.hasMoved(shown, shown))
    }

    @Test
    fun segmentIsSplitIntoFiftyMillisecondStepsWithoutItsEnd() {
        val next = listOf(DriverMarkerPoint(east(500.0)))
        val steps = calculator.splitSegment(SegmentDisplacement(shown, Point(40.0, -3.696, 0f), 200, true, next))

        // 0.004° covered in 200 ms at 50 ms per step gives four points, 0.001° apart, stopping
        // short of −3.696.
        assertEquals(listOf(-3.7, -3.699, -3.698, -3.697), steps.map { Math.round(it.latLng.longitude * 1000) / 1000.0 })
        assertEquals(listOf(40.0, 40.0, 40.0, 40.0), steps.map { it.latLng.latitude })
        assertEquals(90f, steps.first().bearing, 0.01f)
        assertEquals(next, steps.last().nextPoints)
    }

    @Test
    fun fourAndAHalfSecondsAreSharedByLength() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val points = listOf(DriverMarkerPoint(shown), DriverMarkerPoint(east(100.0)), DriverMarkerPoint(east(300.0)))

        val segments = calculator.buildSegments(DriverRouteState(state(shown), state(shown)) to points).test()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)

        val times = segments.values().map { it.second.time.toDouble() }
        assertEquals(2, times.size)
        // Segments of 100 m and 200 m share the 4500 ms in proportion to their lengths: 1500 ms
        // and 3000 ms.
        assertEquals(1500.0, times[0], 1.0)
        assertEquals(3000.0, times[1], 1.0)
        // The first segment hands on the remaining point, and the last segment has none.
        assertEquals(listOf(points.drop(2), emptyList()), segments.values().map { it.second.nextPoints })
    }

    @Test
    fun singlePointGivesOneStillSegment() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }

        val segments = calculator.buildSegments(DriverRouteState(state(shown), state(shown)) to listOf(DriverMarkerPoint(shown))).test()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        // A single point gives one segment with zero length and zero time that is not animated.
        assertEquals(listOf(SegmentDisplacement(shown, shown, 0L, false, emptyList())), segments.values().map { it.second })
    }
}
