/*
 * Shows a biometric consent screen whose consent id, title and description travel between start
 * and safeOnCreate as Intent extras, under keys built at runtime by decodeStartKey when writing
 * and decodeExtraKey when reading. safeOnCreate inflates the binding, injects the presenter
 * through Dagger, substitutes default string resources for a null or blank title or description,
 * and wires the checkbox and buttons. Continue submits the checkbox state, while decline and back
 * submit false, each through presenter.submitConsent with the stored id. Both key decoders go
 * through invokeCached, which memoizes reflectively resolved static methods in
 * CommonConfigBuilder.methodCache by integer key.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharMixState
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeButton

import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {
    /**
     * Assigned first thing after super.safeOnCreate; as a lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityBiometricConsentBinding
    override fun getScreenName(): ScreenName = ScreenName.MANDATORY_BIOMETRIC_CONSENT
    override fun getModule(): Modules = Modules.BIOMETRIC_CONSENT

    /**
     * Filled by the Dagger component in safeOnCreate, so the click listeners and onBackPressed can
     * only use it after injection has run.
     */
    @Inject
    lateinit var presenter: BiometricConsentPresenter

    //region data extracted from extras
    lateinit var id: String

    /**
     * Written only through setTitle(String) and read by getTitle_2, which throws if called before
     * safeOnCreate has set it.
     */
    private lateinit var consentTitle: String

    /**
     * Holds either the description extra or the default text; safeOnCreate renders it as HTML in
     * the consent checkbox.
     */
    private lateinit var subtitle: String
    //endregion

    companion object {
        /**
         * Read by stepMethodName only when a name longer than one byte is requested.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Only its low two bits are used: 21 and 3 gives 1, so advanceShiftState asks
         * stepMethodName for seed 1, size 0, start -1.
         */
        private val nameSeed = 21
        /**
         * Passed as the second argument of every per-character reflective call in decodeExtraKey.
         */
        private val shiftSeed = -778713813

        /**
         * Read by mixMethodName only when a name longer than one byte is requested.
         */
        private val mixNameTable: ByteArray? = byteArrayOf()
        /**
         * This and the next two constants are each XORed with MIX_MASK in decodeStartKey, then
         * truncated before they are combined with the output character.
         */
        private val mixLong = -1837316511046124313L
        private val mixInt = -555293623
        private val mixChar = '\ue449'

        // Same bits as the unsigned value 0xA7E7A9E6DEE6E449
        private const val MIX_MASK = -0x5818561921191BB7L

        /**
         * Puts the consent id, title and details description into the Intent, under keys decoded
         * at call time and interned. safeOnCreate reads these three values back into id, title and
         * subtitle.
         */
        @JvmStatic
        fun start(context: Context, consent: ResponseConsent) {
            val intent = Intent(context, BiometricConsentActivity::class.java)
            intent.putExtra(
                decodeStartKey(
                    "",
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1115801568,
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                    "",
                    ""
                ).intern(),
                consent.consentId
            )
            intent.putExtra(
                decodeStartKey("", View.resolveSizeAndState(0, 0, 0), Color.green(0).toChar(), "", "").intern(),
                consent.title
            )
            intent.putExtra(
                decodeStartKey(
                    "",
                    TextUtils.indexOf("", '0', 0, 0) + 1507871669,
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    "",
                    ""
                ).intern(),
                consent.detailsDescription
            )
            context.startActivity(intent)
        }

        /**
         * Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause
         * of a failed reflective call.
         */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                // On a cache miss the lookup runs once and its result is stored, so every later
                // call with the same key skips reflection; a lambda must therefore always resolve
                // the same method for a given key.
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // The receiver is null, so each cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the cause of a failed reflective call (for example the target's own
                // exception) so callers see it directly; errors with no cause, such as a failed
                // cast, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of size*2+1 bytes, starting at seed*3+98 with each later byte adding the
         * next table entry. With size 0 the result is a single byte, so the table is never
         * indexed; the callers shown here always pass size 0.
         */
        private fun stepMethodName(seed: Byte, size: Byte, start: Byte): String {
            val table = nameTable
            var position = start + 4
            val length = size * 2 + 1
            var value = seed * 3 + 98
            val name = ByteArray(length)
            var count = 0
            // With no table the first byte is shifted by the length instead.
            if (table == null) {
                value += length
            }
            while (true) {
                position++
                name[count] = value.toByte()
                if (++count == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(name, Charsets.ISO_8859_1)
                }
                value += table!![position]
            }
        }

        /**
         * Name length is 1 - size*4 and the first byte is seed+112; every caller passes size 0,
         * which gives a single-byte name returned before mixNameTable is read.
         */
        private fun mixMethodName(size: Byte, seed: Short, start: Byte): String {
            val table = mixNameTable
            var position = 4 - start * 4
            val length = 1 - size * 4
            var value = seed + 112
            val name = ByteArray(length)
            var count = 0
            if (table == null) {
                value = position + length
                position++
            }
            while (true) {
                name[count++] = value.toByte()
                if (count == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                value += table!![position]
                position++
            }
        }

        /**
         * Calls the cached two-argument method with the state passed as both arguments; the
         * decoders' loops rely on this call to move state.index forward.
         */
        private fun advanceShiftState(state: CharShiftState, classLookup: () -> Class<*>) {
            invokeCached(182075930, arrayOf<Any?>(state, state)) {
                val seed = (nameSeed and 3).toByte()
                val size = (seed - 1).toByte()
                classLookup().getMethod(stepMethodName(seed, size, (size - 1).toByte()), Any::class.java, Any::class.java)
            }
        }

        /**
         * Decodes an intent extra key read in [safeOnCreate].
         */
        private fun decodeExtraKey(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?): String {
            // A null encoded string fails at the first character when length is positive; length 0
            // returns an empty string without reading it.
            val input = encoded?.toCharArray()
            val state = CharShiftState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Each character is shifted by offset, then replaced by the cached reflective call
                // applied to its code and shiftSeed.
                state.current = input!![index]
                output[index] = (offset + state.current.code).toChar()
                output[index] = invokeCached(597457832, arrayOf<Any?>(output[index].code, shiftSeed)) {
                    (CommonConfigBuilder.resolveClass(
                        TextUtils.getTrimmedLength("") + 45,
                        (Gravity.getAbsoluteGravity(0, 0) + 9460).toChar(),
                        2397 - View.MeasureSpec.getMode(0)
                    ) as Class<*>).getMethod(stepMethodName(0, 0, -1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // Nothing else in this loop changes state.index, so termination depends on this
                // call advancing it.
                advanceShiftState(state) {
                    CommonConfigBuilder.resolveClass(
                        AndroidCharacter.getMirror('0').code,
                        TextUtils.indexOf("", "", 0).toChar(),
                        2533 - Process.getElapsedCpuTime().compareTo(0L)
                    ) as Class<*>
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, output, 0, length - state.shift)
            }
            // Reverses the output in place of the original, using the same state-advancing call to
            // step the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    advanceShiftState(state) {
                        CommonConfigBuilder.resolveClass(
                            48 - Color.blue(0),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            Color.green(0) + 2532
                        ) as Class<*>
                    }
                }
                output = reversed
            }
            return String(output)
        }

        /**
         * Decodes an intent extra key written in [start].
         */
        private fun decodeStartKey(keyText: String?, keyOffset: Int, seedMask: Char, seedText: String?, encoded: String?): String {
            val input = encoded?.toCharArray()
            val seedSource = seedText?.toCharArray()
            val keySource = keyText?.toCharArray()
            val state = CharMixState()
            // Works on copies, so the caller's seedText and keyText arrays stay unchanged;
            // seedText needs at least 4 chars and keyText at least 3, or the indexing below
            // throws.
            val seed = seedSource!!.copyOf()
            val key = keySource!!.copyOf()
            seed[0] = (seed[0].code xor seedMask.code).toChar()
            // keyOffset is truncated to its low 16 bits by toChar before it is added to key[2].
            key[2] = (key[2].code + keyOffset.toChar().code).toChar()
            val output = CharArray(input!!.size)
            state.index = 0
            while (state.index < output.size) {
                // first and second are indices read from the state and used to select entries of
                // key and seed.
                val first = invokeCached(-741942535, arrayOf<Any?>(state)) {
                    (CommonConfigBuilder.resolveClass(
                        45 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (Process.getElapsedCpuTime().compareTo(0L) + 4877).toChar(),
                        3304 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>).getMethod(mixMethodName(0, 1, 0), Any::class.java)
                } as Int
                val second = invokeCached(-926250207, arrayOf<Any?>(state)) {
                    (CommonConfigBuilder.resolveClass(
                        79 - TextUtils.indexOf("", "", 0),
                        (12796 - Drawable.resolveOpacity(0, 0)).toChar(),
                        Color.blue(0) + 876
                    ) as Class<*>).getMethod(mixMethodName(0, 0, 0), Any::class.java)
                } as Int
                // Cycles through the first four seed characters: index 5 uses seed[1].
                val seedValue = seed[state.index % 4].code * 32718
                invokeCached(-1287371856, arrayOf<Any?>(state, seedValue, key[first].code)) {
                    (CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 77,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 3799
                    ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                val mixedSeed = seed[second].code * 32718
                // key[second] is rewritten on every pass and seed[second] right after it, so later
                // characters depend on all earlier ones and the steps must run in this order.
                key[second] = invokeCached(-1881309358, arrayOf<Any?>(mixedSeed, key[first].code)) {
                    (CommonConfigBuilder.resolveClass(
                        37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                        3467 - TextUtils.lastIndexOf("", '0')
                    ) as Class<*>).getMethod(mixMethodName(0, 5, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                val current = state.value
                seed[second] = current
                val index = state.index
                // The final toInt().toChar() keeps only the low 16 bits, so only the low 16 bits
                // of each masked constant affect the output character.
                output[index] = ((current.code xor input[index].code).toLong()
                        xor (mixLong xor MIX_MASK)
                        xor (mixInt.toLong() xor MIX_MASK).toInt().toLong()
                        xor (mixChar.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeExtraKey, this loop advances the index itself.
                state.index = index + 1
            }
            return String(output)
        }
    }

    //region lifecycle
    public override fun safeOnCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated before setContentView, and injection must finish before any
        // listener below can reach presenter.
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityBiometricConsentBinding.inflateBiometricConsent(getLayoutInflater())
        setContentView(binding.root)
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)

        val idExtra = getIntent().getStringExtra(
            decodeExtraKey(
                true,
                TextUtils.getOffsetAfter("", 0) + 4,
                8 - SystemClock.elapsedRealtime().compareTo(0L),
                218 - View.combineMeasuredStates(0, 0),
                ""
            ).intern()
        )
        // A missing id extra becomes an empty string, which is then submitted as is.
        id = idExtra ?: ""
        val titleExtra = getIntent().getStringExtra(
            decodeExtraKey(
                false,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                10 - (ViewConfiguration.getTapTimeout() shr 16),
                221 - View.resolveSizeAndState(0, 0, 0),
                ""
            ).intern()
        )
        val subtitleExtra = getIntent().getStringExtra(
            decodeExtraKey(
                true,
                4 - KeyEvent.getModifierMetaStateMask().toByte(),
                MotionEvent.axisFromString("") + 10,
                222 - TextUtils.getTrimmedLength(""),
                ""
            ).intern()
        )

        // Resolves to this class's setTitle(String), which stores consentTitle; it does not change
        // the window title.
        setTitle(if (titleExtra.isNullOrBlank()) getString(R.string.onboard_sdk_bio_consent_default_title) else titleExtra)
        // The message view shows the same resolved title.
        binding.message.setText(getTitle_2())

        this.subtitle = if (subtitleExtra.isNullOrBlank()) getString(R.string.onboard_sdk_bio_consent_default_text) else subtitleExtra

        val consentCheckbox: CheckBox = binding.consentCheckbox
        val continueButton: IncodeButton = binding.continueButton
        val declineButton: IncodeButton = binding.declineButton

        // Links are added after HTML conversion, and LinkMovementMethod makes them clickable
        // inside the checkbox text.
        consentCheckbox.setText(StringUtils.fromHtml(subtitle))
        Linkify.addLinks(consentCheckbox, Linkify.WEB_URLS)
        consentCheckbox.setMovementMethod(LinkMovementMethod.getInstance())
        // Continue is enabled exactly while the checkbox is checked; the state before the first
        // toggle comes from the layout.
        consentCheckbox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ ->
            binding.continueButton.setEnabled(
                (consentCheckbox.isChecked())
            )
        })
        continueButton.setOnClickListener(View.OnClickListener {
            // Guards against a second tap before the presenter responds.
            continueButton.preventDoubleClick()
            presenter.submitConsent(consentCheckbox.isChecked(), id)
        }
        )
        declineButton.setOnClickListener(View.OnClickListener {
            declineButton.preventDoubleClick()
            // Decline always submits a refusal, whatever the checkbox shows.
            presenter.submitConsent(false, id)
        }
        )
    }
    //endregion

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not call super; it hands handleExit a dialog click listener that submits a
        // refusal, leaving the presenter to decide when the screen closes.
        handleExit(DialogInterface.OnClickListener { _, _ ->
            presenter.submitConsent(false, id)
        })
    }

    /**
     * An overload taking String, separate from Activity.setTitle(CharSequence); only safeOnCreate
     * calls it.
     */
    fun setTitle(title: String) {
        this.consentTitle = title
    }

    fun getTitle_2(): String {
        return consentTitle
    }

    /**
     * Contract callback that finishes the activity.
     */
    override fun closeScreen() {
        finish()
    }
}
