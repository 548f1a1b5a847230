/*
 * Defines a Room row in the flow_modules table that ties one module, given by moduleTypeName and
 * moduleId, to a flowConfigId at position moduleIndex. toString builds its text by placing a label
 * from the companion's decode before each field. decode rebuilds the label one char per round by
 * passing a shared DecryptState through four helper methods that it finds by reflection. It keeps
 * those Methods in CommonConfigBuilder.methodCache, and decodeName supplies some of their names
 * from NAME_BYTES.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState

import java.lang.reflect.Method

/**
 * Because autoGenerate is on, Room treats an id of 0 as unset, so a row built with id 0 gets a
 * fresh key on insert.
 */
@StabilityInferred(parameters = 0)
@Entity(tableName = "flow_modules")
data class FlowModulesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(name = "flow_config_id")
    val flowConfigId: Long,

    @ColumnInfo(name = "module_type_name")
    val moduleTypeName: String,

    @ColumnInfo(name = "module_id")
    val moduleId: Long,

    @ColumnInfo(name = "module_index")
    val moduleIndex: Int
) {

    /**
     * Appends id, flowConfigId, moduleTypeName, moduleId and moduleIndex in declaration order,
     * each after its own decoded label, then one more label that closes the text; 166 only
     * presizes the buffer.
     */
    override fun toString(): String {
        val builder = StringBuilder(166)
        // intern returns the pooled instance, so equal labels share one String object.
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                -1561039844 - View.getDefaultSize(0, 0),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                "",
                ""
            ).intern()
        ).append(id)
        // The sign of degrees, as -1, 0 or 1, is added to 11248 to form the mask for the
        // flowConfigId label.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                (ViewConfiguration.getEdgeSlop() shr 16) + 1309208688,
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11248).toChar(),
                "",
                ""
            ).intern()
        ).append(flowConfigId)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                (ViewConfiguration.getPressedStateDuration() shr 16) + 488493845,
                (46875 - View.MeasureSpec.getSize(0)).toChar(),
                "",
                ""
            ).intern()
        ).append(moduleTypeName)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                MotionEvent.axisFromString("") - 708859644,
                TextUtils.getOffsetAfter("", 0).toChar(),
                "",
                ""
            ).intern()
        ).append(moduleId)
        // The sign of length is subtracted from 41014 to give the mask for the moduleIndex label.
        val length = PointF.length(0.0f, 0.0f)
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                ViewConfiguration.getPressedStateDuration() shr 16,
                (41014 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                "",
                ""
            ).intern()
        ).append(moduleIndex)
        // The sign of the timeout is added to the offset for the closing label.
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        builder.append(
            decode(
                "\u0000\u0000\u0000\u0000",
                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 910804117,
                (17430 - TextUtils.getOffsetAfter("", 0)).toChar(),
                "",
                ""
            ).intern()
        )
        return builder.toString()
    }

    /**
     * Holds only what toString needs: the constants for the final xor, NAME_BYTES, and the two
     * helpers.
     */
    private companion object {
        private const val KEY_LONG = -6347918340708178871L
        private const val KEY_INT = -555293623
        private const val KEY_CHAR = '\u848a'
        private const val KEY_MASK = -0x5818561921191BB7L
        private const val NAME_SEED = 197
        /**
         * decodeName reads its step values from this array, and its size sets the name length of
         * the first helper.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Builds a reflective method name from the packed name bytes.
        private fun decodeName(start: Int, lengthByte: Byte, offsetByte: Byte): String {
            // Trace: result has 1 - 4*lengthByte bytes, and the first is 117 - start. Each later
            // byte adds source[offsetByte + 5 + k] to the one before. For example, lengthByte -1
            // gives a five-byte name, so lengthByte must be zero or negative.
            var current = 117 - start
            val source = NAME_BYTES
            var offset = offsetByte + 4
            val span = lengthByte * 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index: Int
            if (source == null) {
                current = last + offset
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                offset++
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val step = source!![offset]
                index++
                current += step
            }
        }

        // Rebuilds an encoded string by mixing the key, the table and the data through reflective helpers.
        private fun decode(table: String?, offset: Int, mask: Char, key: String?, data: String?): String {
            // table, key and data must be non-null, since the !! calls below throw
            // NullPointerException otherwise.
            val dataChars = data?.toCharArray()
            val keyChars = key?.toCharArray()
            val tableChars = table?.toCharArray()
            val state = DecryptState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only key char 0 is xored with mask, and only table char 2 is shifted by the low 16
            // bits of offset, so key needs at least one char and table at least three.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // The loop counter lives in state, so every helper sees the current position through
            // the same object.
            state.index = 0
            while (state.index < dataLength) {
                try {
                    // Each helper is looked up under a fixed cache key and resolved only when the
                    // cache has no entry for that key.
                    val cache = CommonConfigBuilder.methodCache
                    var first = cache[-741942535]
                    if (first == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (4878 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            3303 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val length = NAME_BYTES!!.size.toByte()
                        val shifted = (length - 4).toByte()
                        first = type.getMethod(decodeName(length.toInt(), shifted, (shifted - 1).toByte()), Any::class.java)
                        cache[-741942535] = first
                    }
                    // readIndex picks the table char for this round, so the first helper must
                    // return a value below tableLength.
                    val readIndex = (first as Method).invoke(null, state) as Int
                    var second = cache[-926250207]
                    if (second == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - View.resolveSizeAndState(0, 0, 0),
                            (12795 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            876 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val seed = (NAME_SEED and 0x1f).toByte()
                        val shifted = (seed - 5).toByte()
                        second = type.getMethod(decodeName(seed.toInt(), shifted, (shifted - 1).toByte()), Any::class.java)
                        cache[-926250207] = second
                    }
                    // writeIndex indexes both keyCopy and tableCopy, so it must be below both
                    // lengths.
                    val writeIndex = (second as Method).invoke(null, state) as Int

                    // Uses state.index % 4, so key needs four chars once data is four chars or
                    // longer.
                    val product = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[readIndex]
                    var third = cache[-1287371856]
                    if (third == null) {
                        third = (CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0') + 78,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            TextUtils.lastIndexOf("", '0') + 3800
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1287371856] = third
                    }
                    (third as Method).invoke(null, state, product, tableChar.code)

                    val mixed = keyCopy[writeIndex].code * 32718
                    val nextTableChar = tableCopy[readIndex]
                    var fourth = cache[-1881309358]
                    if (fourth == null) {
                        val classOffset = KeyEvent.getDeadChar(0, 0) + 37
                        val classMask = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            classOffset,
                            classMask,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3467
                        ) as Class<*>
                        val seed: Byte = 0
                        val shifted: Byte = seed
                        fourth = type.getMethod(
                            decodeName(seed.toInt(), shifted, (shifted - 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1881309358] = fourth
                    }
                    // The char returned is written back into the table, so later rounds read the
                    // updated table.
                    val swapped = (fourth as Method).invoke(null, mixed, nextTableChar.code) as Char
                    tableCopy[writeIndex] = swapped

                    // nextChar must be read after the third helper has run for this round, and it
                    // also replaces a key char used in later rounds.
                    val keyChar = state.nextChar
                    keyCopy[writeIndex] = keyChar
                    val position = state.index
                    // The three constant terms do not change with position, so each output char is
                    // the low 16 bits of keyChar xor data char xor one fixed value.
                    result[position] = ((keyChar.code xor dataChars[position].code).toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The index advances only after result is written, which keeps the helpers and
                    // result on the same position.
                    state.index = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to show the helper's own failure.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
