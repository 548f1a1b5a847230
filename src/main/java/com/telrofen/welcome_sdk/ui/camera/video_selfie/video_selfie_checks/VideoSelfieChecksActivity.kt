/*
 * Shows a scrolling list of icon-and-text rows chosen from five boolean Intent extras, then
 * reports a yes/no outcome on the SDK's videoSelfiePermissionChecksBus and closes. The companion's
 * start writes the five flags under keys built at runtime by decodeWithShift, and buildChecks
 * reads them back under keys built by decodeWithKeys. A flag is seen as true only when both sides
 * produce the same key string, otherwise getBooleanExtra falls back to false. Both decoders look
 * up helper methods by reflection once, keep them in CommonConfigBuilder.methodCache under fixed
 * int ids, and reuse them on later calls.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftDecodeState
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.Method

/**
 * Screen listing what the upcoming recording will ask for: the action view reports true and a
 * confirmed back-press exit reports false, both through finishWithResult.
 */
class VideoSelfieChecksActivity : BaseActivity() {
    /**
     * Set in safeOnCreate before any view access, so nothing may touch it before that hook runs.
     */
    private lateinit var binding: OnboardSdkVideoSelfieChecksBinding

    override fun getScreenName(): ScreenName = ScreenName.VIDEO_SELFIE

    override fun getModule(): Modules = Modules.VIDEO_ONBOARDING

