/*
 * Converts a theme configuration to and from a JSON object whose keys are produced at run time by
 * two string decoders rather than written as literals. fromJson parses the text, reads each style
 * or resource field with optInt defaulting to -1, and feeds the values into
 * ThemeConfiguration.Builder; toJson puts each property back under its decoded key, in the same
 * order and with the same decoder per field. decryptPairs runs sixteen mixing rounds over pairs of
 * chars, while decryptKeyed expands each char to a long and narrows it back. Both decoders resolve
 * their helper methods by reflection and keep them in CommonConfigBuilder.methodCache, and both
 * read the shared round keys and byte table declared at the top of the file.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import org.json.JSONException
import org.json.JSONObject

import logging.Logger2

/**
 * Byte table read by decodeMethodName, indexed by a running position; it holds null until
 * initMethodNameTable runs during file initialization.
 */
private var nameTable: ByteArray? = null
private var nameTableSeed: Int = 0
/**
 * Counters rewritten by the decoders; every assignment reduces with % 128, so they stay in 0..127,
 * and no branch in this file reads them.
 */
private var roundTally: Int = 0
private var blockTally: Int = 1
/**
 * callTally is only read, added to 51 or 93 to decide whether fromJson and toJson proceed;
 * callParity receives that sum reduced modulo 128.
 */
private var callTally: Int = 0
private var callParity: Int = 1
/**
 * Each round key's code is widened to Long, XORed with 0x1fb2fb6080829335L and cut to Int and then
 * Char, so only the low 16 bits of that XOR feed the shift term; the Arg chars go unchanged as the
 * fourth argument to the round helper.
 */
private var secondRoundKey: Char = '\u759b'
private var secondRoundArg: Char = '\uda67'
private var firstRoundKey: Char = '\u130c'
private var firstRoundArg: Char = '\u5fd4'
/**
 * XORed with 0x7924f04176545a52L to form the mask applied to every expanded long in decryptKeyed.
 */
private var blockKeyMask: Long = -7672473201480167486L

/**
 * Top-level properties initialize in declaration order when the file class loads, so this call
 * runs after nameTable has received its null initializer and the table it installs stays; declared
 * above those fields, it would be undone by their initializers.
 */
private val nameTableLoaded: Unit = initMethodNameTable()

/**
 * Installs the byte table and its seed; it runs once through nameTableLoaded, and calling it again
 * replaces whatever table is held.
 */
fun initMethodNameTable() {
  nameTable = byteArrayOf()
  nameTableSeed = 246
}

// Rebuilds a reflected method name from the byte table by running offsets.
private fun decodeMethodName(offset: Byte, count: Int, seed: Byte): String {
  val table = nameTable
  // Each count unit adds two output bytes to one leading byte; with count 0 the length is 1, so
  // the loop writes only the start value and returns without reading the table.
  val length = count * 2 + 1
  var position = 3 - offset * 2
  var value = 114 - seed * 3
  val out = ByteArray(length)
  var index = 0
  // Without a table, the start value comes from position and length instead of the seed.
  if (table == null) {
    value = position + length
  }
  // Writes the running value, then advances position and adds the next table byte, so each output
  // byte is the start value plus every table byte read so far, truncated to 8 bits.
  while (true) {
    val next = index + 1
    out[index] = value.toByte()
    if (next == length) {
      // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to one char in 0..255.
      return java.lang.String(out, 0).toString()
    }
    position++
    value += table!![position]
    index = next
  }
}

