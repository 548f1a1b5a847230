/*
 * Wraps an ID face detector from the recognition kit behind IFaceDetector: the constructor takes
 * the detector from RecogManager, isOperational reports whether one was supplied, and detect runs
 * it on a bitmap with a fixed threshold. detect also logs the elapsed time, the face count and the
 * first face. The log messages are built at run time by decodeText. It reads characters from
 * lookupChars and passes each through static methods that are looked up by reflection through
 * CommonConfigBuilder and cached in its methodCache. decodeString produces the names of those
 * methods. All counters and tables live in the companion object, so every instance shares them.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LoopCounter
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import logging.Logger
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign

@Keep
class IncodeIdFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    /**
     * Nullable because RecogManager may not hold a detector; it is assigned once in init and never
     * changes afterwards.
     */
    private val idFaceDetectorKit: IdFaceDetectorKit?

    override val isOperational: Boolean
        get() {
            // The result depends only on whether idFaceDetectorKit is non-null. Every path also
            // advances the shared stateCounter and stateIndex modulo 128; for example, stateIndex
            // 0 gives stateCounter 45, and then 95 when the kit is present.
            var index = stateIndex
            var next = (index + 45) % 128
            stateCounter = next
            if (idFaceDetectorKit != null) {
                index += 95
                stateCounter = index % 128
                return true
            }
            next += 107
            stateIndex = next % 128
            if (next % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 58 / 0
            }
            return false
        }

    /**
     * The constructor logs first and only then copies the detector out of recogManager, so the
     * companion init (which builds the lookup tables) has already run before decodeText is called
     * here.
     */
    init {
        Logger.d(
            decodeText(
                (Process.myTid() shr 22).toChar(),
                KeyEvent.keyCodeFromString(""),
                28 - ExpandableListView.getPackedPositionChild(0L)
            ).intern()
        )
        idFaceDetectorKit = recogManager.idFaceDetectorKit
    }

    /**
     * Returns the faces found in frame. The list is empty when the kit rejects the input or fails
     * while processing.
     */
    override fun detect(frame: Bitmap): ArrayList<Face> {
        val startTime = System.currentTimeMillis()
        var list = ArrayList<Face>()
        // Only the two kit exceptions are caught and logged. The !! on the kit requires a non-null
        // detector; with a null one, the resulting NullPointerException is not handled by these
        // catches.
        try {
            if (idFaceDetectorKit != null) {
                stateIndex = (stateCounter + 93) % 128
            } else {
                stateCounter = (stateIndex + 33) % 128
            }
            list = idFaceDetectorKit!!.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
        } catch (ignore: RecogKitInvalidInputException) {
            Logger.e(ignore)
        } catch (ignore: RecogKitProcessException) {
            Logger.e(ignore)
        }

        // Wall-clock milliseconds measured around the detect call, logged together with the number
        // of faces returned.
        val endTime = System.currentTimeMillis()
        Logger.d(
            decodeText(
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                29 - ExpandableListView.getPackedPositionType(0L),
                44 - (ViewConfiguration.getTouchSlop() shr 8)
            ).intern(),
            endTime - startTime,
            list.size
        )

        // The first face is logged only when at least one was found, so list[0] cannot go out of
        // bounds.
        if (list.size > 0) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val faceKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            Logger.d(
                decodeText(
                    faceKey,
                    74 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    14 - ExpandableListView.getPackedPositionForGroup(0).sign
                ).intern(),
                list[0]
            )
        }

        return list
    }

    /**
     * Companion fields are static and shared by all instances and by every decodeText call.
     * Concurrent detectors update them without any synchronisation.
     */
    companion object {
        // Opaque state counters updated along the control flow
        private var slotA: Int = 0
        private var stateCounter: Int = 1
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyOffset: Int = 82
        private var slotB: Int = 1
        private var lookupChars: CharArray = charArrayOf()
        private var stateIndex: Int = 0
        private var lookupKey: Long = 7865138522748778582L
        /**
         * Minimum score passed to the kit's detect; faces below 0.95 are not returned.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        /**
         * Order matters here: the keys and counters are reset first, and initLookup restores
         * lookupChars and lookupKey before any instance can call decodeText.
         */
        init {
            initKeys()
            slotA = 0
            slotB = 1
            stateIndex = 0
            stateCounter = 1
            initLookup()
            // With stateCounter just set to 1, check is 116, so stateIndex becomes 116 and,
            // because 116 is even, no exception is thrown.
            val check = stateCounter + 115
            stateIndex = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        /** Builds a short string from the key bytes, used as a reflective method name. */
        private fun decodeString(valueBase: Int, lengthSeed: Int, indexSeed: Int): String {
            // Output length is 1 - 2 * lengthSeed. Every call here passes lengthSeed 0, giving one
            // byte, 100 - valueBase, so keyBytes is never read on that path.
            val outLen = 1 - lengthSeed * 2
            var inputIndex = indexSeed * 3 + 4
            val keyData = keyBytes
            var value = 100 - valueBase
            val output = ByteArray(outLen)

            // When there are no key bytes, the start value is shifted by inputIndex instead, and
            // reading moves to the next index.
            if (keyData == null) {
                value += inputIndex
                inputIndex++
            }

            var position = 0
            // The first byte is written before any key byte is added. Each later byte is the
            // running sum of the previous value and the next key byte, truncated to a byte.
            while (true) {
                output[position] = value.toByte()
                position++
                if (position == outLen) break

                value += keyData!![inputIndex]
                inputIndex++
            }

            // ISO-8859-1 maps each byte to exactly one char, so the string length equals outLen.
            return String(output, Charsets.ISO_8859_1)
        }

        /**
         * Decodes [length] characters of [lookupChars] starting at [offset], passing each one
         * through transform methods that are resolved by reflection and cached.
         */
        private fun decodeText(key: Char, offset: Int, length: Int): String {
            // This first pass fills decoded with one Long per character. The loop relies on the
            // reflective advance method to move counter.index forward; it has no increment of its
            // own.
            try {
                val counter = LoopCounter()
                val decoded = LongArray(length)
                counter.index = 0
                while (counter.index < length) {
                    val position = counter.index
                    slotA = (slotB + 71) % 128
                    val encoded = lookupChars[offset + position]
                    val methodCache = CommonConfigBuilder.methodCache

                    // Each method is resolved once under a fixed int key and reused from
                    // methodCache on later characters and later calls.
                    var charTransform = methodCache[276083759]
                    if (charTransform == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val alpha = Color.alpha(0).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val transformClass = CommonConfigBuilder.resolveClass(
                            uptime.sign + 47,
                            alpha,
                            2533 - elapsed.sign
                        ) as Class<*>
                        charTransform = transformClass.getMethod(decodeString(3, 0, 0), Int::class.javaPrimitiveType)
                        methodCache.put(276083759, charTransform)
                    }
                    // The char's code is turned into a Long by the first transform and then mixed
                    // in the next step with the position, lookupKey and the caller's key char.
                    val transformed = (charTransform as Method).invoke(null, encoded.code) as Long

                    var keyTransform = methodCache[-408333954]
                    if (keyTransform == null) {
                        val transformClass = CommonConfigBuilder.resolveClass(
                            49 - MotionEvent.axisFromString(""),
                            TextUtils.getTrimmedLength("").toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3217
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        keyTransform = transformClass.getMethod(
                            decodeString(1, 0, 0),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(-408333954, keyTransform)
                    }
                    decoded[position] = (keyTransform as Method).invoke(
                        null,
                        transformed,
                        counter.index.toLong(),
                        lookupKey,
                        key.code
                    ) as Long

                    var advance = methodCache[-889968282]
                    if (advance == null) {
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 40,
                            (17520 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1993 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        // advance takes the counter as both of its Object arguments and is shared
                        // by both loops under the same cache key.
                        advance = advanceClass.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(-889968282, advance)
                    }
                    (advance as Method).invoke(null, counter, counter)
                    slotA = (slotB + 49) % 128
                }

                // The second pass narrows each Long to an Int and then to a Char, keeping the low
                // 16 bits, and steps the counter through the same cached advance method.
                val chars = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    val position = counter.index
                    chars[position] = decoded[position].toInt().toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    var advance = methodCache[-889968282]
                    if (advance == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 39,
                            (View.getDefaultSize(0, 0) + 17520).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1994
                        ) as Class<*>
                        advance = advanceClass.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(-889968282, advance)
                    }
                    (advance as Method).invoke(null, counter, counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target method, so the cause is
                // rethrown when present to surface the original error.
                throw e.cause ?: e
            }
        }

        /**
         * Resets the lookup table and key to their initial values; decodeText reads both.
         */
        fun initLookup() {
            lookupChars = charArrayOf()
            lookupKey = 7865138522748778582L
        }

        /**
         * Resets the key bytes read by decodeString and the keyOffset counter.
         */
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 82
        }
    }

}
