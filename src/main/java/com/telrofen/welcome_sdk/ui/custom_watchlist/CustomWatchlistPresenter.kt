/*
 * Runs the custom watchlist check through the repository on an I/O thread and hands the outcome to
 * the view on the main thread: a SUCCESS result carrying the response's success flag, or an ERROR
 * result after the failure is logged. Every subscription goes into one composite that onDestroy
 * disposes, so no callback reaches the view after teardown. The log message is built by the
 * companion routine, which runs a 16-round Feistel-style block transform over int pairs using key
 * words and round steps obtained from static methods that are looked up reflectively and cached by
 * numeric id. publishResult forwards a result onto the singleton's custom watchlist bus.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber as Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as IoScheduler

@StabilityInferred(parameters = 0)
class CustomWatchlistPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: CustomWatchlistContract.View
) : BaseModulePresenter(view), CustomWatchlistContract.Presenter {

    /**
     * Collects the watchlist subscriptions so they can be cancelled together; per RxJava, anything
     * added after disposal is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing, not just clearing, also cancels a request still in flight, so its callbacks never
     * touch a destroyed view.
     */
    override fun onDestroy(): Unit = disposables.dispose()

    override fun processCustomWatchlist() {
        // subscribeOn moves the repository work off the main thread; observeOn brings both
        // callbacks back to it, so the view is only touched on the UI thread.
        val subscription = repository.processCustomWatchlist()
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view.onCustomWatchlistProcessed(
                        CustomWatchlistResult(ResultCode.SUCCESS, response.isSuccess)
                    )
                },
                { throwable -> logFailure(throwable) }
            )

        disposables.add(subscription)
    }

    override fun publishResult(result: CustomWatchlistResult) {
        // Delegates to the base presenter with the singleton's customWatchlistBus as the target,
        // so listeners on that bus receive the result.
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }

    private fun logFailure(throwable: Throwable) {
        val decoded = arrayOfNulls<Any>(1)
        // The transform writes its text into decoded[0]; the length argument, computed at run time
        // from a platform call, sets how many output chars the text keeps.
        decode(intArrayOf(), 33 - Drawable.resolveOpacity(0, 0), decoded)
        Logger.d(throwable, (decoded[0] as String).intern())
        // After logging, the view still gets exactly one callback, an ERROR result, just as the
        // success path delivers one.
        view.onCustomWatchlistProcessed(
            CustomWatchlistResult(ResultCode.ERROR)
        )
    }

    private companion object {
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var keyTable: IntArray? = intArrayOf()

        // Builds the name of a reflectively resolved method from the byte table.
        private fun methodName(count: Int, offset: Short, base: Int): String {
            // Starts a running value at 68 - base, stores it, then for each further byte subtracts
            // the next table entry; the count * 3 + 1 bytes are widened to chars. With count 0 the
            // loop stores one byte and returns without reading the table, so the name depends only
            // on base.
            val source = methodNameBytes
            var current = 68 - base
            val last = count * 3
            var position = 3 - offset * 3
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                current += -last
            }
            while (true) {
                result[index] = current.toByte()
                // The exit check comes before any read, so the table is read exactly last times,
                // beginning at index 4 - offset * 3.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = source!![position]
                index++
                current += -next
            }
        }

        // Decodes an encrypted string into out[0] with a 16-round Feistel cipher whose
        // key words and round mixing are resolved reflectively.
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val intType = Int::class.javaPrimitiveType

            // First pass: each key word is passed through a static int-to-int method resolved by
            // reflection; once found, the Method is cached under -676345893 and reused.
            var loadedKeys = keyTable
            if (loadedKeys != null) {
                val transformed = IntArray(loadedKeys.size)
                for (i in loadedKeys.indices) {
                    transformed[i] = try {
                        val args = arrayOf<Any?>(loadedKeys[i])
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            // The three resolveClass arguments come from platform calls evaluated
                            // at run time.
                            val priority = 51 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val group = (-1 - Process.getGidForName("")).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                priority,
                                group,
                                746 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), intType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original error.
                        throw e.cause ?: e
                    }
                }
                loadedKeys = transformed
            }

            // Only the size of the first pass's result is used, to size the schedule.
            val length1 = loadedKeys!!.size
            val keySchedule = IntArray(length1)
            // Second pass transforms keyTable again through the same cache key, normally reusing
            // the Method stored by the first pass; this result is what gets copied into the
            // schedule.
            var roundKeys = keyTable
            if (roundKeys != null) {
                val transformed = IntArray(roundKeys.size)
                for (i in roundKeys.indices) {
                    transformed[i] = try {
                        val args = arrayOf<Any?>(roundKeys[i])
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 51,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                View.getDefaultSize(0, 0) + 746
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), intType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                roundKeys = transformed
            }
            System.arraycopy(roundKeys, 0, keySchedule, 0, length1)

            state.index = 0
            // Nothing in this loop body moves state.index except the reflective call at its end,
            // so loop termination depends on that call.
            while (state.index < data.size) {
                val position = state.index
                val first = data[position]
                // Each int is split into high and low 16-bit halves, e.g. 0x00410042 gives chars
                // 0x0041 and 0x0042; two ints make one 64-bit block.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.reverseKey(keySchedule)
                // Each round XORs the left half with its round key, derives a value through
                // roundFunction and a reflective call that also receives state, then moves right
                // into left and the new value into right.
                for (round in 0 until 16) {
                    state.left = state.left xor keySchedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = CommonConfigBuilder.methodCache[-1309309778]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 50,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                746 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            method = owner.getMethod(
                                methodName(0, 0, 3),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the rounds the last swap is undone and key words 16 and 17 are XORed into
                // the halves, so the schedule must hold at least 18 entries.
                val previousLeft = state.left
                state.left = state.right
                val swappedLeft = state.left
                state.right = previousLeft
                val finalRight = previousLeft xor keySchedule[16]
                state.right = finalRight
                val finalLeft = swappedLeft xor keySchedule[17]
                state.left = finalLeft
                // ushr takes the high half without sign extension; toChar keeps the low 16 bits.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                CipherState.reverseKey(keySchedule)
                // Output goes to offset * 2, which lines up when the index steps by two ints per
                // block: index 0 fills chars 0 to 3, index 2 fills chars 4 to 7.
                val offset = state.index
                output[offset * 2] = block[0]
                output[offset * 2 + 1] = block[1]
                output[offset * 2 + 2] = block[2]
                output[offset * 2 + 3] = block[3]
                try {
                    // This call receives the state object after the block is written.
                    val args = arrayOf<Any?>(state, state)
                    var method = CommonConfigBuilder.methodCache[-1770567972]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            50 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 3217
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 2), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the output become the result string.
            out[0] = String(output, 0, length)
        }
    }
}
