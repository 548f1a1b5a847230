/*
 * Converts Compose FontWeight values to string names and parses such names back into weights. The
 * public weightToName and nameToWeight delegate to weightName and parseWeight, which build each
 * name at runtime through decodeText or decodeChars rather than holding it as a literal. Both
 * decoders call static methods found by reflection, resolving classes via
 * CommonConfigBuilder.resolveClass and caching each Method in CommonConfigBuilder.reflectionCache
 * under a fixed integer key. initEncodedData must fill encodedBytes and offsetKey before
 * decodeString runs, and the file's top-level property order arranges that. A weight or name with
 * no matching case ends in an IllegalArgumentException.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.text.font.FontWeight

import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method
import java.util.Locale

/**
 * Each update takes rem(128) of a nonnegative sum, so these counters stay within 0..127. Only the
 * parity checks in decodeText and decodeChars read them, and no returned name or weight is built
 * from them.
 */
private var cipherCounter = 0
private var cipherCounterNext = 1
private var callCounter = 0
private var callCounterNext = 1
/**
 * charsKey is the third long passed to the combining method in decodeChars; textKey is XORed into
 * the key for CharDecoder.decode and is also passed unchanged with each character in decodeText.
 */
private var charsKey = 5082910267386153564L
private var textKey = -3960860547893644800L
/**
 * Source table that decodeChars reads at index i + pos for each output position.
 */
private var emptyChars = CharArray(0)
/**
 * initEncodedData sets this; decodeChars masks it with 0x5c to get the byte it passes to
 * decodeString, so it must be set before those reflective lookups run.
 */
private var offsetKey = 0

/**
 * Must stay above encodingReady: top-level properties initialize in declaration order, so
 * declaring it below would let its null initializer overwrite the array stored by initEncodedData.
 */
private var encodedBytes: ByteArray? = null

// Runs initEncodedData() while the file's properties are initialized.
private var encodingReady = initEncodedData()

/**
 * Runs once through the encodingReady initializer; a later call resets encodedBytes to an empty
 * array and offsetKey to 48.
 */
fun initEncodedData() {
    encodedBytes = ByteArray(0)
    offsetKey = 48
}

// Rebuilds a reflective member name from encodedBytes.
private fun decodeString(b: Byte, s: Short, i: Int): String {
    // The first output byte is 116 - b, the length is i * 3 + 1 bytes, and each later byte is the
    // previous one minus the next byte of encodedBytes, read from index s * 3 + 4. When i is 0 the
    // loop stores one byte and stops before reading encodedBytes.
    var i1 = 116 - b
    val len1 = i * 3
    var i2 = s * 3
    i2 += 4
    val bs = encodedBytes
    val len2 = len1 + 1
    val dst = ByteArray(len2)
    var idx = 0
    // If initEncodedData has not run, the start value, output position and read index are shifted
    // before the loop.
    if (bs == null) {
        i1 -= len1
        idx = 0
        i2 += 1
    }
    while (true) {
        dst[idx] = i1.toByte()
        if (idx == len1) break
        val b = bs!![i2].toInt()
        i1 -= b
        i2 += 1
        idx++
    }
    // ISO_8859_1 maps each byte to the char with the same value 0..255, so every byte becomes
    // exactly one char.
    return String(dst, Charsets.ISO_8859_1)
}

/**
 * Delegates to weightName; the counter writes around the call do not change its result or
 * exceptions.
 */
fun weightToName(weight: FontWeight): String {
    var i10 = callCounter.plus(19).rem(128)
    callCounterNext = i10
    val ret = weightName(weight)
    i10 = callCounter.plus(57).rem(128)
    callCounterNext = i10
    return ret
}

