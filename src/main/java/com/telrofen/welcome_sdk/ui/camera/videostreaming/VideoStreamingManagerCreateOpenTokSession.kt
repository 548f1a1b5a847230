/*
 * A one-argument function object that, when called with a Disposable, writes a Timber debug line
 * made of a decrypted prefix followed by the StreamFramesModule given to the constructor. The
 * Disposable itself is only cast and not used. decrypt expands cipherSeed, XORed with a constant,
 * together with the input chars into a buffer whose first four chars act as a header. Each char
 * after the header is replaced by a char returned from a reflected method that is cached in
 * CommonConfigBuilder.methodCache, and the header is dropped from the output. The companion init
 * sets the counters and cipherSeed, which decrypt reads.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import io.reactivex.disposables.Disposable
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringCipherState
import com.telrofen.welcome_sdk.data.StreamFramesModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class VideoStreamingManagerCreateOpenTokSession(private val module: StreamFramesModule) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * counterA starts at 0, so i is 41, which is odd, and no exception is thrown. The parity is
     * checked only after the delegated call has already logged.
     */
    override fun invoke(p1: Any?): Any? {
        val i = counterA + 41
        counterB = i % 128
        val parity = i % 2
        invoke(p1 as Disposable?)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun invoke(disposable: Disposable?) {
        // 45 is only the builder's starting capacity. The builder grows if the message is longer.
        val sb = StringBuilder(45)
        // makeMeasureSpec(0, 0) returns 0, so length is 1.
        val i = 1 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val objArr = arrayOfNulls<Any>(1)
        decrypt("", i, objArr)
        val obj = objArr[0] as String
        obj.intern()
        // module is added through its toString, after the decrypted prefix.
        Timber.d(sb.append(obj).append(module).toString())
        counterA = (counterB + 99) % 128
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var counterC = 0
        private var counterD = 0
        private var counterA = 0
        private var counterB = 0
        /**
         * XORed with a constant to seed StringCipherState.expand, and also passed unchanged as the
         * third argument for each char.
         */
        private var cipherSeed = 0L

        init {
            initNameTable()
            counterC = 0
            counterD = 1
            counterA = 0
            counterB = 1
            cipherSeed = 6680302824586030194L
        }

        // Rebuilds a reflective method name from the name table.
        private fun decodeName(b1: Byte, s: Short, s1: Short): String {
            // With s = 0 the output buffer holds one byte. The first table byte read is at s1 + 5,
            // because pos is advanced before every write.
            val i = s * 3
            val table = nameTable
            var pos = s1 + 4
            var value = b1 * 2 + 116
            val bytes = ByteArray(1 - i)
            val last = 0 - i
            var index = 0
            if (table == null) {
                value = -value + last
            }
            while (true) {
                pos++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                value = -table!![pos] + value
                index = next
            }
        }

        // Decodes the given string char by char; the first four chars of the buffer are a header.
        private fun decrypt(s: String?, length: Int, out: Array<Any?>) {
            // counterD is assigned only in init, where it is set to 1, so i1 is 42, which is even,
            // and the branch is not taken.
            val i1 = counterD + 41
            counterC = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val chars = s?.toCharArray()
            val state = StringCipherState()
            // The expanded buffer is decoded in place. Its first four chars are the header, and
            // every later char is XORed with header char position % 4.
            val result = StringCipherState.expand(cipherSeed xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            state.position = 4
            counterC = (counterD + 117) % 128
            while (true) {
                val position = state.position
                if (position >= result.size) {
                    break
                }
                counterC = (counterD + 123) % 128
                // For example, at position 6 the char is XORed with result[2] and passed on with
                // offset 2.
                val offset = position - 4
                state.offset = offset
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val offsetLong = offset.toLong()
                val seed = cipherSeed
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offsetLong, seed)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1815179041]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            MotionEvent.axisFromString("") + 80,
                            (48234 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            445 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char returned by the reflected method replaces the encoded one at the same
                // index.
                result[position] = decoded
                // state.position is not changed elsewhere in the loop, so this call is what moves
                // decoding forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cls = CommonConfigBuilder.resolveClass(
                            88 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            956 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars, so result must hold at least four chars.
            out[0] = String(result, 4, result.size - 4)
        }

        @JvmStatic
        fun initNameTable() {
            // Must run before decodeName, which reads nameTable.
            nameTable = byteArrayOf()
            nameSeed = 217
        }
    }
}
