/*
 * Presents the machine-learning consent step. getConsent loads the consent on an IO thread, keeps
 * its id and shows its title and text on the main thread; submitConsent later sends the user's
 * choice with that id. Both requests share one CompositeDisposable, which onDestroy clears. Submit
 * outcomes go out as MachineLearningConsentResult on the bus that IncodeWelcome provides. Error
 * log messages are built at runtime by two private objects, which transform stored arrays with
 * methods found by reflection and cached in CommonConfigBuilder.methodCache; getConsent must
 * succeed before submitConsent, or the id sent is null.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import io.reactivex.disposables.CompositeDisposable as b_2
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * The view is given both to the base presenter and to this class, so consent text is shown
 * directly while results go through the base class's publishing.
 */
class MachineLearningConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: MachineLearningConsentContract.View
) : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    /**
     * Holds both subscriptions so onDestroy can cancel any request still in flight; clear, unlike
     * dispose, leaves the container able to accept later adds.
     */
    private val disposables = b_2()
    /**
     * Set only by a successful getConsent and null until then; it is passed unchanged to
     * addConsent.
     */
    private var machineLearningConsentId: String? = null

    /**
     * Network work runs on the IO scheduler and callbacks on the main thread, so the view is
     * touched only from the UI thread.
     */
    override fun getConsent(regulationType: String, language: String, type: String) {
        disposables.add(repository.fetchConsent(regulationType, language, type)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Stored before the consent is shown, so a submit started from the shown consent
                // already sees this id.
                this.machineLearningConsentId = it.getConsentId()
                view.showConsent(it.getTitle(), it.getText())
            }, {
                // These five values come from Android calls with fixed inputs and become the
                // arguments of GetConsentErrorMessage.decode.
                val seed = View.resolveSizeAndState(0, 0, 0) + 2010040440
                val mask = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
                val offset = (View.combineMeasuredStates(0, 0) + 47).toShort()
                val lengthSeed = -43 - TextUtils.getTrimmedLength("")
                val start = -707692746 - TextUtils.indexOf("", '0', 0, 0)
                // On a failed fetch only a log line is written: no result is published and the
                // view gets no consent text.
                timber.log.Timber.e(it, GetConsentErrorMessage.decode(seed, mask, offset, lengthSeed, start).intern())
            }))
    }

    /**
     * Sends the choice together with the id from getConsent, even if that id is still null.
     */
    override fun submitConsent(isSigned: Boolean) {
        disposables.add(repository.addConsent(isSigned, machineLearningConsentId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // SUCCESS means the request finished; whether the consent was accepted is carried
                // separately by it.isSuccess() as the third argument.
                publishResult(MachineLearningConsentResult(ResultCode.SUCCESS, null, it.isSuccess()))
            }, {
                timber.log.Timber.e(it, SubmitConsentErrorMessage.decode("", intArrayOf(), false).intern())
                // A failed request publishes an ERROR result that carries the throwable, so
                // callers get the cause.
                publishResult(MachineLearningConsentResult(ResultCode.ERROR, it))
            }))
    }

    /**
     * Clearing disposes the current subscriptions, so no callback reaches a view that is gone.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Routes every result through the base class to the machine-learning consent bus.
     */
    override fun publishResult(machineLearningConsentResult: MachineLearningConsentResult) {
        super.publishResult(IncodeWelcome.getInstance().getMachineLearningConsentBus(), machineLearningConsentResult)
    }
}

// Builds a string from bytes the way String(bytes, hibyte = 0) does.
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * Rebuilds a message one character at a time from encodedBytes or encodedShorts, using values from
 * reflective calls, the XOR_KEY mask and the caller's seed, mask, offset, lengthSeed and start.
 */
private object GetConsentErrorMessage {
    // Each masked value is XORed with this key and then narrowed, so only its low 32, 16 or 8 bits
    // matter, depending on the target type.
    private const val XOR_KEY = 0x8c09094e0b97869L

    private val nameTable: ByteArray? = byteArrayOf()
    private val indexKey = -896012128
    private val lengthKey = -524715989
    private val seedKey = 1753763746
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null

    // Builds an ASCII name as a running sum. The first byte is third + 67, shifted by position
    // when there is no table, and each later byte adds the next table entry. The output is 1 - 4 *
    // second bytes long.
    private fun methodName(first: Short, second: Int, third: Int): String {
        val scaled = second * 4
        var value = third + 67
        var position = 3 - first * 3
        val table = nameTable
        val out = ByteArray(1 - scaled)
        val last = 0 - scaled
        // When second is 0, last is 0, so the loop returns after writing one byte and never reads
        // the table.
        if (table == null) {
            value = position + value
        }
        var index = 0
        while (true) {
            position++
            out[index] = value.toByte()
            if (index == last) {
                return asciiString(out)
            }
            index++
            value += table!![position]
        }
    }