private fun parseWeight(s: String): FontWeight {
    var i10 = callCounter.plus(73).rem(128)
    callCounterNext = i10

    // Locale.ROOT keeps lowercasing independent of the device locale, so a locale's special case
    // rules cannot change letters before the comparison.
    val s1 = s.lowercase(Locale.ROOT)
    // Each case constant is checked against the hash of the lowercased input, then confirmed by an
    // equality test against the decoded name, because different strings can share a hash. Two of
    // the cases return FontWeight.Normal.
    when (s1.hashCode()) {
        -1078030475 -> {
            var i = ViewConfiguration.getKeyRepeatDelay()

            // getKeyRepeatDelay() shifted right by 16 is 0 for any delay below 65536 ms, so i
            // becomes 1.
            i = 1 - (i shr 16)
            val s2 = decodeText("", i).intern()
            if (s1 == s2) {
                return FontWeight.Medium
            }
        }

        -1039745817 -> {
            var i = ViewConfiguration.getMinimumFlingVelocity()

            val c = (i shr 16).toChar()
            i = TextUtils.getCapsMode("", 0, 0)
            val i2 = KeyEvent.normalizeMetaState(0)

            val s2 = decodeChars(c, i, i2 + 6).intern()
            if (s1 == s2) {
                return FontWeight.Normal
            }
            i10 = callCounterNext.plus(43).rem(128)
            callCounter = i10
        }

        -252885355 -> {
            val l = SystemClock.elapsedRealtime()

            // elapsedRealtime() is positive once the device has run for any time, so compareTo
            // gives 1 here.
            val i = l.compareTo(0L)
            val s2 = decodeText("", i).intern()
            if (s1 == s2) {
                return FontWeight.ExtraBold
            }
        }

        3029637 -> {
            var i = ViewConfiguration.getKeyRepeatTimeout()

            val c = (i shr 16).toChar()
            var i1 = View.MeasureSpec.makeMeasureSpec(0, 0)

            i1 = 6 - i1

            i = ViewConfiguration.getJumpTapTimeout()

            val i2 = 4 - (i shr 16)
            val s2 = decodeChars(c, i1, i2).intern()
            if (s1 == s2) {
                return FontWeight.Bold
            }
        }

        1086463900 -> {
            var i = ViewConfiguration.getFadingEdgeLength()

            i = 1 - (i shr 16)
            val s2 = decodeText("", i).intern()
            if (s1 == s2) {
                return FontWeight.Normal
            }
        }
    }
    // The message is the original input followed by a decoded suffix; 49 is only the builder's
    // starting capacity.
    val builder = StringBuilder(49).append(s)
    val i = View.resolveSizeAndState(0, 0, 0) + 1

    val s5 = builder.append(decodeText("", i).intern()).toString()
    throw IllegalArgumentException(s5)
}

/**
 * Produces i1 chars in two passes over a CharCursor. The first pass turns each table char into a
 * long through two reflected calls. The second pass keeps the low 16 bits of each long as a char.
 */