// Deciphers char pairs in 16 rounds; each half is mixed through reflected helper methods.
private fun String?.decryptPairs(length: Int): String {
  val encoded = this?.toCharArray()
  val cursor = PairCursor()
  // Output has the input's size, but the result keeps only its first length chars, so length must
  // not exceed the input size.
  val decoded = CharArray(encoded!!.size)
  cursor.index = 0
  val pair = CharArray(2)
  val intType = Int::class.javaPrimitiveType
  blockTally = (roundTally + 107) % 128
  // Each step reads positions index and index + 1, so the input needs an even number of chars;
  // nothing in this loop body changes cursor.index except the reflected call after the rounds,
  // which must move it forward or the same pair repeats.
  while (cursor.index < encoded.size) {
    var position = cursor.index
    pair[0] = encoded[position]
    position++
    pair[1] = encoded[position]
    // sum starts at 58224 and drops by 40503 per round: 17721 after the first round and 58224 - 16
    // * 40503 = -589824 after the last, so it turns negative and is mixed as a plain Int.
    var sum = 58224
    var round = 0
    while (round < 16) {
      roundTally = (blockTally + 81) % 128
      val right = pair[1]
      val left = pair[0]
      // The left half's code plus sum is XORed with that code shifted left 4 plus the derived key;
      // this, the code shifted right 5 and firstRoundArg go to the helper together with the right
      // half, and the Char it returns becomes the new right half.
      val mixedLeft = (left.code + sum) xor
        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
      val shiftedLeft = left.code ushr 5
      val firstArg = firstRoundArg
      val cache = CommonConfigBuilder.methodCache
      // Reflective invoke wraps a helper's exception in InvocationTargetException; rethrowing the
      // cause lets callers see the helper's own exception, falling back to the wrapper when it has
      // no cause.
      val rightValue = try {
        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstArg.code)
        // Both halves use cache key 450110991, so whichever lookup misses first resolves and
        // stores the method and every later round and call reuses it; only that first miss pays
        // for resolveClass and getMethod.
        var method = cache[450110991]
        if (method == null) {
          val cls = CommonConfigBuilder.resolveClass(
            37 - TypedValue.complexToFloat(0).compareTo(0.0f),
            ((ViewConfiguration.getEdgeSlop() shr 16) + 26629).toChar(),
            3085 - TextUtils.indexOf("", ""),
          ) as Class<*>
          method = cls.getMethod(decodeMethodName(0, 0, nameTable!![3]), intType, intType, intType, intType)
          cache[450110991] = method
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The new right half is stored before the left update, because that update mixes this fresh
      // value rather than the old one.
      pair[1] = rightValue
      val leftCurrent = pair[0]
      val mixedRight = (rightValue.code + sum) xor
        ((rightValue.code shl 4) + (secondRoundKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
      val shiftedRight = rightValue.code ushr 5
      val secondArg = secondRoundArg
      val leftValue = try {
        val args = arrayOf<Any?>(leftCurrent.code, mixedRight, shiftedRight, secondArg.code)
        var method = cache[450110991]
        if (method == null) {
          val cls = CommonConfigBuilder.resolveClass(
            37 - View.getDefaultSize(0, 0),
            (TextUtils.indexOf("", '0', 0) + 26630).toChar(),
            KeyEvent.keyCodeFromString("") + 3085,
          ) as Class<*>
          method = cls.getMethod(decodeMethodName(0, 0, nameTable!![3]), intType, intType, intType, intType)
          cache[450110991] = method
        }
        (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      pair[0] = leftValue
      sum -= 40503
      round++
    }
    // The pair is written back at the cursor's current index before the advancing call runs, so it
    // lands where it was read from.
    val index = cursor.index
    decoded[index] = pair[0]
    decoded[index + 1] = pair[1]
    try {
      val args = arrayOf<Any?>(cursor, cursor)
      val cache = CommonConfigBuilder.methodCache
      var method = cache[2107310261]
      if (method == null) {
        val cls = CommonConfigBuilder.resolveClass(
          View.getDefaultSize(0, 0) + 37,
          (KeyEvent.normalizeMetaState(0) + 26629).toChar(),
          3085 - KeyEvent.keyCodeFromString(""),
        ) as Class<*>
        method = cls.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
        cache[2107310261] = method
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  return String(decoded, 0, length)
}

// Expands each char to a keyed long through reflected helpers, then narrows the results back to chars.
private fun String?.decryptKeyed(key: Int): String {
  // A non-null receiver is copied into a fresh char array and also updates blockTally; a null
  // receiver skips both.
  val source: Any?
  if (this != null) {
    source = this.toCharArray()
    blockTally = (roundTally + 99) % 128
  } else {
    source = this
  }
  val encoded = source as CharArray
  val cursor = KeyedCursor()
  // The key reaches the reflected helpers only through the cursor, which is passed to each of
  // them.
  cursor.key = key
  val length = encoded.size
  val expanded = LongArray(length)
  cursor.index = 0
  // First pass: each char's code is passed with the cursor to a helper returning a Long; the
  // second helper, cached under -693219838, is the only step in the loop that can advance
  // cursor.index.
  while (cursor.index < encoded.size) {
    val position = cursor.index
    val current = encoded[position]
    val cache = CommonConfigBuilder.methodCache
    val expandedValue = try {
      val args = arrayOf<Any?>(current.code, cursor, cursor)
      var method = cache[-889751658]
      if (method == null) {
        method = (
          CommonConfigBuilder.resolveClass(
            71 - TextUtils.indexOf("", ""),
            (Process.myPid() shr 22).toChar(),
            View.getDefaultSize(0, 0),
          ) as Class<*>
          ).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
        cache[-889751658] = method
      }
      (method as Method).invoke(null, *args) as Long
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // The mask is recomputed per char from the shared field, so a different blockKeyMask between
    // calls changes every stored value.
    expanded[position] = expandedValue xor (blockKeyMask xor 0x7924f04176545a52L)
    try {
      val args = arrayOf<Any?>(cursor, cursor)
      var method = cache[-693219838]
      if (method == null) {
        val mode = View.MeasureSpec.getMode(0) + 87
        val flag = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val cls = CommonConfigBuilder.resolveClass(mode, flag, 956 - elapsedRealtime.compareTo(0L)) as Class<*>
        method = cls.getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
        cache[-693219838] = method
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Second pass: the cursor restarts at 0 and each long is narrowed to Int and then Char, keeping
  // only its low 16 bits; the advancing helper is the same cached method used in the first pass.
  val decoded = CharArray(length)
  cursor.index = 0
  blockTally = (roundTally + 3) % 128
  while (cursor.index < encoded.size) {
    val position = cursor.index
    decoded[position] = expanded[position].toInt().toChar()
    try {
      val args = arrayOf<Any?>(cursor, cursor)
      val cache = CommonConfigBuilder.methodCache
      var method = cache[-693219838]
      if (method == null) {
        val cls = CommonConfigBuilder.resolveClass(
          87 - Color.alpha(0),
          (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
          TextUtils.lastIndexOf("", '0') + 956,
        ) as Class<*>
        method = cls.getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
        cache[-693219838] = method
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  return String(decoded)
}

/**
 * Null text returns the builder's default configuration, and text that JSONObject cannot parse is
 * logged and does the same. Each field is read with optInt and a default of -1, so a missing key
 * or a value that cannot be read as an int gives -1 instead of an error.
 */
fun fromJson(jsonString: String?): ThemeConfiguration? {
  // With callTally at its initial 0 the sum is 51, which is odd, so the call continues; an even
  // sum throws NullPointerException before any parsing.
  val tally = callTally + 51
  callParity = tally % 128
  if (tally % 2 == 0) {
    throw NullPointerException()
  }
  jsonString ?: return ThemeConfiguration.Builder().build()
  val configuration: ThemeConfiguration
  try {
    // Only this constructor can throw JSONException here, since optInt never throws; a parse
    // failure goes to the catch below.
    val jsonObject = JSONObject(jsonString)
    // Each key comes from one of the two decoders and is interned, so equal keys share one String
    // instance; the Int passed to each decoder is a constant adjusted by platform calls, and
    // decryptPairs uses it as the decoded length while decryptKeyed uses it as the key.
    configuration = ThemeConfiguration.Builder()
      .setCustomTheme(
        jsonObject.optInt(
          "".decryptPairs((ViewConfiguration.getPressedStateDuration() shr 16) + 16).intern(),
          -1,
        ),
      )
      .setHeadline1Style(
        jsonObject.optInt(
          "".decryptPairs(13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
          -1,
        ),
      )
      .setHeadline2Style(
        jsonObject.optInt(
          "".decryptPairs(14 - (KeyEvent.getMaxKeyCode() shr 16)).intern(),
          -1,
        ),
      )
      .setHeadline3Style(
        jsonObject.optInt(
          "".decryptKeyed(44886 - MotionEvent.axisFromString("")).intern(),
          -1,
        ),
      )
      .setHeadline4Style(
        jsonObject.optInt(
          "".decryptKeyed(5641 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern(),
          -1,
        ),
      )
      .setBodyBigStyle(
        jsonObject.optInt(
          "".decryptKeyed(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 54772).intern(),
          -1,
        ),
      )
      .setBodyLeadStyle(
        jsonObject.optInt(
          "".decryptKeyed(31050 - ExpandableListView.getPackedPositionChild(0L)).intern(),
          -1,
        ),
      )
      .setBodyQuoteStyle(
        jsonObject.optInt(
          "".decryptPairs(14 - KeyEvent.keyCodeFromString("")).intern(),
          -1,
        ),
      )
      .setBodyLongTextStyle(
        jsonObject.optInt(
          "".decryptPairs(17 - Color.red(0)).intern(),
          -1,
        ),
      )
      .setLabelBigStyle(
        jsonObject.optInt(
          "".decryptPairs(13 - AudioTrack.getMinVolume().compareTo(0.0f)).intern(),
          -1,
        ),
      )
      .setLabelSmallStyle(
        jsonObject.optInt(
          "".decryptPairs((Process.myTid() shr 22) + 15).intern(),
          -1,
        ),
      )
      .setBottomSheetItemStyle(
        jsonObject.optInt(
          "".decryptKeyed(TextUtils.indexOf("", "", 0, 0) + 61121).intern(),
          -1,
        ),
      )
      .setScanFeedbackTextBigStyle(
        jsonObject.optInt(
          "".decryptKeyed(4373 - Gravity.getAbsoluteGravity(0, 0)).intern(),
          -1,
        ),
      )
      .setScanFeedbackTextSmallStyle(
        jsonObject.optInt(
          "".decryptKeyed((ViewConfiguration.getEdgeSlop() shr 16) + 38707).intern(),
          -1,
        ),
      )
      .setManualCaptureInstructionsTextStyle(
        jsonObject.optInt(
          "".decryptKeyed(TextUtils.indexOf("", '0', 0) + 692).intern(),
          -1,
        ),
      )
      .setInputSpecialStyle(
        jsonObject.optInt(
          "".decryptKeyed(View.resolveSize(0, 0) + 65393).intern(),
          -1,
        ),
      )
      .setInputBigStyle(
        jsonObject.optInt(
          "".decryptPairs(13 - KeyEvent.normalizeMetaState(0)).intern(),
          -1,
        ),
      )
      .setInputSmallStyle(
        jsonObject.optInt(
          "".decryptKeyed((ViewConfiguration.getFadingEdgeLength() shr 16) + 739).intern(),
          -1,
        ),
      )
      .setInputEditTextStyle(
        jsonObject.optInt(
          "".decryptKeyed((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45481).intern(),
          -1,
        ),
      )
      .setInputEditTextErrorStyle(
        jsonObject.optInt(
          "".decryptKeyed(Color.red(0) + 46471).intern(),
          -1,
        ),
      )
      .setInputSpinnerStyle(
        jsonObject.optInt(
          "".decryptPairs(16 - KeyEvent.getModifierMetaStateMask().toByte()).intern(),
          -1,
        ),
      )
      .setSpinnerStyle(
        jsonObject.optInt(
          "".decryptKeyed(TextUtils.lastIndexOf("", '0', 0, 0) + 47904).intern(),
          -1,
        ),
      )
      .setButtonPrimaryBigStyle(
        jsonObject.optInt(
          "".decryptKeyed(12323 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern(),
          -1,
        ),
      )
      .setButtonPrimaryBigAltStyle(
        jsonObject.optInt(
          "".decryptKeyed(ViewConfiguration.getScrollFriction().compareTo(0.0f) + 39658).intern(),
          -1,
        ),
      )
      .setButtonPrimaryMediumStyle(
        jsonObject.optInt(
          "".decryptKeyed(56570 - AudioTrack.getMaxVolume().compareTo(0.0f)).intern(),
          -1,
        ),
      )
      .setButtonPrimarySmallStyle(
        jsonObject.optInt(
          "".decryptKeyed(60271 - Drawable.resolveOpacity(0, 0)).intern(),
          -1,
        ),
      )
      .setButtonSecondaryBigStyle(
        jsonObject.optInt(
          "".decryptKeyed(45427 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern(),
          -1,
        ),
      )
      .setButtonSecondaryMediumStyle(
        jsonObject.optInt(
          "".decryptPairs(ExpandableListView.getPackedPositionChild(0L) + 27).intern(),
          -1,
        ),
      )
      .setButtonSecondarySmallStyle(
        jsonObject.optInt(
          "".decryptKeyed(KeyEvent.getModifierMetaStateMask().toByte() + 36152).intern(),
          -1,
        ),
      )
      .setButtonTextBigStyle(
        jsonObject.optInt(
          "".decryptPairs(19 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern(),
          -1,
        ),
      )
      .setButtonTextMediumStyle(
        jsonObject.optInt(
          "".decryptPairs(21 - (Process.myPid() shr 22)).intern(),
          -1,
        ),
      )
      .setButtonTextSmallStyle(
        jsonObject.optInt(
          "".decryptPairs(20 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(),
          -1,
        ),
      )
      .setButtonNeedHelpStyle(
        jsonObject.optInt(
          "".decryptKeyed(KeyEvent.getDeadChar(0, 0) + 37567).intern(),
          -1,
        ),
      )
      .setButtonNeedHelpManualCaptureStyle(
        jsonObject.optInt(
          "".decryptPairs(31 - TextUtils.lastIndexOf("", '0')).intern(),
          -1,
        ),
      )
      .setDividerStyle(
        jsonObject.optInt(
          "".decryptPairs(12 - View.combineMeasuredStates(0, 0)).intern(),
          -1,
        ),
      )
      .setCountdownAnimationBackgroundStyle(
        jsonObject.optInt(
          "".decryptKeyed((ViewConfiguration.getJumpTapTimeout() shr 16) + 43853).intern(),
          -1,
        ),
      )
      .setCountdownAnimationTextStyle(
        jsonObject.optInt(
          "".decryptPairs(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 27).intern(),
          -1,
        ),
      )
      .setLogo(
        jsonObject.optInt(
          "".decryptKeyed(50988 - TextUtils.lastIndexOf("", '0')).intern(),
          -1,
        ),
      )
      .build()
  } catch (e: JSONException) {
    Logger2.e(e)
    return ThemeConfiguration.Builder().build()
  }
  // callParity is updated only on the successful path; both early returns leave it as set at
  // entry.
  callParity = (callTally + 5) % 128
  return configuration
}

/**
 * Writes every configuration property into a new JSONObject under a decoded key and returns its
 * text; a JSONException from any put is logged and the result is null, so callers must handle
 * null.
 */
fun ThemeConfiguration.toJson(): String? {
  val json: String
  try {
    val jsonObject = JSONObject()
    // Keys are decoded afresh for every put, in the same order fromJson reads them; each decoder
    // call runs its full reflective path again and saves time only through the method cache.
    jsonObject.put(
      "".decryptPairs(17 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern(),
      customTheme,
    )
    jsonObject.put("".decryptPairs(14 - Color.alpha(0)).intern(), headline1Style)
    jsonObject.put("".decryptPairs(14 - KeyEvent.keyCodeFromString("")).intern(), headline2Style)
    jsonObject.put(
      "".decryptKeyed(ExpandableListView.getPackedPositionGroup(0L) + 44887).intern(),
      headline3Style,
    )
    jsonObject.put(
      "".decryptKeyed(MotionEvent.axisFromString("") + 5642).intern(),
      headline4Style,
    )
    jsonObject.put(
      "".decryptKeyed(54774 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern(),
      bodyBigStyle,
    )
    jsonObject.put(
      "".decryptKeyed(31051 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
      bodyLeadStyle,
    )
    jsonObject.put(
      "".decryptPairs(14 - Color.alpha(0)).intern(),
      bodyQuoteStyle,
    )
    jsonObject.put(
      "".decryptPairs(17 - (ViewConfiguration.getEdgeSlop() shr 16)).intern(),
      bodyLongTextStyle,
    )
    jsonObject.put(
      "".decryptPairs(13 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).intern(),
      labelBigStyle,
    )
    jsonObject.put(
      "".decryptPairs(TextUtils.indexOf("", '0') + 16).intern(),
      labelSmallStyle,
    )
    jsonObject.put(
      "".decryptKeyed(TypedValue.complexToFloat(0).compareTo(0.0f) + 61121).intern(),
      bottomSheetItemStyle,
    )
    jsonObject.put(
      "".decryptKeyed(4373 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern(),
      scanFeedbackTextBigStyle,
    )
    jsonObject.put(
      "".decryptKeyed(38707 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(),
      scanFeedbackTextSmallStyle,
    )
    jsonObject.put(
      "".decryptKeyed(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 691).intern(),
      manualCaptureInstructionsTextStyle,
    )
    jsonObject.put(
      "".decryptKeyed(65393 - ExpandableListView.getPackedPositionType(0L)).intern(),
      inputSpecialStyle,
    )
    jsonObject.put(
      "".decryptPairs(13 - Color.argb(0, 0, 0, 0)).intern(),
      inputBigStyle,
    )
    jsonObject.put(
      "".decryptKeyed(739 - (KeyEvent.getMaxKeyCode() shr 16)).intern(),
      inputSmallStyle,
    )
    jsonObject.put(
      "".decryptKeyed((ViewConfiguration.getWindowTouchSlop() shr 8) + 45481).intern(),
      inputEditTextStyle,
    )
    jsonObject.put(
      "".decryptKeyed(50951 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern(),
      inputEditTextErrorStyle,
    )
    jsonObject.put(
      "".decryptPairs(Color.alpha(0) + 17).intern(),
      inputSpinnerStyle,
    )
    jsonObject.put(
      "".decryptKeyed(47903 - KeyEvent.keyCodeFromString("")).intern(),
      spinnerStyle,
    )
    jsonObject.put(
      "".decryptKeyed(12323 - (Process.myPid() shr 22)).intern(),
      buttonPrimaryBigStyle,
    )
    jsonObject.put(
      "".decryptKeyed(39659 - TypedValue.complexToFloat(0).compareTo(0.0f)).intern(),
      buttonPrimaryBigAltStyle,
    )
    jsonObject.put(
      "".decryptKeyed(56569 - View.getDefaultSize(0, 0)).intern(),
      buttonPrimaryMediumStyle,
    )
    jsonObject.put(
      "".decryptKeyed(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 60271).intern(),
      buttonPrimarySmallStyle,
    )
    jsonObject.put(
      "".decryptKeyed(45427 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(),
      buttonSecondaryBigStyle,
    )
    jsonObject.put(
      "".decryptPairs(TextUtils.getOffsetBefore("", 0) + 26).intern(),
      buttonSecondaryMediumStyle,
    )
    jsonObject.put(
      "".decryptKeyed(36151 - TextUtils.getOffsetBefore("", 0)).intern(),
      buttonSecondarySmallStyle,
    )
    jsonObject.put(
      "".decryptPairs(17 - TextUtils.lastIndexOf("", '0')).intern(),
      buttonTextBigStyle,
    )
    jsonObject.put(
      "".decryptPairs(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 22).intern(),
      buttonTextMediumStyle,
    )
    jsonObject.put(
      "".decryptPairs((ViewConfiguration.getTapTimeout() shr 16) + 20).intern(),
      buttonTextSmallStyle,
    )
    jsonObject.put(
      "".decryptKeyed(37567 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern(),
      buttonNeedHelpStyle,
    )
    jsonObject.put(
      "".decryptPairs((ViewConfiguration.getLongPressTimeout() shr 16) + 32).intern(),
      buttonNeedHelpManualCaptureStyle,
    )
    jsonObject.put(
      "".decryptPairs(Color.argb(0, 0, 0, 0) + 12).intern(),
      dividerStyle,
    )
    jsonObject.put(
      "".decryptKeyed(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 43852).intern(),
      countdownAnimationBackgroundStyle,
    )
    jsonObject.put(
      "".decryptPairs(27 - View.combineMeasuredStates(0, 0)).intern(),
      countdownAnimationTextStyle,
    )
    jsonObject.put(
      "".decryptKeyed(View.getDefaultSize(0, 0) + 50989).intern(),
      logo,
    )
    // JSONObject.toString produces compact text with no added whitespace.
    json = jsonObject.toString()
  } catch (e: JSONException) {
    Logger2.e(e)
    return null
  }
  // With callTally at 0 the sum is 93, which is odd, so the text is returned; this check runs
  // after the JSON is built, so an even sum throws NullPointerException and the built text is
  // never returned.
  val tally = callTally + 93
  callParity = tally % 128
  if (tally % 2 == 0) {
    throw NullPointerException()
  }
  return json
}
