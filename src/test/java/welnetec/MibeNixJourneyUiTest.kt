package welnetec

import app.journey.state.ASState
import app.journey.state.ASTransitionError
import app.journey.state.AsStateName
import com.cydaza.movo.domain.asset.Asset
import com.cydaza.movo.domain.configuration.SupportedAsset
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * Job 49 (vehicle sharing: booked, running and paused trip, as TripUiStateMapper and the booked and running screens
 * read it): the trip's clocks (MibeNixJourneyUi from toMibeNixJourneyUi): each counts from its own moment to the
 * server's answer plus the time since the answer arrived (never less than nothing), the ride and pause clocks only
 * once started or paused, the booking lasts the vehicle type's reservation seconds, and only the
 * "dismissible_error" transition error can be dismissed.
 */
class MibeNixJourneyUiTest {

    private val moped = Gson().fromJson("""{"id":"m-1","name":"M-1"}""", Asset::class.java)
    private val mopedType = Gson().fromJson("""{"name":"Moped","reservationTime":900}""", SupportedAsset::class.java)

    private fun trip(startedAt: Long? = null, pausedAt: Long? = null, error: ASTransitionError? = null) =
        ASState("t-1", moped, null, null, AsStateName.BOOKED, sentAt = Date(30_000), bookedAt = Date(0),
            bookedUntil = Date(900_000), pausedAt = pausedAt?.let(::Date), startedAt = startedAt?.let(::Date), finishedAt = null,
            receivedAtLocalTime = 100_000, priceFormatted = null, durationFormatted = null, duration = null,
            transitionError = error, shouldWaitForPrice = false).toMibeNixJourneyUi(mopedType)

    private fun error(id: String?) = ASTransitionError("Helmet box open", "Close it to start", "img", "Retry", id)

    @Test
    fun theBookingClockAddsTheTimeSinceTheAnswerArrivedAndLastsTheTypesReservation() {
        val trip = trip()

        assertEquals(35_000L, trip.getBookingTimeElapsed(105_000))
        assertEquals(900_000L, trip.reservationTime)
    }

    @Test
    fun aLocalClockBehindTheAnswersArrivalAddsNothing() {
        assertEquals(30_000L, trip().getBookingTimeElapsed(90_000))
    }

    @Test
    fun theRideAndPauseClocksRunOnlyOnceStartedOrPaused() {
        val booked = trip()
        val paused = trip(startedAt = 10_000, pausedAt = 20_000)

        assertNull(booked.getStartedTimeElapsed(105_000))
        assertEquals(0L, booked.getPausedTimeElapsed(105_000))
        assertEquals(25_000L, paused.getStartedTimeElapsed(105_000))
        assertEquals(15_000L, paused.getPausedTimeElapsed(105_000))
    }

    @Test
    fun onlyTheDismissibleTransitionErrorCanBeDismissed() {
        assertTrue(trip(error = error("dismissible_error")).isDismissibleError)
        assertFalse(trip(error = error(null)).isDismissibleError)
        assertFalse(trip().isDismissibleError)
        assertTrue(trip().isReadyToStart)
        assertFalse(trip(error = error("dismissible_error")).isReadyToStart)
    }
}
