/*
 * Turns plain or markdown-style text into clickable text, either as an Android SpannableString
 * with ClickableSpans or as a Compose AnnotatedString with URL annotations. Each Item finds the
 * first occurrence of its own text and provides the span for it. For markdown input, a regex pulls
 * out (link text, url) pairs, and the links become Items that open the URL through an Intent. The
 * regex, log fragments, search markers, annotation tag and intent action are not stored as plain
 * strings; decode and decodeChars build them at runtime, using methods looked up by reflection and
 * cached in CommonConfigBuilder.methodCache. All fields are shared, unsynchronized mutable state,
 * and the init block must fill the key and table fields before decode runs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import logging.Logger

/**
 * Process-wide singleton. Every public entry point reads and writes the counter fields below
 * without locking, so calls from several threads interleave their updates.
 */
@StabilityInferred(parameters = 0)
object ClickableString {

    /**
     * XORed with decodeShift, decodeBase and each table entry whenever decode reads them; the
     * stored values are only meaningful after this XOR.
     */
    private const val MASK = 0x8c09094e0b97869L

    /**
     * Source of the per-byte increments summed by keyString; assigned by initKeys.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * These three are assigned only by initTables; decode passes salt and shift to reflective
     * helpers, and adds the base to the first table value after unmasking it.
     */
    private var decodeSalt = 0
    private var decodeShift = 0
    private var decodeBase = 0
    private val shortTable: ShortArray? = null
    /**
     * Read by decode and never mutated by it; every transformation works on a fresh local copy.
     */
    private var byteTable: ByteArray? = null
    /**
     * Each counter update adds a constant to the partner counter and takes the result modulo 128,
     * so these values always stay in 0..127.
     */
    private var decodeEvenCounter = 0
    private var decodeOddCounter = 1
    private var evenCounter = 0
    private var oddCounter = 1

    /**
     * Source of the increments summed by linkKeyString; assigned by initLinkKeys.
     */
    private var linkKeyBytes: ByteArray? = null
    private var linkKeyOffset = 0
    private var charDecodeEvenCounter = 0
    private var charDecodeOddCounter = 1
    private var linkEvenCounter = 0
    private var linkOddCounter = 1
    /**
     * Passed as the second argument to the per-character reflective method in decodeChars.
     */
    private var charKey = -778713736

    /**
     * Touched only inside the replacement lambda of extractPresentableTextAndUrlsFromMarkdown.
     */
    private var replaceOddCounter = 1
    private var replaceEvenCounter = 0

    /**
     * Order matters: decode reads keyBytes (through keyString) and byteTable plus the decode
     * fields, so these must all be set before any public method runs.
     */
    init {
        initKeys()
        initLinkKeys()
        initTables()
        // oddCounter still holds its initial 1 here, so evenCounter becomes (1 + 7) % 128 = 8.
        evenCounter = (oddCounter + 7) % 128
    }