    /**
     * Inflates the layout, fills the list once from buildChecks and wires the action view; the
     * list has no later refresh, so changed extras only show up in a new instance.
     */
    public override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkVideoSelfieChecksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val checksAdapter = VideoSelfieChecksAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoSelfieChecksActivity)
            adapter = checksAdapter
        }
        // The adapter receives the whole list in one call, and row order on screen follows the
        // order buildChecks appends in.
        checksAdapter.addItems(
            buildChecks()
        )

        // Continuing counts as acceptance, so the bus receives true before the screen finishes.
        binding.actionView.setOnClickListener {
            finishWithResult(true)
        }
    }

    /**
     * Reads the five flags and turns them into rows, with the permission row unconditional and the
     * others gated. With no extras at all, every flag defaults to false and the list holds only
     * the permission row.
     */
    private fun buildChecks(): List<VideoSelfieIntroCheck> {
        // The key comes from decodeWithKeys and is interned, and it has to equal the key start
        // wrote for this flag; if it does not, this read returns the false default instead of
        // failing.
        val isSelfieScanEnabled = intent.getBooleanExtra(
            decodeWithKeys(
                "",
                Process.myTid() shr 22,
                (Process.myTid() shr 22).toChar(),
                "",
                ""
            ).intern(),
            false
        )
        val isIdScanEnabled = intent.getBooleanExtra(
            decodeWithKeys(
                "",
                KeyEvent.normalizeMetaState(0),
                (Process.getGidForName("") + 60426).toChar(),
                "",
                ""
            ).intern(),
            false
        )
        val maxVolume = AudioTrack.getMaxVolume()
        val isRandomQuestionsEnabled = intent.getBooleanExtra(
            decodeWithKeys(
                "",
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 691263617,
                (TextUtils.getCapsMode("", 0, 0) + 54138).toChar(),
                "",
                ""
            ).intern(),
            false
        )
        val isVoiceConsentEnabled = intent.getBooleanExtra(
            decodeWithKeys(
                "",
                ViewConfiguration.getEdgeSlop() shr 16,
                TextUtils.indexOf("", "", 0).toChar(),
                "",
                ""
            ).intern(),
            false
        )
        // Only gates the two spoken rows below; it has no effect on the ID or selfie rows.
        val isAudioDisabled = intent.getBooleanExtra(
            decodeWithKeys(
                "",
                -1 - TextUtils.indexOf("", '0', 0, 0),
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                "",
                ""
            ).intern(),
            false
        )
        // Example: ID scan off, selfie on, random questions on, audio disabled gives two rows,
        // permission then selfie, because the questions row is dropped by the audio check.
        val checks = mutableListOf<VideoSelfieIntroCheck>()
        checks.add(
            VideoSelfieIntroCheck(
                icon = R.drawable.onboard_sdk_ic_user_permission_checkmark,
                text = R.string.onboard_sdk_video_selfie_check_recording_permission
            )
        )
        // A single ID flag adds two rows, front before back.
        if (isIdScanEnabled) {
            checks.add(
                VideoSelfieIntroCheck(
                    icon = R.drawable.onboard_sdk_ic_front_id,
                    text = R.string.onboard_sdk_video_selfie_check_front_id_scan
                )
            )
            checks.add(
                VideoSelfieIntroCheck(
                    icon = R.drawable.onboard_sdk_ic_back_id,
                    text = R.string.onboard_sdk_video_selfie_check_back_id_scan
                )
            )
        }
        if (isSelfieScanEnabled) {
            checks.add(
                VideoSelfieIntroCheck(
                    icon = R.drawable.onboard_sdk_ic_selfie_scan,
                    text = R.string.onboard_sdk_video_selfie_check_selfie_scan
                )
            )
        }
        // Both questions and voice consent need audio, so each is added only when its own flag is
        // true and audio is not disabled.
        if (isRandomQuestionsEnabled) {
            if (!isAudioDisabled) {
                checks.add(
                    VideoSelfieIntroCheck(
                        icon = R.drawable.onboard_sdk_ic_questions,
                        text = R.string.onboard_sdk_video_selfie_check_random_questions
                    )
                )
            }
        }
        if (isVoiceConsentEnabled) {
            if (!isAudioDisabled) {
                checks.add(
                    VideoSelfieIntroCheck(
                        icon = R.drawable.onboard_sdk_ic_message,
                        text = R.string.onboard_sdk_video_selfie_check_voice_consent
                    )
                )
            }
        }

        // The list has at least one entry and at most six, reached with every feature flag true
        // and audio not disabled.
        return checks
    }

    /**
     * The result is pushed to the bus before finish(), so whatever listens on it sees the outcome
     * while this activity is still finishing.
     */
    private fun finishWithResult(result: Boolean) {
        IncodeWelcome.getInstance()
            .videoSelfiePermissionChecksBus
            .onNext(result)
        finish()
    }

    /**
     * Signature matches a dialog click listener so it can be passed as a method reference; both
     * arguments are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onExitConfirmed(
        dialog: DialogInterface,
        which: Int
    ) {
        finishWithResult(false)
    }

    /**
     * Back does not close the screen directly; handleExit receives onExitConfirmed, and only when
     * that callback runs is false reported and the screen finished.
     */
    override fun onBackPressed() {
        handleExit(this::onExitConfirmed)
    }

    companion object {
        /**
         * The first three constants are each XORed with KEY_MASK in the last step of
         * decodeWithKeys, and SHIFT_KEY is the second argument to the reflective helper in
         * decodeWithShift.
         */
        private const val XOR_KEY_LONG = -6347918340708178871L
        private const val XOR_KEY_INT = -555293623
        private const val XOR_KEY_CHAR = '\u1f5c'
        private const val KEY_MASK = -0x5818561921191bb7L
        private const val SHIFT_KEY = -778713799

        /**
         * Read by resolverMethodName and helperMethodName, but only once a call asks for more than
         * one byte.
         */
        private val RESOLVER_NAME_BYTES = byteArrayOf()
        private val HELPER_NAME_BYTES = byteArrayOf()

        /**
         * Entry point for callers: packs the five flags into an Intent extra each and launches the
         * screen from the given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            isIdScanEnabled: Boolean,
            isSelfieScanEnabled: Boolean,
            randomQuestionsEnabled: Boolean,
            isVoiceConsentEnabled: Boolean,
            isAudioDisabled: Boolean
        ) {
            val intent = Intent(context, VideoSelfieChecksActivity::class.java)
            val minVolume = AudioTrack.getMinVolume()
            // The signum term depends on the minimum volume: with a minimum of 0.0f it adds 0, so
            // the rotation argument is 12.
            intent.putExtra(
                decodeWithShift(
                    true,
                    12 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    MotionEvent.axisFromString("") + 19,
                    195 - TextUtils.lastIndexOf("", '0', 0),
                    ""
                ).intern(),
                isIdScanEnabled
            )
            // Only the sign of this value is used, mapped to 1, 0 or -1 and subtracted from 197
            // for the offset argument.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            intent.putExtra(
                decodeWithShift(
                    false,
                    TextUtils.getCapsMode("", 0, 0) + 4,
                    TextUtils.lastIndexOf("", '0') + 23,
                    197 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    ""
                ).intern(),
                isSelfieScanEnabled
            )
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            intent.putExtra(
                decodeWithShift(
                    false,
                    TextUtils.lastIndexOf("", '0') + 21,
                    26 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                    TextUtils.getTrimmedLength("") + 201,
                    ""
                ).intern(),
                randomQuestionsEnabled
            )
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            intent.putExtra(
                decodeWithShift(
                    true,
                    (ViewConfiguration.getTouchSlop() shr 8) + 7,
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 23,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 199,
                    ""
                ).intern(),
                isVoiceConsentEnabled
            )
            val scrollFriction = ViewConfiguration.getScrollFriction()
            intent.putExtra(
                decodeWithShift(
                    true,
                    5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    20 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    198 - Color.green(0),
                    ""
                ).intern(),
                isAudioDisabled
            )
            // Nothing is returned; the outcome arrives later on videoSelfiePermissionChecksBus
            // when the started screen calls finishWithResult.
            context.startActivity(intent)
        }

        // Builds a method name from the resolver byte table
        private fun resolverMethodName(start: Int, seed: Int, size: Int): String {
            // Returns a string of 1 - size * 2 bytes, so every call here, which passes size 0,
            // gets exactly one byte.
            var value = seed + 112
            val length = size * 2
            var source = start * 3 + 4
            // With size 0 the array has one slot and last is 0, so the loop writes bytes[0] = seed
            // + 112 and returns before reading the table; seed 1 gives byte 113.
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus the next table delta, so the table
                // holds differences, not the bytes themselves.
                value += RESOLVER_NAME_BYTES[source]
                source++
            }
        }

        // Builds a method name from the helper byte table
        private fun helperMethodName(start: Int, seed: Int, size: Int): String {
            // Same scheme as resolverMethodName but with its own table, first value 101 - seed * 3
            // and length 1 - size * 4.
            var source = 3 - start * 2
            val length = size * 4
            var value = 101 - seed * 3
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            // With size 0 only bytes[0] is written and returned; seed 1 gives 98 and seed 0 gives
            // 101, so the two call sites ask for different names.
            var position = 0
            while (true) {
                source++
                bytes[position] = value.toByte()
                val next = position + 1
                // The check comes before the table read, so the final byte never pulls another
                // delta.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += HELPER_NAME_BYTES[source]
                position = next
            }
        }

        // Decodes a string by mixing its characters with two rolling keys through reflectively resolved helpers
        private fun decodeWithKeys(
            secondKey: String,
            secondKeyOffset: Int,
            firstKeyMask: Char,
            firstKey: String,
            encoded: String
        ): String {
            // Works on copies of both keys so the caller's strings stay unchanged while the key
            // arrays are rewritten during the loop.
            val encodedChars = encoded.toCharArray()
            val firstKeyChars = firstKey.toCharArray()
            val secondKeyChars = secondKey.toCharArray()
            val state = KeyedDecodeState()
            val firstKeyCopy = CharArray(firstKeyChars.size)
            val secondKeyCopy = CharArray(secondKeyChars.size)
            System.arraycopy(firstKeyChars, 0, firstKeyCopy, 0, firstKeyChars.size)
            System.arraycopy(secondKeyChars, 0, secondKeyCopy, 0, secondKeyChars.size)
            // Only the first character of the first key and the third of the second key are
            // perturbed, by XOR with the mask and by adding the offset.
            firstKeyCopy[0] = (firstKeyCopy[0].code xor firstKeyMask.code).toChar()
            secondKeyCopy[2] = (secondKeyCopy[2].code + secondKeyOffset).toChar()
            val decoded = CharArray(encodedChars.size)
            state.index = 0
            // One output character per input character; the loop writes state.index itself at the
            // end of each pass, so it runs exactly encoded.length times.
            while (state.index < encodedChars.size) {
                // Both index helpers take only the state object, so the positions used in each
                // pass come from whatever the state holds after the previous pass.
                val firstIndex = try {
                    // Looked up in the cache first; only on a miss is the class resolved, the
                    // method fetched and stored under the same id, so later passes and calls skip
                    // reflection.
                    var indexMethod = CommonConfigBuilder.methodCache.get(-741942535)
                    if (indexMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val resolved = CommonConfigBuilder.resolveClass(
                            -16777171 - Color.rgb(0, 0, 0),
                            (4878 - Color.green(0)).toChar(),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3303
                        ) as Class<*>
                        indexMethod = resolved.getMethod(resolverMethodName(0, 1, 0), Any::class.java)
                        CommonConfigBuilder.methodCache.put(-741942535, indexMethod)
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception, so the cause is rethrown when
                    // present to surface the helper's own exception rather than the wrapper.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var indexMethod = CommonConfigBuilder.methodCache.get(-926250207)
                    if (indexMethod == null) {
                        val resolved = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 79,
                            (12796 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            876 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        indexMethod = resolved.getMethod(resolverMethodName(0, 0, 0), Any::class.java)
                        CommonConfigBuilder.methodCache.put(-926250207, indexMethod)
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first key copy is indexed by state.index % 4 here, so this factor cycles
                // through its first four entries as the position advances.
                val mix = firstKeyCopy[state.index % 4].code * 32718
                val keyChar = secondKeyCopy[firstIndex]
                try {
                    var mixMethod = CommonConfigBuilder.methodCache.get(-1287371856)
                    if (mixMethod == null) {
                        val resolved = CommonConfigBuilder.resolveClass(
                            77 - View.resolveSize(0, 0),
                            (Process.myTid() shr 22).toChar(),
                            3799 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        mixMethod = resolved.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(-1287371856, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, mix, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second reflective call gets the product and the key character and returns
                // the replacement character for the second key.
                val product = firstKeyCopy[secondIndex].code * 32718
                val nextKeyChar = secondKeyCopy[firstIndex]
                val nextChar = try {
                    var charMethod = CommonConfigBuilder.methodCache.get(-1881309358)
                    if (charMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val resolved = CommonConfigBuilder.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 38,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            3468 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        charMethod = resolved.getMethod(
                            resolverMethodName(0, 5, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(-1881309358, charMethod)
                    }
                    (charMethod as Method).invoke(null, product, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both key copies are rewritten at secondIndex every pass, so each output
                // character depends on all earlier passes, and decoding has to run from the first
                // character.
                secondKeyCopy[secondIndex] = nextChar
                firstKeyCopy[secondIndex] = state.current
                val current = firstKeyCopy[secondIndex]
                val position = state.index
                // The three constant terms do not change between passes and fold into one fixed
                // value XORed into each character; only the low 16 bits survive the final
                // toInt().toChar().
                decoded[position] = ((current.code xor encodedChars[position].code).toLong() xor
                        (XOR_KEY_LONG xor KEY_MASK) xor
                        (XOR_KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (XOR_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advances from the saved position rather than the live state, so the index helper
                // calls above cannot move the loop forward or back.
                state.index = position + 1
            }
            // The result has the same length as the encoded input.
            return String(decoded)
        }

        // Decodes a string by shifting each character, then rotating and optionally reversing the result
        private fun decodeWithShift(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String
        ): String {
            // Decodes in three stages: per-character offset and helper transform, a left rotation
            // by rotation places, then an optional reversal.
            val encodedChars = encoded.toCharArray()
            val state = ShiftDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // Unlike the other loop, this body never writes state.index itself; the pass moves on
            // only through the reflective helper called with the state.
            while (state.index < length) {
                val position = state.index
                state.current = encodedChars[position]
                // The encoded character is shifted by offset first, and that shifted value with
                // SHIFT_KEY goes to the helper, whose return replaces it.
                decoded[position] = (offset + state.current.code).toChar()
                val shiftedChar = decoded[position]
                // Cached under its own id; on a miss the resolved method takes two ints and
                // returns a Char, matching how the result is cast.
                decoded[position] = try {
                    var shiftMethod = CommonConfigBuilder.methodCache.get(597457832)
                    if (shiftMethod == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val typeId = 46 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                        val typeKey = (9460 - KeyEvent.keyCodeFromString("")).toChar()
                        val actionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
                        val resolved = CommonConfigBuilder.resolveClass(
                            typeId,
                            typeKey,
                            2398 - (if (actionKeyTimeoutAgain < 0L) -1 else if (actionKeyTimeoutAgain == 0L) 0 else 1)
                        ) as Class<*>
                        shiftMethod = resolved.getMethod(
                            helperMethodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(597457832, shiftMethod)
                    }
                    (shiftMethod as Method).invoke(null, shiftedChar.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Called with the state as both arguments; the returned value is discarded, so its
                // effect has to come through the state.
                try {
                    var advanceMethod = CommonConfigBuilder.methodCache.get(182075930)
                    if (advanceMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val resolved = CommonConfigBuilder.resolveClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 47,
                            View.resolveSize(0, 0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 2532
                        ) as Class<*>
                        advanceMethod = resolved.getMethod(helperMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(182075930, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation left: with length 5 and rotation 2, "abcde" becomes "cdeab", since the
            // first two characters move to the end and the rest move to the front.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // Works from a copy because source and destination would overlap in the same
                // array.
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the order of these two
            // steps changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // This loop also depends on the advance helper to step state.index, and shares
                // cache id 182075930 with the first loop, so whichever resolves first fills the
                // entry for both.
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = decoded[length - position - 1]
                    try {
                        var advanceMethod = CommonConfigBuilder.methodCache.get(182075930)
                        if (advanceMethod == null) {
                            val resolved = CommonConfigBuilder.resolveClass(
                                (Process.myTid() shr 22) + 48,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2532
                            ) as Class<*>
                            advanceMethod = resolved.getMethod(helperMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache.put(182075930, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces the decoded one so the return below covers both
                // paths.
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
