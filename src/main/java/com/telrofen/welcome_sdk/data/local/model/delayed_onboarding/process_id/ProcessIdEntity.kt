package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

@Entity(tableName = "process_id")
class ProcessIdEntity(
    @PrimaryKey(autoGenerate = true) private val id: Long,
    @ColumnInfo(name = "is_completed") private var isCompleted: Boolean,
    @ColumnInfo(name = "is_synced") private val isSynced: Boolean
) {
    /**
     * Declared outside the constructor, so it starts false on every construction and only
     * markResultSaved sets it. Room still maps it to the is_result_saved column.
     */
    @ColumnInfo(name = "is_result_saved") private var isResultSaved: Boolean = false

    companion object {
        /**
         * decode XORs this mask with each of the three stored keys before using them, so no key is
         * applied raw.
         */
        private val KEY_MASK = 0xa7e7a9e6dee6e449uL.toLong()
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        /**
         * Runs when the companion is first loaded, so the table, base and keys are set before
         * toString can reach decode.
         */
        init {
            initDecodeTable()
            initKeys()
        }

        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 172
        }

        /**
         * Sets the three keys that decode combines with KEY_MASK and XORs into every output char.
         */
        fun initKeys() {
            longKey = -6347918340708178871L
            intKey = -555293623
            charKey = '\u29ca'
        }

        /** The generated DAO's read of the row id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any =
            (args[0] as ProcessIdEntity).id

        /**
         * Returns a new entity with the same id and completed flag and with synced set. The
         * argument is left unchanged, and the copy's result-saved flag starts false.
         */
        fun markSynced(processId: ProcessIdEntity): ProcessIdEntity {
            return create(
                id = processId.id,
                isCompleted = processId.isCompleted,
                isSynced = true
            )
        }

        /**
         * Copies id and both constructor flags into a new entity and then sets only its
         * result-saved flag. Callers must save the returned object, not the argument.
         */
        fun markResultSaved(processId: ProcessIdEntity): ProcessIdEntity {
            return ProcessIdEntity(processId.id, processId.isCompleted, processId.isSynced).also { it.isResultSaved = true }
        }

        private fun create(id: Long, isCompleted: Boolean, isSynced: Boolean): ProcessIdEntity {
            return ProcessIdEntity(id, isCompleted, isSynced = true)
        }

        // Builds a member name from the decode table
        private fun decodeName(length: Int, start: Int, base: Int): String {
            // Fills size + 1 bytes. The first byte is the starting value, and each later byte adds
            // the next table entry to the running value, so length n yields 2n + 1 chars. With
            // length 0, which every caller here passes, size is 0 and the loop returns at once
            // with one char of code 117 - base, e.g. 112 for base 5.
            val size = length * 2
            var value = 117 - base
            var position = 3 - start * 2
            val table = decodeTable
            val bytes = ByteArray(size + 1)
            // With no table set, the starting value becomes position + size instead of 117 - base.
            if (table == null) {
                value = position + size
            }
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == size) {
                    // Masking each byte with 0xff turns values above 127 into chars 128 to 255
                    // rather than negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![position]
                index++
            }
        }

        // Decodes an obfuscated string using reflectively resolved helpers
        private fun decode(key: String, offset: Int, seed: Char, mask: String, data: String): String {
            val dataChars = data.toCharArray()
            val maskChars = mask.toCharArray()
            val keyChars = key.toCharArray()
            val state = DecodeState()
            // decode works on copies of mask and key, so the caller's strings stay unchanged.
            // Before the loop, the first mixing char is XORed with seed and the third table char
            // is shifted by offset.
            val mixing = maskChars.copyOf()
            val table = keyChars.copyOf()
            mixing[0] = (mixing[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val result = CharArray(dataChars.size)
            val cache = CommonConfigBuilder.methodCache
            val intType = Integer.TYPE
            state.index = 0
            // Runs one iteration per data char. state.index is the shared cursor the reflected
            // helpers read, and it advances by one only after a step finishes.
            while (state.index < dataChars.size) {
                try {
                    // Each helper is resolved once, from a class returned by
                    // CommonConfigBuilder.resolveClass and a method name, and is then reused from
                    // the cache for later chars and later calls.
                    var firstMethod = cache[-741942535]
                    if (firstMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - KeyEvent.getDeadChar(0, 0),
                            (4878 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            3304 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        firstMethod = owner.getMethod(
                            decodeName(0, 0, decodeTable!!.size.toByte().toInt()),
                            Any::class.java
                        )
                        cache[-741942535] = firstMethod
                    }
                    // first selects which table char feeds the helpers, and second selects which
                    // table and mixing slots get overwritten in this step.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 79,
                            (12796 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 876
                        ) as Class<*>
                        secondMethod = owner.getMethod(decodeName(0, 0, 5), Any::class.java)
                        cache[-926250207] = secondMethod
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // state.index % 4 cycles through the first four mixing chars, one per data
                    // char.
                    val mixed = mixing[state.index % 4].code * 32718
                    val tableChar = table[first]
                    var stepMethod = cache[-1287371856]
                    if (stepMethod == null) {
                        stepMethod = (CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "", 0) + 77,
                            Color.argb(0, 0, 0, 0).toChar(),
                            (Process.myPid() shr 22) + 3799
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, mixed, tableChar.code)

                    val mixedSecond = mixing[second].code * 32718
                    val tableCharSecond = table[first]
                    var charMethod = cache[-1881309358]
                    if (charMethod == null) {
                        charMethod = (CommonConfigBuilder.resolveClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                            View.combineMeasuredStates(0, 0).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3469
                        ) as Class<*>).getMethod(decodeName(0, 0, 0), intType, intType)
                        cache[-1881309358] = charMethod
                    }
                    // Writes the helper's result back into table at second, so later iterations
                    // read the updated table.
                    table[second] = (charMethod as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char

                    // The char left in state.nextChar becomes the new mixing entry, and it is then
                    // XORed with the current data char.
                    mixing[second] = state.nextChar
                    val current = state.index
                    val mixedKey = (mixing[second].code xor dataChars[current].code).toLong() xor (longKey xor KEY_MASK)
                    // The output char is the data char XORed with the mixing entry and the three
                    // masked keys, cut to 16 bits by toChar.
                    result[current] = ((intKey.toLong() xor KEY_MASK).toInt().toLong() xor mixedKey xor
                            (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = current + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the helper's own error.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }

    /**
     * Mutates in place, unlike the companion helpers. equals and hashCode of this object change
     * after the call.
     */
    fun markCompleted() {
        isCompleted = true
    }

    fun getId(): Long = id
    fun isSynced(): Boolean = isSynced
    fun isCompleted(): Boolean = isCompleted
    fun isFirstFlag(): Boolean = isCompleted
    fun isSecondFlag(): Boolean = isSynced

    /**
     * Compares only id, completed and synced, so two rows that differ only in the result-saved
     * flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessIdEntity) return false
        if (id != other.id) return false
        if (isCompleted != other.isCompleted) return false
        if (isSynced != other.isSynced) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal entities always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (isCompleted) 1 else 0)
        result = 31 * result + (if (isSynced) 1 else 0)
        return result
    }

    /**
     * Starts from a 76-char capacity and appends each decoded label before its field. intern makes
     * repeated calls share one string per label.
     */
    override fun toString(): String {
        val builder = StringBuilder(76)
        val length = PointF.length(0.0f, 0.0f)
        val idLabel = decode(
            "\u0000\u0000\u0000\u0000",
            if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            "",
            ""
        ).intern()
        builder.append(idLabel).append(id)
        val completedLabel = decode(
            "\u0000\u0000\u0000\u0000",
            ViewConfiguration.getTouchSlop() shr 8,
            (27052 - (Process.myPid() shr 22)).toChar(),
            "",
            ""
        ).intern()
        builder.append(completedLabel).append(isCompleted)
        val syncedLabel = decode(
            "\u0000\u0000\u0000\u0000",
            MotionEvent.axisFromString("") + 882722842,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            "",
            ""
        ).intern()
        builder.append(syncedLabel).append(isSynced)
        val minVolume = AudioTrack.getMinVolume()
        val suffix = decode(
            "\u0000\u0000\u0000\u0000",
            1318442905 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (TextUtils.indexOf("", "", 0, 0) + 39875).toChar(),
            "",
            ""
        ).intern()
        return builder.append(suffix).toString()
    }
}