    // Any failure in the reflective steps is rethrown from the catch below, not returned as a
    // fallback string.
    fun decode(seed: Int, mask: Byte, offset: Short, lengthSeed: Int, start: Int): String {
        try {
            val state = DecodeState()
            val builder = StringBuilder()
            val intClass = Integer.TYPE

            // Each reflective method is resolved once and cached under a fixed key; the same key
            // is filled again at 146, so whichever lookup runs first serves both.
            var lengthMethod = CommonConfigBuilder.methodCache[-1293342587]
            if (lengthMethod == null) {
                val type = CommonConfigBuilder.resolveClass(39 - Color.argb(0, 0, 0, 0),
                    (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                    1993 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                lengthMethod = type.getMethod(methodName(0, 0, 0), intClass, intClass)
                CommonConfigBuilder.methodCache[-1293342587] = lengthMethod
            }
            // The returned count is the number of characters to produce; -1 sends decode to the
            // stored-table path.
            var count = (lengthMethod as Method).invoke(null, lengthSeed, lengthKey) as Int

            // fromTable is 1 or 0, and it also shifts the starting position at 165.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        var byteMethod = CommonConfigBuilder.methodCache[-987807742]
                        if (byteMethod == null) {
                            val type = CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 79,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11005).toChar(),
                                1579 - View.MeasureSpec.getSize(0)) as Class<*>
                            byteMethod = type.getMethod(methodName(0, 0, 0x37), intClass)
                            CommonConfigBuilder.methodCache[-987807742] = byteMethod
                        }
                        // Each stored byte is passed through the reflective single-int method to
                        // make a converted copy.
                        converted[i] = (byteMethod as Method).invoke(null, bytes[i].toInt()) as Byte
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val table = encodedBytes
                    var indexMethod = CommonConfigBuilder.methodCache[-1293342587]
                    if (indexMethod == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(39 - TextUtils.indexOf("", "", 0),
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 17519).toChar(),
                            1993 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                        indexMethod = type.getMethod(methodName(0, 0, 0), intClass, intClass)
                        CommonConfigBuilder.methodCache[-1293342587] = indexMethod
                    }
                    val index = (indexMethod as Method).invoke(null, start, indexKey) as Int
                    // Count is taken from the table entry at the reflectively computed index,
                    // unmasked, plus the unmasked lengthKey, then narrowed to a byte. It therefore
                    // ends between -128 and 127.
                    count = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // With no byte table, the same count comes from encodedShorts at start plus
                    // the unmasked indexKey, narrowed to a short.
                    count = ((encodedShorts!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A count of zero or below skips building, and an empty string is returned.
            if (count > 0) {
                // Sets the index of the last element to read; the loop below walks backward from
                // it.
                state.position = start + count - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromTable
                var seedMethod = CommonConfigBuilder.methodCache[1823500468]
                if (seedMethod == null) {
                    val type = CommonConfigBuilder.resolveClass(ImageFormat.getBitsPerPixel(0) + 33,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        -16775059 - Color.rgb(0, 0, 0)) as Class<*>
                    seedMethod = type.getMethod(methodName(0, 0, nameTable!!.size.toByte().toInt()),
                        Any::class.java, intClass, intClass, Any::class.java)
                    CommonConfigBuilder.methodCache[1823500468] = seedMethod
                }
                // The reflective call gets the state, seed, seedKey and builder; appending
                // state.current to the returned builder writes the first character.
                val seeded = (seedMethod as Method).invoke(null, state, seed, seedKey, builder)
                (seeded as StringBuilder).append(state.current)
                state.previous = state.current

                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        converted[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = converted
                }
                // Selects whether the loop reads encodedBytes or encodedShorts.
                val useBytes = bytes != null

                // Starts at 1 because the first character was already appended, so count
                // characters are produced in total.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        // Each character is the previous character's code plus ((stored value +
                        // offset), narrowed, XOR mask). For example, previous 65, value 3, offset
                        // 47 and mask 0 give 65 + 50 = 115.
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code
                                + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count = state.count + 1
                }
            }
            return builder.toString()
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the cause is unwrapped to
            // surface the real error.
            throw e.cause ?: e
        }
    }
}

/**
 * Rebuilds a string from a slice of encodedChars. Each char goes through a reflective map, then an
 * optional chained per-character transform chosen by text flags, then rotation, reversal and a
 * code shift, in that order.
 */
private object SubmitConsentErrorMessage {
    private val nameTable: ByteArray? = byteArrayOf()
    private val encodedChars: CharArray? = charArrayOf()

