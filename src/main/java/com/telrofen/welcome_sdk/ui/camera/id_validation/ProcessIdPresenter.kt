/*
 * Runs the ID-processing step of an identity capture flow and reports its outcome on the SDK's
 * ID-process bus. processId waits for the front and back screen recordings, asks the repository to
 * process the ID, and stores the result and summary. It then decides whether to publish at once or
 * open a referral screen first. Errors produce an ERROR result whose log text is restored by
 * decodeString, which rebuilds a string through reflectively loaded helpers and a
 * pair-substitution grid.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import io.reactivex.disposables.CompositeDisposable as b_2
import android.app.Activity
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter injected with the repository that does the server work and the view it reports to;
 * onDestroy must run to cancel an in-flight processId call.
 */
class ProcessIdPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val mView: ProcessIdContract.View
) : BaseModulePresenter(mView), ProcessIdContract.Presenter {

    /**
     * Set only by a successful processId; stays null until then, so buildResult falls back to an
     * error.
     */
    private var idProcessResult: IdProcessResult? = null
    /**
     * Read by checkResultsAndContinue to learn whether the back side of the ID is required.
     */
    private var responseIdSummary: ResponseIdSummary? = null
    private val disposables = b_2()
    /**
     * When false, an incomplete scan is still published instead of opening the referral screen.
     */
    private var enableIdSummaryScreen: Boolean = true

    override fun onDestroy() {
        // clear() disposes the pending processId chain so its callbacks no longer touch the view,
        // while keeping the container usable.
        disposables.clear()
    }

    private fun buildResult(): IdProcessResult {
        // Example: publishResult() called before any success, or after a failure, yields
        // IdProcessResult(ResultCode.ERROR).
        return idProcessResult ?: IdProcessResult(ResultCode.ERROR)
    }

    private fun publishResult(result: IdProcessResult) {
        val bus = IncodeWelcome.getInstance().idProcessBus
        publishResult(bus, result)
    }

    /**
     * Test mode skips recordings and the repository entirely and publishes a dummy success
     * instead.
     */
    override fun processId(isSecondId: Boolean) {
        if (IncodeWelcome.getInstance().isTestMode) {
            interruptIfEmulator()
            return
        }

        // andThen starts repository.processId only after both recordings complete, so the server
        // call never overlaps an unfinished recording. The work runs on the io scheduler and
        // results return on the main thread.
        disposables.add(
            VideoRecordingStatus.waitForRecordings(listOf(ScreenRecordModule.ID_FRONT, ScreenRecordModule.ID_BACK))
                .andThen(repository.processId(isSecondId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Both fields must be stored before checkResultsAndContinue, which reads
                        // responseIdSummary.
                        idProcessResult = it.first
                        responseIdSummary = it.second
                        checkResultsAndContinue()
                    },
                    {
                        // A connectivity failure only shows a message and publishes no result, so
                        // listeners on the bus are not told of it.
                        if (it.isNoConnectivityException()) {
                            mView.showNoNetworkMessage()
                        } else {
                            // decodeString writes its output into slot 0 of this array.
                            val message = arrayOfNulls<Any>(1)
                            decodeString(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                                "",
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28).toByte(),
                                message
                            )
                            timber.log.Timber.e(it, (message[0] as String).intern())
                            // The error result keeps the throwable so subscribers can inspect the
                            // cause.
                            val result = IdProcessResult(ResultCode.ERROR)
                            result.error = it
                            publishResult(result)
                        }
                    }
                )
        )
    }

    override fun publishResult() {
        publishResult(buildResult())
    }

    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }

    /**
     * Decides completeness from the stored front and back scan results. A passport needs only an
     * OK front scan. Other ID types need an OK front plus either an OK back, a skipped back
     * capture, or a summary saying the back is not required.
     */
    private fun checkResultsAndContinue() {
        val idFrontResult = repository.getIdFrontResult()
        val idBackResult = repository.getIdBackResult()

        if (idFrontResult != null) {
            val isProcessComplete = when (idFrontResult.chosenIdType) {
                IdScan.IdType.PASSPORT -> idFrontResult.isScanStatusOk()

                else -> {
                    // == true makes a null summary count as "back required".
                    if (responseIdSummary?.isBackIdNotRequired() == true) {
                        idFrontResult.isScanStatusOk()
                    } else {
                        // A missing front result here gives false, so only an OK back scan can
                        // complete the ID. Example: a front-only OK scan with no back result and
                        // no skip flag gives false.
                        val skipBackIdCapture = repository.getIdFrontResult()?.skipBackIdCapture ?: false
                        idFrontResult.isScanStatusOk() && (
                                (idBackResult?.isScanStatusOk() == true) ||
                                        skipBackIdCapture
                                )
                    }
                }
            }
            continueProcessing(isProcessComplete)
        } else {
            // Without a front result the flow does not block; publishResult then emits whatever
            // processId stored, or an error.
            continueProcessing(true)
        }
    }

    // In test mode a successful result with dummy OCR data is published after a short delay.
    private fun interruptIfEmulator() {
        // Completable.timer runs on RxJava's computation scheduler by default. doFinally publishes
        // whether the timer completes or fails.
        io.reactivex.Completable.timer(2L, TimeUnit.SECONDS)
            .doFinally { publishResult(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummy())) }
            .subscribe({ }, timber.log.Timber.Forest::e)
    }

    private fun continueProcessing(isProcessComplete: Boolean) {
        // The referral screen is used only when the scan is incomplete and the summary screen is
        // enabled; every other case publishes immediately.
        if (isProcessComplete || !enableIdSummaryScreen) {
            publishResult()
        } else {
            // The view's context must be an Activity, or this cast throws.
            ReferredToExecutiveActivity.startForResult(mView.context as Activity)
        }
    }
}

