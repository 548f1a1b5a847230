/*
 * Handles an error from the ID validation flow by disposing the welcome object's ID API
 * subscriptions, logging the Throwable through Timber and passing it to the listener's onError.
 * The log message is built at run time by decrypt, which runs a per-character key stream. A cursor
 * object carries the position and the current stream value, and reflected methods, resolved once
 * through CommonConfigBuilder and cached by integer id, move it forward. Two small buffers copied
 * from the seed and the key text are rewritten at each step, and the stream keys and name table
 * sit in the companion.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ValidationErrorHandler(
  private val welcome: IncodeWelcome,
  private val listener: IncodeWelcome.OnboardingListener
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    val step = invokeState + 125
    invokeCheck = step % 128
    val parity = step % 2
    // The subscriptions are cleared before logging and before onError, so the listener is told
    // only after that.
    welcome.compositeDisposableOldIdApi.clear()
    val shift = ViewConfiguration.getKeyRepeatTimeout() shr 16
    val key = View.getDefaultSize(0, 0).toChar()
    val out = arrayOfNulls<Any>(1)
    // The four-character seed leaves room for the shift added at seed index 2, and the text comes
    // back in out[0].
    decrypt("\u0000\u0000\u0000\u0000", shift, key, "", "", out)
    Timber.e(error, (out[0] as String).intern())
    listener.onError(error)
    if (parity == 0) {
      throw NullPointerException()
    }
    invokeCheck = (invokeState + 55) % 128
  }

  companion object {
    private var decodeTable: ByteArray? = null
    private var decodeSeed = 0
    private var cipherState = 0
    private var cipherCheck = 1
    private var invokeState = 0
    private var invokeCheck = 1
    /**
     * Inside decrypt, each of these three keys is xored with the same mask, and the results are
     * then xored into every output character.
     */
    private var streamLongKey = -6347918340708178871L
    private var streamIntKey = -555293623
    private var streamCharKey = '\ua513'

    init {
      initDecodeTable()
    }

    // Builds a reflective method name from the decode table.
    private fun decodeName(base: Byte, start: Int, size: Short): String {
      // The running value starts at start + 112, and each step subtracts the table entry after the
      // current position. The array holds 3*size + 1 bytes, so a size of zero returns one
      // character without reading the table. Every call here passes zero: sizes 1 - 1, 0 and 5 -
      // 5.
      var value = start + 112
      val table = decodeTable
      val last = size * 3
      var pos = base + 4
      val out = ByteArray(last + 1)
      var index = 0
      if (table == null) {
        value = -pos + last
      }
      while (true) {
        out[index] = value.toByte()
        val next = index + 1
        if (index == last) {
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        pos++
        value = -table!![pos] + value
        index = next
      }
    }

    // Decrypts an embedded string; the key stream is advanced by methods resolved by reflection.
    private fun decrypt(seed: String?, shift: Int, key: Char, keyText: String?, encoded: String?, out: Array<Any?>) {
      val chars: CharArray?
      if (encoded != null) {
        chars = encoded.toCharArray()
        cipherCheck = (cipherState + 65) % 128
      } else {
        chars = null
      }
      val keyChars = keyText?.toCharArray()
      val seedChars = seed?.toCharArray()
      val cursor = MixCursor()
      // keyText and seed must be non-null. key is xored into key slot 0 and shift is added to seed
      // slot 2, so the seed needs at least three characters.
      val keyLength = keyChars!!.size
      val keyBuffer = CharArray(keyLength)
      val seedLength = seedChars!!.size
      val seedBuffer = CharArray(seedLength)
      System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength)
      System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength)
      keyBuffer[0] = (keyBuffer[0].code xor key.code).toChar()
      seedBuffer[2] = (seedBuffer[2].code + shift.toChar().code).toChar()
      val sourceLength = chars!!.size
      val decoded = CharArray(sourceLength)
      cursor.index = 0
      cipherState = (cipherCheck + 15) % 128
      val mask = 0xa7e7a9e6dee6e449uL.toLong()
      val intType = Int::class.javaPrimitiveType
      try {
        // Each pass decodes one character and moves cursor.index forward by one at the end, so the
        // loop runs once per input character.
        while (cursor.index < sourceLength) {
          val cache = CommonConfigBuilder.methodCache
          var seedIndexMethod = cache.get(-741942535)
          if (seedIndexMethod == null) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val owner = CommonConfigBuilder.loadClass(
              45 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
              (4878 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
              ((Process.getThreadPriority(0) + 20) shr 6) + 3304
            ) as Class<*>
            val base: Byte = -1
            val offset = (-base).toByte()
            seedIndexMethod = owner.getMethod(
              decodeName(base, offset.toInt(), (offset - 1).toByte().toShort()),
              Any::class.java
            )
            cache.put(-741942535, seedIndexMethod)
          }
          // seedIndex and keyIndex come from reflected methods given the cursor, and they must
          // fall within the seed and key buffers that they index below.
          val seedIndex = (seedIndexMethod as Method).invoke(null, cursor) as Int
          var keyIndexMethod = cache.get(-926250207)
          if (keyIndexMethod == null) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val owner = CommonConfigBuilder.loadClass(
              (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 79,
              (TextUtils.lastIndexOf("", '0') + 12797).toChar(),
              Color.alpha(0) + 876
            ) as Class<*>
            val base: Byte = -1
            val offset = (base + 1).toByte()
            keyIndexMethod = owner.getMethod(
              decodeName(base, offset.toInt(), offset.toShort()),
              Any::class.java
            )
            cache.put(-926250207, keyIndexMethod)
          }
          val keyIndex = (keyIndexMethod as Method).invoke(null, cursor) as Int
          // Picking a key slot by cursor.index % 4 requires at least four key characters. That
          // slot's value times 32718 and the seed character go to the advance method together with
          // the cursor.
          val product = keyBuffer[cursor.index % 4].code * 32718
          val seedChar = seedBuffer[seedIndex]
          var advanceMethod = cache.get(-1287371856)
          if (advanceMethod == null) {
            advanceMethod = (CommonConfigBuilder.loadClass(
              77 - Color.alpha(0),
              TextUtils.getOffsetBefore("", 0).toChar(),
              (ViewConfiguration.getFadingEdgeLength() shr 16) + 3799
            ) as Class<*>).getMethod("", Any::class.java, intType, intType)
            cache.put(-1287371856, advanceMethod)
          }
          (advanceMethod as Method).invoke(null, cursor, product, seedChar.code)
          val keyProduct = keyBuffer[keyIndex].code * 32718
          val nextSeed = seedBuffer[seedIndex]
          var mixMethod = cache.get(-1881309358)
          if (mixMethod == null) {
            val owner = CommonConfigBuilder.loadClass(
              36 - Process.getGidForName(""),
              View.MeasureSpec.getSize(0).toChar(),
              (ViewConfiguration.getWindowTouchSlop() shr 8) + 3468
            ) as Class<*>
            val base: Byte = -1
            val offset = (base.toInt() and 5).toByte()
            mixMethod = owner.getMethod(
              decodeName(base, offset.toInt(), (offset - 5).toByte().toShort()),
              intType, intType
            )
            cache.put(-1881309358, mixMethod)
          }
          val mixed = (mixMethod as Method).invoke(null, keyProduct, nextSeed.code) as Char
          // The mix result replaces the seed slot at keyIndex, and the cursor's current value
          // replaces the key slot there, so each step changes the state the next step reads.
          seedBuffer[keyIndex] = mixed
          val current = cursor.value
          keyBuffer[keyIndex] = current
          val index = cursor.index
          // The output character is the cursor value xored with the input character and the three
          // masked stream keys, then cut back to a char.
          decoded[index] = (current.code.toLong() xor chars[index].code.toLong()
            xor (streamLongKey xor mask)
            xor (streamIntKey.toLong() xor mask).toInt().toLong()
            xor (streamCharKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
          cursor.index = index + 1
        }
      } catch (e: Throwable) {
        // The cause is rethrown, so the exception underneath the reflection wrapper reaches the
        // caller.
        throw e.cause ?: e
      }
      val text = String(decoded)
      cipherCheck = (cipherState + 87) % 128
      out[0] = text
    }

    @JvmStatic
    fun initDecodeTable() {
      // With an empty table, decodeName can return only for size zero.
      decodeTable = ByteArray(0)
      decodeSeed = 158
    }
  }
}