private fun decodeChars(c: Char, i: Int, i1: Int): String {
    val cursor = CharCursor()
    val ls = LongArray(i1)

    cursor.index = 0
    var pos = cursor.index
    while (pos < i1) {
        cipherCounterNext = cipherCounter.plus(121).rem(128)
        // i is the start offset into emptyChars, and c is passed to the combining call as its int
        // code.
        val ch = (emptyChars[i.plus(pos)])
        val cache = CommonConfigBuilder.reflectionCache
        // On a cache miss the Method is resolved and stored, so later calls and later positions
        // skip the lookup.
        val l = try {
            var method = cache[276083759]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    48 - KeyEvent.getDeadChar(0, 0),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    2532 - TextUtils.indexOf("", "")
                ) as Class<*>
                method = cls.getMethod(decodeString(19, 0, 0), Int::class.javaPrimitiveType)
                cache[276083759] = method
            }
            (method as Method).invoke(null, ch.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the cause
            // makes callers see the invoked method's own exception.
            throw e.cause ?: e
        }
        val l1 = cursor.index.toLong()
        val l2 = charsKey

        // Combines the converted char with the current cursor index, charsKey and c.
        ls[pos] = try {
            var method = cache[-408333954]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    50 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    3216 - MotionEvent.axisFromString("")
                ) as Class<*>
                val name = decodeString(17, 0, 0)
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                cache[-408333954] = method
            }
            (method as Method).invoke(null, l, l1, l2, c.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The loop reads its next position back from cursor.index after this call, so if the call
        // does not advance the cursor the loop never ends. Both loops share this cache key, so
        // whichever lookup runs first fills it.
        try {
            var method = cache[-889968282]
            if (method == null) {
                val first = 39 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout().toLong()
                val cls = CommonConfigBuilder.resolveClass(
                    first,
                    (17521 - threadTime.compareTo(-1L)).toChar(),
                    1994 - zoomTimeout.compareTo(0L)
                ) as Class<*>
                val b = (offsetKey and 0x5c).toByte()
                method = cls.getMethod(decodeString(b, 0, 0), Any::class.java, Any::class.java)
                cache[-889968282] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        pos = cursor.index
    }

    val cs = CharArray(i1)
    cursor.index = 0
    pos = cursor.index
    while (pos < i1) {
        // toInt().toChar() keeps only the low 16 bits of each long.
        cs[pos] = ls[pos].toInt().toChar()

        try {
            val cache = CommonConfigBuilder.reflectionCache
            var method = cache[-889968282]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    38 - android.os.Process.getGidForName(""),
                    (17519 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1993 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>
                val b = (offsetKey and 0x5c).toByte()
                method = cls.getMethod(decodeString(b, 0, 0), Any::class.java, Any::class.java)
                cache[-889968282] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        pos = cursor.index
    }
    val s = String(cs)
    val parity = cipherCounterNext.plus(81)
    cipherCounter = parity.rem(128)
    if (parity % 2 != 0) {
        val trap = 15 / 0
        return s
    } else {
        return s
    }
}

/**
 * Gets a char array from CharDecoder.decode, then rewrites each char from index 4 onward. Each
 * rewrite XORs the char with one of the first four chars, chosen by pos and 3, and passes the
 * result, its offset pos - 4 and textKey to a reflected method. The four leading chars are left
 * out of the returned string. Every caller passes "", so cs is an empty array rather than null.
 */
private fun decodeText(str: String?, i: Int): String {
    var cs: CharArray? = null
    if (str != null) {
        val parity = cipherCounter.plus(25)
        cipherCounterNext = parity.rem(128)
        if (parity % 2 == 0) {
            str.toCharArray()
            throw NullPointerException()
        }
        cs = str.toCharArray()
    }
    val dec = CharDecoder()
    var key = textKey

    // The key given to CharDecoder.decode is textKey XOR this constant, not textKey itself.
    key = key xor -0x71DDF7B3F1878C1BL

    val cs1 = CharDecoder.decode(
        key, cs,
        i
    )
    // Indexes 0..3 hold the mask chars, so decoding starts at 4; for example, pos 6 is XORed with
    // cs1[2] and given offset 2.
    dec.index = 4
    var tick = cipherCounter.plus(1)
    while (true) {
        cipherCounterNext = tick.rem(128)
        val pos = dec.index
        if (pos >= cs1.size) {
            break
        }
        cipherCounterNext = cipherCounter.plus(95).rem(128)
        val shift = pos - 4
        dec.offset = shift

        val left = (cs1[pos].code xor cs1[pos and 3].code).toLong()
        val crypt = textKey

        val cache = CommonConfigBuilder.reflectionCache
        val charValue = try {
            var method = cache[-1815179041]
            if (method == null) {
                val gid = android.os.Process.getGidForName("") + 80
                val mirror = AndroidCharacter.getMirror('0') + 48186
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val sign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                val cls = CommonConfigBuilder.resolveClass(gid, mirror, sign + 445) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod("", longType, longType, longType)
                cache[-1815179041] = method
            }
            (method as Method).invoke(null, left, shift.toLong(), crypt) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The decoded char overwrites its source slot in place; mask slots 0..3 are never written,
        // so later positions still read the original masks.
        cs1[pos] = charValue
        try {
            var method = cache[-510646515]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    86 - ImageFormat.getBitsPerPixel(0),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    955 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>
                // This reflected call must advance dec.index, because the loop reads its position
                // from there.
                method = cls.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                cache[-510646515] = method
            }
            (method as Method).invoke(null, dec, dec)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tick = cipherCounter.plus(83)
    }
    // Skips the four mask chars; an array of exactly four chars yields an empty string.
    return String(cs1, 4, cs1.size - 4)
}

/**
 * Delegates to parseWeight; the counter writes do not affect the returned weight.
 */
fun nameToWeight(s: String): FontWeight {
    val i10 = callCounter.plus(95).rem(128)
    callCounterNext = i10
    val weight = parseWeight(s)
    callCounterNext = callCounter.plus(65).rem(128)
    return weight
}

/**
 * Matches the weight by equality in a fixed order and decodes the name for the matching case.
 * Normal, Medium and ExtraBold names come from decodeText; Bold and SemiBold names come from
 * decodeChars. Each result is interned.
 */
private fun weightName(weight: FontWeight): String {
    callCounter = callCounterNext.plus(119).rem(128)
    var num: Int
    var num2: Int

    return when {
        weight == FontWeight.Normal -> {
            num = KeyEvent.keyCodeFromString("")
            decodeText("", num + 1).intern()
        }

        weight == FontWeight.Medium -> {
            callCounter = callCounterNext.plus(45).rem(128)
            num = KeyEvent.getDeadChar(0, 0)
            decodeText("", num + 1).intern()
        }

        weight == FontWeight.Bold -> {
            val i = Drawable.resolveOpacity(0, 0)
            val l = SystemClock.elapsedRealtime()
            num = 7 - l.compareTo(0L)
            num2 = Color.alpha(0)
            decodeChars(i.toChar(), num, num2 + 4).intern()
        }

        weight == FontWeight.SemiBold -> {
            callCounter = callCounterNext.plus(119).rem(128)
            val i = View.combineMeasuredStates(0, 0)
            num = ViewConfiguration.getEdgeSlop()
            num = (num shr 16) + 10
            num2 = ViewConfiguration.getMinimumFlingVelocity()
            num2 = (num2 shr 16) + 8
            decodeChars(i.toChar(), num, num2).intern()
        }

        weight == FontWeight.ExtraBold -> {
            val l = ExpandableListView.getPackedPositionForGroup(0)
            num = 1 - l.compareTo(0L)
            decodeText("", num).intern()
        }

        else -> {
            // Any other weight, including Thin, Light and Black, throws with the weight's toString
            // followed by a decoded suffix.
            val builder = StringBuilder(31).append(weight)
            val ch = (android.os.Process.myTid() shr 22).toChar()
            num = ExpandableListView.getPackedPositionGroup(0L)
            num = num + 18
            num2 = ViewConfiguration.getScrollBarFadeDuration()
            num2 = (num2 shr 16) + 15
            val str = builder.append(decodeChars(ch, num, num2).intern()).toString()
            throw IllegalArgumentException(str)
        }
    }
}
