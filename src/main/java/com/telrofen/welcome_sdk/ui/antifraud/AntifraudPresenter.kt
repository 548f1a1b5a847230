/*
 * Runs the repository's antifraud request on the IO scheduler, delivers the outcome on the Android
 * main thread and publishes an AntifraudResult to the SDK's antifraud bus. Connectivity failures
 * publish nothing and ask the view to show a retry message. Any other failure logs a message built
 * by the companion's decrypt helper and then publishes an ERROR result. Every subscription goes
 * into one shared container that onDestroy clears. The companion's helpers look up static methods
 * by reflection and keep them in CommonConfigBuilder.methodCache, so each lookup runs once per
 * process.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import io.reactivex.disposables.CompositeDisposable as b_2
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import java.net.UnknownHostException
import io.reactivex.android.schedulers.AndroidSchedulers

class AntifraudPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: AntifraudContract.View
) : BaseModulePresenter(view), AntifraudContract.Presenter {

    /**
     * Holds every subscription started by processAntifraud, including retries, so onDestroy can
     * cancel all of them at once.
     */
    private val disposables = b_2()

    override fun onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // processAntifraud call is still tracked.
        disposables.clear()
    }

    /**
     * Requests are not deduplicated: each call subscribes again, so two calls in a row can publish
     * two results.
     */
    override fun processAntifraud() {
        disposables.add(
            repository.processAntifraud()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful response becomes a SUCCESS result that carries the response's
                    // exposureAssignments.
                    publishResult(
                        AntifraudResult(
                            ResultCode.SUCCESS,
                            it.exposureAssignments
                        )
                    )

                }, { throwable ->
                    if (throwable is NoConnectivityException || throwable is UnknownHostException) {
                        // The retry callback calls processAntifraud again, which adds a new
                        // subscription to the same container.
                        view.showNoNetworkMessage { processAntifraud() }
                    } else {
                        // getMaximumFlingVelocity() is shifted right by 16 bits, so any velocity
                        // below 65536 adds nothing and the offset is 127.
                        val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                        // decrypt returns its text through this one-element array, and the next
                        // line casts out[0] to String.
                        val out = arrayOfNulls<Any>(1)
                        decrypt(null, null, "", offset, out)
                        timber.log.Timber.d(throwable, (out[0] as String).intern())
                        // The throwable is attached to the ERROR result so receivers can inspect
                        // the cause.
                        AntifraudResult(ResultCode.ERROR).run {
                            error = throwable
                            publishResult(this)
                        }
                    }
                })
        )
    }

    fun publishResult(result: AntifraudResult) {
        // Hands the result to the base class's two-argument publishResult, aimed at the antifraud
        // bus of the shared IncodeWelcome instance.
        publishResult(IncodeWelcome.getInstance().getAntifraudBus(), result)
    }

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        /**
         * decrypt never uses charKey directly; it passes it to a reflectively found method whose
         * Int result is subtracted from every output character.
         */
        private val charKey = 1317680218
        private val useBytes = true
        private val useChars = true

        // Builds a reflective method name from the name table.
        private fun decodeName(s: Int, i: Int, i1: Int): String {
            // The output holds 1 - 2*i1 bytes. Each byte is 121 - i plus the running sum of
            // consecutive table entries, starting at index 2*s + 4.
            val table = nameTable
            val last = i1 * 2
            var pos = s * 2 + 4
            var value = 121 - i
            val out = ByteArray(1 - last)
            val end = 0 - last
            // With a null table the first byte is shifted by pos instead. When i1 is 0 the loop
            // returns before table!! is reached.
            if (table == null) {
                value += pos
                pos++
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == end) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has as many
                    // chars as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += table!![pos]
                pos++
            }
        }

        // Decodes an obfuscated string into out[0], using reflective helpers looked up through CommonConfigBuilder.
        private fun decrypt(chars: String?, ints: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
            // Each char of bytes becomes one byte under ISO_8859_1, so the byte loop's length
            // matches the input string's length.
            val byteSource = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charSource = chars?.toCharArray()
            // The cursor is passed to the reflective step method on every pass. In the byte and
            // char loops nothing else changes cursor.index, so those loops depend on that call to
            // move forward.
            val cursor = DecodeCursor()
            var table = charTable
            val intType = Int::class.javaPrimitiveType
            try {
                // Each table char is passed through a reflective Int-to-Char method. The method is
                // resolved once, stored under a fixed cache key and reused for the remaining
                // chars.
                if (table != null) {
                    val length = table.size
                    val transformed = CharArray(length)
                    for (index in 0 until length) {
                        val args = arrayOf<Any?>(table[index].code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = CommonConfigBuilder.resolveClass(
                                42 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                TextUtils.indexOf("", "") + 3611
                            ) as Class<*>
                            val first = 0
                            val second = first + 1
                            method = type.getMethod(decodeName(first, second, second - 1), intType)
                            cache[74796453] = method
                        }
                        // If the invoked method returns something other than a Char, the cast
                        // throws, and the catch below rethrows that error.
                        transformed[index] = (method as Method).invoke(null, *args) as Char
                    }
                    table = transformed
                }

                // The key is fetched the same way, resolved and cached once under its own cache
                // key, then reused on later calls.
                val keyArgs = arrayOf<Any?>(charKey)
                val keyCache = CommonConfigBuilder.methodCache
                var keyMethod = keyCache[1504177578]
                if (keyMethod == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 68,
                        KeyEvent.keyCodeFromString("").toChar(),
                        1926 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val first = 0
                    val second = first + 2
                    keyMethod = type.getMethod(decodeName(first, second, second - 2), intType)
                    keyCache[1504177578] = keyMethod
                }
                val key = (keyMethod as Method).invoke(null, *keyArgs) as Int

                // Output position i reads the source from the end, at size - 1 - i. For a 3-byte
                // source, position 0 reads byte 2 and position 2 reads byte 0.
                if (useBytes) {
                    cursor.size = byteSource!!.size
                    val result = CharArray(cursor.size)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        var size = cursor.size
                        if (index >= size) {
                            out[0] = String(result)
                            return
                        }
                        size--
                        result[index] = (table!![byteSource[size - index] + offset].code - key).toChar()
                        // The same cursor object is passed as both arguments of the step call.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                34 - TextUtils.getCapsMode("", 0, 0),
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                2645 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val first = 0
                            val second = first
                            method = type.getMethod(decodeName(first, second, second), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    }
                }

                if (!useChars) {
                    cursor.size = ints!!.size
                    val result = CharArray(cursor.size)
                    cursor.index = 0
                    while (true) {
                        var index = cursor.index
                        var size = cursor.size
                        if (index >= size) {
                            break
                        }
                        size--
                        result[index] = (table!![ints[size - index] - offset].code - key).toChar()
                        index++
                        cursor.index = index
                    }
                    out[0] = String(result)
                    return
                }

                // In the char path, each source char code has offset subtracted from it before
                // indexing the table, the reverse of the byte path, which adds offset.
                cursor.size = charSource!!.size
                val result = CharArray(cursor.size)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var size = cursor.size
                    if (index >= size) {
                        out[0] = String(result)
                        return
                    }
                    size--
                    result[index] = (table!![charSource[size - index].code - offset].code - key).toChar()
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 34,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            (android.os.Process.myTid() shr 22) + 2646
                        ) as Class<*>
                        val first = 0
                        val second = first
                        method = type.getMethod(decodeName(first, second, second), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the target in InvocationTargetException.
                // Rethrowing the cause passes the underlying error to the caller, and errors with
                // no cause are rethrown as they are.
                throw e.cause ?: e
            }
        }
    }

}
