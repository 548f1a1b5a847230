/*
 * A Journey is built from a JSON payload, and its text properties are checked. Units and dates are
 * formatted in the default Locale and Joda zone, so each test instance sets UK and UTC when it is
 * created and puts back the saved defaults after the test. The saved values are read in the
 * property initialisers, which run before init, so they hold the defaults from before the change.
 */
package com.cydaza.rider.io

import org.joda.time.DateTimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/**
 * Jobs 65 and 66 (old app: follow a journey; previous journeys and reservations): the drop-off summary that
 * StateActivity builds from the old journey (its distance, duration and discount as the server's journey payload gives
 * them), and the start time that the old reservation and previous-journey screens show.
 */
class JourneyDropOffSummaryTest {

    /**
     * JUnit makes a new instance for each test, so these are saved and replaced once per test.
     */
    private val locale = Locale.getDefault()
    private val zone = DateTimeZone.getDefault()

    init {
        Locale.setDefault(Locale.UK)
        DateTimeZone.setDefault(DateTimeZone.UTC)
    }

    @After
    fun restore() {
        Locale.setDefault(locale)
        DateTimeZone.setDefault(zone)
    }

    private fun journey(json: String) = Journey(JSONObject(json))

    @Test
    fun shortDistancesAreInMetresMiddleOnesInTenthsOfAKilometreLongOnesInWholeKilometres() {
        // Under 1000 m shows metres; from 1000 m one decimal of a kilometre.
        assertEquals("999 m", journey("""{"distance":999}""").humanDistance)
        assertEquals("1.0 km", journey("""{"distance":1000}""").humanDistance)
        // 29949 m shows "29.9 km", while 45678 m shows "45 km", not 46, so long distances drop the
        // fraction.
        assertEquals("29.9 km", journey("""{"distance":29949}""").humanDistance)
        assertEquals("45 km", journey("""{"distance":45678}""").humanDistance)
    }

    @Test
    fun aDurationUnderAnHourIsInMinutesOnly() {
        // 3599 s is 59.98 minutes and shows as 59, so minutes are not rounded up.
        assertEquals("59 min", journey("""{"duration":3599}""").humanDuration)
    }

    @Test
    fun aDurationOfAnHourOrMoreShowsHoursAndTheMinutesLeft() {
        // 3725 s is 1 h, 2 min and 5 s, and the seconds are dropped; 7200 s keeps the zero
        // minutes.
        assertEquals("1 h, 2 min", journey("""{"duration":3725}""").humanDuration)
        assertEquals("2 h, 0 min", journey("""{"duration":7200}""").humanDuration)
    }

    @Test
    fun aDiscountIsShownOnlyWhenTheTotalIsBelowThePrice() {
        assertTrue(journey("""{"price":1500,"total":1200}""").hasDiscount())
        assertFalse(journey("""{"price":1500,"total":1500}""").hasDiscount())
        // With neither price nor total there is no discount.
        assertFalse(journey("""{}""").hasDiscount())
    }

    @Test
    fun theStartTimeIsShownInTheDeviceZoneOrAsADashWhenMissing() {
        val startAt = journey("""{"start_at_in_time_zone":"2024-03-05T09:30:00.000+01:00"}""").startAtInTimeZone
        // 09:30 at +01:00 is 08:30 UTC, and UTC is the default zone set above.
        assertEquals("05 Mar, 08:30", startAt)
        // An empty value shows "-".
        assertEquals("-", journey("""{"start_at_in_time_zone":""}""").startAtInTimeZone)
    }

    @Test
    fun aPayloadWithoutAnIdKeepsTheStoredJourneyId() {
        val journey = Journey("j-1")

        // The empty "_id" leaves the stored id in place, while the distance is still updated.
        journey.updateAttributes(JSONObject("""{"_id":"","distance":850}"""))

        assertEquals("j-1", journey.id)
        assertEquals("850 m", journey.humanDistance)
    }
}
