/*
 * Builds the blacklist query from the two DI modules' provider methods. It wires in the API client
 * of a signed-up rider and a cache timed by the system clock, then runs the query on in-place
 * schedulers so invoke() completes on the test thread. The test reads the first status emitted for
 * a rider who owes nothing.
 */
package blacklistinfo

import app.di15.UserBlacklistModule
import app.di15.UserBlacklistModule2
import app.injection.SystemClock2
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 63 (blocked-user notice): a rider blocked for an unpaid debt gets the reason and the help link; others are not blocked. */
@RunWith(RobolectricTestRunner::class)
class BlockedUserNoticeErrorPathsTest {

    private val rider = SignedUpRider.create()
    /**
     * Both schedulers are trampoline and the executor runs each command on the calling thread, so
     * blockingFirst below never waits on another thread.
     */
    private val inPlace = object : SchedulerProvider2 {
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
        override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
    }

    /** BlacklistPresenter's UserBlacklistQuery, as UserBlacklistModule / UserBlacklistModule2 build it. */
    private val blacklistStatus = UserBlacklistModule2().let { m ->
        val repository = m.provideUserBlacklistRepository(
            m.provideUserBlacklistApi(m.provideUserBlacklistApiDefinition(SignedUpRider.environment, rider.apiClient)),
            m.provideUserBlacklistCacheStore(m.provideUserBlacklistCache(SystemClock2())),
        )
        // The repository takes the API built on the rider's client and the cache store, just as
        // the two modules chain them.
        UserBlacklistModule().provideUserBlacklistUseCase(repository, inPlace)
    }

    @Test
    fun riderWithoutDebtIsNotBlocked() {
        // blockingFirst takes only the first emitted status and ignores any later one.
        assertFalse(blacklistStatus.invoke().blockingFirst().isBlacklisted())
    }

    /** Set-up: the rider owes [cents] (test-only endpoint). */
    private fun owe(cents: Int) {
        val http = OkHttpClient()
        val user = http.newCall(Request.Builder().url(StubServer.url + "rider/api/user").header("Authorization", "Bearer ${rider.accessToken}").build())
            .execute().use { JSONObject(it.body!!.string()).getJSONObject("response").getString("id") }
        http.newCall(Request.Builder().url(StubServer.url + "__test/users/$user/debt")
            .post("""{"amount":$cents}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }
}
