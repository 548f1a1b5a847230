/*
 * Handles a failed screen-recording upload job. It decides whether another attempt should follow,
 * deleting the recording files once the attempt limit is reached. It writes that decision into a
 * shared flag and stores the next attempt number in the job's extras. It then logs the error
 * through Timber and reports an upload-error event through the service. Every key and message
 * string comes from the companion's decoder, which undoes a pair substitution over a character
 * table and then XORs each character, using helper methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.services

import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import android.app.job.JobParameters
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The boolean and int refs are boxes owned by whoever builds this handler, so the retry decision
 * and attempt count written here stay visible to that owner after invoke returns.
 */
internal class UploadRecordingHandler(
  private val flag: Ref.BooleanRef,
  private val counter: Ref.IntRef,
  private val module: ScreenRecordModule,
  private val service: VideoUploadJobService,
  private val params: JobParameters,
  private val recordingKey: String?,
) : Lambda<Unit>(1), (Throwable) -> Unit {
  /**
   * Acts as the error callback for the upload, passing the received throwable to
   * handleUploadError.
   */
  override fun invoke(p1: Throwable) {
    val start = flowCounter + 23
    flowState = start % 128
    val parity = start % 2
    handleUploadError(p1)
    if (parity == 0) {
      throw NullPointerException()
    }
    val end = flowCounter + 9
    flowState = end % 128
    if (end % 2 == 0) {
      throw NullPointerException()
    }
  }

  /** Stops retrying once enough attempts were made, stores the next attempt count and reports the failure. */
  private fun handleUploadError(error: Throwable) {
    var count = flowCounter
    val next = count + 37
    flowState = next % 128
    // The attempt limit depends on the parity of the updated counter sum: for example, with two
    // prior attempts an even sum gives up (2 >= 2), while an odd sum does not (2 < 3).
    val attemptsExhausted = if (next % 2 == 0) counter.element >= 2 else counter.element >= 3
    val shouldRetry = if (attemptsExhausted) {
      // Once attempts are exhausted, the recording files are removed through the service's
      // repository before retrying is turned off.
      module.deleteRecordingFiles(service.repository)
      false
    } else {
      count += 11
      flowState = count % 128
      count % 2 != 0
    }
    // Publishes the decision through the shared ref rather than a return value, because the
    // callback signature returns Unit.
    flag.element = shouldRetry
    val extras = params.extras
    // The length argument is always 10, because indexOf of an empty string in an empty string is
    // 0. The offset is 111 whenever the scroll delay is below 65536, since shifting right by 16
    // then yields 0.
    val key = decode(
      TextUtils.indexOf("", "") + 10, "",
      (111 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
    ).intern()
    // Pre-increment stores the new count, so a counter of 1 writes 2 into the extras and leaves
    // the shared counter at 2.
    extras.putInt(key, ++counter.element)
    val length = PointF.length(0.0f, 0.0f)
    // PointF.length(0, 0) is 0, so the sign term is 0 and the message length comes out as 39.
    val messageLength = 39 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
    val friction = ViewConfiguration.getScrollFriction()
    // Adds the sign of the scroll friction (-1, 0 or 1) to 32 to form the decoder's character
    // offset.
    val messageOffset = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 32).toByte()
    Timber.e(error, decode(messageLength, "", messageOffset).intern())
    VideoUploadJobService.logEvent(service, recordingKey, Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR)
  }

  private companion object {
    private var encodedBytes: ByteArray? = null

    private var xorKey: Int = 0

    init {
      initEncoded()
    }

    private var stateA: Int = 0

    private var stateB: Int = 1

    private var flowCounter: Int = 0

    private var flowState: Int = 1

    private var charTable: CharArray? = charArrayOf()

    private var keyChar: Char = '\u599e'

    /**
     * Runs from the companion's init block, which comes after encodedBytes and xorKey in
     * declaration order, so these assignments are not overwritten by those properties'
     * initializers.
     */
    fun initEncoded() {
      encodedBytes = byteArrayOf()
      xorKey = 3
    }

    /**
     * Builds a byte string whose length is 1 - lengthSeed * 3. The first byte is seed * 2 + 102,
     * and each later byte is the previous value minus a step read from encodedBytes, starting at
     * index 4 - offsetSeed * 4. The bytes are read as ISO-8859-1.
     */
    private fun decryptString(seed: Byte, lengthSeed: Int, offsetSeed: Byte): String {
      var value = seed * 2 + 102
      var index = 4 - offsetSeed * 4
      val source = encodedBytes
      val size = 1 - lengthSeed * 3
      val result = ByteArray(size)
      var step: Int
      var position: Int
      // With no source array, the step is the result length itself, and the loop fills the bytes
      // from position 0.
      if (source == null) {
        step = size
        position = 0
      } else {
        result[0] = value.toByte()
        position = 1
        if (position == size) {
          return String(result, Charsets.ISO_8859_1)
        }
        step = source[index].toInt()
      }
      while (true) {
        value -= step
        index++
        result[position++] = value.toByte()
        if (position == size) {
          break
        }
        step = source!![index].toInt()
      }
      return String(result, Charsets.ISO_8859_1)
    }

    /** Reverses a pair substitution over the character table, then XORs every character. */
    private fun decode(length: Int, encoded: String, offset: Byte): String {
      val stateIncrement = stateB + 115
      stateA = stateIncrement % 128
      if (stateIncrement % 2 != 0) {
        throw NullPointerException()
      }
      val input = encoded.toCharArray()
      val state = CipherState()
      var table = charTable
      // The primitive int class is needed so that getMethod matches helper parameters declared as
      // int rather than Integer.
      val intType = Int::class.javaPrimitiveType
      // Remaps each table character through a static int-to-Char helper. With the empty initial
      // table, this loop does no work.
      if (table != null) {
        val mapped = CharArray(table.size)
        stateB = (stateA + 115) % 128
        for (i in table.indices) {
          val converted = try {
            val cache = CommonConfigBuilder.methodCache
            // The cache key holds the reflective lookup, so class loading and method search happen
            // only on the first call.
            var method = cache[136519697]
            if (method == null) {
              val owner = CommonConfigBuilder.loadClass(
                47 - View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.indexOf("", "", 0).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 2718
              ) as Class<*>
              val nameSeed = (xorKey - 2).toByte()
              val nameLength = (nameSeed - 1).toByte()
              method = owner.getMethod(decryptString(nameSeed, nameLength.toInt(), nameLength), intType)
              cache[136519697] = method
            }
            (method as Method).invoke(null, table[i].code) as Char
          } catch (e: Throwable) {
            // Rethrows the underlying cause so callers see the helper's own exception instead of
            // the reflection wrapper.
            throw e.cause ?: e
          }
          mapped[i] = converted
        }
        table = mapped
      }
      // The grid width for the substitution is the code of keyChar after it passes through the
      // same helper as the table.
      val width = try {
        val cache = CommonConfigBuilder.methodCache
        var method = cache[136519697]
        if (method == null) {
          val owner = CommonConfigBuilder.loadClass(
            47 - Color.red(0),
            TextUtils.getTrimmedLength("").toChar(),
            2718 - (ViewConfiguration.getLongPressTimeout() shr 16)
          ) as Class<*>
          val nameSeed = (xorKey - 2).toByte()
          val nameLength = (nameSeed - 1).toByte()
          method = owner.getMethod(decryptString(nameSeed, nameLength.toInt(), nameLength), intType)
          cache[136519697] = method
        }
        ((method as Method).invoke(null, keyChar.code) as Char).code
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val out = CharArray(length)
      val limit: Int
      // An odd length leaves the final character without a partner, so it only has the offset
      // subtracted.
      if (length % 2 != 0) {
        limit = length - 1
        out[limit] = (input[limit].code - offset).toChar()
      } else {
        limit = length
      }
      if (limit > 1) {
        state.index = 0
        while (true) {
          val position = state.index
          if (position >= limit) {
            break
          }
          val c1 = input[position]
          state.firstChar = c1
          val c2 = input[position + 1]
          state.secondChar = c2
          // A doubled pair is not looked up in the grid: both characters are just shifted down by
          // the offset.
          if (c1 == c2) {
            out[position] = (c1.code - offset).toChar()
            out[position + 1] = (c2.code - offset).toChar()
          } else {
            val cache = CommonConfigBuilder.methodCache
            // The reflective helper fills the row and column fields of the shared CipherState and
            // returns a column that selects one of the two branches below.
            val computedColumn = try {
              val args = arrayOf<Any?>(
                state, state, width,
                state, state, width,
                state, state, width,
                state, state, width,
                state
              )
              var method = cache[-249127856]
              if (method == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val owner = CommonConfigBuilder.loadClass(
                  51 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                  (-1 - MotionEvent.axisFromString("")).toChar(),
                  ExpandableListView.getPackedPositionGroup(0L) + 3217
                ) as Class<*>
                val nameSeed = (xorKey - 3).toByte()
                method = owner.getMethod(
                  decryptString(nameSeed, nameSeed.toInt(), nameSeed),
                  Any::class.java, Any::class.java, intType,
                  Any::class.java, Any::class.java, intType,
                  Any::class.java, Any::class.java, intType,
                  Any::class.java, Any::class.java, intType,
                  Any::class.java
                )
                cache[-249127856] = method
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val secondColumn = state.secondColumn
            // When the returned column equals the second column, the first output comes from
            // another helper's index, and the second from secondRow * width + secondColumn.
            if (computedColumn == secondColumn) {
              val firstIndex = try {
                val args = arrayOf<Any?>(
                  state, state, width, width, state,
                  state, width, width, state, width, state
                )
                var method = cache[348145677]
                if (method == null) {
                  val realtime = SystemClock.elapsedRealtimeNanos()
                  val owner = CommonConfigBuilder.loadClass(
                    (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 73,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    TextUtils.indexOf("", "") + 145
                  ) as Class<*>
                  method = owner.getMethod(
                    "",
                    Any::class.java, Any::class.java, intType, intType, Any::class.java,
                    Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                  )
                  cache[348145677] = method
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val secondIndex = state.secondRow * width + state.secondColumn
              val current = state.index
              out[current] = table!![firstIndex]
              out[current + 1] = table[secondIndex]
            } else {
              val firstRow = state.firstRow
              val secondRow = state.secondRow
              // Characters on the same row each move one column left with wraparound: with width
              // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
              if (firstRow == secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width
                val firstColumn = state.firstColumn
                state.secondColumn = (secondColumn + width - 1) % width
                val shiftedColumn = state.secondColumn
                val current = state.index
                out[current] = table!![firstRow * width + firstColumn]
                out[current + 1] = table[secondRow * width + shiftedColumn]
              } else {
                // Characters on different rows swap their columns, each keeping its own row.
                val secondIndex = secondRow * width + state.firstColumn
                val current = state.index
                out[current] = table!![firstRow * width + secondColumn]
                out[current + 1] = table[secondIndex]
              }
            }
          }
          // Moves on to the next pair. The loop ends once the index reaches limit, which is always
          // even.
          state.index += 2
        }
      }
      // The final XOR with 0x359a covers every position, including the odd tail character.
      for (i in 0 until length) {
        out[i] = (out[i].code xor 0x359a).toChar()
      }
      return String(out)
    }
  }
}