/**
 * Byte deltas that decodeMethodName adds up, one per output character after the first.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
/**
 * Encoded alphabet; decodeString maps each character through a helper before using it as the
 * substitution grid.
 */
private val cipherAlphabet = charArrayOf()
/**
 * Passed through the same helper as the alphabet; the resulting character code becomes the grid
 * width.
 */
private const val encodedGridWidth = '\u599f'

// Builds the name of a reflectively loaded helper method from methodNameBytes.
private fun decodeMethodName(count: Byte, offset: Int, seed: Byte): String {
    // Each output byte is the running sum of seed*2+102 and the deltas read from methodNameBytes,
    // starting at index offset*2+4. The result has count*4+1 bytes. With count 0, the loop writes
    // one byte from the seed alone and returns before reading the array.
    var value = seed * 2 + 102
    val source = methodNameBytes
    var position = offset * 2 + 4
    val last = count * 4
    val result = ByteArray(last + 1)
    if (source == null) {
        value = position + last
        position++
    }
    var i = 0
    while (true) {
        result[i] = value.toByte()
        if (i == last) {
            // ISO-8859-1 maps each byte to exactly one character, so the name keeps the same
            // length as the byte array.
            return String(result, Charsets.ISO_8859_1)
        }
        value += source!![position]
        position++
        i++
    }
}

