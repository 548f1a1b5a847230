/*
 * Holds seven nullable strings and moves them across Android Parcels, writing and reading them in
 * one fixed order. Its toString builds the text between the field values at run time through the
 * companion's decode. decode maps a shared char table through reflectively found static methods,
 * slices it, and runs a chained per-character transform keyed on the previous output. It can then
 * rotate, reverse and shift the result. The Method objects are resolved on first use and kept in
 * CommonConfigBuilder.methodCache, so later calls from any instance reuse them.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

@Keep
data class FanIdQrCode(
    val template: String?,
    val customerId: String?,
    val name: String?,
    val dateOfBirth: String?,
    val clientID: String?,
    val ticketNumber: String?,
    val section: String?,
) : Parcelable {
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 91

        @JvmField
        val CREATOR: Parcelable.Creator<FanIdQrCode> = Creator()
        /**
         * Every decode call maps this whole table first and then slices it, so offset plus length
         * from params must stay within its size.
         */
        private var encodedChars: CharArray = charArrayOf()

        // Builds a reflective method name from the encoded name bytes.
        @JvmStatic
        private fun methodName(
            start: Short,
            offset: Int,
            halfLength: Byte,
        ): String {
            // The output has halfLength * 2 + 1 bytes. With halfLength 1 the three bytes are
            // start+107, then that plus source[offset+5], then that plus source[offset+6], each a
            // running sum.
            val lastIndex = halfLength * 2
            val source = nameBytes
            var current = start + 107
            // position is incremented before each read, so the first table entry used is
            // source[offset+5] and the start byte itself comes only from start+107.
            var position = offset + 4
            val bytes = ByteArray(lastIndex + 1)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == lastIndex) {
                    // ISO_8859_1 turns each byte into exactly one char, so the string length
                    // always equals lastIndex + 1.
                    return String(bytes, StandardCharsets.ISO_8859_1)
                } else {
                    position++
                    index++
                    current += source[position].toInt()
                }
            }
        }

        // Decodes an obfuscated string literal into result[0]; the per-character
        // transformations are resolved reflectively and cached in CommonConfigBuilder.
        @JvmStatic
        private fun decode(
            encoded: String?,
            params: IntArray,
            reverse: Boolean,
            result: Array<Any?>,
        ) {
            // These bytes are read only to choose, for each output position, which of two
            // transforms applies; when encoded is null that whole chained step is skipped.
            val bytes = encoded?.toByteArray(charset(""))
            // The loop index lives in a holder object so it can be handed to a reflectively
            // invoked method that advances it.
            val holder = IndexHolder()
            // params must hold at least four entries in the order offset, length, shift, rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val intType = Int::class.javaPrimitiveType
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var source = encodedChars
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    // The fixed integer key is shared with the rest of the program through the
                    // methodCache, so whoever first resolves the method under this key fixes it
                    // for every later call.
                    var method = methodCache[-988135443]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 79,
                            (TextUtils.indexOf("", "", 0, 0) + 11005).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 1579,
                        ) as Class<*>
                        val seed = nameBytes.size.toByte()
                        val nameOffset = (seed - 5).toByte()
                        method = type.getMethod(
                            methodName(seed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                            intType,
                        )
                        methodCache.put(-988135443, method)
                    }
                    // A null receiver means the method must be static; its boxed result is cast to
                    // Char, so it must return a char.
                    mapped[i] = (method as Method).invoke(null, source[i].code) as Char
                }
                source = mapped

                var chars = CharArray(length)
                var key = 0.toChar()
                // Only the mapped chars from offset up to offset + length are kept for the
                // remaining steps.
                source.copyInto(chars, 0, offset, offset + length)

                // bytes needs at least length entries here, since it is indexed by every position
                // up to length - 1.
                if (bytes != null) {
                    val decoded = CharArray(length)
                    holder.index = 0
                    while (true) {
                        val position = holder.index
                        if (position >= length) {
                            break
                        }
                        // A marker byte of 1 picks the first two-argument transform; any other
                        // value picks the second.
                        if (bytes[position].toInt() == 1) {
                            var method = methodCache[-1513621233]
                            if (method == null) {
                                method = (
                                    CommonConfigBuilder.resolveClass(
                                        74 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (30964 - android.os.Process.getGidForName("")).toChar(),
                                        TextUtils.indexOf("", '0') + 372,
                                    ) as Class<*>
                                    ).getMethod("", intType, intType)
                                methodCache.put(-1513621233, method)
                            }
                            // Each transform receives the current char and key, the previously
                            // decoded char, which starts as char code 0 for the first position.
                            decoded[position] =
                                (method as Method).invoke(null, chars[position].code, key.code) as Char
                        } else {
                            var method = methodCache[-152933715]
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.resolveClass(
                                    (
                                        if (packedPositionForChild < 0L) {
                                            -1
                                        } else if (packedPositionForChild == 0L) {
                                            0
                                        } else {
                                            1
                                        }
                                        ) + 40,
                                    (17520 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 1993,
                                ) as Class<*>
                                // Seed 0 with nameOffset -1 gives halfLength 0, so methodName
                                // returns a one-byte name built only from start+107 and reads
                                // nothing from nameBytes.
                                val seed = 0.toByte()
                                val nameOffset = (seed - 1).toByte()
                                method = type.getMethod(
                                    methodName(seed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                    intType,
                                    intType,
                                )
                                methodCache.put(-152933715, method)
                            }
                            decoded[position] =
                                (method as Method).invoke(null, chars[position].code, key.code) as Char
                        }
                        // Feeding each result back as the next key chains the output, so changing
                        // one input char alters every later decoded char.
                        key = decoded[holder.index]

                        // Advances holder.index.
                        var method = methodCache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                43 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (48503 - android.os.Process.getGidForName("")).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2072,
                            ) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val nameOffset = (seed - 4).toByte()
                            method = type.getMethod(
                                methodName(seed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                Any::class.java,
                                Any::class.java,
                            )
                            methodCache.put(656832001, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                    chars = decoded
                }

                // For length 5 and rotation 2, "abcde" becomes "cdeab": the first two chars move
                // to the end and the other three move to the front.
                if (rotation > 0) {
                    val rotated = chars.clone()
                    rotated.copyInto(chars, (length - rotation), 0, rotation)
                    rotated.copyInto(chars, 0, rotation, rotation + (length - rotation))
                }

                // The chars are read back to front, so "abc" becomes "cba".
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - (holder.index) - 1]
                        holder.index = holder.index + 1
                    }
                    chars = reversed
                }

                // Each char code is lowered by params[2], the same value as shift; with shift 3,
                // 'd' becomes 'a'.
                if (shift > 0) {
                    holder.index = 0
                    while (holder.index < length) {
                        chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                        holder.index = holder.index + 1
                    }
                }

                val decodedString = String(chars)
                result[0] = decodedString
            } catch (error: Throwable) {
                // Reflective invoke wraps failures in another exception, so the cause is rethrown
                // when present to surface the underlying error.
                throw if (error.cause != null) error.cause!! else error
            }
        }
    }

    class Creator : Parcelable.Creator<FanIdQrCode> {
        override fun createFromParcel(parcel: Parcel): FanIdQrCode = readFromParcel(parcel)

        override fun newArray(size: Int): Array<FanIdQrCode?> = arrayOfNulls(size)

        /**
         * The read order must match writeToParcel exactly, since a Parcel carries no field names;
         * readString restores nulls written by writeString.
         */
        private fun readFromParcel(parcel: Parcel): FanIdQrCode =
            FanIdQrCode(
                template = parcel.readString(),
                customerId = parcel.readString(),
                name = parcel.readString(),
                dateOfBirth = parcel.readString(),
                clientID = parcel.readString(),
                ticketNumber = parcel.readString(),
                section = parcel.readString(),
            )
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // 204 is only an initial capacity hint; the builder grows as needed.
        val valueOf = StringBuilder(204)
        val obj = arrayOf<Any?>(null)
        // Eight decode calls produce the pieces placed around the seven fields; the boolean only
        // decides whether the reverse step runs for that piece.
        decode("", intArrayOf(), true, obj)
        val obj2 = obj[0] as String
        // intern returns the pooled instance of the string, so equal results share one object.
        val t: String = obj2.intern()
        val obj3 = arrayOf<Any?>(null)
        decode("", intArrayOf(), true, obj3)
        val obj4 = obj3[0] as String
        val t2: String = obj4.intern()
        val obj5 = arrayOf<Any?>(null)
        decode("", intArrayOf(), false, obj5)
        val obj6 = obj5[0] as String
        val t3: String = obj6.intern()
        val obj7 = arrayOf<Any?>(null)
        decode("", intArrayOf(), true, obj7)
        val obj8 = obj7[0] as String
        val t4: String = obj8.intern()
        val obj9 = arrayOf<Any?>(null)
        decode("", intArrayOf(), false, obj9)
        val obj10 = obj9[0] as String
        val t5: String = obj10.intern()
        val obj11 = arrayOf<Any?>(null)
        decode("", intArrayOf(), false, obj11)
        val obj12 = obj11[0] as String
        val t6: String = obj12.intern()
        val obj13 = arrayOf<Any?>(null)
        decode("", intArrayOf(), true, obj13)
        val obj14 = obj13[0] as String
        val t7: String = obj14.intern()
        val obj15 = arrayOf<Any?>(null)
        decode("", intArrayOf(), false, obj15)
        val obj16 = obj15[0] as String
        val t8: String = obj16.intern()
        // Pieces and fields alternate in declaration order, starting and ending with a decoded
        // piece; a null field is appended as the text "null".
        val valueOf2 = valueOf.append(t).append(template).append(t2)
            .append(customerId).append(t3).append(name)
            .append(t4).append(dateOfBirth).append(t5)
            .append(clientID).append(t6).append(ticketNumber)
            .append(t7).append(section).append(t8).toString()
        return valueOf2
    }

    /**
     * The field order here defines the parcel layout that readFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template)
        parcel.writeString(customerId)
        parcel.writeString(name)
        parcel.writeString(dateOfBirth)
        parcel.writeString(clientID)
        parcel.writeString(ticketNumber)
        parcel.writeString(section)
    }
}
