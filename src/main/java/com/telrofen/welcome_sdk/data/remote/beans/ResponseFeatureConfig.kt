package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ArrayCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCursor
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

class ResponseFeatureConfig(
    val enabled : Boolean,
    val feature : String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponseFeatureConfig) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        return feature == other.feature
    }

    override fun hashCode(): Int {
        return (if (enabled) 1 else 0) * 31 + feature.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder(62)
        val first = arrayOfNulls<Any>(1)
        decodeTableString(null, null, "", 127 - ((Process.getThreadPriority(0) + 20) shr 6), first)
        builder.append((first[0] as String).intern()).append(enabled)
        val second = arrayOfNulls<Any>(1)
        decodeTableString(null, null, "", TextUtils.indexOf("", '0', 0, 0) + 128, second)
        builder.append((second[0] as String).intern()).append(feature)
        val third = arrayOfNulls<Any>(1)
        decodeTableString(null, null, "", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, third)
        return builder.append((third[0] as String).intern()).toString()
    }

    companion object {
        // Source bytes for the reflective method names of the table decoder
        private val tableNameData: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val tableKey = 1317680320
        private val readChars = true
        private val readBytes = true

        // Source bytes for the reflective method names of the pair decoder
        private val blockNameData: ByteArray? = byteArrayOf()

        // Round keys for the pair decoder
        private val key0 = '\u79f6'
        private val key1 = '\u80b9'
        private val key2 = '\u245a'
        private val key3 = '\u487e'

        @JvmStatic
        @Throws(IOException::class)
        fun fromBody(body: ResponseBody): List<ResponseFeatureConfig> {
            val json = body.string()
            val jsonObject = JSONObject(
                json
            )
            val outFeatures = arrayOfNulls<Any>(1)
            decodeBlockString("", 8 - (ViewConfiguration.getEdgeSlop() shr 16), outFeatures)
            val featuresArray = jsonObject.optJSONArray((outFeatures[0] as String).intern())
                ?: return emptyList()
            val features = ArrayList<ResponseFeatureConfig>()
            val count = featuresArray.length()
            for (index in 0 until count) {
                val feature = featuresArray.getJSONObject(index)

                val enableProperty = arrayOfNulls<Any>(1)
                decodeBlockString("", KeyEvent.normalizeMetaState(0) + 7, enableProperty)
                val enabled = feature.optBoolean((enableProperty[0] as String).intern())

                val nameProperty = arrayOfNulls<Any>(1)
                decodeBlockString("", 7 - View.combineMeasuredStates(0, 0), nameProperty)
                val name: String = feature.optString((nameProperty[0] as String).intern())

                features.add(
                    ResponseFeatureConfig(
                        enabled = enabled,
                        feature = name
                    )
                )
            }
            return features
        }

        private fun signOf(value: Long): Int {
            return if (value < 0L) -1 else if (value == 0L) 0 else 1
        }

        private fun signOf(value: Float): Int {
            return if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
        }

        // Builds a reflective method name from the table decoder's name data
        private fun tableMethodName(start: Int, base: Byte, count: Int): String {
            var value = base + 119
            val size = count * 3 + 1
            val data = tableNameData
            var position = start * 3 + 4
            val bytes = ByteArray(size)
            var index = 0
            if (data == null) {
                position++
                value += -size
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -data!![position]
                position++
            }
        }

        // Builds a reflective method name from the pair decoder's name data
        private fun blockMethodName(start: Byte, base: Short, count: Short): String {
            val data = blockNameData
            var value = base * 6 + 108
            val size = count * 3
            var position = start + 4
            val bytes = ByteArray(size + 1)
            var index = -1
            if (data == null) {
                value = position + size
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += data!![position]
            }
        }

        // Decodes a string by looking up its characters in the transformed character table
        private fun decodeTableString(
            chars: String?,
            codes: IntArray?,
            bytesSource: String?,
            offset: Int,
            out: Array<Any?>
        ) {
            val bytes = bytesSource?.toByteArray(charset(""))
            val source = chars?.toCharArray()
            val cursor = ArrayCursor()
            val intType = Integer.TYPE
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(table[index].code)
                        var method = CommonConfigBuilder.methodCache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                41 - TextUtils.getOffsetAfter("", 0),
                                Color.alpha(0).toChar(),
                                MotionEvent.axisFromString("") + 3612
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(tableMethodName(b.toInt(), b1, (b1 - 1).toByte().toInt()), intType)
                            CommonConfigBuilder.methodCache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val key = try {
                val args = arrayOf<Any?>(tableKey)
                var method = CommonConfigBuilder.methodCache[1504177578]
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = CommonConfigBuilder.resolveClass(
                        signOf(packed) + 68,
                        View.combineMeasuredStates(0, 0).toChar(),
                        1926 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    method = type.getMethod(tableMethodName(b.toInt(), b1, b1.toInt()), intType)
                    CommonConfigBuilder.methodCache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (readBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val position = cursor.index
                    val last = cursor.length - 1
                    result[position] = (table!![bytes[last - position] + offset].code - key).toChar()
                    // The resolved method advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = CommonConfigBuilder.methodCache[-1362111163]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            val type = CommonConfigBuilder.resolveClass(
                                35 - signOf(maxVolume),
                                (signOf(maxVolume1) - 1).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 2646
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = type.getMethod(
                                tableMethodName(b.toInt(), b1, (b1 - 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (readChars) {
                cursor.length = source!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val position = cursor.index
                    val last = cursor.length - 1
                    result[position] = (table!![source[last - position].code - offset].code - key).toChar()
                    // The resolved method advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = CommonConfigBuilder.methodCache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                View.combineMeasuredStates(0, 0) + 34,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                2646 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = type.getMethod(
                                tableMethodName(b.toInt(), b1, (b1 - 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val position = cursor.index
                val last = cursor.length - 1
                result[position] = (table!![codes[last - position] - offset].code - key).toChar()
                cursor.index = position + 1
            }
            out[0] = String(result)
        }

        // Decodes a string two characters at a time over 16 rounds
        private fun decodeBlockString(encoded: String, length: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val cursor = PairCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            val intType = Integer.TYPE
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                var sum = 58224
                repeat(16) {
                    val right = pair[1]
                    val left = pair[0]
                    val mixedRight = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = left.code ushr 5
                    pair[1] = try {
                        val args = arrayOf<Any?>(right.code, mixedRight, shiftedRight, key1.code)
                        var method = CommonConfigBuilder.methodCache[450110991]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                -16777179 - Color.rgb(0, 0, 0),
                                (((Process.getThreadPriority(0) + 20) shr 6) + 26629).toChar(),
                                3085 - signOf(ExpandableListView.getPackedPositionForGroup(0))
                            ) as Class<*>
                            val b = (-blockNameData!![0]).toByte()
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(
                                blockMethodName(b, b1.toShort(), b1.toShort()),
                                intType, intType, intType, intType
                            )
                            CommonConfigBuilder.methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val newRight = pair[1]
                    val newLeft = pair[0]
                    val mixedLeft = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = newRight.code ushr 5
                    pair[0] = try {
                        val args = arrayOf<Any?>(newLeft.code, mixedLeft, shiftedLeft, key3.code)
                        var method = CommonConfigBuilder.methodCache[450110991]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 38,
                                (26629 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 3086
                            ) as Class<*>
                            val b = (-blockNameData!![0]).toByte()
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(
                                blockMethodName(b, b1.toShort(), b1.toShort()),
                                intType, intType, intType, intType
                            )
                            CommonConfigBuilder.methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                val position = cursor.index
                result[position] = pair[0]
                result[position + 1] = pair[1]
                // The resolved method advances the cursor
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = CommonConfigBuilder.methodCache[2107310261]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 26629).toChar(),
                            3085 - signOf(complexToFloat)
                        ) as Class<*>
                        val b = blockNameData!![0]
                        val b1 = b
                        method = type.getMethod(
                            blockMethodName((-b).toByte(), b1.toShort(), (b1 - 1).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, length)
        }
    }
}