    // Builds a reflective method name from the key bytes.
    private fun keyString(first: Byte, second: Short, third: Byte): String {
        // Every call site in decode passes second = 0. That makes the length 1, and the loop
        // returns after writing only the first byte, which is third + 67 truncated to a byte; the
        // key is never indexed.
        val key = keyBytes
        // second must be zero or negative. For example, second = 1 gives length -3, and ByteArray
        // then throws NegativeArraySizeException.
        val length = 1 - second * 4
        var value = third + 67
        var keyIndex = first * 3 + 4
        val bytes = ByteArray(length)
        var outIndex = 0
        // When the key is missing, this shifts the start value and index. It only changes the
        // result if later bytes would read the key.
        if (key == null) {
            val next = keyIndex + 1
            value = keyIndex + length
            keyIndex = next
        }
        while (true) {
            val next = outIndex + 1
            bytes[outIndex] = value.toByte()
            if (next == length) {
                // Masking with 0xFF maps each byte to a char in 0..255 instead of sign-extending
                // negative bytes.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // Reached only when length is above 1. Each later byte is the previous value plus the
            // next key byte.
            val b = key!![keyIndex]
            keyIndex++
            value += b
            outIndex = next
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decode(seed: Int, xorKey: Byte, addKey: Short, lengthKey: Int, start: Int, out: Array<Any?>) {
        // The DecodeState object carries index, current, previous and count between this method
        // and the reflective helper it calls.
        val state = DecodeState()
        val builder = StringBuilder()
        // The base is captured once and given to the length helper together with lengthKey.
        val base = decodeBase
        // The output length comes from a reflective two-int method. A result of -1 switches to
        // reading the length from the stored table instead.
        var length = try {
            val cache = CommonConfigBuilder.methodCache
            // Lookup-or-resolve pattern repeated throughout: on a cache miss the class is loaded,
            // the method is found by a keyString-built name and stored under the same integer key.
            // Key -1293342587 is shared with the lookup further down, so whichever site runs first
            // fills it for both.
            var method = cache[-1293342587]
            if (method == null) {
                val type = CommonConfigBuilder.loadClass(
                    Gravity.getAbsoluteGravity(0, 0) + 39,
                    (AndroidCharacter.getMirror('0').code + 17472).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 1993
                ) as Class<*>
                val zero = 0.toByte()
                method = type.getMethod(
                    keyString(zero, zero.toShort(), zero),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                cache[-1293342587] = method
            }
            (method as Method).invoke(null, lengthKey, base) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exception in InvocationTargetException; rethrowing
            // the cause lets callers see the original exception.
            throw e.cause ?: e
        }

        var fromTable = 0
        // fromTable = 1 also moves the starting read index one position further at the state.index
        // assignment below.
        if (length == -1) {
            decodeEvenCounter = (decodeOddCounter + 79) % 128
            fromTable = 1
        }
        if (fromTable != 0) {
            // Builds a converted copy of byteTable by passing each byte through a reflective
            // one-int method; the field itself keeps its original contents.
            var table = byteTable
            if (table != null) {
                decodeOddCounter = (decodeEvenCounter + 75) % 128
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decodeOddCounter = (decodeEvenCounter + 111) % 128
                    val value = table[index]
                    val converted = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-987807742]
                        if (method == null) {
                            val classId = 78 - android.os.Process.getGidForName("")
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = CommonConfigBuilder.loadClass(
                                classId,
                                (zoomControlsTimeout.compareTo(0L) + 11004).toChar(),
                                TextUtils.lastIndexOf("", '0') + 1580
                            ) as Class<*>
                            val zero = 0.toByte()
                            method = type.getMethod(
                                keyString(zero, zero.toShort(), (zero.toInt() or 0x37).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-987807742] = method
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = converted
                }
                decodeEvenCounter = (decodeOddCounter + 47) % 128
                table = decoded
            }
            // In this branch the length byte is read from the original byteTable, not the
            // converted copy. The index comes from a helper given start and shift, and the
            // unmasked base is added before truncating to a byte.
            if (table != null) {
                val original = byteTable
                val shift = decodeShift
                val index = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1293342587]
                    if (method == null) {
                        val classId = 39 - TextUtils.getCapsMode("", 0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.loadClass(
                            classId,
                            (compareToZero(degrees) + 17520).toChar(),
                            1993 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        method = type.getMethod(
                            keyString(zero, zero.toShort(), zero),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[-1293342587] = method
                    }
                    (method as Method).invoke(null, start, shift) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                length = ((original!![index].toLong() xor MASK).toInt().toByte() +
                        (decodeBase.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                // Without a byte table, the length is taken from shortTable at start plus the
                // unmasked shift, and truncated to a Short.
                length = ((shortTable!![start + (decodeShift.toLong() xor MASK).toInt()].toLong() xor MASK)
                    .toInt().toShort() + (decodeBase.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less skips all building, so out[0] receives an empty string.
        if (length > 0) {
            decodeOddCounter = (decodeEvenCounter + 123) % 128
            // The table is read backwards from this index, with one step down per character.
            state.index = start + length - 2 + (decodeShift.toLong() xor MASK).toInt() + fromTable
            val salt = decodeSalt
            // A reflective helper receives the state, seed, salt and builder; the object it
            // returns is cast to StringBuilder and receives the first character, state.current.
            val target = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1823500468]
                if (method == null) {
                    val classId = ExpandableListView.getPackedPositionGroup(0L) + 32
                    val classKey = KeyEvent.normalizeMetaState(0).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val type = CommonConfigBuilder.loadClass(
                        classId,
                        classKey,
                        2158 - compareToZero(scrollFriction)
                    ) as Class<*>
                    val zero = 0.toByte()
                    method = type.getMethod(
                        keyString(zero, zero.toShort(), keyBytes!!.size.toByte()),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                    cache[1823500468] = method
                }
                (method as Method).invoke(null, state, seed, salt, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            // Each following character is computed relative to previous, so this seeds that
            // running value.
            state.previous = state.current

            var table = byteTable
            if (table != null) {
                val next = decodeEvenCounter + 103
                decodeOddCounter = next % 128
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                }
                table = decoded
            }

            // useBytes selects byteTable over shortTable for the loop; it is set whenever
            // byteTable exists.
            var position = 1
            var useBytes = 0
            if (table != null) {
                decodeOddCounter = (decodeEvenCounter + 77) % 128
                useBytes = 1
            }
            // Runs for count 1 through length - 1, adding length - 1 characters after the first.
            // Each is previous plus ((entry + addKey) truncated, then xor xorKey). Example:
            // previous 100, entry 5, addKey 0, xorKey 3 gives 5 xor 3 = 6, so the character is
            // 106. Each character therefore depends on all earlier ones.
            while (true) {
                state.count = position
                if (state.count >= length) {
                    break
                }
                if (useBytes != 0) {
                    // The post-decrement reads the current entry and then moves one entry toward
                    // the start of the table.
                    val b = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                    state.current = (state.previous.code +
                            ((b + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val s = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                    state.current = (state.previous.code +
                            ((s + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                position = state.count + 1
            }
        }
        // The one-element array serves as the return slot for the result.
        out[0] = builder.toString()
    }

    /**
     * Resolves the resource string and hands it to the private overload, which attaches spans for
     * the items.
     */
    @JvmStatic
    fun fromResource(context: Context, @StringRes stringResId: Int, items: Array<Item>): SpannableString {
        val i = oddCounter + 65
        evenCounter = i % 128
        if (i % 2 != 0) {
            val text = context.getString(stringResId)
            val spannable = fromResource(text, items)
            throw ArithmeticException("/ by zero")
        }
        // Context.getString throws Resources.NotFoundException for an id that does not exist.
        val text = context.getString(stringResId)
        return ClickableString.fromResource(text, items)
    }

    /**
     * Each item is placed at the first occurrence of its own text. Items whose text is missing are
     * logged and left out, and the rest of the text is not changed.
     */
    private fun fromResource(text: String, items: Array<Item>): SpannableString {
        val spannableString = SpannableString(text)
        for (item in items) {
            // Overwrites the item's start and end on each call, so an Item reused with different
            // text gets new offsets.
            item.locateIn(text)

            // A start of -1 means the text was not found. Two items with the same text both land
            // on the same first occurrence.
            if (item.getStartIndex() >= 0) {
                val i = evenCounter + 11
                oddCounter = i % 128
                if (i % 2 == 0) {
                    spannableString.setSpan(
                        item.getSpan(),
                        item.getStartIndex(), item.getEndIndex(),
                        item.getFlags()
                    )
                    throw NullPointerException()
                }
                // Each Item owns a single ClickableSpan object, so setting it on this
                // SpannableString uses that same object each time.
                spannableString.setSpan(
                    item.getSpan(),
                    item.getStartIndex(), item.getEndIndex(),
                    item.getFlags()
                )
            } else {
                // At this point start is -1 and end is the item text length minus 1; for example,
                // a missing "Terms" logs start -1 and end 4.
                val itemText = item.getText()
                val start = item.getStartIndex()
                val end = item.getEndIndex()
                // 80 is only the starting capacity; the builder grows as needed.
                val message = StringBuilder(80)

                val out = arrayOfNulls<Any>(1)
                // Four runtime-built fragments are interleaved with the item text, start and end
                // to form the error message passed to Logger.e.
                decode(
                    TextUtils.lastIndexOf("", '0', 0) + 1667926364,
                    (57 - compareToZero(AudioTrack.getMaxVolume())).toByte(),
                    View.combineMeasuredStates(0, 0).toShort(),
                    TextUtils.lastIndexOf("", '0', 0, 0) - 93,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 191491109,
                    out
                )
                message.append((out[0] as String).intern()).append(itemText)

                val out1 = arrayOfNulls<Any>(1)
                decode(
                    1667926373 - View.combineMeasuredStates(0, 0),
                    (View.resolveSize(0, 0) - 28).toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    -98 - (android.os.Process.myPid() shr 22),
                    191491127 - KeyEvent.keyCodeFromString(""),
                    out1
                )
                message.append((out1[0] as String).intern()).append(start)

                val out2 = arrayOfNulls<Any>(1)
                decode(
                    1667926324 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    (65 - compareToZero(AudioTrack.getMaxVolume())).toByte(),
                    compareToZero(AudioTrack.getMinVolume()).toShort(),
                    -106 - Color.blue(0),
                    191491141 - (android.os.Process.myPid() shr 22),
                    out2
                )
                message.append((out2[0] as String).intern()).append(end)

                val out3 = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.indexOf("", "") + 1667926373,
                    (-6 - Drawable.resolveOpacity(0, 0)).toByte(),
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    -113 - TextUtils.indexOf("", '0', 0),
                    compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 191491147,
                    out3
                )
                Logger.e(message.append((out3[0] as String).intern()).toString())
                oddCounter = (evenCounter + 53) % 128
            }
        }

        return spannableString
    }

    /**
     * Markdown links become clickable spans whose tap opens the link URL with the given context.
     */
    @JvmStatic
    fun generateWithHyperlinksFromMarkdown(context: Context, text: String): SpannableString {
        // desc is the input with each matched link replaced by its link text; actions lists the
        // (text, url) pairs in match order.
        val (desc, actions) = extractPresentableTextAndUrlsFromMarkdown(text)
        // Each Item's lambda captures the context, so the resulting spans keep a reference to it
        // for as long as the SpannableString is alive.
        val items = actions.map { (linkText, url) ->
            val item = Item(linkText) { _ ->
                linkEvenCounter = (linkOddCounter + 91) % 128
                openLink(context, url)
                val i = linkOddCounter + 39
                linkEvenCounter = i % 128
                if (i % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            oddCounter = (evenCounter + 87) % 128
            item
        }.toTypedArray()

        // Spans are placed by first occurrence in desc. If a link's text also appears earlier as
        // plain text, the span lands on that earlier occurrence.
        val spannable = fromResource(desc, items)
        val i = oddCounter + 27
        evenCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return spannable
    }

    /**
     * Starts an activity for the URL using an action string built by decodeChars.
     */
    private fun openLink(context: Context, url: String) {
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            true,
            21 - (android.os.Process.myPid() shr 22),
            TextUtils.indexOf("", '0', 0, 0) + 27,
            android.os.Process.getGidForName("") + 128,
            "",
            out
        )
        val action = (out[0] as String).intern()
        // Uri.parse does not validate, so a malformed URL still produces a Uri, and the problem
        // only shows when an activity tries to handle it.
        val uri = Uri.parse(url)
        // No flags are added, so the context must be one that may start an activity directly.
        // ActivityNotFoundException from a missing handler propagates to the click handler.
        context.startActivity(Intent(action, uri))
        val i = linkOddCounter + 109
        linkEvenCounter = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Builds a reflective method name from the link key bytes.
    private fun linkKeyString(first: Short, second: Short, third: Byte): String {
        // Both call sites pass third = 0, so last is 0 and the result is one byte, second * 3 + 98
        // truncated, with the key never read.
        var value = second * 3 + 98
        val last = third * 4
        var keyIndex = first + 4
        val key = linkKeyBytes
        // The array holds last + 1 bytes, so the loop stops after writing index last.
        val bytes = ByteArray(last + 1)
        var outIndex = -1
        // Only affects the result when the key is null; a null key is then dereferenced if more
        // than one byte is needed.
        if (key == null) {
            value = keyIndex + value
        }
        while (true) {
            outIndex++
            keyIndex++
            bytes[outIndex] = value.toByte()
            if (outIndex == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            value += key!![keyIndex]
        }
    }

    // Decodes an obfuscated character sequence, optionally rotated and reversed, into out[0].
    private fun decodeChars(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
        // The char-decode counters are advanced on every call, alongside the work itself.
        val first = charDecodeEvenCounter + 17
        var second = first % 128
        charDecodeOddCounter = second
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // A null encoded string gives a null source, which throws at the first indexed read
        // whenever length is above 0. encoded must hold at least length characters.
        val source: CharArray? = if (encoded == null) {
            null
        } else {
            second += 63
            charDecodeEvenCounter = second % 128
            val chars = encoded.toCharArray()
            if (second % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            chars
        }

        // The CharDecodeState object is shared with the reflective helpers, which read and update
        // its index, source and shift.
        val state = CharDecodeState()
        var result = CharArray(length)
        state.index = 0
        // The loop body never changes state.index itself. It advances only through the reflective
        // (state, state) call below, which is what lets the loop end.
        while (true) {
            val index = state.index
            if (index >= length) {
                break
            }
            charDecodeOddCounter = (charDecodeEvenCounter + 59) % 128
            state.source = source!![index]
            // Each character is first shifted by offset, then replaced by the result of a
            // reflective method given the shifted code and charKey.
            val c = (offset + state.source.code).toChar()
            result[index] = c
            val decoded = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[597457832]
                if (method == null) {
                    val classId = KeyEvent.normalizeMetaState(0) + 45
                    val classKey = (TextUtils.indexOf("", '0', 0) + 9461).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = CommonConfigBuilder.loadClass(
                        classId,
                        classKey,
                        2398 - elapsedRealtime.compareTo(0L)
                    ) as Class<*>
                    val keyFirst = (-1).toByte()
                    val keySecond = (keyFirst + 1).toByte()
                    val name = linkKeyString(keyFirst.toShort(), keySecond.toShort(), keySecond)
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[597457832] = method
                }
                (method as Method).invoke(null, c.code, charKey) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            result[index] = decoded
            // Cache key 182075930 is shared with the reverse loop, so the class and method are
            // resolved once for both.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[182075930]
                if (method == null) {
                    val classId = KeyEvent.normalizeMetaState(0) + 48
                    val classKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val type = CommonConfigBuilder.loadClass(
                        classId,
                        classKey,
                        2532 - compareToZero(pointLength)
                    ) as Class<*>
                    val keyFirst = (-1).toByte()
                    val keySecond = (-keyFirst).toByte()
                    method = type.getMethod(
                        linkKeyString(keyFirst.toShort(), keySecond.toShort(), (keySecond - 1).toByte()),
                        Any::class.java, Any::class.java
                    )
                    cache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotates left by rotation. Example: "abcde" with rotation 2 copies "ab" to the end and
        // "cde" to the front, giving "cdeab". A rotation greater than length makes
        // System.arraycopy throw.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            charDecodeOddCounter = (charDecodeEvenCounter + 23) % 128
        }
        // Reversal writes into a new array, with reversed[i] = result[length - 1 - i]. Like the
        // first loop, it depends on the reflective call to advance state.index.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    result = reversed
                    break
                }
                charDecodeEvenCounter = (charDecodeOddCounter + 115) % 128
                reversed[index] = result[length - index - 1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 48,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            2532 - (android.os.Process.myPid() shr 22)
                        ) as Class<*>
                        val keyFirst = (-1).toByte()
                        val keySecond = (-keyFirst).toByte()
                        method = type.getMethod(
                            linkKeyString(keyFirst.toShort(), keySecond.toShort(), (keySecond - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        out[0] = String(result)
    }

    /**
     * Builds a Compose string in which each link shows only its text, styled blue and underlined
     * and carrying its URL as a string annotation.
     */
    @JvmStatic
    fun annotatedStringFromMarkdown(text: String): AnnotatedString {
        // Only the (text, url) pairs are used; the markup is found again by scanning the original
        // text.
        val links = extractPresentableTextAndUrlsFromMarkdown(text).second
        val builder = AnnotatedString.Builder()
        var position = 0
        // Links are handled in match order, and each search starts at position, so matches are
        // consumed from left to right.
        for ((linkText, url) in links) {
            val needle = StringBuilder(19)
            val out = arrayOfNulls<Any>(1)
            decode(
                1667926371 - (ViewConfiguration.getEdgeSlop() shr 16),
                (-92 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                -111 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                191491164 - (ViewConfiguration.getTapTimeout() shr 16),
                out
            )
            needle.append((out[0] as String).intern()).append(linkText)
            val out1 = arrayOfNulls<Any>(1)
            decode(
                KeyEvent.normalizeMetaState(0) + 1667926373,
                (android.os.Process.getGidForName("") - 61).toByte(),
                TextUtils.getTrimmedLength("").toShort(),
                View.resolveSizeAndState(0, 0, 0) - 111,
                191491164 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                out1
            )
            // The search string is a built prefix, the link text and a built suffix, looked up
            // from position onward.
            val start = text.indexOf(needle.append((out1[0] as String).intern()).toString(), position)
            // If the search string is not found, this link is skipped, and its markup stays in the
            // final remainder as plain text.
            if (start >= 0) {
                evenCounter = (oddCounter + 37) % 128
                // Plain text between the previous link and this one is copied unchanged.
                builder.append(text.substring(position, start))
                val out2 = arrayOfNulls<Any>(1)
                decode(
                    compareToZero(AudioTrack.getMaxVolume()) + 1667926320,
                    (79 - compareToZero(PointF.length(0.0f, 0.0f))).toByte(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                    -113 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (android.os.Process.myTid() shr 22) + 191491165,
                    out2
                )
                // The closing marker is searched from start. Everything from start up to and
                // including the character at end is replaced by the styled link text.
                val end = text.indexOf((out2[0] as String).intern(), start)
                if (end > start) {
                    val out3 = arrayOfNulls<Any>(1)
                    decode(
                        1667926365 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        (android.os.Process.getElapsedCpuTime().compareTo(0L) - 121).toByte(),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                        ExpandableListView.getPackedPositionGroup(0L) - 110,
                        ExpandableListView.getPackedPositionGroup(0L) + 191491165,
                        out3
                    )
                    // The annotation covers exactly the appended link text, because pop closes it
                    // right after the styled append.
                    builder.pushStringAnnotation((out3[0] as String).intern(), url)
                    // withStyle pushes and pops the span style itself, so only the annotation
                    // needs an explicit pop.
                    builder.withStyle(
                        SpanStyle(
                            color = androidx.compose.ui.graphics.Color.Blue,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(linkText)
                    }
                    builder.pop()
                    // Skips only the single character at end, so parsing continues right after it.
                    position = end + 1
                }
            }
        }
        // Appends any text after the last processed link, or the whole input when nothing matched.
        if (position < text.length) {
            builder.append(text.substring(position))
            evenCounter = (oddCounter + 55) % 128
        }
        return builder.toAnnotatedString()
    }

    /**
     * Public and static, so calling it again resets the key fields that keyString reads.
     */
    @JvmStatic
    fun initKeys() {
        keyBytes = byteArrayOf()
        keyOffset = 139
    }

    /**
     * Sets the key fields read by linkKeyString; called once from init.
     */
    private fun initLinkKeys() {
        linkKeyBytes = byteArrayOf()
        linkKeyOffset = 206
    }

    // Replaces each markdown link with its text and collects (text, url) pairs.
    private fun extractPresentableTextAndUrlsFromMarkdown(text: String): Pair<String, List<Pair<String, String>>> {
        // The regex pattern is built and compiled again on every call.
        val out = arrayOfNulls<Any>(1)
        decode(
            1667926372 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (KeyEvent.getModifierMetaStateMask().toByte() + 87).toByte(),
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toShort(),
            -95 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (ViewConfiguration.getTouchSlop() shr 8) + 191491147,
            out
        )
        // intern returns the canonical String instance for the pattern text.
        val pattern = (out[0] as String).intern()
        val regex = Regex(pattern)
        val links = ArrayList<Pair<String, String>>()
        // The lambda's return value is inserted literally, so characters like '$' in the link text
        // are not treated as group references.
        val output = regex.replace(text) { result ->
            replaceOddCounter = (replaceEvenCounter + 89) % 128
            replaceEvenCounter = (replaceOddCounter + 105) % 128
            // The pattern must have at least two groups; otherwise groupValues throws
            // IndexOutOfBoundsException. Repeated links are all recorded.
            val linkText = result.groupValues[1]
            val url = result.groupValues[2]
            links.add(linkText to url)
            replaceOddCounter = (replaceEvenCounter + 101) % 128
            val replacement: CharSequence = linkText
            replaceEvenCounter = (replaceOddCounter + 107) % 128
            replacement
        }
        // Returns the replaced text together with the pairs, in match order.
        val pair = output to links
        oddCounter = (evenCounter + 81) % 128
        return pair
    }

    /**
     * Sets the shift, base, salt and byte table that decode reads; decode unmasks shift and base
     * with MASK.
     */
    @JvmStatic
    fun initTables() {
        decodeShift = 338652082
        decodeBase = -524716008
        decodeSalt = 2083262097
        byteTable = byteArrayOf()
    }

    /**
     * A sign function returning Int. NaN is neither greater than nor equal to zero, so it yields
     * -1.
     */
    private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * The same sign rule for Double, used on the CdmaCellLocation degree value; NaN also gives -1.
     */
    private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    /**
     * Holds one clickable fragment: the text to find, the click action, an optional paint override
     * and span flags. start and end stay -1 until locateIn runs.
     */
    @StabilityInferred(parameters = 0)
    class Item private constructor(
        text: String,
        onClick: (View) -> Unit,
        overrideDrawState: ((TextPaint) -> Unit)?,
        flags: Int
    ) {

        /**
         * Set from itemText.length in locateIn and used to compute end.
         */
        private var textLength: Int = 0
        private val itemText: String = text
        private val clickAction: (View) -> Unit = onClick
        private val drawStateOverride: ((TextPaint) -> Unit)? = overrideDrawState
        private val spanFlags: Int = flags
        /**
         * Both offsets are -1 until locateIn; after a failed search, start stays -1.
         */
        private var start: Int = -1
        private var end: Int = -1

        /**
         * Created once per Item, so every getSpan call returns this same span object.
         */
        private val clickableSpan: ClickableSpan = object : ClickableSpan() {

            // The span reads the action through getOnClick, which also advances the companion
            // counters.
            override fun onClick(widget: View) {
                spanOddCounter = (spanEvenCounter + 57) % 128
                // Cancels queued performClick or long-press work on the widget, so the widget's
                // own handlers do not also fire for this tap.
                widget.cancelPendingInputEvents()
                this@Item.getOnClick().invoke(widget)
                val i = spanEvenCounter + 41
                spanOddCounter = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // An override fully replaces the default styling. Otherwise ClickableSpan's default
            // applies the link color and underline.
            override fun updateDrawState(ds: TextPaint) {
                // Only the private constructor can set the override, and the only constructor that
                // calls it passes null, so the default branch runs.
                val override = this@Item.getOverrideDrawState()
                if (override != null) {
                    override.invoke(ds)
                } else {
                    spanOddCounter = (spanEvenCounter + 61) % 128
                    super.updateDrawState(ds)
                }
                val i = spanEvenCounter + 19
                spanOddCounter = i % 128
                if (i % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        /**
         * The only public way to create an Item; it always uses SPAN_EXCLUSIVE_EXCLUSIVE and no
         * paint override.
         */
        constructor(text: String, onClick: (View) -> Unit) : this(
            text,
            onClick,
            null,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        /**
         * Returns the flags passed to setSpan; with the public constructor these are always
         * SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        fun getFlags(): Int {
            val i = evenCounter + 107
            oddCounter = i % 128
            val value = spanFlags
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        fun getOnClick(): (View) -> Unit {
            val i = evenCounter + 37
            var next = i % 128
            oddCounter = next
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val action = clickAction
            next += 3
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return action
        }

        fun getSpan(): ClickableSpan {
            val i = evenCounter + 21
            oddCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return clickableSpan
        }

        fun getOverrideDrawState(): ((TextPaint) -> Unit)? {
            val i = oddCounter + 77
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return drawStateOverride
        }

        fun getEndIndex(): Int {
            val counter = oddCounter
            val value = end
            val i = counter + 43
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        fun getText(): String {
            val i = oddCounter + 31
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return itemText
        }

        /**
         * Returns -1 before locateIn runs or when the text was not found; callers use the sign of
         * this value to decide whether to add a span.
         */
        fun getStartIndex(): Int {
            val counter = oddCounter
            val value = start
            evenCounter = (counter + 11) % 128
            return value
        }

        // Finds this item's text in the given string and stores its start and end offsets.
        fun locateIn(text: String) {
            oddCounter = (evenCounter + 119) % 128
            textLength = itemText.length
            // indexOf on an empty itemText returns 0, which gives a zero-length range at 0.
            start = text.indexOf(itemText)
            // Example: "Terms" in "Read Terms" gives start 5 and end 10, an exclusive end. When
            // not found, end is the length minus 1.
            end = start + textLength
            evenCounter = (oddCounter + 3) % 128
        }

        /**
         * These counters are shared by all Item instances and are separate from the outer object's
         * counters of the same names.
         */
        private companion object {
            private var evenCounter = 0
            private var oddCounter = 1
            private var spanEvenCounter = 0
            private var spanOddCounter = 1
        }
    }
}
