/*
 * Sends a user's consent decision to the repository on a background thread and turns the outcome
 * into a UserConsentResult, which it publishes on the userConsentBus of the IncodeWelcome
 * singleton. submitUserConsent wraps the chosen status in a listener. uploadUserConsent subscribes
 * to the repository call and routes a successful response to that listener and any failure to a
 * handler that logs the error before forwarding it. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears. The failure log message is built at runtime from
 * encoded tables through helper methods that are loaded by reflection and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import io.reactivex.disposables.CompositeDisposable as b_2
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Both dependencies are injected. The view goes to BaseModulePresenter, and the repository is used
 * only for the consent upload.
 */
class UserConsentPresenter @Inject constructor(private val repository: IncodeWelcomeRepository, view: UserConsentContract.View) : BaseModulePresenter(view), UserConsentContract.Presenter {
    /**
     * Holds every upload subscription so onDestroy can cancel them together. Because clear leaves
     * the container usable, a later submit can still add to it.
     */
    private val disposables = b_2()

    private fun uploadUserConsent(title: String, content: String, status: Boolean, listener: IncodeWelcome.AddDataListener) {
        // The work runs on the io scheduler and the callbacks run on the main thread. A response
        // whose isSuccess is false calls neither listener method, so no result is published for
        // it.
        disposables.add(repository.addUserConsent(title, content, status)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseSuccess ->
                if (responseSuccess.isSuccess) {
                    listener.onSuccess()
                }
            }, UploadUserConsentHandler(listener)))
    }    
    override fun onDestroy() {
        // Disposing a pending upload here means it reaches neither onSuccess nor onError, so that
        // call publishes no result.
        disposables.clear()
    }

    private fun publishUserConsent(result: UserConsentResult) {
        // The bus is taken from the IncodeWelcome singleton at publish time rather than being held
        // by the presenter.
        publishResult(IncodeWelcome.getInstance().userConsentBus, result)
    }


    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        // The status is captured in the listener so the published code reflects the user's choice,
        // and not just whether the upload worked.
        uploadUserConsent(title, content, status, UserConsentSubmitListener(status, this))
    }

    /**
     * Maps the upload outcome to a result. If accepted is true, success publishes SUCCESS with
     * true. If it is false, success publishes USER_CANCELLED. Any error publishes ERROR carrying
     * the throwable. The class is not inner, so it takes the presenter explicitly.
     */
    private class UserConsentSubmitListener(private val accepted: Boolean, private val presenter: UserConsentPresenter) : IncodeWelcome.AddDataListener {
        override fun onSuccess() {
            if (accepted) {
                presenter.publishUserConsent(UserConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                presenter.publishUserConsent(UserConsentResult(ResultCode.USER_CANCELLED))
            }
        }

        override fun onError(error: Throwable) {
            presenter.publishUserConsent(UserConsentResult(ResultCode.ERROR, error))
        }
    }

    /**
     * Receives the failure of the upload stream. It logs the failure and then calls
     * listener.onError, so an ERROR result is still published after the log.
     */
    private class UploadUserConsentHandler(private var listener: IncodeWelcome.AddDataListener) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // Uptime and CPU time enter the decode arguments only through their sign.
            val uptime = SystemClock.uptimeMillis()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val message = decodeString(
                -1947543529 - KeyEvent.getDeadChar(0, 0),
                (125 - uptime.sign).toByte(),
                (cpuTime.sign - 25).toShort(),
                (ViewConfiguration.getTapTimeout() shr 16) - 61,
                Gravity.getAbsoluteGravity(0, 0) - 476243704
            )
            // The error is logged with its stack trace at error level before the listener is told.
            timber.log.Timber.e(error, message.intern())
            listener.onError(error)
        }

        companion object {
            /**
             * Every table entry and the index and length keys are XORed with this value and
             * truncated to Int before use.
             */
            private const val KEY = 0x8c09094e0b97869L
            private val nameBytes: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            /**
             * Whether byteTable is null decides which branch decodeString uses. shortTable is read
             * only on the branches where byteTable is null.
             */
            private val byteTable: ByteArray? = byteArrayOf()
            private val indexKey = -52715887
            private val lengthKey = -524715969
            private val builderKey = -1800646587

            // Rethrows the cause of a failed reflective call instead of its wrapper.
            private inline fun <T> unwrapping(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            /**
             * Builds a string one byte at a time, and each byte becomes one char.
             */
            private fun decodeName(first: Byte, second: Byte, count: Int): String {
                val size = count * 4
                val data = nameBytes
                var dataIndex = 3 - first * 2
                var value = 122 - second
                val result = ByteArray(1 - size)
                val last = 0 - size
                // With a count of 0, last and index meet after the first write. The result then
                // holds one byte, 122 minus second, and the method returns without reading data.
                var index = -1
                // A missing table resets the starting value to dataIndex plus last.
                if (data == null) {
                    value = dataIndex + last
                    index = -1
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // Each byte becomes one char with a zero high byte.
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    dataIndex++
                    value = data!![dataIndex] + value
                }
            }

            // Builds the log message from the encoded tables through reflectively resolved helpers.
            private fun decodeString(seed: Int, xorKey: Byte, addend: Short, lengthSeed: Int, indexSeed: Int): String {
                // The state carries index, position, current and previous across the reflective
                // builder call and the loop below.
                val state = DecodeState()
                val builder = StringBuilder()
                val intType = Int::class.javaPrimitiveType
                // Resolves the length through the two-int helper cached under -1293342587. The
                // first call loads the owner class and method, and later calls reuse the cached
                // Method. A result of -1 means the length must come from the tables instead.
                var length = unwrapping {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1293342587]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CommonConfigBuilder.loadClass(TextUtils.indexOf("", "", 0) + 39,
                            (packedPosition.sign + 17520).toChar(),
                            1993 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
                        method = owner.getMethod(decodeName(0, 0x37, 0), intType, intType)
                        cache[-1293342587] = method
                    }
                    (method as Method).invoke(null, lengthSeed, lengthKey) as Int
                }
                // fromTable also adds one to the starting index computed further down.
                val fromTable = length == -1
                if (fromTable) {
                    var table = byteTable
                    if (table != null) {
                        // Each byte is passed through the one-int helper cached under -987807742,
                        // and the mapped copy replaces the local table reference.
                        val mapped = ByteArray(table.size)
                        for (i in table.indices) {
                            val value = table[i]
                            mapped[i] = unwrapping {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val owner = CommonConfigBuilder.loadClass(View.MeasureSpec.getMode(0) + 79,
                                        (11004 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                        (android.os.Process.myPid() shr 22) + 1579) as Class<*>
                                    method = owner.getMethod(decodeName(0, 0, 0), intType)
                                    cache[-987807742] = method
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            }
                        }
                        table = mapped
                    }
                    // On the byte path, the same two-int helper turns indexSeed and indexKey into
                    // a table position. The length is that entry XOR KEY plus the decoded
                    // lengthKey, truncated to a byte. Otherwise, the length is read from
                    // shortTable at indexSeed plus the decoded indexKey and truncated to a short.
                    length = if (table != null) {
                        val tableIndex = unwrapping {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1293342587]
                            if (method == null) {
                                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                                val owner = CommonConfigBuilder.loadClass(39 - Color.argb(0, 0, 0, 0),
                                    ((android.os.Process.myTid() shr 22) + 17520).toChar(),
                                    elapsedNanos.sign + 1992) as Class<*>
                                method = owner.getMethod(decodeName(0, 0x37, 0), intType, intType)
                                cache[-1293342587] = method
                            }
                            (method as Method).invoke(null, indexSeed, indexKey) as Int
                        }
                        ((byteTable!![tableIndex].toLong() xor KEY).toInt().toByte() + (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![indexSeed + (indexKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort()
                                + (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips decoding, so an empty string is returned.
                if (length > 0) {
                    // The index starts near the end of the encoded range and is decremented on
                    // every read, so entries are consumed in reverse.
                    state.index = indexSeed + length - 2 + (indexKey.toLong() xor KEY).toInt() + (if (fromTable) 1 else 0)
                    // A third helper, cached under 1823500468, receives the state, seed,
                    // builderKey and builder and returns a StringBuilder. The helper must set
                    // state.current, since that char is appended next and then seeds the chain as
                    // previous.
                    val prefix = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[1823500468]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(32 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 2158) as Class<*>
                            method = owner.getMethod(decodeName(0, 0x33, 0), Any::class.java, intType, intType, Any::class.java)
                            cache[1823500468] = method
                        }
                        (method as Method).invoke(null, state, seed, builderKey, builder)
                    } as StringBuilder
                    prefix.append(state.current)
                    state.previous = state.current
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        for (i in table.indices) {
                            decoded[i] = (table[i].toLong() xor KEY).toInt().toByte()
                        }
                        table = decoded
                    }
                    // This choice is made once, so every remaining character comes from the same
                    // table.
                    val useBytes = table != null
                    state.position = 1
                    // Position starts at 1 because the helper produced the first char, so the loop
                    // appends length minus one more. Each char is the previous char's code plus
                    // ((entry plus addend, truncated) XOR xorKey), so each character depends on
                    // the one before it.
                    while (state.position < length) {
                        state.current = if (useBytes) {
                            val value = (byteTable!![state.index--].toLong() xor KEY).toInt().toByte()
                            (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor KEY).toInt().toShort()
                            (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                // Returns the builder, which the helper may also have written into, rather than
                // its returned prefix.
                return builder.toString()
            }
        }
    }
}
