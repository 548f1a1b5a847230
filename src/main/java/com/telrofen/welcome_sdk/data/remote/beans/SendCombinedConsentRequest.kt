/*
 * Holds a consent request made of a language-consent id and a map from checkbox keys to their
 * ticked state, and turns it into a CombinedConsentEntity. Every getter and Object override also
 * updates the shared companion counters flowState and flowCounter, each stored modulo 128, and
 * some branches depend on the parity of those counters. toString builds its text from three pieces
 * made by decrypt, a 16-round pair cipher whose mixing and index-advance steps are looked up by
 * reflection and cached in CommonConfigBuilder.methodCache. The companion init must run
 * initNameTable and initKeys before any decoding, because decodeName and decrypt read the table
 * and keys they set.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder

import java.lang.reflect.Method

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity

/**
 * Both constructor values are private and never reassigned, so outside code reads them only
 * through the two getters or through readCheckboxes.
 */
class SendCombinedConsentRequest(
    private val languageConsentIdField: String,
    private val checkboxesField: Map<String, Boolean>
) {
    /**
     * Returns languageConsentIdField unchanged and only moves flowCounter on the way. With
     * flowState at 0, step is 55, so flowCounter becomes 55 and then 23.
     */
    val languageConsentId: String
        get() {
            val state = flowState
            val step = state + 55
            flowCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val id = languageConsentIdField
            flowCounter = (state + 23) % 128
            return id
        }

    /**
     * Passes the instance to readCheckboxes inside a one-element array, then casts the Any result
     * back to the map type.
     */
    @Suppress("UNCHECKED_CAST")
    val checkboxes: Map<String, Boolean>
        get() = readCheckboxes(arrayOf(this), -732597201, 732597201, System.identityHashCode(this)) as Map<String, Boolean>

    /**
     * Checks identity first, then type, then each field. Map equality compares content, so two
     * requests with the same id and the same entries are equal whatever Map implementation each
     * holds.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendCombinedConsentRequest) {
            flowState = (flowCounter + 91) % 128
            return false
        }
        if (languageConsentIdField != other.languageConsentIdField) {
            return false
        }
        if (checkboxesField != other.checkboxesField) {
            return false
        }
        val step = flowCounter + 21
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * The formula depends on the parity of flowCounter + 59. With flowCounter at 1, step is 60,
     * which is even, so the usual id hash * 31 + map hash is used.
     */
    public override fun hashCode(): Int {
        val step = flowCounter + 59
        flowState = step % 128
        val result = if (step % 2 != 0) {
            (languageConsentIdField.hashCode() shr 48) ushr checkboxesField.hashCode()
        } else {
            languageConsentIdField.hashCode() * 31 + checkboxesField.hashCode()
        }
        val nextStep = flowState + 59
        flowCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            val zeroDivision = 21 / 0
        }
        return result
    }

    /**
     * The id and map are read into locals first. The builder starts with room for 91 characters,
     * and each decoded piece is interned before it is appended.
     */
    public override fun toString(): String {
        val id = languageConsentIdField
        val boxes = checkboxesField
        val builder = StringBuilder(91)
        // getLongPressTimeout() shr 16 is 0 for any timeout below 65536 ms, so the prefix length
        // passed to decrypt is 45.
        val prefixLength = 45 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val prefix = arrayOfNulls<Any>(1)
        decrypt("", prefixLength, prefix)
        val withId = builder.append((prefix[0] as String).intern()).append(id)
        // getPackedPositionType(0L) returns 0, so the separator length is 13. Below,
        // normalizeMetaState(0) is 0, so the suffix length is 1.
        val separatorLength = ExpandableListView.getPackedPositionType(0L) + 13
        val separator = arrayOfNulls<Any>(1)
        decrypt("", separatorLength, separator)
        val withCheckboxes = withId.append((separator[0] as String).intern()).append(boxes)
        val suffixLength = KeyEvent.normalizeMetaState(0) + 1
        val suffix = arrayOfNulls<Any>(1)
        decrypt("", suffixLength, suffix)
        val text = withCheckboxes.append((suffix[0] as String).intern()).toString()
        flowCounter = (flowState + 101) % 128
        return text
    }

    companion object {
        /**
         * Byte table read by decodeName and filled by initNameTable.
         */
        private var nameBytes: ByteArray? = null
        private var nameTableSeed = 0

        // Keys of the string cipher
        private var firstMixKey = '\u0000'
        private var firstRoundKey = '\u0000'
        private var secondMixKey = '\u0000'
        private var secondRoundKey = '\u0000'

        // Opaque state advanced along the control flow
        private var cipherState = 0
        private var cipherCounter = 0
        /**
         * All instances share these two counters. Each update stores (value + k) % 128, so they
         * stay in 0..127.
         */
        private var flowState = 0
        private var flowCounter = 0

        /**
         * The name table is set up before the counters are reset, and the keys last. The final
         * step is 0 + 107 = 107, which is odd, so flowCounter ends at 107.
         */
        init {
            initNameTable()
            cipherState = 0
            cipherCounter = 1
            flowState = 0
            flowCounter = 1
            initKeys()
            val step = flowState + 107
            flowCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflected method name from the name table
        private fun decodeName(first: Short, second: Byte, third: Short): String {
            // The result has first * 3 + 1 bytes. The first byte is 114 - third * 6, and each
            // later byte adds the next table byte, starting at index 4 - second * 4. With first 0,
            // as in every call here, the loop returns on its first pass and never reads the table.
            val lastIndex = first * 3
            var value = 114 - third * 6
            val source = nameBytes
            var sourceIndex = 3 - second * 4
            val decoded = ByteArray(lastIndex + 1)
            var position = 0
            // Any call with first above 0 needs a non-null table, because later passes read
            // source!! by index.
            if (source == null) {
                value += lastIndex
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                sourceIndex++
                position++
                value += source!![sourceIndex]
            }
        }

        @JvmStatic
        fun initKeys() {
            secondMixKey = '\u24fe'
            secondRoundKey = '\u1d2b'
            firstMixKey = '\uc160'
            firstRoundKey = '\u3dd8'
        }

        @JvmStatic
        fun readCheckboxes(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
            val request = args[0] as SendCombinedConsentRequest
            val state = flowState
            flowCounter = (state + 113) % 128
            val map = request.checkboxesField
            flowCounter = (state + 71) % 128
            return map
        }

        // Decodes an obfuscated string two characters at a time, 16 rounds per pair
        private fun decrypt(encoded: String, length: Int, out: Array<Any?>) {
            // decoded matches the input length. holder.index is the read and write position, and
            // it is moved forward by the reflected advance method rather than in this loop.
            val source = encoded.toCharArray()
            val holder = IndexHolder()
            val decoded = CharArray(source.size)
            holder.index = 0
            val pair = CharArray(2)
            try {
                while (holder.index < source.size) {
                    var position = holder.index
                    val step = cipherCounter + 99
                    cipherState = step % 128
                    // cipherCounter is set to 1 in init and never changed, so step is always 100.
                    // That is even, so the pair takes two consecutive chars.
                    if (step % 2 != 0) {
                        pair[0] = source[position]
                        pair[1] = source[position]
                    } else {
                        pair[0] = source[position]
                        position++
                        pair[1] = source[position]
                    }
                    // Each round replaces the right char using the left one, then the left char
                    // using the new right one. sum starts at 58224 and drops by 40503 per round,
                    // giving 17721 after the first round.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val roundKey = firstRoundKey
                        val firstArgs = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, roundKey.code)
                        val cache = CommonConfigBuilder.methodCache
                        // Both halves of a round use the same cache key, so the first lookup fills
                        // the entry for every later call.
                        var mixer = cache[450110991]
                        val intType = Int::class.javaPrimitiveType
                        if (mixer == null) {
                            val nameLength = Gravity.getAbsoluteGravity(0, 0) + 37
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // Gravity.getAbsoluteGravity(0, 0), complexToFloat(0) and
                            // complexToFraction(0, …) all return 0, so resolveClass gets 37, char
                            // 26629 and 3085.
                            val mixerClass = CommonConfigBuilder.resolveClass(
                                nameLength,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 26629).toChar(),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3085
                            ) as Class<*>
                            val zero: Byte = 0
                            mixer = mixerClass.getMethod(
                                decodeName(zero.toShort(), zero, (zero + 1).toByte().toShort()),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = mixer
                        }
                        val newRight = (mixer as Method).invoke(null, *firstArgs) as Char
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val nextRoundKey = secondRoundKey
                        val secondArgs = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, nextRoundKey.code)
                        var nextMixer = cache[450110991]
                        if (nextMixer == null) {
                            val nameLength = TextUtils.indexOf("", "", 0) + 37
                            val nameKey = (TextUtils.indexOf("", "", 0) + 26629).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            // getPackedPositionForChild(0, 0) sets the sign bit, so the value is
                            // negative and 3084 - (-1) gives 3085, the same arguments as the first
                            // lookup.
                            val mixerClass = CommonConfigBuilder.resolveClass(
                                nameLength,
                                nameKey,
                                3084 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            nextMixer = mixerClass.getMethod(
                                decodeName(zero.toShort(), zero, (zero + 1).toByte().toShort()),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = nextMixer
                        }
                        val newLeft = (nextMixer as Method).invoke(null, *secondArgs) as Char
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    val index = holder.index
                    // Two chars are written per pass at index and index + 1, so the encoded text
                    // needs an even length.
                    decoded[index] = pair[0]
                    decoded[index + 1] = pair[1]
                    val holderArgs = arrayOf<Any?>(holder, holder)
                    val cache = CommonConfigBuilder.methodCache
                    var advance = cache[2107310261]
                    if (advance == null) {
                        val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // makeMeasureSpec(0, 0) and the fling velocity shifted right by 16 are
                        // both 0, so the class arguments match the mixer's. Only decodeName's
                        // third argument, 0 here instead of 1, differs.
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            nameLength,
                            (26629 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                            3085 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        advance = advanceClass.getMethod(
                            decodeName(zero.toShort(), zero, zero.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = advance
                    }
                    (advance as Method).invoke(null, *holderArgs)
                    cipherState = (cipherCounter + 71) % 128
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, and rethrowing its
                // cause surfaces the exception from the invoked method itself.
                throw e.cause ?: e
            }
            // Only the first length chars of the decoded buffer become the result.
            out[0] = String(decoded, 0, length)
        }

        @JvmStatic
        fun initNameTable() {
            // With an empty table, decodeName can only succeed when first is 0.
            nameBytes = byteArrayOf()
            nameTableSeed = 6
        }
    }
}

private var entityFlowState = 0
private var entityFlowCounter = 1

/**
 * Copies languageConsentId into moduleType and checkboxes into consents. Both getters run, so the
 * companion counters move as well.
 */
fun toCombinedConsentEntity(request: SendCombinedConsentRequest): CombinedConsentEntity {
    val entity = CombinedConsentEntity(moduleType = request.languageConsentId, consents = request.checkboxes)
    entityFlowState = (entityFlowCounter + 95) % 128
    return entity
}
