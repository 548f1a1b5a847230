/*
 * Checks ObservableRetryWithBackoff against a virtual clock. A source that always fails counts its
 * subscriptions, and advancing the TestScheduler shows when each retry fires. The computation
 * scheduler is swapped for that clock before each test and restored after, so delays on it pass
 * only when a test advances the clock.
 */
package app.rxutil

import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Jobs 10 (reverse geocoding of a picked point, HereLocationRepository) and 14 (ride state polling,
 * StateResource): failed calls are retried after 2, 4, 8 ... seconds, up to the limit.
 */
class ObservableRetryWithBackoffTest {

    private val clock = TestScheduler()
    private var calls = 0
    /**
     * defer runs its block on every subscription, so calls counts the first try plus each retry.
     */
    private val failing = Observable.defer { calls++; Observable.error<String>(IOException("offline")) }

    @Before
    fun useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun delaysDoubleAndRetriesStopQuietlyAtTheLimit() {
        val observer = failing.retryWhen(ObservableRetryWithBackoff(maxRetries = 3)).test()

        // Worked times: first call at 0, a retry at 2000 ms, the next at 6000 ms (2000 + 4000); a
        // further minute brings no call and no error.
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        assertEquals(1, calls)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(2, calls)
        clock.advanceTimeBy(3999, TimeUnit.MILLISECONDS)
        assertEquals(2, calls)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(3, calls)
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        assertEquals(3, calls)
        observer.assertNoErrors().assertNoValues()
    }

    @Test
    fun refusedRetryPassesTheErrorOn() {
        val counts = mutableListOf<Int>()
        // The predicate gets count 1 and answers false, so no retry is scheduled and the
        // IOException reaches the observer.
        val observer = failing.retryWhen(ObservableRetryWithBackoff(7, true) { count, _ -> counts += count; false }).test()

        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        assertEquals(1, calls)
        assertEquals(listOf(1), counts)
        observer.assertError(IOException::class.java)
    }
}
