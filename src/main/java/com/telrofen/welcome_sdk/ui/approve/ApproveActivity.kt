/*
 * Runs the customer approval step: it reads flags for showing UI, silent face matching and forced
 * approval, plus an optional image path, then either processes the face first or goes straight to
 * approval. Approval chains the repository's approve call into a face-template fetch, stores the
 * template, and passes the approved flag and ids to onApproveComplete. Without UI the result is
 * published at once; with UI a result panel is shown first. Every outcome goes to the shared
 * approve bus before finish(), and all subscriptions live in one composite disposable cleared on
 * destroy.
 */
package com.telrofen.welcome_sdk.ui.approve

import io.reactivex.disposables.CompositeDisposable as b_2
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringCipherState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityApproveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import io.reactivex.Observable as r_2

/**
 * Customer approval activity.
 *
 * Approves the customer after the interview and fetches the face template of the approved customer.
 */
internal class ApproveActivity : BaseActivity() {
    /**
     * Assigned in safeOnCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityApproveBinding
    /**
     * Created on first use; holds the processFace, approve and timer subscriptions, so clearing it
     * in safeOnDestroy disposes them and their callbacks no longer run.
     */
    private val disposables by lazy { b_2() }
    override fun getScreenName(): ScreenName = ScreenName.APPROVE
    override fun getModule(): Modules = Modules.USER_APPROVAL

    /**
     * The lambda given to handleExit ignores both arguments and publishes an unsuccessful result
     * with no ids; whether and when it runs is decided by handleExit.
     */
    override fun onBackPressed() = handleExit { _, _ -> onExitConfirmed() }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding must exist before the visibility change below and before any callback from
        // processFace or approve reaches onApproveComplete.
        binding = OnboardSdkActivityApproveBinding.inflateApprove(layoutInflater)
        setContentView(binding.root)

