package com.telrofen.welcome_sdk.ui.id_capture

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import java.lang.reflect.Method

internal class IdDetectedCollector(
    private val handler: AutoCaptureTimeoutHandler,
    private val scope: CoroutineScope,
    private val onExpired: () -> Unit
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        counterD = (counterC + 9) % 128
        val prefix = handler.autoCaptureClassifiedIdPrefix
        val key = ((Process.getThreadPriority(0) + 20) shr 6) + 127
        val decoded = arrayOfNulls<Any>(1)
        decryptStrings(null, null, "", key, decoded)
        Logger.d(prefix + (decoded[0] as String).intern() + value)
        scope.launch(block = expirationCheck(handler, onExpired))
        counterD = (counterC + 31) % 128
        val next = counterD + 47
        counterC = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var byteTable: ByteArray? = null
        private var byteKey: Int = 0
        init { initTables() }
        private fun initTables() {
            byteTable = ByteArray(0)
            byteKey = 98
        }

        // Builds a reflective member name from byteTable.
        private fun decodeString(key: Int, offset: Byte, length: Byte): String {
            val len = length * 2
            var pos = key + 4
            val table = byteTable
            var k = offset + 119
            val stringBuff = ByteArray(len + 1)
            var index = -1
            if (table == null) {
                k = pos + len
            }
            while (true) {
                index++
                stringBuff[index] = k.toByte()
                pos++
                if (index == len) return String(stringBuff, Charsets.ISO_8859_1)
                k += table!![pos]
            }
        }
        private var charTable: CharArray? = CharArray(0)
        private var charKey: Int = 1317680273
        private var useCharIndexes: Boolean = true
        private var useByteTable: Boolean = true
        private fun decryptStrings(
            name: String?,
            charIndices: IntArray?,
            encrypted: String?,
            key: Int,
            stringArray: Array<Any?>
        ) {
            var byteIndices: ByteArray? = null
            if (encrypted != null) {
                counterA = (counterB + 113) % 128
                byteIndices = encrypted.toByteArray(Charsets.ISO_8859_1)
            }
            var strIndices: CharArray? = null
            if (name != null) {
                strIndices = name.toCharArray()
                counterB = (counterA + 77) % 128
            }
            val state = DecoderState()
            val intType = Int::class.javaPrimitiveType

            // decrypt charTable
            var localCharTable = charTable
            val source = localCharTable
            if (source != null) {
                val transformed = CharArray(source.size)
                for (i in source.indices) {
                    val charValue = try {
                        val args = arrayOf<Any?>(source[i].code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                AndroidCharacter.getMirror('0').code - 7,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 3611
                            ) as Class<*>
                            method = cls.getMethod(decodeString(-1, 1, 0), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = charValue
                }
                localCharTable = transformed
            }

            // init decryption keys
            val chartableKey = try {
                val args = arrayOf<Any?>(charKey)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val cls = CommonConfigBuilder.resolveClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 66,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1926
                    ) as Class<*>
                    method = cls.getMethod(decodeString(-1, 0, 0), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (!useByteTable) { // not useByteTable
                if (useCharIndexes) { // useCharIndices
                    state.length = strIndices!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        val index = state.position
                        var size = state.length
                        if (index >= size) {
                            stringArray[0] = String(decoded)
                            return
                        }
                        val next = counterB + 9
                        counterA = next % 128
                        if (next % 2 == 0) { // evenCharCounter
                            decoded[index] = (localCharTable!![strIndices[size / index].code * key].code shr chartableKey).toChar()
                            // the reflected call advances state.position
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-1362111163]
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = CommonConfigBuilder.resolveClass(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33,
                                        ExpandableListView.getPackedPositionType(0L).toChar(),
                                        ((Process.getThreadPriority(0) + 20) shr 6) + 2646
                                    ) as Class<*>
                                    method = cls.getMethod(decodeString(-1, 2, 0), Any::class.java, Any::class.java)
                                    cache[-1362111163] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else { // oddCharCounter
                            size--
                            decoded[index] = (localCharTable!![strIndices[size - index].code - key].code - chartableKey).toChar()
                            // the reflected call advances state.position
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-1362111163]
                                if (method == null) {
                                    val first = 34 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = CommonConfigBuilder.resolveClass(
                                        first,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                        ExpandableListView.getPackedPositionGroup(0L) + 2646
                                    ) as Class<*>
                                    method = cls.getMethod(decodeString(-1, 2, 0), Any::class.java, Any::class.java)
                                    cache[-1362111163] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                } else {
                    state.length = charIndices!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        var index = state.position
                        var size = state.length
                        if (index >= size) {
                            break
                        }
                        counterB = (counterA + 71) % 128
                        size--
                        decoded[index] = (localCharTable!![charIndices[size - index] - key].code - chartableKey).toChar()
                        index++
                        state.position = index
                    }
                    stringArray[0] = String(decoded)
                    return
                }
            } else { // useByteTable
                state.length = byteIndices!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (true) {
                    val index = state.position
                    var size = state.length
                    if (index >= size) {
                        stringArray[0] = String(decoded)
                        return
                    }
                    size--
                    decoded[index] = (localCharTable!![byteIndices[size - index] + key].code - chartableKey).toChar()
                    // the reflected call advances state.position
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first = KeyEvent.getModifierMetaStateMask().toByte() + 35
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = CommonConfigBuilder.resolveClass(
                                first,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                2646 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeString(-1, 2, 0), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
        private var counterA = 1
        private var counterB = 0
        private var counterC = 0
        private var counterD = 1
        private fun expirationCheck(
            handler: AutoCaptureTimeoutHandler,
            onExpired: () -> Unit
        ): suspend CoroutineScope.() -> Unit = {
            onExpired()
        }
    }
}
