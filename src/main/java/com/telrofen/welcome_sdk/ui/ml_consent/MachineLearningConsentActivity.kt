/*
 * Runs a machine-learning consent screen. The companion's start helper launches the activity with
 * a ConsentType extra. On creation the activity inflates its view binding, injects its presenter
 * through a Dagger component, and asks the presenter for consent text for that type in a chosen
 * language. The presenter answers through showConsent and closeScreen. The continue button sends
 * the checkbox state back to the presenter, and back press routes through handleExit to report a
 * USER_CANCELLED result. Intent keys and request arguments come from the companion's decoders,
 * which work character by character and call helper methods looked up at runtime.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyStreamState
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent.ConsentType
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import java.util.Locale
import javax.inject.Inject

/**
 * Activity side of the MachineLearningConsentContract: it renders what the presenter supplies and
 * forwards user actions to it, keeping no consent state of its own.
 */
class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {

    /**
     * Holds the launch helper and three independent string decoders; each decoder reads its own
     * fixed tables and constants below.
     */
    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val stringTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the per-character helper in decodeString,
         * together with the position and the caller's key.
         */
        private val stringKey = -5074479904061601250L

        private val extraKeyNameBytes: ByteArray? = byteArrayOf()
        private val extraKeyTable: CharArray? = charArrayOf()
        /**
         * Turned by a helper into the integer key that decodeExtraKey subtracts from every output
         * character.
         */
        private val extraKeyTableSeed = 1317680306
        /**
         * decodeExtraKey tests extraKeyFromBytes before this flag, so the byte path takes
         * precedence over the char path, which takes precedence over the int-array path.
         */
        private val extraKeyFromChars = true
        private val extraKeyFromBytes = true

        private val startKeyNameBytes: ByteArray? = byteArrayOf()
        /**
         * These three constants are each XORed with the stream mask in decodeStartKey; only their
         * low 16 bits affect the result, because the final value is narrowed to a Char.
         */
        private val startKeyLong = -6347918340708178871L
        private val startKeyInt = -555293623
        private val startKeyChar = '\uf9d6'