        // The extra key is decoded at run time and must match the key start() writes for the same
        // flag; when no matching extra exists, getBooleanExtra returns the default false.
        val showUi: Boolean = intent.getBooleanExtra(
            decodeCharString("", 58680 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern(),
            false,
        )
        // With showUi false the whole layout is GONE, and the activity only runs the network steps
        // and publishes a result.
        binding.root.visibility = if (showUi) View.VISIBLE else View.GONE
        // Kept only as a local; it is used solely to choose between processFace and approve below.
        val silent: Boolean = intent.getBooleanExtra(
            decodeString(
                (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
                -1929769116 - (Process.myPid() shr 22),
                View.resolveSizeAndState(0, 0, 0).toShort(),
                -25 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                1219763302 - (Process.myPid() shr 22),
            ).intern(),
            false,
        )
        // The local val shadows the property of the same name, so the explicit receiver is
        // required; without it the assignment would target the read-only local and not compile.
        this.showUi = showUi
        // Stored before approve runs, because approve reads it to decide whether to pass the
        // repository's interview id.
        forceApproval = intent.getBooleanExtra(
            decodeString(
                KeyEvent.normalizeMetaState(0).toByte(),
                -1929769097 - (ViewConfiguration.getScrollBarSize() shr 8),
                (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                AndroidCharacter.getMirror('0').code - 75,
                View.combineMeasuredStates(0, 0) + 1219763302,
            ).intern(),
            false,
        )
        // Stays null when the extra is absent; start() writes it only when a selfie result is
        // given, and that result's path may itself be null.
        detectedImagePath = intent.getStringExtra(
            decodeCharString("", 38543 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern(),
        )
        // In silent mode face processing must succeed before approval starts; on failure approval
        // is skipped and an unsuccessful result follows.
        if (silent) processFace() else approve()
        // The image and the continue-button listener are set up only when the UI is shown;
        // otherwise the hidden layout needs neither.
        if (!showUi) return else showDetectedImage()
    }

    override fun safeOnDestroy() {
        super.safeOnDestroy()
        // clear() disposes every added subscription but keeps the container usable, unlike
        // dispose().
        disposables.clear()
    }
    /**
     * Read by onApproveComplete to choose between publishing immediately and showing the result
     * panel.
     */
    private var showUi: Boolean = false
    /**
     * When true, approve sends the repository's interview id with the approval request; when false
     * it sends null.
     */
    private var forceApproval: Boolean = false
    private var detectedImagePath: String? = null

    /**
     * A null path skips the image entirely. Decode problems are logged as a warning rather than
     * ending the screen, and the continue listener is attached in every case.
     */
    private fun showDetectedImage() {
        val path = detectedImagePath
        if (path != null) {
            try {
                // decodeFile returns null for an unreadable file instead of throwing, and
                // setImageBitmap(null) then leaves the view empty; the catch only covers
                // exceptions.
                val img = BitmapFactory.decodeFile(path)
                binding.detectedImage.setImageBitmap(img)
            } catch (e: Exception) {
                timber.log.Timber.w(
                    decodeString(
                        KeyEvent.keyCodeFromString("").toByte(),
                        -1929769081 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ((Process.getThreadPriority(0) + 20) shr 6).toShort(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 20,
                        KeyEvent.getModifierMetaStateMask().toByte() + 1219763269,
                    ).intern(),
                )
            }
        }
        // Attached even when no image was loaded. onApproveComplete makes the button visible only
        // on the failure path.
        binding.continueButton.setOnClickListener { approveClicked() }
    }

    /**
     * Always reports an unsuccessful result with no ids, matching the failure panel on which the
     * button appears.
     */
    private fun approveClicked() {
        binding.continueButton.preventDoubleClick()
        publishResult(false, null, null)
    }

    /**
     * Same outcome as the continue button: an unsuccessful result with no ids, then finish().
     */
    private fun onExitConfirmed() = publishResult(false, null, null)

    private fun processFace() {
        // The work runs on the io scheduler and its result is delivered on the main thread so the
        // view can be updated. Both outcomes go to onProcessFaceComplete, and the error's
        // Throwable is dropped without logging.
        val sub = repo
            .processFace(false)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onProcessFaceComplete(true) },
                { onProcessFaceComplete(false) },
            )
        disposables.add(sub)
    }

    /**
     * Visible beyond this class, unlike the other callbacks. A failure goes to onApproveComplete
     * with no ids, which either publishes or shows the failure panel; a success starts the
     * approval chain, so two network steps run in sequence.
     */
    internal fun onProcessFaceComplete(success: Boolean) {
        if (!success) {
            onApproveComplete(false, null, null)
            return
        }
        approve()
    }

    private fun approve() {
        // For example, with forceApproval false the request carries null even when the repository
        // holds an interview id.
        val interviewId: String? = if (forceApproval) repo.interviewId else null
        // For each approval response, flatMap fetches and stores the face template, and the result
        // selector pairs the response with that template. The template request always uses
        // repo.interviewId, regardless of forceApproval. An error from either step ends the chain
        // in onApproveError, so the failure path sees no partial result.
        val sub = repo
            .approve(interviewId)
            .flatMap(
                { customer: ResponseApproveCustomer ->
                    getAndSaveFaceTemplate(customer.customerId, repo.interviewId)
                },
                { customer: ResponseApproveCustomer, template: ResponseFaceTemplate -> Pair(customer, template) },
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                    this::onApproveDone,
                    this::onApproveError,
                )
        // Added so that a destroy during either network call disposes the chain before it can
        // touch the view.
        disposables.add(sub)
    }

    /**
     * The template is ignored here because the doOnNext in getAndSaveFaceTemplate already stored
     * it; isApproved can be false even when both calls succeed, which leads to the failure panel.
     */
    private fun onApproveDone(pair: Pair<ResponseApproveCustomer, ResponseFaceTemplate>) {
        val (approveResponse, _) = pair
        onApproveComplete(approveResponse.isApproved, approveResponse.customerId, repo.interviewId)
    }

    private fun onApproveError(e: Throwable) {
        // The error is logged with a message decoded at run time, then handled like a refused
        // approval.
        timber.log.Timber.e(
            e,
            decodeLogMessage(
                -827465428 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                (AndroidCharacter.getMirror('0').code - 48).toShort(),
                Color.argb(0, 0, 0, 0) - 4,
                TextUtils.indexOf("", '0', 0) - 2003696506,
            ).intern(),
        )
        onApproveComplete(false, null, null)
    }

    /**
     * individualId is used only for the stored FaceInfo, while the request uses interviewId; both
     * are passed through even when null. The doOnNext runs on the io thread before the selector in
     * approve pairs the values.
     */
    private fun getAndSaveFaceTemplate(individualId: String?, interviewId: String?): r_2<ResponseFaceTemplate> {
        // The request uses the default template type and origin, and passes null as the last
        // argument.
        val request = TemplateType.Companion.defaultType()
        val template = TemplateOrigin.Companion.defaultOrigin()
        return repo.getFaceTemplate(interviewId, request, template, null)
            .doOnNext { saveTemplate(individualId, it) }
    }

    private fun saveTemplate(individualId: String?, response: ResponseFaceTemplate) {
        // For example, a template response T fetched after approval of customer C is stored as
        // FaceInfo(T.templateId(), T.faceTemplate(), C.customerId).
        repo.addFace(FaceInfo(templateId = response.templateId(), faceTemplate = response.faceTemplate(), customerUUID = individualId))
    }

    /**
     * Every path that ends processing arrives here. Without UI it publishes at once with the given
     * values; with UI it shows a coloured panel and defers publishing to a button press or a
     * timer.
     */
    private fun onApproveComplete(success: Boolean, individualId: String?, interviewId: String?) {
        if (!showUi) {
            publishResult(success, individualId, interviewId)
            return
        }

        // Made visible for both outcomes; only the colour, icon and text differ.
        binding.resultContainer.visibility = View.VISIBLE
        binding.resultIcon.visibility = View.VISIBLE

        if (!success) {
            // The continue button appears only on failure, so the user must acknowledge the
            // refusal; success has no button and relies on the timer.
            binding.continueButton.visibility = View.VISIBLE
            binding.resultContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_BackgroundDark))
            binding.resultIcon.setImageResource(R.drawable.onboard_sdk_denied)
            binding.resultText.setText(R.string.onboard_sdk_approve_fail)
        } else {
            binding.resultContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_state_success))
            binding.resultIcon.setImageResource(R.drawable.onboard_sdk_check)
            binding.resultText.setText(R.string.onboard_sdk_approve_success)
        }

        // advance the result automatically after 1sec
        if (!success) return
        // The timer runs on the main thread and emits once. Because it sits in disposables,
        // destroying the activity within that second cancels it and nothing is published. On an
        // error from the timer, a failure with no ids is published instead.
        disposables.add(
            r_2.timer(1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { publishResult(true, individualId, interviewId) },
                    { publishResult(false, null, null) },
                ),
        )
    }

    /**
     * The result code is always SUCCESS; the outcome is carried by the successful flag and the
     * ids. The result is emitted before finish(), so a subscriber of the bus receives it while the
     * activity is still finishing.
     */
    private fun publishResult(successful: Boolean, individualId: String?, interviewId: String?) {
        customerBus.onNext(
                ApproveResult(ResultCode.SUCCESS, successful, individualId, interviewId),
            )
        finish()
    }

    /**
     * A getter with no backing field, so the shared instance and its bus are looked up again on
     * every publish.
     */
    private val customerBus get() = IncodeWelcome.getInstance().approveBus

    /**
     * Holds the launcher and three string decoders that share one algorithm but read separate key
     * and table sets: decodeString for extra keys and warnings here, decodeExtraName for the keys
     * written by start, and decodeLogMessage for log text.
     */
    companion object {
        /**
         * CIPHER_MASK is xored with each table entry and with the index and length keys before
         * they are used; CHAR_KEY and CHAR_MASK are xored together and applied to every value in
         * decodeCharString.
         */
        private const val CIPHER_MASK = 0x8c09094e0b97869L
        private const val CHAR_MASK = 0x7924f04176545a52L

        /**
         * INDEX_KEY, LENGTH_KEY and SEED_KEY are the keys for decodeString; its three tables
         * follow, and the byte table is chosen over the short table whenever it is non-null.
         */
        private const val CHAR_KEY = -2831019364384016066L
        private const val INDEX_KEY = -1816360715
        private const val LENGTH_KEY = -524715964
        private const val SEED_KEY = 1475517334
        /**
         * lookupNameBytes supplies the deltas from which lookupName builds reflective method
         * names.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val lookupNameBytes: ByteArray? = byteArrayOf()

        /**
         * The same roles for decodeExtraName; the first byte of extraNameBytes also drives the
         * arguments of extraLookupName.
         */
        private const val EXTRA_INDEX_KEY = 1209918314
        private const val EXTRA_LENGTH_KEY = -524715935
        private const val EXTRA_SEED_KEY = 1745854692
        private val extraEncodedBytes: ByteArray? = byteArrayOf()
        private val extraEncodedShorts: ShortArray? = null
        private val extraNameBytes: ByteArray? = byteArrayOf()

        /**
         * The same roles for decodeLogMessage, whose method names come from logLookupName over
         * logNameBytes.
         */
        private const val LOG_INDEX_KEY = -1747680494
        private const val LOG_LENGTH_KEY = -524715920
        private const val LOG_SEED_KEY = -773101698
        private val logEncodedBytes: ByteArray? = byteArrayOf()
        private val logEncodedShorts: ShortArray? = null
        private val logNameBytes: ByteArray? = byteArrayOf()

        /**
         * @param selfieScanResult the selfie scan whose cropped image path is passed on, if any
         */
        @JvmStatic
        fun start(context: Context, showUi: Boolean, silentFaceMatch: Boolean, forceApproval: Boolean, selfieScanResult: SelfieScanResult?) {
            // Each extra key comes from decodeExtraName with its own arguments and must equal the
            // key safeOnCreate decodes for the same value. If one side changes alone,
            // getBooleanExtra falls back to false and getStringExtra to null.
            val intent = Intent(context, ApproveActivity::class.java).apply {
                putExtra(
                    decodeExtraName(
                        2001283032 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (TextUtils.lastIndexOf("", '0') - 27).toByte(),
                        (-58 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toShort(),
                        -9 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1465607421 + TextUtils.getTrimmedLength(""),
                    ).intern(),
                    showUi,
                )
                // The silent face-match flag; safeOnCreate uses it to run processFace before
                // approval.
                putExtra(
                    decodeExtraName(
                        2001283032 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 36).toByte(),
                        (TextUtils.indexOf("", '0', 0, 0) - 31).toShort(),
                        -9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1465607432 - (Process.myTid() shr 22),
                    ).intern(),
                    silentFaceMatch,
                )
                // The force-approval flag; approve uses it to send the repository's interview id.
                putExtra(
                    decodeExtraName(
                        (KeyEvent.getMaxKeyCode() shr 16) + 2001283032,
                        (TextUtils.indexOf("", '0') - 94).toByte(),
                        (104 - ImageFormat.getBitsPerPixel(0)).toShort(),
                        Color.green(0) - 9,
                        1465607451 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ).intern(),
                    forceApproval,
                )
                // With no selfie result, no path extra is written and detectedImagePath stays
                // null, so no image is shown.
                if (selfieScanResult != null) {
                    putExtra(
                        decodeExtraName(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2001283032,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 15).toByte(),
                            (75 - TextUtils.getOffsetAfter("", 0)).toShort(),
                            TextUtils.lastIndexOf("", '0', 0) - 8,
                            TextUtils.indexOf("", "", 0) + 1465607470,
                        ).intern(),
                        selfieScanResult.croppedSelfieImgPath,
                    )
                }
            }
            // No intent flags are set, so the given context must be one the platform allows to
            // start an activity without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent)
        }

        /** Invokes the decoding method cached under [key], resolving it with [lookup] on first use. */
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // The cache is shared by every decoder and keyed only by the integer. Whichever lookup
            // lambda runs first for a key fixes the Method used by all later calls with that key,
            // even where other call sites pass a different lambda.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver means the resolved method must be static; an instance method
                // would make invoke throw NullPointerException.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause, for example the exception wrapped in an
                // InvocationTargetException, so callers see the original failure; throwables
                // without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /** Builds the name of a decoding method from [lookupNameBytes]. */
        private fun lookupName(start: Int, offset: Int, count: Int): String {
            // Produces count*4+1 bytes read as ISO-8859-1. The first byte comes from start; each
            // later byte is the running value minus the next table byte, truncated to a byte when
            // stored. For example, with count 0 the loop writes one byte and returns before
            // reading the table.
            val bytes = lookupNameBytes
            val last = count * 4
            var value = 122 - start
            var index = 4 - offset * 3
            val out = ByteArray(last + 1)
            var position = 0
            // The null-table branch only shifts the starting index and value.
            if (bytes == null) {
                index++
                value = -value + last
            }
            // Writing before the end check makes the output one byte longer than last, so position
            // reaches last exactly once.
            while (true) {
                out[position] = value.toByte()
                if (position == last) return String(out, Charsets.ISO_8859_1)
                position++
                val next = bytes!![index]
                index++
                value = -next + value
            }
        }

        /** Builds the name of a decoding method from [extraNameBytes]. */
        private fun extraLookupName(count: Int, base: Int, offset: Int): String {
            // Same scheme as lookupName but adding table bytes: it starts from base+67 and reads
            // from offset+5 on, because index advances before each read.
            val last = count * 4
            val bytes = extraNameBytes
            var index = offset + 4
            var value = base + 67
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) value += index
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) return String(out, Charsets.ISO_8859_1)
                position++
                value = bytes!![index] + value
            }
        }

        /** Builds the name of a decoding method from [logNameBytes]. */
        private fun logLookupName(start: Int, count: Int, offset: Int): String {
            // Produces count*3+1 bytes; index is incremented before each read, so the first read
            // is at 4-offset*4, and each byte is added to the running value.
            var value = 122 - start
            val size = count * 3 + 1
            val bytes = logNameBytes
            var index = 3 - offset * 4
            val out = ByteArray(size)
            var position = 0
            if (bytes == null) value = index + size
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) return String(out, Charsets.ISO_8859_1)
                value += bytes!![index]
                position = next
            }
        }

        /** Decodes an obfuscated string character by character. */
        private fun decodeCharString(encoded: String, key: Int): String {
            // Two passes over the input. The first turns each character into a long through a
            // cached method and xors it with the combined key; the second converts those values to
            // chars. The output length always equals the input length.
            val chars = encoded.toCharArray()
            val state = CharCipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop condition reads state.index, which only the cached method -693219838
            // changes, so the loop ends only because that call moves the index forward.
            while (state.index < chars.size) {
                val index = state.index
                val value = invokeCached(-889751658, chars[index].code, state, state) {
                    (CommonConfigBuilder.resolveClass(
                        ExpandableListView.getPackedPositionChild(0L) + 72,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        View.combineMeasuredStates(0, 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                } as Long
                values[index] = value xor (CHAR_KEY xor CHAR_MASK)
                invokeCached(-693219838, state, state) {
                    (CommonConfigBuilder.resolveClass(
                        KeyEvent.normalizeMetaState(0) + 87,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        955 - AudioTrack.getMinVolume().compareTo(0f),
                    ) as Class<*>).getMethod(lookupName(17, 0, 0), Any::class.java, Any::class.java)
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each value.
                decoded[index] = values[index].toInt().toChar()
                invokeCached(-693219838, state, state) {
                    (CommonConfigBuilder.resolveClass(
                        88 - ViewConfiguration.getScrollFriction().compareTo(0f),
                        View.resolveSize(0, 0).toChar(),
                        955 - KeyEvent.keyCodeFromString(""),
                    ) as Class<*>).getMethod(lookupName(17, 0, 0), Any::class.java, Any::class.java)
                }
            }
            return String(decoded)
        }

        /** Decodes an obfuscated string from [encodedBytes] or [encodedShorts]. */
        private fun decodeString(mask: Byte, offset: Int, shift: Short, encodedLength: Int, seed: Int): String {
            // Argument order differs from decodeExtraName and decodeLogMessage, so call sites must
            // pass mask, offset, shift, length, seed. The cached method maps encodedLength to a
            // character count, where -1 means the count is read from a table.
            val state = StringCipherState()
            val builder = StringBuilder()
            var count = invokeCached(-1293342587, encodedLength, LENGTH_KEY) {
                (CommonConfigBuilder.resolveClass(
                    39 - View.getDefaultSize(0, 0),
                    (17520 - View.MeasureSpec.getSize(0)).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 1993,
                ) as Class<*>).getMethod(lookupName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            // fromTable also adds one to the start index computed below, which moves every table
            // read one slot.
            val fromTable = count == -1
            if (fromTable) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = invokeCached(-987807742, bytes[index].toInt()) {
                            (CommonConfigBuilder.resolveClass(
                                79 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (11005 - View.combineMeasuredStates(0, 0)).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1579,
                            ) as Class<*>).getMethod(lookupName(0, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    bytes = decoded
                }
                // A byte-table count is truncated to -128..127 and a short-table count to
                // -32768..32767; the byte table is read at the index returned by the cached
                // method, the short table at offset plus the derived index key.
                count = if (bytes != null) {
                    val tableIndex = invokeCached(-1293342587, offset, INDEX_KEY) {
                        (CommonConfigBuilder.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 39,
                            (17520 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1993 - ExpandableListView.getPackedPositionType(0L),
                        ) as Class<*>).getMethod(lookupName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    ((encodedBytes!![tableIndex].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (INDEX_KEY.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding and returns an empty builder.
            if (count > 0) {
                // Reads go backwards from this index. For example, with count 3 the first
                // character comes from the cached call, and positions 1 and 2 read the entries at
                // this index and the one below it.
                state.index = offset + count - 2 + (INDEX_KEY.toLong() xor CIPHER_MASK).toInt() + (if (fromTable) 1 else 0)
                // The first character is appended to the builder returned by this call, the later
                // ones to builder itself, and only builder's contents are returned.
                val out = invokeCached(1823500468, state, seed, SEED_KEY, builder) {
                    (CommonConfigBuilder.resolveClass(
                        TypedValue.complexToFloat(0).compareTo(0f) + 32,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        Color.rgb(0, 0, 0) + 16779373,
                    ) as Class<*>).getMethod(
                        lookupName(51, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                } as StringBuilder
                out.append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor CIPHER_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes only records whether the byte table exists; each read below applies the
                // xor to the original table itself.
                val useBytes = bytes != null
                var position = 1
                while (true) {
                    state.position = position
                    if (state.position >= count) break
                    state.current = if (!useBytes) {
                        // Each character is the previous code plus ((entry + shift), truncated,
                        // xor mask), so entries are deltas. For example, previous code 100, entry
                        // 3, shift 0 and mask 1 give 100 + (3 xor 1) = 102. A negative mask
                        // sign-extends and flips the upper bits.
                        val value = (encodedShorts!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
                        (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Truncating to a byte wraps the delta into -128..127, so characters can
                        // also decrease.
                        val value = (encodedBytes!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
                        (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            return builder.toString()
        }

        /** Decodes an obfuscated intent extra name from [extraEncodedBytes] or [extraEncodedShorts]. */
        private fun decodeExtraName(seed: Int, mask: Byte, shift: Short, encodedLength: Int, offset: Int): String {
            val state = StringCipherState()
            val builder = StringBuilder()
            var count = invokeCached(-1293342587, encodedLength, EXTRA_LENGTH_KEY) {
                val type = CommonConfigBuilder.resolveClass(
                    39 - Gravity.getAbsoluteGravity(0, 0),
                    (17520 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 1993,
                ) as Class<*>
                // Used only on a cache miss: the first table byte gives the count (first-1), base
                // and offset for extraLookupName.
                val first = extraNameBytes!![0]
                val previous = (first - 1).toByte()
                type.getMethod(
                    extraLookupName(previous.toInt(), previous.toInt(), (-first).toByte().toInt()),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
            } as Int
            val fromTable = count == -1
            if (fromTable) {
                var bytes = extraEncodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = invokeCached(-987807742, bytes[index].toInt()) {
                            val type = CommonConfigBuilder.resolveClass(
                                79 - (ViewConfiguration.getTapTimeout() shr 16),
                                (11006 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                1579 - Color.alpha(0),
                            ) as Class<*>
                            val first = extraNameBytes!![0]
                            val previous = (first - 1).toByte()
                            type.getMethod(
                                extraLookupName(
                                    previous.toInt(),
                                    (previous.toInt() or 0x37).toByte().toInt(),
                                    (-first).toByte().toInt(),
                                ),
                                Int::class.javaPrimitiveType,
                            )
                        } as Byte
                    }
                    bytes = decoded
                }
                count = if (bytes != null) {
                    val tableIndex = invokeCached(-1293342587, offset, EXTRA_INDEX_KEY) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.blue(0) + 39,
                            (17520 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1993 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ) as Class<*>
                        val first = extraNameBytes!![0]
                        val previous = (first - 1).toByte()
                        type.getMethod(
                            extraLookupName(previous.toInt(), previous.toInt(), (-first).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    } as Int
                    ((extraEncodedBytes!![tableIndex].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (EXTRA_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    ((extraEncodedShorts!![offset + (EXTRA_INDEX_KEY.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
                        .toInt().toShort() + (EXTRA_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                state.index = offset + count - 2 + (EXTRA_INDEX_KEY.toLong() xor CIPHER_MASK).toInt() + (if (fromTable) 1 else 0)
                val out = invokeCached(1823500468, state, seed, EXTRA_SEED_KEY, builder) {
                    val type = CommonConfigBuilder.resolveClass(
                        32 - TextUtils.getOffsetBefore("", 0),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        Drawable.resolveOpacity(0, 0) + 2157,
                    ) as Class<*>
                    // The base comes from the table size instead of the first byte.
                    val nameBytes = extraNameBytes!!
                    val first = nameBytes[0]
                    type.getMethod(
                        extraLookupName((first - 1).toByte().toInt(), nameBytes.size.toByte().toInt(), (-first).toByte().toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                } as StringBuilder
                out.append(state.current)
                state.previous = state.current
                var bytes = extraEncodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor CIPHER_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                var position = 1
                while (true) {
                    state.position = position
                    if (state.position >= count) break
                    state.current = if (!useBytes) {
                        val value = (extraEncodedShorts!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
                        (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (extraEncodedBytes!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
                        (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            return builder.toString()
        }

        /** Decodes an obfuscated log message from [logEncodedBytes] or [logEncodedShorts]. */
        private fun decodeLogMessage(seed: Int, mask: Byte, shift: Short, encodedLength: Int, offset: Int): String {
            val state = StringCipherState()
            val builder = StringBuilder()
            var count = invokeCached(-1293342587, encodedLength, LOG_LENGTH_KEY) {
                (CommonConfigBuilder.resolveClass(
                    TextUtils.getOffsetBefore("", 0) + 39,
                    (17520 - View.getDefaultSize(0, 0)).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 1993,
                ) as Class<*>).getMethod(logLookupName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            val fromTable = count == -1
            if (fromTable) {
                var bytes = logEncodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = invokeCached(-987807742, bytes[index].toInt()) {
                            (CommonConfigBuilder.resolveClass(
                                78 - TextUtils.indexOf("", '0', 0),
                                (ExpandableListView.getPackedPositionType(0L) + 11005).toChar(),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1579,
                            ) as Class<*>).getMethod(logLookupName(0, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    bytes = decoded
                }
                count = if (bytes != null) {
                    val tableIndex = invokeCached(-1293342587, offset, LOG_INDEX_KEY) {
                        (CommonConfigBuilder.resolveClass(
                            38 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 17519).toChar(),
                            1993 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ) as Class<*>).getMethod(logLookupName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    ((logEncodedBytes!![tableIndex].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (LOG_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    ((logEncodedShorts!![offset + (LOG_INDEX_KEY.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
                        .toInt().toShort() + (LOG_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                state.index = offset + count - 2 + (LOG_INDEX_KEY.toLong() xor CIPHER_MASK).toInt() + (if (fromTable) 1 else 0)
                val out = invokeCached(1823500468, state, seed, LOG_SEED_KEY, builder) {
                    (CommonConfigBuilder.resolveClass(
                        Color.blue(0) + 32,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        2157 - Color.red(0),
                    ) as Class<*>).getMethod(
                        logLookupName(51, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                } as StringBuilder
                out.append(state.current)
                state.previous = state.current
                var bytes = logEncodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor CIPHER_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                var position = 1
                while (true) {
                    state.position = position
                    if (state.position >= count) break
                    // The branch order is swapped compared with the other decoders, but the
                    // condition is inverted as well, so the byte table is still preferred when
                    // present.
                    state.current = if (useBytes) {
                        val value = (logEncodedBytes!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
                        (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (logEncodedShorts!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
                        (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            return builder.toString()
        }
    }
}
