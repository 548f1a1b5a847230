/*
 * Schedules and runs background JobScheduler jobs that either upload one screen recording module's
 * video or delete recordings stored on the device. scheduleUpload and scheduleCleanup put string
 * extras and a job id into a JobInfo, and the system later calls onStartJob, which reads a
 * job-type extra and hands off to uploadRecording or cleanup. Each branch keeps its Rx Disposable
 * in the disposable field so onStopJob can cancel it. Bundle keys, job-type values and the
 * scheduler service name are all rebuilt at run time by companion helpers that call reflective
 * methods cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.disposables.Disposable as c_2
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import androidx.work.Configuration
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.XorDecodeState
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers as a_2
import io.reactivex.Completable as b_2

/**
 * Runs the scheduled screen recording jobs:
 * * Upload screen/session recordings.
 * * Clean up recordings stored on-device.
 */
class VideoUploadJobService : JobService() {

    // Disposable of the running job.
    // This will allow us to forcefully close the background thread should a job stop.
    private var disposable: c_2? = null
    /**
     * Assigned once in init from the IncodeWelcome instance, so the system can only create this
     * service while that instance and its repository component are reachable.
     */
    internal val repository: IncodeWelcomeRepository

    companion object {

        /**
         * XOR_KEY feeds decodeXorString, TABLE_KEY feeds decodeTableString and KEYED_KEY feeds
         * decodeKeyedString; changing any of them changes every string its helper returns.
         */
        private const val XOR_KEY = -7779236789586044762L
        private const val TABLE_KEY = -3929613188063844878L
        private const val KEYED_KEY = 1170051589637204511L
        /**
         * advanceXorState passes METHOD_NAME_SEED and 0x1a, which is 8, as its seed;
         * BLOCK_METHOD_NAME_SEED is offset by 3 and 5 in the block helpers.
         */
        private const val METHOD_NAME_SEED = 109
        private const val BLOCK_METHOD_NAME_SEED = 45

        /**
         * Source tables for decodeMethodName, decodeBlockMethodName, decodeTableString and
         * decodeBlockString; each reader indexes them directly, so they must cover every offset
         * and length its callers pass.
         */
        private val methodNameBytes = byteArrayOf()
        private val blockMethodNameBytes = byteArrayOf()
        private val tableChars = charArrayOf()
        private val blockKeys = intArrayOf()

        /**
         * Schedules the clean-up job once a network connection is available.
         */
        /** Sends [event] for [service] with the recording's custom token, when there is one. */
        @JvmStatic
        internal fun logEvent(service: VideoUploadJobService, token: String?, event: Event) {
            // With no token there is nothing to attach the event to, so nothing is sent.
            if (token != null) service.sendEvent(token, event)
        }

        @JvmStatic
        @JvmOverloads
        fun scheduleCleanup(context: Context, recordType: ScreenRecordModule? = null) {

            // Create our JobScheduler component.
            val incodeVideoJobService: ComponentName = ComponentName(context, VideoUploadJobService::class.java)

            // Specify the screen record type we want.
            val extras: PersistableBundle = PersistableBundle().apply {
                // onStartJob picks its branch by comparing a string read from the bundle with
                // decoded constants, so the pair written here must match what it decodes.
                putString(decodeBlockString(intArrayOf(), 7), decodeBlockString(intArrayOf(), 7))
                putString(decodeKeyedString("", 0), recordType?.name)
            }

            // Upload jobs use ids 0 to size - 1, so size + 1 never collides with them; with three
            // modules, uploads take 0–2 and cleanup takes 4.
            val jobInfo: JobInfo = JobInfo.Builder(ScreenRecordModule.values().size + 1, incodeVideoJobService)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()

            // A decoded name that yields anything but a JobScheduler, or null, makes this cast
            // throw.
            val jobScheduler: JobScheduler = context.getSystemService(decodeBlockString(intArrayOf(), 12)) as JobScheduler

            // Scheduling again under an existing id replaces the pending job, so only the latest
            // cleanup request survives.
            jobScheduler.schedule(jobInfo)
        }

        /**
         * Schedules the upload of a screen recording once a network connection is available.
         */
        @JvmStatic
        fun scheduleUpload(context: Context, screenRecordModule: ScreenRecordModule, token: String) {

            // Create our JobScheduler component.
            val incodeVideoJobService = ComponentName(context, VideoUploadJobService::class.java)

            // Specify the screen record type we want, and the upload token.
            val extras = PersistableBundle().apply {
                putString(decodeKeyedString("", 0), screenRecordModule.name)
                putString(decodeKeyedString("", 0), token)
                // The key comes from the same call as in scheduleCleanup, but the value is cut to
                // 6 characters instead of 7, so the two schedulers store different job-type values
                // under that key.
                putString(decodeBlockString(intArrayOf(), 7), decodeBlockString(intArrayOf(), 6))
            }

            // Using the ordinal as id allows one pending upload per module; scheduling another for
            // the same module replaces the earlier job and its token.
            val jobInfo: JobInfo = JobInfo.Builder(screenRecordModule.ordinal, incodeVideoJobService)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()

            val jobScheduler = context.getSystemService(decodeBlockString(intArrayOf(), 12)) as JobScheduler

            jobScheduler.schedule(jobInfo)
        }

        /**
         * Looks up a reflective helper in [CommonConfigBuilder.methodCache], resolving and caching it on first use,
         * and invokes it statically.
         */
        private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // The lookup lambda runs only when the id is missing from the shared cache, after
            // which every call reuses the stored Method.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                // A null receiver only works for static methods.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Surface the exception thrown inside the reflective call.
                throw e.cause ?: e
            }
        }

        /**
         * Builds value from seed + 97 and subtracts one source byte per step starting at shift * 2
         * + 4; for count 0, as every caller passes, the array has one byte and the loop returns on
         * its first pass without reading source.
         */
        private fun decodeMethodName(seed: Short, shift: Byte, count: Int): String {
            var position = shift * 2 + 4
            val source = methodNameBytes
            var value = seed + 97
            val last = -(count * 2)
            val bytes = ByteArray(1 - count * 2)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns signed bytes into chars 0–255 rather than negative
                    // codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value -= source[position]
                position++
            }
        }

        /**
         * Same scheme as decodeMethodName, starting from 116 - seed at position shift * 4 + 4;
         * every caller passes count 0, so it returns a one-character string.
         */
        private fun decodeBlockMethodName(seed: Int, count: Short, shift: Int): String {
            val source = blockMethodNameBytes
            var value = 116 - seed
            var position = shift * 4 + 4
            val last = -(count * 3)
            val bytes = ByteArray(1 - count * 3)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= source[position]
                index++
                position++
            }
        }

        /**
         * decodeXorString's loops end only if this call moves state.index forward.
         */
        private fun advanceXorState(state: XorDecodeState) {
            invokeCached(-693219838, {
                (CommonConfigBuilder.resolveClass(87, 0.toChar(), 955) as Class<*>)
                    .getMethod(
                        decodeMethodName((METHOD_NAME_SEED and 0x1a).toShort(), 0, 0),
                        Any::class.java,
                        Any::class.java
                    )
            }, state, state)
        }

        /**
         * Runs two passes over the same state: the first turns each char into a Long through a
         * reflective call and masks it, the second narrows each Long back to a char.
         */
        private fun decodeXorString(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = XorDecodeState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val value = invokeCached(-889751658, {
                    (CommonConfigBuilder.resolveClass(71, 0.toChar(), 0) as Class<*>)
                        .getMethod("", Int::class.java, Any::class.java, Any::class.java)
                }, chars[index].code, state, state) as Long
                // The mask is one fixed value for every position; only the low 16 bits survive the
                // later toChar.
                decoded[index] = value xor (XOR_KEY xor 0x7924f04176545a52L)
                advanceXorState(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = decoded[index].toInt().toChar()
                advanceXorState(state)
            }
            // intern makes repeated decodes of the same text share one String instance.
            return String(result).intern()
        }

        /**
         * decodeTableString's loops end only if this call advances state.index.
         */
        private fun advanceTableState(state: TableDecodeState) {
            invokeCached(-889968282, {
                (CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>)
                    .getMethod(decodeMethodName(3, 0, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        /**
         * Reads length chars of tableChars starting at offset, e.g. uploadRecording's two calls
         * read chars 0–11 and 12–21; each char goes through one reflective call, then a second
         * that mixes in its position, TABLE_KEY and key.
         */
        private fun decodeTableString(key: Char, offset: Int, length: Int): String {
            val state = TableDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val tableChar = tableChars[offset + index]
                val mixed = invokeCached(276083759, {
                    (CommonConfigBuilder.resolveClass(48, 0.toChar(), 2532) as Class<*>)
                        .getMethod(decodeMethodName(0, 0, 0), Int::class.java)
                }, tableChar.code) as Long
                decoded[index] = invokeCached(-408333954, {
                    (CommonConfigBuilder.resolveClass(50, 0.toChar(), 3217) as Class<*>)
                        .getMethod(
                            decodeMethodName(2, 0, 0),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                }, mixed, state.index.toLong(), TABLE_KEY, key.code) as Long
                advanceTableState(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                result[index] = decoded[index].toInt().toChar()
                advanceTableState(state)
            }
            return String(result).intern()
        }

        /**
         * KeyedDecodeState.decode returns a buffer whose first four chars form a repeating prefix;
         * each later char is XORed with buffer[index % 4] and passed with its output position
         * through a reflective call, e.g. index 9 mixes with buffer[1] and becomes output char 5.
         */
        private fun decodeKeyedString(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = KeyedDecodeState()
            val buffer = KeyedDecodeState.decode(KEYED_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
            state.index = 4
            while (state.index < buffer.size) {
                val index = state.index
                state.offset = index - 4
                val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
                buffer[index] = invokeCached(-1815179041, {
                    (CommonConfigBuilder.resolveClass(79, 48234.toChar(), 445) as Class<*>)
                        .getMethod("", Long::class.java, Long::class.java, Long::class.java)
                }, mixed, (index - 4).toLong(), KEYED_KEY) as Char
                invokeCached(-510646515, {
                    (CommonConfigBuilder.resolveClass(87, 0.toChar(), 955) as Class<*>)
                        .getMethod(decodeBlockMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // The prefix is dropped, so decode must return at least four chars or the size here
            // goes negative.
            return String(buffer, 4, buffer.size - 4).intern()
        }

        private fun transformBlockKey(key: Int): Int =
            invokeCached(-676345893, {
                (CommonConfigBuilder.resolveClass(51, 0.toChar(), 746) as Class<*>)
                    .getMethod(decodeBlockMethodName(BLOCK_METHOD_NAME_SEED + 3, 0, 0), Int::class.java)
            }, key) as Int

        /**
         * Treats each pair of ints as two 32-bit halves and runs 16 rounds that XOR the left half
         * with a schedule entry and combine it through BlockDecodeState.round and a reflective
         * call, then writes four chars per pair.
         */
        private fun decodeBlockString(blocks: IntArray, length: Int): String {
            val state = BlockDecodeState()
            val halves = CharArray(4)
            val result = CharArray(blocks.size * 2)
            val keys = IntArray(blockKeys.size) { transformBlockKey(blockKeys[it]) }
            val schedule = IntArray(keys.size)
            val scheduleSource = IntArray(blockKeys.size) { transformBlockKey(blockKeys[it]) }
            // schedule is a fresh copy for every call, so its in-place reversals never carry over
            // between calls.
            System.arraycopy(scheduleSource, 0, schedule, 0, keys.size)
            state.index = 0
            // Each pass reads blocks[index] and blocks[index + 1] and writes result[index * 2] to
            // result[index * 2 + 3], which fills result without overlap only if the call at the
            // end of the pass advances state.index by two.
            while (state.index < blocks.size) {
                var index = state.index
                val first = blocks[index]
                // Splitting and rejoining keeps the int intact, e.g. 0x00010002 becomes chars
                // 0x0001 and 0x0002 and rejoins to 0x10002.
                halves[0] = (first shr 16).toChar()
                halves[1] = first.toChar()
                halves[2] = (blocks[index + 1] shr 16).toChar()
                index++
                halves[3] = blocks[index].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // Reversed before the rounds and again after them, so every block starts from the
                // original order.
                BlockDecodeState.reverse(schedule)
                for (step in 0 until 16) {
                    state.left = state.left xor schedule[step]
                    val mixed = BlockDecodeState.round(state.left)
                    val next = invokeCached(-1309309778, {
                        (CommonConfigBuilder.resolveClass(51, 0.toChar(), 746) as Class<*>)
                            .getMethod(
                                decodeBlockMethodName(51, 0, 0),
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the last round, then XORs with schedule[16] and
                // schedule[17], so blockKeys needs at least 18 entries.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                // ushr here and shr above give the same char, since toChar keeps only the low 16
                // bits.
                halves[0] = (newLeft ushr 16).toChar()
                halves[1] = newLeft.toChar()
                halves[2] = (newRight ushr 16).toChar()
                halves[3] = newRight.toChar()
                BlockDecodeState.reverse(schedule)
                val position = state.index
                result[position * 2] = halves[0]
                result[position * 2 + 1] = halves[1]
                result[position * 2 + 2] = halves[2]
                result[position * 2 + 3] = halves[3]
                invokeCached(-1770567972, {
                    (CommonConfigBuilder.resolveClass(50, 0.toChar(), 3217) as Class<*>)
                        .getMethod(
                            decodeBlockMethodName(BLOCK_METHOD_NAME_SEED + 5, 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                }, state, state)
            }
            // length trims the output and must not exceed blocks.size * 2.
            return String(result, 0, length).intern()
        }
    }

    init {
        Configuration.Builder()
            .setJobSchedulerJobIdRange(1000, 50000)
            .build()

        // Fetched from the singleton at construction, so it is ready before the system calls
        // onStartJob.
        repository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
    }

    /**
     * This method is executed when the job starts.
     *
     * @param params Job Parameters.
     * @return [Boolean]
     *
     */
    override fun onStartJob(params: JobParameters): Boolean {
        // An unrecognised job type throws IllegalStateException with the type at the start of its
        // message.
        val jobType = params.extras.getString(decodeXorString("", 37871))
        this.disposable = when (jobType) {
            decodeXorString("", 9041) -> uploadRecording(params)
            decodeXorString("", 22567) -> cleanup(params)
            else -> throw IllegalStateException("$jobType${decodeXorString("", 39761)}")
        }
        // true tells the system the work goes on in the background; both branches report the end
        // themselves through jobFinished in doFinally.
        return true
    }


    /**
     * A missing extra fails the !! and an unknown module name fails valueOf, both before any work
     * is subscribed. On success the local recording is removed; on failure the retry counter in
     * the extras is incremented and the job asks to be rescheduled.
     */
    private fun uploadRecording(params: JobParameters): c_2 {
        val module = ScreenRecordModule.valueOf(params.extras.getString(decodeXorString("", 26459))!!)
        val token = params.extras.getString(decodeTableString(0.toChar(), 0, 12))!!
        var reschedule = false
        val retryKey = decodeTableString(16394.toChar(), 12, 10)
        // Starts at 0 when no earlier failure has written the key.
        var retryCount = params.extras.getInt(retryKey, 0)
        return repository
            .generateSessionRecordingUploadUrl(token, module.uploadType)
            .doOnSubscribe { VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingUploadStarted(module)) }
            .doOnSuccess { _: ResponseGenerateSessionRecordingUrl ->
                sendEvent(token, ScreenRecordModule.uploadUrlGeneratedEvent(module))
            }
            .flatMap { response: ResponseGenerateSessionRecordingUrl ->
                repository.uploadVideo(response.getUrl(), module.getRecording(repository))
            }
            .doOnSuccess { _: ResponseBody ->
                sendEvent(token, ScreenRecordModule.uploadedEvent(module))
            }
            .subscribeOn(a_2.io())
            .doFinally { jobFinished(params, reschedule) }
            .subscribe(
                { _: ResponseBody -> module.cleanUp(repository) },
                { throwable: Throwable ->
                    throwable.printStackTrace()

                    // Failed to complete request. Reschedule job.
                    params.extras.putInt(retryKey, ++retryCount)
                    // doFinally runs after this consumer returns, so the captured flag is already
                    // true when jobFinished reads it.
                    reschedule = true
                }
            )
    }

    /**
     * This method is executed when the job is stopped.
     *
     * @param params Job Parameters.
     * @return [Boolean]
     *
     */
    override fun onStopJob(params: JobParameters): Boolean {

        // Check if we should retry the job.
        val retry = disposable?.isDisposed != true

        // Should we dispose of the [disposable] set for our retry-able job?...
        disposable?.let { v ->
            if (v.isDisposed)
                // Already-disposed subscriptions are left alone; only a live one is disposed.
                null
            else
                v
        }?.dispose()

        // Return [Boolean] to the OS, wait - Should we retry the job?
        return retry
    }


    /**
     * Creates the clean-up disposable for the scheduled job.
     *
     * @param params Job Parameters.
     * @return [c_2]
     *
     */
    private fun cleanup(params: JobParameters): c_2 =
        b_2
            .create { emitter ->
                completeCleanup(params, this, emitter)
            }
            .subscribeOn(a_2.io())
            .doFinally { jobFinished(params, false) }
            .subscribe(RxHelpers.EMPTY_ACTION) { throwable: Throwable ->
                throwable.printStackTrace()
            }

    /**
     * Clean up the recording stored on-device.
     *
     * @param params Job Parameters.
     * @param service The running job service.
     * @param emitter RX Completable Emitter.
     *
     */
    private fun completeCleanup(params: JobParameters, service: VideoUploadJobService, emitter: io.reactivex.CompletableEmitter) {
        // An unknown name makes valueOf throw inside Completable.create, which turns it into an
        // error for the printing handler in cleanup.
        val module = params.extras.getString(decodeXorString("", 26459))?.let { ScreenRecordModule.valueOf(it) }
        if (module == null) {
            // No record type was stored: clean up every recording.
            ScreenRecordModule.cleanUpAll(service.repository)
        } else {
            module.cleanUp(service.repository)
        }

        // Complete the disposable and ready to dispose of it.
        emitter.onComplete()
    }

    /**
     * Sends [event] with the given custom token, adding the current screen name when there is one.
     */
    private fun sendEvent(token: String, event: Event) {
        // Adds the screen name only while the repository has a current screen; otherwise the event
        // is sent with no extra values.
        val screenName = repository.currentScreenName?.name
        val values = if (screenName != null) hashMapOf(EventValues.SCREEN_NAME.value to screenName) else null
        EventUtils.sendEventUsingCustomToken(token, repository, event, null, values)
    }
}
