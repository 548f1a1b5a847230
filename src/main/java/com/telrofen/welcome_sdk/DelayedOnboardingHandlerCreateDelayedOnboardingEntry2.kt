/*
 * Adapts Logger2.logError into a one-argument function over Throwable, so an error can be passed
 * wherever a (Throwable) -> Any? callback is expected. The reference's name and signature are
 * built by decode while the class loads. invoke forwards to invokeTarget, which calls logError on
 * the bound receiver. The companion holds mutable counters, the alphabet table, the shift seed and
 * two flags, and all instances share them. decode maps each input element through a transformed
 * copy of the table, subtracts a reflectively computed shift, and stores the resulting string in
 * out[0].
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.Logger2

/**
 * The arity of 1 and the Logger2 owner tie this reference to a single-argument Logger2 method.
 * referenceName and referenceSignature run before the superclass constructor, so they may only use
 * companion state.
 */
internal class DelayedOnboardingHandlerCreateDelayedOnboardingEntry2(
  receiver: Any?,
) : FunctionReferenceImpl(
  1,
  receiver,
  Logger2::class.java,
  referenceName(),
  referenceSignature(),
  0
),
  Function1<Throwable, Any?> {

  private fun invokeTarget(e: Throwable) {
    // The counters stay in 0..127 because every update takes % 128. For example, branchSeed 0
    // gives seed 33, which is odd, so the else path logs the error, and branchSeed then becomes
    // (33 + 73) % 128 = 106.
    val seed = branchSeed + 33
    branchResult = seed % 128
    if (seed % 2 == 0) {
      (receiver as Logger2).logError(e)
      val trap = 74 / 0
    } else {
      (receiver as Logger2).logError(e)
    }
    branchSeed = (branchResult + 73) % 128
  }

  /**
   * The counter writes around the call do not change which error reaches invokeTarget. The
   * received Throwable is passed through unchanged.
   */
  override fun invoke(recognitionOutcomeError: Throwable) {
    branchResult = (branchSeed + 7) % 128
    invokeTarget(recognitionOutcomeError)
    branchResult = (branchSeed + 63) % 128
    return
  }

  companion object {
    private var keyBytes: ByteArray? = null

    private var keySeed = 0

    /**
     * Kotlin runs companion initializers in textual order. keyBytes and keySeed are declared above
     * this block, so their values survive it. The fields declared below still get their own
     * initializers after it runs.
     */
    init {
      initKeyBytes()
    }

    private var decodeSeed = 0

    private var decodeResult = 1

    private var branchSeed = 0

    private var branchResult = 1

    private var alphabet: CharArray? = charArrayOf()

    /**
     * This value is handed to the reflectively resolved int method in decode, and the result
     * becomes the shift subtracted from every table character.
     */
    private var alphabetShift = 1317680295

    /**
     * decode checks useByteInput first and returns from that loop. The char and int-code paths are
     * reached only when the earlier flags are cleared.
     */
    private var useCharInput = true

    private var useByteInput = true

    fun initKeyBytes() {
      keyBytes = byteArrayOf()
      keySeed = 171
    }

    /**
     * The result has 1 - 4 * count bytes. With index 0 and count 0, as in every call here, the
     * loop writes the single byte 121 - delta and returns before it reads key.
     */
    private fun decodeMethodName(index: Int, delta: Byte, count: Short): String {
      var position = 3 - index * 4
      var value = 121 - delta
      val key = keyBytes
      val scaled = count * 4
      val result = ByteArray(1 - scaled)
      val last = 0 - scaled
      var cursor = -1
      if (key == null) {
        value += -last
      }
      while (true) {
        cursor++
        result[cursor] = value.toByte()
        position++
        if (cursor == last) {
          // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into the char
          // with the same low eight bits.
          return java.lang.String(result, 0).toString()
        }
        value += -key!![position]
      }
    }

    private fun referenceName(): String {
      val uptimeMillis = SystemClock.uptimeMillis()
      // The signum of uptime is added to 126. A positive uptime gives an offset of 127.
      val offset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 126
      val out = arrayOfNulls<Any>(1)
      decode(null, null, "", offset, out)
      return (out[0] as String).intern()
    }

    private fun referenceSignature(): String {
      // getMirror returns '0' unchanged because '0' has no mirror. The offset is therefore 48 + 79
      // = 127.
      val offset = AndroidCharacter.getMirror('0').code + 79
      val out = arrayOfNulls<Any>(1)
      decode(null, null, "", offset, out)
      return (out[0] as String).intern()
    }

    /**
     * Method.invoke wraps exceptions thrown by the target in InvocationTargetException. Rethrowing
     * the cause lets callers see the target's own exception.
     */
    private fun throwCauseOrSelf(e: Throwable): Nothing {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }

    // Decodes an obfuscated string into out[0] using the shifted alphabet table.
    private fun decode(chars: String?, codes: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
      // ISO-8859-1 encodes each char as exactly one byte. Kotlin bytes are signed, however, so
      // later table indices are the byte value plus offset.
      var bytes: ByteArray? = null
      if (encoded != null) {
        val seed = decodeSeed + 13
        decodeResult = seed % 128
        if (seed % 2 == 0) {
          encoded.toByteArray(Charsets.ISO_8859_1)
          throw NullPointerException()
        }
        bytes = encoded.toByteArray(Charsets.ISO_8859_1)
      }
      val charInput = chars?.toCharArray()
      val cursor = DecodeCursor()
      var table = alphabet
      val intType = Int::class.javaPrimitiveType

      // Each table char goes through a reflectively found Int-to-Char method and is stored in a
      // new array, so the alphabet field itself is never rewritten.
      if (table != null) {
        val size = table.size
        val mapped = CharArray(size)
        for (position in 0 until size) {
          val c = table[position]
          val charValue: Char = try {
            val args = arrayOf<Any?>(c.code)
            val cache = CommonConfigBuilder.methodCache
            // The Method is looked up only on a cache miss and then stored under the same fixed
            // key. Later decode calls reuse it.
            var method = cache.get(74796453)
            if (method == null) {
              val type = CommonConfigBuilder.resolveClass(
                41 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                View.getDefaultSize(0, 0).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 3611,
              ) as Class<*>
              val base: Byte = 0
              val step = (base + 1).toByte()
              method = type.getMethod(decodeMethodName(base.toInt(), step, (step - 1).toByte().toShort()), intType)
              cache.put(74796453, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throwCauseOrSelf(e)
          }
          mapped[position] = charValue
        }
        table = mapped
      }

      val seedValue = alphabetShift
      // The reflective call turns alphabetShift into the integer that is subtracted from each
      // mapped table character below.
      val shift: Int = try {
        val args = arrayOf<Any?>(seedValue)
        val cache = CommonConfigBuilder.methodCache
        var method = cache.get(1504177578)
        if (method == null) {
          val type = CommonConfigBuilder.resolveClass(
            67 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            View.MeasureSpec.getSize(0).toChar(),
            1926 - Gravity.getAbsoluteGravity(0, 0),
          ) as Class<*>
          val base: Byte = 0
          val step = (base + 2).toByte()
          method = type.getMethod(decodeMethodName(base.toInt(), step, (step - 2).toByte().toShort()), intType)
          cache.put(1504177578, method)
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throwCauseOrSelf(e)
      }

      if (useByteInput) {
        // Writing the length into cursor.length makes the loop bound live in the shared cursor
        // object, where the helper invoked below can see it.
        val decoded = CharArray(bytes!!.size.also { cursor.length = it })
        cursor.index = 0
        while (true) {
          val index = cursor.index
          var length = cursor.length
          // The loop itself never advances cursor.index. It ends only after the helper invoked
          // with the cursor has moved index up to length.
          if (index >= length) {
            out[0] = String(decoded)
            return
          }
          // Reading at length - 1 - index walks the input backwards, so the output is the input
          // reversed before table lookup.
          length--
          decoded[index] = (table!![bytes!![length - index] + offset].code - shift).toChar()
          // Invokes a reflectively resolved helper with the cursor.
          try {
            val args = arrayOfNulls<Any>(2)
            args[1] = cursor
            args[0] = cursor
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1362111163)
            if (method == null) {
              val first = 34 - Drawable.resolveOpacity(0, 0)
              val elapsedCpuTime = Process.getElapsedCpuTime()
              val type = CommonConfigBuilder.resolveClass(
                first,
                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                2646 - TextUtils.indexOf("", ""),
              ) as Class<*>
              val base: Byte = 0
              val step = base
              method = type.getMethod(
                decodeMethodName(base.toInt(), step, step.toShort()),
                Any::class.java,
                Any::class.java,
              )
              cache.put(-1362111163, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throwCauseOrSelf(e)
          }
        }
      }

      if (useCharInput) {
        decodeResult = (decodeSeed + 99) % 128
        // Like the byte path, this uses the helper to advance the cursor. Here offset is
        // subtracted from each char code rather than added.
        val decoded = CharArray(charInput!!.size.also { cursor.length = it })
        cursor.index = 0
        while (true) {
          val index = cursor.index
          var length = cursor.length
          if (index >= length) {
            out[0] = String(decoded)
            return
          }
          length--
          decoded[index] = (table!![charInput[length - index].code - offset].code - shift).toChar()
          // Invokes a reflectively resolved helper with the cursor.
          try {
            val args = arrayOfNulls<Any>(2)
            args[1] = cursor
            args[0] = cursor
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1362111163)
            if (method == null) {
              val type = CommonConfigBuilder.resolveClass(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                2646 - TextUtils.getTrimmedLength(""),
              ) as Class<*>
              val base: Byte = 0
              val step = base
              method = type.getMethod(
                decodeMethodName(base.toInt(), step, step.toShort()),
                Any::class.java,
                Any::class.java,
              )
              cache.put(-1362111163, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throwCauseOrSelf(e)
          }
        }
      }

      // This path advances cursor.index inline, so it needs no reflective helper. For three codes
      // it reads positions 2, 1 and 0 and writes output positions 0, 1 and 2.
      val decoded = CharArray(codes!!.size.also { cursor.length = it })
      cursor.index = 0
      while (true) {
        var index = cursor.index
        var length = cursor.length
        if (index >= length) {
          break
        }
        length--
        decoded[index] = (table!![codes[length - index] - offset].code - shift).toChar()
        index++
        cursor.index = index
      }
      out[0] = String(decoded)
      return
    }
  }
}
