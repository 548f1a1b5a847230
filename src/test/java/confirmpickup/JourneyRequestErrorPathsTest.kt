/*
 * Checks that the journey API client turns down a draft with no payment method, and tests several
 * helpers from the com.alvotia.internal package against fixed inputs. The client comes from
 * JourneyModule's two provider calls, and draft varies only in its payment info. The table tests
 * each build a fresh in-memory events table, run the SQL string the store returns, and read the
 * names back oldest first.
 */
package confirmpickup

import android.database.sqlite.SQLiteDatabase
import app.journey.state2.ServiceType
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.journey3.StartType
import com.alvotia.internal.CellTowerRecord
import com.alvotia.internal.ComparatorAdapter
import com.alvotia.internal.DeviceIdentifiers
import com.alvotia.internal.LocationComparator
import com.alvotia.internal.RecordStore2
import com.alvotia.internal.SensorReading
import com.alvotia.internal.TokenPair
import com.alvotia.internal.ValueType
import com.alvotia.internal.WifiScanComparator
import com.cydaza.rider.presentation.states.injector.JourneyModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RideStops
import testsupport.SignedUpRider
import java.util.UUID

/** Job 13 (confirm and request the ride): the confirmed draft becomes a journey on the server, with its stops and product. */
@RunWith(RobolectricTestRunner::class)
class JourneyRequestErrorPathsTest {

    @Test
    fun riderWithoutPaymentMethodIsToldToAddOne() {
        // test().await() blocks until the stream ends. single() fails the test unless exactly one
        // error came out, so a success also fails here.
        val error = creator(SignedUpRider.create()).create(draft(null)).test().await().errors().single()

        // The error itself is the assertion message, so a wrong error type is named in the report.
        assertTrue(error.toString(), error is NordaVanException.MessageError)
        assertEquals("Add a payment method first", (error as NordaVanException.MessageError).errorMessage)
    }

    @Test
    fun fraudSdkCountsARiderWhoStaysPutAsTheSameLocation() {
        // Every argument except latitude is fixed, so the comparator's answer depends only on the
        // latitude step.
        fun at(latitude: Double) = TokenPair(SensorReading(latitude, -3.7038, 5f, 0L, false, null, null, null, null, null, null, "gps", true, "ES", null), null)

        // About 1 m apart: no significant move, so the two readings count as the same location.
        assertTrue(ComparatorAdapter(LocationComparator()).isEqual(at(40.41680), at(40.41681)))
    }

    @Test
    fun fraudSdkPrunesItsOldestRowsWhenTheTableGrowsPastItsLimit() {
        // Times 1 to 4 give the rows their age order, and names() reads them back in that order.
        val db = eventTable("a" to 1L, "b" to 2L, "c" to 3L, "d" to 4L)

        // pruneRows returns a statement instead of running it, so the test runs it. With the
        // argument 2 on four rows, only the two newest rows may remain.
        db.execSQL(RecordStore2(null, events).pruneRows(2))

        assertEquals(listOf("c", "d"), names(db))
    }

    @Test
    fun fraudSdkDeletesTheRowsItNames() {
        val db = eventTable("a" to 1L, "b" to 2L, "c" to 3L)

        // Rows are removed by name whatever their times, so the middle row b survives.
        db.execSQL(RecordStore2(null, events).deleteWhereIn(listOf("a", "c")))

        assertEquals(listOf("b"), names(db))
    }

    @Test
    fun fraudSdkTellsANearlyUnchangedCellScanFromAMovedOne() {
        // Only the id and the signal vary, so the scans differ in nothing else.
        fun cell(id: String, signal: Int) = CellTowerRecord(ValueType.ValueTypeAlpha, 214, 7, signal, 0L, id, "12")
        val here = listOf(cell("101", -70), cell("102", -80), cell("103", -90))

        // The same three ids with signals off by at most 2 count as equal. Two new ids, one cell
        // fewer, do not, even though their signals match the first two.
        assertTrue(WifiScanComparator().isEqual(here, listOf(cell("101", -71), cell("102", -80), cell("103", -92))))
        assertFalse(WifiScanComparator().isEqual(here, listOf(cell("201", -70), cell("202", -80))))
    }

    /**
     * eventTable runs sessionId as the CREATE statement, so the table and column names that the
     * other getters return match that statement.
     */
    private val events = object : DeviceIdentifiers {
        override fun getInstallId() = "events"
        override fun getAppId() = "name"
        override fun getDeviceId() = "time"
        override fun getSessionId() = "CREATE TABLE events (name TEXT, time INTEGER)"
        override fun getTenantId() = "DROP TABLE events"
    }

    /**
     * create(null) gives an in-memory database, so every test starts from an empty table. Values
     * are bound through ? placeholders.
     */
    private fun eventTable(vararg rows: Pair<String, Long>) = SQLiteDatabase.create(null).apply {
        execSQL(events.sessionId)
        rows.forEach { (name, time) -> execSQL("INSERT INTO events VALUES (?, ?)", arrayOf<Any>(name, time)) }
    }

    /**
     * List(c.count) moves the cursor once per row before reading column 0, and use closes the
     * cursor afterwards.
     */
    private fun names(db: SQLiteDatabase) = db.rawQuery("SELECT name FROM events ORDER BY time", null).use { c ->
        List(c.count) { c.moveToNext(); c.getString(0) }
    }

    private fun creator(rider: SignedUpRider) = JourneyModule().run {
        provideJourneyApiClient(provideJourneyApiDefinition(SignedUpRider.environment, rider.apiClient))
    }

    /**
     * A fresh random id makes each draft a distinct journey. The rest is fixed: an immediate ride
     * from RideStops.sol to RideStops.atocha.
     */
    private fun draft(payment: NordaVanPaymentInfo?) = NordaVan(
        id = UUID.randomUUID().toString(), startType = StartType.ASAP, startAt = null, vehicleTypeId = "standard",
        estimationGroupId = "rides", wait = 0, stops = listOf(RideStops.sol, RideStops.atocha), chargeCode = null,
        attribution = null, labels = emptyList(), paymentInfo = payment, serviceType = ServiceType.Standard,
        isJourneyForWork = false, invoiceAddressId = null, ralnoRio = null, auctionBid = null, confirmedOrigin = true,
    )
}
