/*
 * Shows a list of consent checkboxes, one per IntroChecks entry passed in the launching intent,
 * and reports the user's choice through IncodeWelcome's introBus. The continue button is enabled
 * either by the config flag that allows continuing without consent or once every box is checked;
 * continuing posts SUCCESS and cancelling posts USER_CANCELLED, and each then finishes the
 * activity. start writes the checks under a key built by decodeKey, and safeOnCreate reads them
 * back under a key built by decodeExtraKey, so those two keys must match. Both decoders call
 * helper methods looked up by reflection and cached by integer id in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LongCipherState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeButton

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays

class IntroActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityIntroBinding
    /**
     * Read by the item decoration each time the list lays out, so it is set before the decoration
     * is added.
     */
    private var itemPadding = 0
    private var continueWithoutConsent = false
    /**
     * One flag per check, indexed by adapter position, and initialised in safeOnCreate before any
     * toggle can arrive.
     */
    private lateinit var checkedStates: BooleanArray

    override fun getScreenName() = ScreenName.INTRO

    override fun getModule() = Modules.INTRO

    override fun onBackPressed() {
        // handleExit receives onCancelClicked as a (DialogInterface, Int) callback, so the cancel
        // event and result are sent only when that callback is invoked.
        handleExit(::onCancelClicked)
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventUtils.sendEvent(repo, Event.INTRO, module)

        // The key is produced at runtime and interned before use; it must equal the key start
        // uses, or the lookup finds nothing.
        val introChecksKey = decodeExtraKey("", Color.blue(0) + 12671).intern()
        // A missing extra yields an empty list, and no checkboxes are shown.
        val checks: java.util.ArrayList<IntroChecks> =
            intent.getSerializableExtra(introChecksKey) as java.util.ArrayList<IntroChecks>? ?: java.util.ArrayList()

        // Sized to the checks so that the adapter position passed to onCheckChanged indexes it
        // directly.
        checkedStates = BooleanArray(checks.size)
        Arrays.fill(checkedStates, false)

        val labels = arrayOfNulls<String>(checks.size)
        for (i in labels.indices) {
            // Each label is resolved from the check's string resource, in the same order as the
            // checks.
            labels[i] = resources.getString(checks[i].introCheckResId)
        }

        itemPadding = resources.getDimensionPixelSize(R.dimen.onboard_sdk_user_consent_list_item_top_padding)
        binding.introChecksList.setHasFixedSize(true)
        binding.introChecksList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(

                outRect: Rect, view: View,

                parent: RecyclerView,

                state: RecyclerView.State

            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets top padding, so neighbouring items are separated by a single
                // itemPadding.
                outRect.top = itemPadding
                // Only the last position gets bottom padding as well; with 3 labels, positions 0
                // and 1 get top padding only and position 2 gets both.
                if (parent.getChildAdapterPosition(view) == labels.size - 1) {
                    outRect.bottom = itemPadding
                }
            }
        })
        binding.introChecksList.adapter =
            CheckboxRecyclerViewAdapter(labels) { view, i -> onCheckChanged(view, i) }

        continueWithoutConsent =
            IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        // The initial state comes only from the config flag and does not consult allChecked.
        binding.continueButton.isEnabled = continueWithoutConsent
        binding.continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun onCheckChanged(view: View, i: Int) {
        // The stored state is toggled rather than read from the view, so it stays correct only if
        // the adapter calls this once per user toggle.
        checkedStates[i] = !checkedStates[i]
        // Recomputed on every toggle, so unchecking any box disables the button again unless the
        // config flag allows continuing.
        binding.continueButton.isEnabled = continueWithoutConsent || allChecked()
    }

    private fun allChecked(): Boolean {
        // Returns false at the first unchecked entry; an empty array returns true.
        for (value in checkedStates) {
            if (!value) return false
        }
        return true
    }

    private fun onContinueClicked() {
        val continueButton: IncodeButton = binding.continueButton
        // Guarded against a double click before the event and result are sent, so one tap yields
        // one SUCCESS.
        continueButton.preventDoubleClick()
        EventUtils.sendContinueEvent(repo, this)
        onContinue()
    }

    private fun onContinue() {
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)
        // The result is posted before finish, so a subscriber sees it before the activity goes
        // away.
        finish()
    }

    private fun onCancelClicked(di: DialogInterface, i: Int) {
        // The close event is sent before the cancel result, matching the order onContinueClicked
        // uses.
        EventUtils.sendEvent(repo, Event.CLOSE_INTRO, module)
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
        finish()
    }

    companion object {
        /**
         * Combined by XOR with a second constant to form the mask that decodeExtraKey applies to
         * each cipherStep result.
         */
        private const val KEY_SEED = 6258753901374208324L
        private const val CHAR_KEY = -778713646
        private val methodNameBytes = byteArrayOf()
        private val charMethodNameBytes = byteArrayOf()

        @JvmStatic
        fun start(context: Context, checks: ArrayList<IntroChecks>) {
            val intent = Intent(
                context,
                IntroActivity::class.java,
            )
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The conditional reduces the packed position to its sign, -1, 0 or 1, before it is
            // added to the offset.
            val introChecksKey = decodeKey(
                true,
                Color.red(0) + 16,
                Color.blue(0) + 16,
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 243,
                "",
            )
            // The list is stored as a Serializable extra under the interned key.
            intent.putExtra(introChecksKey.intern(), checks)
            context.startActivity(intent)
        }

        // Each byte becomes a char with a zero high byte.
        private fun bytesToString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds last + 1 bytes, with last = third * 2. The first byte is the starting value, and
         * each later byte adds the next source byte to the running value. With third 0 the loop
         * returns after writing the starting value alone, without reading the source.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            var value = second * 4 + 105
            var position = first * 3 + 4
            val source = methodNameBytes
            val last = third * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return bytesToString(bytes)
                }
                // The running value is an Int, so it can exceed a byte; only its low 8 bits are
                // stored when written.
                val b = source[position]
                index++
                value += b
                position++
            }
        }

        /**
         * Works like decodeMethodName, except that each source byte is subtracted and the output
         * has third * 4 + 1 bytes.
         */
        private fun decodeCharMethodName(first: Int, second: Int, third: Int): String {
            val source = charMethodNameBytes
            var value = second * 3 + 98
            val last = third * 4
            var position = 4 - first * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return bytesToString(bytes)
                }
                index++
                value = -source[position] + value
                position++
            }
        }

        // The cipher steps are resolved at runtime and cached in CommonConfigBuilder.
        private fun cipherStep(charCode: Int, state: LongCipherState): Long = try {
            // Each reflective helper checks the cache under a fixed id first, so a method is
            // resolved at most once per cache lifetime unless two threads race to fill it.
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-889751658)
            if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // The resolved class's method is invoked statically, with a null receiver, and the
                // same state object as both object arguments.
                method = (CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 71,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1,
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                cache.put(-889751658, method)
            }
            (method as Method).invoke(null, charCode, state, state) as Long
        } catch (e: Throwable) {
            // Rethrows the cause when there is one, so callers see the exception thrown inside the
            // invoked method rather than the reflection wrapper.
            throw e.cause ?: e
        }

        private fun advanceCipher(state: LongCipherState) {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-693219838)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    method = (CommonConfigBuilder.resolveClass(
                        87 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        955 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache.put(-693219838, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun mixChar(value: Int, key: Int): Char = try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(597457832)
            if (method == null) {
                method = (CommonConfigBuilder.resolveClass(
                    44 - TextUtils.indexOf("", '0', 0, 0),
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9460).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 2397,
                ) as Class<*>).getMethod(
                    decodeCharMethodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                cache.put(597457832, method)
            }
            (method as Method).invoke(null, value, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        private fun advanceCharCipher(state: CharCipherState) {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(182075930)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (CommonConfigBuilder.resolveClass(
                        Color.blue(0) + 48,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        2532 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    ) as Class<*>).getMethod(decodeCharMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    cache.put(182075930, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeExtraKey(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = LongCipherState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop ends only because advanceCipher advances state.index; nothing else here
            // changes it.
            while (state.index < chars.size) {
                val index = state.index
                // Each character code goes through cipherStep and is then XORed with the mask from
                // KEY_SEED.
                decoded[index] = cipherStep(chars[index].code, state) xor (KEY_SEED xor 0x7924f04176545a52L)
                advanceCipher(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Only the low 16 bits of each decoded Long survive, through toInt and then
                // toChar.
                result[index] = decoded[index].toInt().toChar()
                advanceCipher(state)
            }
            return String(result)
        }

        private fun decodeKey(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String): String {
            val chars = encoded.toCharArray()
            val state = CharCipherState()
            var result = CharArray(length)
            state.index = 0
            // Runs for the length argument rather than the string's length, so encoded must hold
            // at least length characters.
            while (state.index < length) {
                val index = state.index
                state.current = chars[index]
                // The offset is added to the character code and wrapped to 16 bits by toChar
                // before mixing with CHAR_KEY.
                val shifted = (offset + state.current.code).toChar()
                result[index] = mixChar(shifted.code, CHAR_KEY)
                advanceCharCipher(state)
            }
            // Rotate the decoded characters by the shift.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal happens after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    // The reverse loop also depends on advanceCharCipher moving state.index.
                    advanceCharCipher(state)
                }
                result = reversed
            }
            return String(result)
        }
    }
}
