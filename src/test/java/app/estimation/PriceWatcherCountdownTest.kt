/*
 * Checks PriceWatcherCountdown's stream of cooldown states against virtual time. Both schedulers
 * are one TestScheduler, so time passes only when a test triggers or advances it, while the start
 * of the countdown is given in wall-clock seconds. Whether the countdown starts with minutes left
 * or has already expired, the stream must end in ready and complete.
 */
package app.estimation

import auth2.Cooldown
import io.reactivex.Scheduler
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor

/** Job 12 (price estimate and checkout, NordaVanViewModel): the price watcher's countdown, in whole minutes left, from when the estimate arrived. */
class PriceWatcherCountdownTest {

    private val clock = TestScheduler()
    /**
     * Work scheduled on either scheduler waits for the test clock, and the executor runs each
     * command inline on the caller's thread.
     */
    private val schedulers = object : SchedulerProvider2 {
        override fun backgroundScheduler(): Scheduler = clock
        override fun mainScheduler(): Scheduler = clock
        override val threadExecutor: ThreadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
    }
    private val nowSeconds get() = System.currentTimeMillis() / 1000

    private fun Cooldown.text() = if (this is Cooldown.Active) "active $remainingTime" else "ready"

    @Test
    fun minutesLeftTickDownEachMinuteToReady() {
        val states = PriceWatcherCountdown(schedulers).countdownStates(countdownTime = 150, receiveAtLocalTime = nowSeconds).test()

        clock.triggerActions()
        states.assertValueCount(1)
        clock.advanceTimeBy(2, TimeUnit.MINUTES)

        // 150 s left reads 2, a minute later 90 s reads 1, and after two minutes the remaining 30
        // s is already ready.
        assertEquals(listOf("active 2", "active 1", "ready"), states.values().map { it.text() })
        states.assertComplete()
    }

    @Test
    fun expiredCountdownIsReadyAtOnce() {
        val states = PriceWatcherCountdown(schedulers).countdownStates(countdownTime = 300, receiveAtLocalTime = nowSeconds - 300).test()

        assertEquals(listOf("ready"), states.values().map { it.text() })
        states.assertComplete()
    }
}