        /**
         * Launches the activity with the consent type stored as a Serializable extra, under the
         * key produced by decodeStartKey. The shift argument is the CPU-time comparison minus 1: a
         * positive elapsed CPU time makes compareTo return 1, so the shift is 0.
         */
        @JvmStatic
        fun start(context: Context, type: ConsentType) {
            context.startActivity(
                Intent(context, MachineLearningConsentActivity::class.java).apply {
                    putExtra(
                        decodeStartKey(
                            "\u0000\u0000\u0000\u0000",
                            Process.getElapsedCpuTime().compareTo(0L) - 1,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 49727).toChar(),
                            "",
                            ""
                        ).intern(),
                        type
                    )
                }
            )
        }

        /**
         * NaN fails both comparisons and therefore yields -1, as it does in the Double overload.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Helper methods used by the string decoders are resolved reflectively and cached by id.
        private fun invokeCached(id: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // The lookup lambda runs only the first time an id is seen; later calls reuse the
            // cached Method. Call sites that share an id, such as -889968282, share one cache
            // entry.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                // A null receiver means every cached helper is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the wrapped cause, so a helper's own exception reaches the caller
                // instead of the reflection wrapper; exceptions without a cause propagate as they
                // are.
                throw e.cause ?: e
            }
        }

        /**
         * Builds length * 4 + 1 bytes. The first byte is start + 97, and each later byte is the
         * running value minus the next source byte, starting at 4 - offset * 3. With length 0 only
         * the seed byte is written, and the source array is never read.
         */
        private fun decodeMethodName(offset: Int, length: Int, start: Int): String {
            val source = methodNameBytes
            var position = 4 - offset * 3
            var value = start + 97
            val last = length * 4
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position - last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes were written.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= source!![position].toInt()
                position++
            }
        }

        /**
         * Decodes length characters starting at stringTable[offset] in two passes. The first pass
         * expands each table char to a Long through one helper, then mixes that value with the
         * position, stringKey and key through a second helper. The second pass narrows the stored
         * values to chars.
         */
        private fun decodeString(key: Char, offset: Int, length: Int): String {
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            val intType = Int::class.javaPrimitiveType
            val longType = Long::class.javaPrimitiveType
            cursor.position = 0
            // The loop never increments cursor.position itself; progress depends on the helper
            // called with the cursor at the end of each iteration.
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = stringTable[offset + index]
                val expanded = invokeCached(276083759, encoded.code) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    (CommonConfigBuilder.resolveClass(
                        48 - View.MeasureSpec.getSize(0),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        2533 - zoomControlsTimeout.compareTo(0L)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), intType)
                } as Long
                decoded[index] = invokeCached(-408333954, expanded, cursor.position.toLong(), stringKey, key.code) {
                    (CommonConfigBuilder.resolveClass(
                        49 - KeyEvent.getModifierMetaStateMask().toByte(),
                        signOf(AudioTrack.getMinVolume()).toChar(),
                        View.combineMeasuredStates(0, 0) + 3217
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 2), longType, longType, longType, intType)
                } as Long
                invokeCached(-889968282, cursor, cursor) {
                    (CommonConfigBuilder.resolveClass(
                        40 - signOf(AudioTrack.getMaxVolume()),
                        (17520 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1993
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[index] = decoded[index].toInt().toChar()
                invokeCached(-889968282, cursor, cursor) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    (CommonConfigBuilder.resolveClass(
                        40 - currentThreadTimeMillis.compareTo(-1L),
                        (17520 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        1993 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        /**
         * Works like decodeMethodName, but the output size is 1 - offset * 3. With offset 0
         * exactly one byte, base + 119, is produced, and the source is not read.
         */
        private fun decodeExtraKeyMethodName(offset: Int, start: Int, base: Int): String {
            val source = extraKeyNameBytes
            var position = start * 4 + 4
            var value = base + 119
            val scaled = offset * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value -= position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value -= source!![position].toInt()
                position++
                index++
            }
        }

        /**
         * Produces a string from one of three inputs: the bytes of encodedBytes, the chars of
         * text, or codes. Each input element indexes a substitution table, and the seed-derived
         * key is subtracted from the result. Output is written in reverse order: result[i] comes
         * from input element length - 1 - i.
         */
        private fun decodeExtraKey(text: String?, codes: IntArray?, encodedBytes: String?, offset: Int): String {
            val bytes = encodedBytes?.toByteArray(charset(""))
            val chars = text?.toCharArray()
            val state = CharDecodeState()
            var table = extraKeyTable
            val intType = Int::class.javaPrimitiveType
            // Every table entry is remapped through a helper before lookup, so the table as
            // declared is never indexed directly.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(74796453, table[i].code) {
                        (CommonConfigBuilder.resolveClass(
                            KeyEvent.keyCodeFromString("") + 41,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3611
                        ) as Class<*>).getMethod(decodeExtraKeyMethodName(0, 0, 1), intType)
                    } as Char
                }
                table = mapped
            }
            val key = invokeCached(1504177578, extraKeyTableSeed) {
                (CommonConfigBuilder.resolveClass(
                    KeyEvent.normalizeMetaState(0) + 67,
                    (Process.myTid() shr 22).toChar(),
                    1926 - (KeyEvent.getMaxKeyCode() shr 16)
                ) as Class<*>).getMethod(decodeExtraKeyMethodName(0, 0, 0), intType)
            } as Int
            if (extraKeyFromBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val index = state.index
                    // Bytes are signed, so the offset is added to move them into the table's index
                    // range. With an offset of 127, a byte of -5 reads table[122].
                    result[index] = (table!![bytes[state.length - 1 - index] + offset].code - key).toChar()
                    // As in decodeString, state.index is advanced only by this helper call.
                    invokeCached(-1362111163, state, state) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        (CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0') + 35,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            2646 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>).getMethod(decodeExtraKeyMethodName(0, 0, 2), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            if (extraKeyFromChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val index = state.index
                    // In the char path the offset is subtracted, unlike the byte path, because
                    // char codes are never negative.
                    result[index] = (table!![chars[state.length - 1 - index].code - offset].code - key).toChar()
                    invokeCached(-1362111163, state, state) {
                        (CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2646 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>).getMethod(decodeExtraKeyMethodName(0, 0, 2), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val index = state.index
                result[index] = (table!![codes[state.length - 1 - index] - offset].code - key).toChar()
                // Only this int-array path advances its own index; the other two paths rely on the
                // helper to do it.
                state.index = index + 1
            }
            return String(result)
        }

        /**
         * Index starts at -1 and is pre-incremented, and position is bumped before each read, so
         * the first source byte read is at 4 - offset * 3. With length 0 the single output byte is
         * base + 112.
         */
        private fun decodeStartMethodName(offset: Int, base: Int, length: Int): String {
            val source = startKeyNameBytes
            var position = 3 - offset * 3
            val last = length * 4
            var value = base + 112
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = last - value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value -= source!![position].toInt()
            }
        }

        /**
         * Runs a keyed stream over text. Seed chars form a four-slot key array, and stream chars
         * form a mutable table. Per character, helpers choose two table slots, update the shared
         * state and rewrite one slot. The new key char is then XORed with the input char and the
         * masked constants. Seed and stream must be non-null, and the seed needs enough chars for
         * index % 4.
         */
        private fun decodeStartKey(stream: String?, shift: Int, mask: Char, seed: String?, text: String?): String {
            val textChars = text?.toCharArray()
            val seedChars = seed?.toCharArray()
            val streamChars = stream?.toCharArray()
            val state = KeyStreamState()
            val keys = seedChars!!.copyOf()
            val table = streamChars!!.copyOf()
            // The key and table are copies, so perturbing slot 0 with the mask and slot 2 with the
            // shift leaves the source arrays untouched.
            keys[0] = (keys[0].code xor mask.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val result = CharArray(textChars!!.size)
            val intType = Int::class.javaPrimitiveType
            val streamMask = 0xa7e7a9e6dee6e449uL.toLong()
            state.index = 0
            while (state.index < result.size) {
                val first = invokeCached(-741942535, state) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    (CommonConfigBuilder.resolveClass(
                        45 - View.resolveSizeAndState(0, 0, 0),
                        (zoomControlsTimeout.compareTo(0L) + 4877).toChar(),
                        3305 - signOf(ViewConfiguration.getScrollFriction())
                    ) as Class<*>).getMethod(decodeStartMethodName(0, 1, 0), Any::class.java)
                } as Int
                val second = invokeCached(-926250207, state) {
                    (CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.getMode(0) + 79,
                        (12796 - View.MeasureSpec.getSize(0)).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 876
                    ) as Class<*>).getMethod(decodeStartMethodName(0, 0, 0), Any::class.java)
                } as Int
                invokeCached(-1287371856, state, keys[state.index % 4].code * 32718, table[first].code) {
                    (CommonConfigBuilder.resolveClass(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 77,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        Color.blue(0) + 3799
                    ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                }
                table[second] = invokeCached(-1881309358, keys[second].code * 32718, table[first].code) {
                    (CommonConfigBuilder.resolveClass(
                        37 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        3468 - (Process.myPid() shr 22)
                    ) as Class<*>).getMethod(decodeStartMethodName(0, 5, 0), intType, intType)
                } as Char
                // The state value written by the previous helper becomes the new key for slot
                // second, and the same value is fed into this character's output.
                keys[second] = state.value
                val streamed = keys[second]
                val index = state.index
                // Each constant is XORed with streamMask before narrowing. The Int term is cut to
                // 32 bits and the Char term to 16 bits, and the final toInt().toChar() keeps 16
                // bits of the combined XOR.
                result[index] = (streamed.code.toLong()
                        xor textChars[index].code.toLong()
                        xor (startKeyLong xor streamMask)
                        xor (startKeyInt.toLong() xor streamMask).toInt().toLong()
                        xor (startKeyChar.code.toLong() xor streamMask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            return String(result)
        }
    }

    /**
     * Assigned by Dagger in safeOnCreate; any use before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    /**
     * Evaluated once, on first access in safeOnCreate. A missing extra falls back to
     * ConsentType.US, while an extra of another type fails the cast with ClassCastException.
     */
    private val consentType: ConsentType by lazy {
        val extra = intent.getSerializableExtra(
            decodeExtraKey(null, null, "", Gravity.getAbsoluteGravity(0, 0) + 127).intern()
        )
        (extra ?: ConsentType.US) as ConsentType
    }

    /**
     * Must be inflated before any presenter callback, because showConsent and the click handler
     * read views from it.
     */
    private lateinit var binding: OnboardSdkActivityMachineLearningConsentBinding

    /**
     * Order matters: the binding is inflated and the presenter injected before getConsent runs, so
     * a synchronous callback to showConsent finds both ready.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityMachineLearningConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)

        // For US the language is a decoded fixed string. For other types it is the default locale
        // in upper case; for example, a locale printing as en_GB becomes EN_GB, since
        // Locale.toString joins parts with an underscore.
        val language =
            if (consentType == ConsentType.US) {
                decodeString(
                    TextUtils.indexOf("", "").toChar(),
                    KeyEvent.getDeadChar(0, 0),
                    5 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))
                ).intern()
            } else {
                Locale.getDefault().toString().uppercase(Locale.ROOT)
            }
        // Sends the enum constant's name (for example US), the language, and a third decoded
        // argument.
        presenter.getConsent(
            consentType.name,
            language,
            decodeString(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 5,
                2 - TextUtils.getOffsetAfter("", 0)
            ).intern()
        )

        // The lambda passes this activity explicitly, so submitConsentOnClick reaches the binding
        // and presenter through its parameter.
        binding.continueButton.setOnClickListener { submitConsentOnClick(this, it) }
    }

    /**
     * super.onBackPressed is not called, so the activity does not finish here; handleExit receives
     * a callback that reports cancellation through onCancelDialog.
     */
    override fun onBackPressed() {
        handleExit { dialog, which -> onCancelDialog(dialog, which) }
    }

    /**
     * Called by the presenter with the fetched title and HTML body. Linkify adds spans for bare
     * web addresses in the converted text, and LinkMovementMethod makes those spans respond to
     * taps.
     */
    override fun showConsent(title: String, consent: String) {
        binding.titleText.text = title
        binding.consentText.text = StringUtils.fromHtml(consent)
        Linkify.addLinks(binding.consentText, Linkify.WEB_URLS)
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Finishing is left to the presenter, which calls this after publishing a result.
     */
    override fun closeScreen() {
        finish()
    }

    /**
     * Ignores which button was pressed and always publishes USER_CANCELLED through the presenter.
     */
    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        presenter.publishResult(
            MachineLearningConsentResult(ResultCode.USER_CANCELLED)
        )
    }

    private fun submitConsentOnClick(activity: MachineLearningConsentActivity, view: View?) {
        // Guards the button before submitting, so a rapid second tap does not send the consent
        // twice.
        activity.binding.continueButton.preventDoubleClick()
        activity.presenter.submitConsent(activity.binding.consentCheckBox.isChecked)
    }

    /**
     * Both identifiers are returned to BaseActivity and are fixed for this screen, whatever the
     * consent type.
     */
    override fun getScreenName(): ScreenName = ScreenName.MACHINE_LEARNING_CONSENT
    override fun getModule(): Modules = Modules.ML_CONSENT
}