// Restores an encoded string into out[0]: digraph substitution over a decoded alphabet grid, then an XOR mask.
private fun decodeString(length: Int, encoded: String, shift: Byte, out: Array<Any?>) {
    val chars = encoded.toCharArray()
    val state = CipherState()
    var alphabet = cipherAlphabet
    // Primitive int class, needed so getMethod matches helper parameters declared as int rather
    // than Integer.
    val intType = Int::class.javaPrimitiveType

    val decodedAlphabet = CharArray(alphabet.size)
    for (i in alphabet.indices) {
        decodedAlphabet[i] = try {
            // The looked-up Method is cached in CommonConfigBuilder.methodCache under a fixed key,
            // so reflection runs only on the first miss. The grid-width lookup below reuses the
            // same key.
            var method = CommonConfigBuilder.methodCache[136519697]
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val pointLength = PointF.length(0.0f, 0.0f)
                val minVolume = AudioTrack.getMinVolume()
                val helperClass = CommonConfigBuilder.loadClass(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 46,
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2718
                ) as Class<*>
                method = helperClass.getMethod(decodeMethodName(0, 0, 1), intType)
                CommonConfigBuilder.methodCache[136519697] = method
            }
            (method as Method).invoke(null, alphabet[i].code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's exception in InvocationTargetException; rethrowing
            // the cause surfaces the helper's own exception.
            throw e.cause ?: e
        }
    }
    alphabet = decodedAlphabet

    val gridWidth: Int = try {
        var method = CommonConfigBuilder.methodCache[136519697]
        if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val helperClass = CommonConfigBuilder.loadClass(
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 48,
                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 2718
            ) as Class<*>
            method = helperClass.getMethod(decodeMethodName(0, 0, 1), intType)
            CommonConfigBuilder.methodCache[136519697] = method
        }
        ((method as Method).invoke(null, encodedGridWidth.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // With an odd length, the last character has no partner and is decoded alone by subtracting
    // shift.
    val decoded = CharArray(length)
    val pairLength: Int
    if (length % 2 != 0) {
        pairLength = length - 1
        decoded[pairLength] = (chars[pairLength].code - shift).toChar()
    } else {
        pairLength = length
    }

    // Decodes two characters per step; state carries the current index, both characters and their
    // grid rows and columns between the helper calls and the branches below.
    if (pairLength > 1) {
        state.index = 0
        while (state.index < pairLength) {
            val index = state.index
            val first = chars[index]
            state.firstChar = first
            val second = chars[index + 1]
            state.secondChar = second
            // A doubled character cannot be placed as a pair in the grid, so each is decoded by
            // subtracting shift, like the odd tail.
            if (first == second) {
                decoded[index] = (first.code - shift).toChar()
                decoded[index + 1] = (second.code - shift).toChar()
            } else {
                // The helper receives state and gridWidth and returns a column. The rows and
                // columns used afterwards are read back from state.
                val column: Int = try {
                    var method = CommonConfigBuilder.methodCache[-249127856]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val helperClass = CommonConfigBuilder.loadClass(
                            51 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            View.MeasureSpec.getSize(0).toChar(),
                            3217 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        method = helperClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                            Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-249127856] = method
                    }
                    (method as Method).invoke(
                        null, state, state, gridWidth, state, state, gridWidth, state, state, gridWidth, state,
                        state, gridWidth, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondColumn = state.secondColumn
                // Same column: the first position comes from a second helper, and the second
                // character is read straight from its row and column.
                if (column == secondColumn) {
                    val position: Int = try {
                        var method = CommonConfigBuilder.methodCache[348145677]
                        if (method == null) {
                            val helperClass = CommonConfigBuilder.loadClass(
                                73 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 145
                            ) as Class<*>
                            method = helperClass.getMethod(
                                "",
                                Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java,
                                intType, intType, Any::class.java, intType, Any::class.java
                            )
                            CommonConfigBuilder.methodCache[348145677] = method
                        }
                        (method as Method).invoke(
                            null, state, state, gridWidth, gridWidth, state, state, gridWidth, gridWidth, state,
                            gridWidth, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondPosition = state.secondRow * gridWidth + state.secondColumn
                    val target = state.index
                    decoded[target] = alphabet[position]
                    decoded[target + 1] = alphabet[secondPosition]
                } else {
                    val firstRow = state.firstRow
                    val secondRow = state.secondRow
                    if (firstRow == secondRow) {
                        // Same row: both columns move one place left with wrap-around. Example
                        // with gridWidth 5: column 0 becomes (0+5-1)%5 = 4, and column 3 becomes
                        // 2.
                        state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                        val firstColumn = state.firstColumn
                        state.secondColumn = (secondColumn + gridWidth - 1) % gridWidth
                        val shiftedSecondColumn = state.secondColumn
                        val target = state.index
                        decoded[target] = alphabet[firstRow * gridWidth + firstColumn]
                        decoded[target + 1] = alphabet[secondRow * gridWidth + shiftedSecondColumn]
                    } else {
                        // Different rows and columns: the characters swap columns and keep their
                        // rows, taking the opposite corners of their rectangle.
                        val secondPosition = secondRow * gridWidth + state.firstColumn
                        val target = state.index
                        decoded[target] = alphabet[firstRow * gridWidth + secondColumn]
                        decoded[target + 1] = alphabet[secondPosition]
                    }
                }
            }
            // Advance to the next pair; pairLength is even, so index + 1 stays inside the paired
            // range.
            state.index += 2
        }
    }

    // The fixed XOR mask applies to every character, including the odd tail, after substitution.
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    // The caller reads the restored string from out[0].
    out[0] = String(decoded)
}
