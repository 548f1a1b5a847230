/*
 * Maps the Room table module_types, whose single column table_name is both the stored value and
 * the primary key, and gives the entity equality, hashing and a text form based on that name.
 * Every member also updates the shared companion counters guardA and guardB modulo 128. toString
 * builds its text by passing two packed int arrays through decrypt. decrypt runs a 16-round
 * Feistel-style loop and makes reflective calls to methods whose names decodeName rebuilds from
 * nameData, caching each Method in CommonConfigBuilder.methodCache. The companion init block runs
 * initNameData first, so nameData is set before decodeName can read it.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * Room keeps one row per table name, because the name is the primary key; two rows cannot share a
 * name.
 */
@Entity(tableName = "module_types")
class ModuleTypeEntity(

    @ColumnInfo(name = "table_name")
    @PrimaryKey
    private val tableNameValue: String
) {
    /**
     * Read-only view of the stored key. The getter also sets guardB from guardA, e.g. guardA = 100
     * gives guardB = (100 + 33) % 128 = 5.
     */
    val tableName: String
        get() {
            guardB = (guardA + 33) % 128
            return tableNameValue
        }

    override fun equals(other: Any?): Boolean {
        var check = (guardA + 115) % 128
        guardB = check
        // An identity match returns true before any type check or field comparison.
        if (this === other) return true
        if (other !is ModuleTypeEntity) {
            check += 81
            guardA = check % 128
            return false
        }

        val that = other
        // Equality rests only on tableNameValue, the same field hashCode hashes, so entities that
        // compare equal produce the same hash.
        if (tableNameValue != that.tableNameValue) {
            val mismatch = guardA + 13
            guardB = mismatch % 128
            if (mismatch % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val check = guardA + 63
        guardB = check % 128
        if (check % 2 == 0) {
            tableNameValue.hashCode()
            throw NullPointerException()
        }
        // The returned hash is exactly the String hash of the table name, which keeps it
        // consistent with equals.
        val result = tableNameValue.hashCode()
        guardB = (guardA + 29) % 128
        return result
    }

    override fun toString(): String {
        val tableNameValue = this.tableNameValue
        // 39 is only the starting capacity; the builder grows if the prefix, name and suffix
        // together are longer.
        val builder = StringBuilder(39)
        val prefixData = intArrayOf()
        val prefixLength = 22 - KeyEvent.keyCodeFromString("")
        val prefixOut = arrayOfNulls<Any>(1)
        // decrypt returns nothing and writes its string into prefixOut[0], so the cast on the next
        // line depends on decrypt finishing normally.
        decrypt(prefixData, prefixLength, prefixOut)
        // intern() returns the pooled canonical instance of each decrypted piece rather than the
        // fresh string.
        val withName = builder.append((prefixOut[0] as String).intern()).append(tableNameValue)
        // Each pair of ints is one 64-bit block that yields four chars, so these two ints give at
        // most four chars for the suffix.
        val suffixData = intArrayOf(-344595386, 1616038343)
        // The suffix length is the scroll bar size shifted right by 8, plus one; decrypt cuts its
        // char output to this count.
        val suffixLength = (ViewConfiguration.getScrollBarSize() shr 8) + 1
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixData, suffixLength, suffixOut)
        val result = withName.append((suffixOut[0] as String).intern()).toString()
        val check = guardA + 55
        guardB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte source that decodeName reads when it rebuilds method names; initNameData sets it
         * from the init block.
         */
        private var nameData: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Counters that decrypt updates modulo 128 as it runs.
         */
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 0
        private var guardA: Int = 0
        private var guardB: Int = 0
        /**
         * Raw subkeys for decrypt. Each entry goes through a cached reflective int-to-int method
         * before use, and the rounds read schedule indices 0 to 17, so at least 18 entries are
         * needed.
         */
        private var keySchedule: IntArray? = null

        /**
         * initNameData must run before any decodeName call that decrypt makes while filling
         * methodCache.
         */
        init {
            initNameData()
            cipherCounterA = 0
            cipherCounterB = 1
            guardA = 0
            guardB = 1
            keySchedule = intArrayOf()
        }

        // Rebuilds a reflective method name from nameData, one byte per char.
        private fun decodeName(s: Short, i: Int, b: Byte): String {
            // The buffer holds 1 - 3*b bytes and the loop stops when position reaches -3*b. For
            // example, b = -1 gives 4 bytes and stops at position 3. The first byte is i + 65;
            // each later byte adds the next nameData byte to a running sum, reading from index 2*s
            // + 4.
            val scaled = b * 3
            val source = nameData
            var index = s * 2 + 4
            var value = i + 65
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // When nameData is null, the start index is added to the running value instead of
            // being used to read bytes.
            if (source == null) {
                val step = index
                position = 0
                index++
                value += step
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as the buffer has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val next = source!![index]
                index++
                value += next
            }
        }

        // Decrypts packed 32-bit words into a string of the given length and stores it in out[0].
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each int supplies two chars, its high and low 16 bits, so chars holds data.size * 2
            // entries.
            val chars = CharArray(data.size * 2)
            var keys = keySchedule
            val intType = Int::class.java
            // Each raw key is mapped through the reflective method. Only the size of the mapped
            // array is used afterwards, as keysLength.
            if (keys != null) {
                cipherCounterA = (cipherCounterB + 55) % 128
                val count = keys.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    cipherCounterB = (cipherCounterA + 99) % 128
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is resolved once and stored in methodCache under a fixed int
                        // key, so later calls skip resolveClass, decodeName and getMethod.
                        var method: Any? = cache.get(-676345893)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 746
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            method = type.getMethod(decodeName(b.toShort(), b1.toInt(), (b1 - 3).toByte()), intType)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the invoked method, so
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keys = mapped
            }
            val keysLength = keys!!.size
            val schedule = IntArray(keysLength)
            // The schedule used by the rounds is rebuilt from keySchedule through the same
            // reflective mapping, and both branches below call the same cached method.
            var source = keySchedule
            if (source != null) {
                val sourceLength = source.size
                val copied = IntArray(sourceLength)
                var index = 0
                while (index < sourceLength) {
                    val check = cipherCounterA + 53
                    cipherCounterB = check % 128
                    if (check % 2 == 0) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-676345893)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = CommonConfigBuilder.resolveClass(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 50,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    Gravity.getAbsoluteGravity(0, 0) + 746
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                method = type.getMethod(decodeName(b.toShort(), b1.toInt(), (b1 - 3).toByte()), intType)
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copied[index] = value
                        index = index ushr 1
                    } else {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-676345893)
                            if (method == null) {
                                val first = Color.green(0) + 51
                                val second = TextUtils.getCapsMode("", 0, 0).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val type = CommonConfigBuilder.resolveClass(
                                    first, second,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 746
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                method = type.getMethod(decodeName(b.toShort(), b1.toInt(), (b1 - 3).toByte()), intType)
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copied[index] = value
                        index++
                    }
                }
                source = copied
            }
            // keysLength and the copied array both come from keySchedule's length, so this copy
            // fills the whole schedule.
            System.arraycopy(source, 0, schedule, 0, keysLength)
            state.index = 0
            // The loop moves only through state.index. This method sets it to 0 and does not
            // change it again; state is also passed as both arguments to the last reflective call
            // of each block.
            while (state.index < data.size) {
                var position = state.index
                val first = data[position]
                // Each block reads two ints, splits them into four 16-bit chars and rejoins them
                // into left and right. For example, first = 0x00410042 gives chars 0x0041 and
                // 0x0042 and left = 0x00410042.
                val high1 = (first shr 16).toChar()
                block[0] = high1
                val low1 = first.toChar()
                block[1] = low1
                val high2 = (data[position + 1] shr 16).toChar()
                block[2] = high2
                position++
                val low2 = data[position].toChar()
                block[3] = low2
                state.left = (high1.code shl 16) + low1.code
                state.right = (high2.code shl 16) + low2.code
                // mixKeys is applied to the whole schedule once before and once after each block.
                CipherState.mixKeys(schedule)
                // Each of the 16 rounds XORs left with subkey schedule[round] and passes it
                // through roundFunction and a reflective call. The halves are then swapped, so the
                // old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method: Any? = cache.get(-1309309778)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                50 - Process.getGidForName(""),
                                TextUtils.indexOf("", "", 0).toChar(),
                                746 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = type.getMethod(
                                decodeName(b.toShort(), b1.toInt(), b1),
                                Any::class.java, intType, Any::class.java, Any::class.java
                            )
                            cache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // After the rounds, the final swap is undone, and the halves are XORed with
                // schedule[16] and schedule[17].
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.mixKeys(schedule)
                val offset = state.index
                // Output goes to chars starting at twice the block's int index. This lays blocks
                // four chars apart when the index steps by two ints per block, matching the two
                // ints each block reads.
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method: Any? = cache.get(-1770567972)
                    if (method == null) {
                        val first = (ViewConfiguration.getTouchSlop() shr 8) + 50
                        val second = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.resolveClass(
                            first, second,
                            3218 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = type.getMethod(
                            decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. A length larger than data.size * 2 makes this
            // constructor throw IndexOutOfBoundsException.
            val result = String(chars, 0, length)
            val check = cipherCounterA + 29
            cipherCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            // The result travels through out[0] because decrypt itself returns Unit.
            out[0] = result
        }

        @JvmStatic
        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 231
        }
    }
}