    /**
     * Same running-sum scheme as the other methodName, but the length is 1 - 4 * third. The table
     * is read only after the first byte when more bytes are needed.
     */
    private fun methodName(first: Int, second: Int, third: Byte): String {
        val table = nameTable
        var value = 111 - first
        var position = 4 - second * 3
        val length = 1 - third * 4
        val out = ByteArray(length)
        if (table == null) {
            value += position
            position++
        }
        var index = 0
        while (true) {
            out[index] = value.toByte()
            if (++index == length) {
                return asciiString(out)
            }
            val next = table!![position]
            position++
            value = next + value
        }
    }

    /**
     * params must hold at least four ints (start, length, shift, rotation), or the reads below
     * throw.
     */
    fun decode(text: String?, params: IntArray, reverse: Boolean): String {
        try {
            // The ISO-8859-1 bytes of text act as per-character flags; a null text skips the
            // chained transform.
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            val intClass = Integer.TYPE

            if (source != null) {
                val size = source.size
                val converted = CharArray(size)
                var i = 0
                while (i < size) {
                    var charMethod = CommonConfigBuilder.methodCache[-988135443]
                    if (charMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val classId = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 79
                        val classChar = (MotionEvent.axisFromString("") + 11006).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.resolveClass(classId, classChar,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1579) as Class<*>
                        charMethod = type.getMethod(methodName(0, 0, 0), intClass)
                        CommonConfigBuilder.methodCache[-988135443] = charMethod
                    }
                    // Builds a mapped copy of encodedChars, one reflective call per char.
                    converted[i] = (charMethod as Method).invoke(null, source[i].code) as Char
                    i++
                }
                source = converted
            }

            var result = CharArray(length)
            // Requires start + length to fit within source, or arraycopy throws.
            System.arraycopy(source, start, result, 0, length)

            if (bytes != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val i = holder.index
                    // A flag byte of 1 picks one reflective method and any other value the other;
                    // both get the current char and the previously decoded char.
                    if (bytes[i].toInt() == 1) {
                        var flaggedMethod = CommonConfigBuilder.methodCache[-1513621233]
                        if (flaggedMethod == null) {
                            flaggedMethod = (CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 74,
                                (30964 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                371 - View.combineMeasuredStates(0, 0)) as Class<*>).getMethod("", intClass, intClass)
                            CommonConfigBuilder.methodCache[-1513621233] = flaggedMethod
                        }
                        decoded[i] = (flaggedMethod as Method).invoke(null, result[i].code, previous.code) as Char
                    } else {
                        var plainMethod = CommonConfigBuilder.methodCache[-152933715]
                        if (plainMethod == null) {
                            val type = CommonConfigBuilder.resolveClass(View.getDefaultSize(0, 0) + 39,
                                (17520 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1993) as Class<*>
                            val tableSize = nameTable!!.size.toByte()
                            val adjusted = (tableSize - 4).toByte()
                            plainMethod = type.getMethod(methodName(tableSize.toInt(), adjusted.toInt(), adjusted),
                                intClass, intClass)
                            CommonConfigBuilder.methodCache[-152933715] = plainMethod
                        }
                        decoded[i] = (plainMethod as Method).invoke(null, result[i].code, previous.code) as Char
                    }
                    // Feeding each decoded char into the next step chains the output, so changing
                    // one char alters how all later ones decode.
                    previous = decoded[holder.index]

                    // This call moves holder.index forward.
                    var stepMethod = CommonConfigBuilder.methodCache[656832001]
                    if (stepMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.resolveClass(43 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 48503).toChar(),
                            2072 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                        stepMethod = type.getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[656832001] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, holder, holder)
                }
                result = decoded
            }

            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Reverses after the rotation, so the two steps interact: "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val i = holder.index
                    reversed[i] = result[length - i - 1]
                    holder.index = i + 1
                }
                result = reversed
            }

            // Subtracts shift from every char code; for example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    val i = holder.index
                    result[i] = result[i] - shift
                    holder.index = i + 1
                }
            }
            return String(result)
        } catch (e: Throwable) {
            // Unwraps reflection's wrapper exception so callers see the original failure.
            throw e.cause ?: e
        }
    }
}
