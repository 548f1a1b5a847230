/*
 * DialogFragment for voice consent. It shows a description with the caller's context text filled
 * in, an underlined try-again button and a done button. Each button notifies the
 * VoiceConsentDialogListener if one is set and then dismisses the dialog. newInstance stores the
 * context text in the arguments Bundle under a key that decodeKey rebuilds at runtime.
 * onCreateView reads the text back under a key produced by decodeString. Both decoders look up
 * static helpers through CommonConfigBuilder.resolveClass and cache them in
 * CommonConfigBuilder.methodCache, so each helper is resolved once per cache key. The companion
 * init fills the encoded tables, and it must finish before either decoder runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogVoiceConsentBinding
import java.lang.reflect.Method

private var seedA: Int = 0
private var byteTable: ByteArray? = null
private var seedC: Int = 0
private var stateB: Int = 1
private var seedB: Int = 0

/**
 * Initializing stateA first calls initTables, so the top-level seeds and byteTable are set during
 * this file's static initialization. stateB is declared earlier and already holds 1, so next is
 * 18, which is even, and stateA starts at 18.
 */
private var stateA: Int = run {
    initTables()
    // Results are discarded.
    TextUtils.lastIndexOf("", '0')
    SystemClock.elapsedRealtimeNanos()
    TextUtils.lastIndexOf("", '0')
    View.resolveSizeAndState(0, 0, 0)
    Color.green(0)
    val next = stateB + 17
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    next % 128
}

/**
 * Sets the top-level seeds and byteTable. It is called once from the stateA initializer.
 */
fun initTables() {
    seedA = 824697237
    seedB = -524716031
    seedC = -1141920296
    byteTable = byteArrayOf()
}

class VoiceConsentDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkDialogVoiceConsentBinding
    private var listener: VoiceConsentDialogListener? = null

    /**
     * Public view of listener. The setter stores the new value before its parity check, so the
     * assignment has already happened whichever way that check goes.
     */
    var voiceConsentDialogListener: VoiceConsentDialogListener?
        get() {
            val step = (flowSeed + 59) % 128
            flowCounter = step
            val current = listener
            flowSeed = (step + 73) % 128
            return current
        }
        set(value) {
            val step = flowSeed + 121
            flowCounter = step % 128
            val parity = step % 2
            listener = value
            if (parity != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Outside touches do not cancel the dialog. The transparent window background lets the
     * inflated layout supply the visible shape.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        flowCounter = (flowSeed + 73) % 128
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        flowCounter = (flowSeed + 55) % 128
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass result is discarded. The binding is inflated from the fragment's own
        // layoutInflater and is not attached to container.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OnboardSdkDialogVoiceConsentBinding.inflate(layoutInflater)

        // The argument key is kept encoded and resolved at runtime
        val contextText = arguments?.let {
            // The decoded argument key is interned before lookup. contextText is null when the
            // fragment has no arguments, and "" when the key is missing.
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, decoded)
            it.getString((decoded[0] as String).intern(), "")
        }

        binding.descriptionText.apply {
            // Unlimited lines keep the full description visible. contextText is passed as the
            // format argument of the string resource.
            maxLines = Int.MAX_VALUE
            text = requireContext().resources.getString(
                R.string.onboard_sdk_video_selfie_voice_consent_dialog_description, contextText
            )
        }

        // The span covers the whole label (0 to length), so the entire try-again text is
        // underlined.
        SpannableString(
            requireContext().resources.getString(R.string.onboard_sdk_voice_consent_dialog_button_try_again)
        ).apply { setSpan(UnderlineSpan(), 0, length, 0) }.also { text ->
            binding.tryAgainButton.setText(text)
        }

        // When a listener is set, it is notified before dismiss(). The dialog is dismissed even
        // when no listener is set.
        binding.tryAgainButton.setOnClickListener { view ->
            val current = listener
            if (current != null) {
                val step = flowSeed + 75
                flowCounter = step % 128
                if (step % 2 != 0) {
                    current.onVoiceConsentDialogTryAgainButtonClick()
                    throw NullPointerException()
                }
                current.onVoiceConsentDialogTryAgainButtonClick()
            } else {
                flowCounter = (flowSeed + 103) % 128
            }
            dismiss()
        }
        // Done always dismisses. The listener is called first when one is set.
        binding.doneButton.setOnClickListener { view ->
            flowSeed = (flowCounter + 1) % 128
            val current = listener
            if (current != null) {
                val step = flowSeed + 49
                flowCounter = step % 128
                if (step % 2 != 0) {
                    current.onVoiceConsentDialogDoneButtonClick()
                    47 / 0
                } else {
                    current.onVoiceConsentDialogDoneButtonClick()
                }
            }
            dismiss()
        }
        val root = binding.root
        // flowSeed + 3 decides, by parity, whether the return is reached.
        val step = flowSeed + 3
        flowCounter = step % 128
        if (step % 2 != 0) {
            55 / 0
        }
        return root
    }

    companion object {
        /**
         * Delta table and start value used by decodeMethodName, both set in initMethodNameBytes.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Char table that decodeString copies its output from after the per-character conversion.
         */
        private var encodedChars: CharArray? = null
        private var charDecodeStep = 0
        private var charDecodeParity = 0
        private var flowCounter = 0
        private var flowSeed = 0

        /**
         * Delta table and start value used by decodeKeyMethodName.
         */
        private var keyNameBytes: ByteArray? = null
        private var keyNameSeed = 0
        /**
         * Short table used by decodeKey when encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var byteDecodeStep = 0
        private var byteDecodeParity = 0
        private var factoryCounter = 0
        private var factorySeed = 0
        /**
         * keyOffset, keyMask and keyModifier play the roles of the seeds in
         * UploadErrorLogger.decodeInto. keyOffset is an index offset, keyMask a length addend and
         * helper argument, and keyModifier is passed to the first-character helper.
         */
        private var keyOffset = 0
        private var keyMask = 0
        private var keyModifier = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Order matters: every table and seed is set here before newInstance or onCreateView can
         * call a decoder. flowCounter is 0 at this point, so flowSeed ends at 7.
         */
        init {
            initMethodNameBytes()
            charDecodeStep = 0
            charDecodeParity = 1
            flowCounter = 0
            flowSeed = 1
            initEncodedChars()
            flowSeed = (flowCounter + 7) % 128

            initKeyNameBytes()
            byteDecodeStep = 0
            byteDecodeParity = 1
            factoryCounter = 0
            factorySeed = 1
            keyOffset = -498426686
            keyMask = -524715989
            keyModifier = 1446984893
            encodedBytes = byteArrayOf()
        }

        @JvmStatic
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 170
        }

        @JvmStatic
        fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        @JvmStatic
        fun initKeyNameBytes() {
            keyNameBytes = byteArrayOf()
            keyNameSeed = 93
        }

        // Builds a reflective method name from the encoded name bytes
        private fun decodeMethodName(offset: Byte, lengthFactor: Int, seed: Short): String {
            // The output is 1 - 3 * lengthFactor bytes long, starting from 111 - seed. Each later
            // byte adds the next methodNameBytes entry, read from index 4 * offset + 4 onward. A
            // lengthFactor of 0 returns one character without reading the table.
            var value = 111 - seed
            val length = 1 - lengthFactor * 3
            val source = methodNameBytes
            var index = offset * 4 + 4
            val result = ByteArray(length)
            var position = 0
            // With no table, the index is folded into the start value. Any longer output would
            // then reach source!! and throw.
            if (source == null) {
                value = index++ + value
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                value += delta
                position = next
            }
        }

        // Builds a reflective method name used by the key decoder
        private fun decodeKeyMethodName(base: Short, offset: Short, lengthFactor: Int): String {
            // Same running-sum scheme as decodeMethodName. The length is 1 - 2 * lengthFactor, the
            // start value is 122 - base, and the first read is at 4 - 3 * offset.
            val doubled = lengthFactor * 2
            var value = 122 - base
            var index = 4 - offset * 3
            val source = keyNameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value += last
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
                index++
            }
        }

        // Decodes a string from the encoded char table via reflectively resolved helpers
        private fun decodeString(input: String?, layout: IntArray, reverse: Boolean, output: Array<Any?>) {
            // layout holds offset, length, shift and rotation, in that order. The steps are:
            // convert encodedChars through a reflective helper, copy length characters starting at
            // offset, optionally mix each character with the previous one when input is given,
            // rotate, optionally reverse, subtract shift, and store the String in output[0].
            var bytes: ByteArray? = null
            if (input != null) {
                charDecodeStep = (charDecodeParity + 45) % 128
                // ISO-8859-1 maps each character to exactly one byte, so bytes[i] lines up with
                // character i.
                bytes = input.toByteArray(Charsets.ISO_8859_1)
            }
            val holder = IndexHolder()
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var chars = encodedChars
            val intType = Int::class.javaPrimitiveType
            if (chars != null) {
                charDecodeParity = (charDecodeStep + 61) % 128
                val size = chars.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = charDecodeStep + 121
                    charDecodeParity = step % 128
                    if (step % 2 == 0) {
                        // Both branches resolve the same (int) -> Char helper under cache key
                        // -988135443. They differ only in how the resolveClass arguments are
                        // derived.
                        val source = chars[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-988135443]
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val cls = CommonConfigBuilder.resolveClass(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 78,
                                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                            + 11004).toChar(),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1579
                                ) as Class<*>
                                method = cls.getMethod(decodeMethodName(0, 0, 0), intType)
                                cache[-988135443] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index = index shl 1
                    } else {
                        val source = chars[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-988135443]
                            if (method == null) {
                                val gid = Process.getGidForName("") + 80
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val cls = CommonConfigBuilder.resolveClass(
                                    gid,
                                    (11005 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1))
                                        .toChar(),
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1578
                                ) as Class<*>
                                method = cls.getMethod(decodeMethodName(0, 0, 0), intType)
                                cache[-988135443] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Requires chars to be non-null and offset + length to fit inside it; otherwise
            // System.arraycopy throws.
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = holder.index
                    if (index >= length) {
                        result = mixed
                        break
                    }
                    // A selector byte of 1 chooses the helper cached under -1513621233, and any
                    // other value chooses the one under -152933715. Both receive the current
                    // character code and the code of the previous output character.
                    if (bytes[index] == 1.toByte()) {
                        val source = result[index]
                        mixed[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = source.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                method = (CommonConfigBuilder.resolveClass(
                                    74 - View.MeasureSpec.getMode(0),
                                    (Gravity.getAbsoluteGravity(0, 0) + 30965).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 371
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val source = result[index]
                        mixed[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = source.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", "", 0) + 39,
                                    (17520 - (Process.myTid() shr 22)).toChar(),
                                    1993 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>
                                method = cls.getMethod(
                                    decodeMethodName(0, 0, methodNameBytes!!.size.toByte().toShort()),
                                    intType,
                                    intType
                                )
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Each output character feeds into the next one. The loop ends only if the
                    // reflective helper called next moves holder.index forward.
                    previous = mixed[holder.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val first = 43 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val second = (ExpandableListView.getPackedPositionType(0L) + 48504).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                        + 2071
                            ) as Class<*>
                            method = cls.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Left rotation by rotation places. Example: length 5, rotation 2 turns "abcde" into
            // "cdeab". A rotation larger than length makes split negative and System.arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                outer@ while (true) {
                    holder.index = 0
                    while (true) {
                        var index = holder.index
                        if (index < length) {
                            val step = charDecodeParity + 87
                            charDecodeStep = step % 128
                            if (step % 2 != 0) {
                                reversed[index] = result[(length + index) ushr 1]
                                break
                            }
                            // Mirror copy, so "cdeab" becomes "baedc".
                            reversed[index] = result[length - index - 1]
                            index++
                            holder.index = index
                            continue
                        }
                        result = reversed
                        break@outer
                    }
                }
            }
            if (shift > 0) {
                holder.index = 0
                while (true) {
                    var index = holder.index
                    if (index >= length) {
                        break
                    }
                    // Char minus Int yields a Char in Kotlin, so 'd' with shift 3 becomes 'a'.
                    result[index] = result[index] - layout[2]
                    index++
                    holder.index = index
                }
            }
            output[0] = String(result)
        }

        // Decodes a string from the encoded byte or short table via reflectively resolved helpers
        private fun decodeKey(seed: Int, xorMask: Byte, addend: Short, lengthSeed: Int, position: Int, output: Array<Any?>) {
            // Follows the same steps as UploadErrorLogger.decodeInto, with keyMask, keyOffset and
            // keyModifier in place of its seeds. It also uses the same methodCache keys, so
            // whichever class runs first fills the shared entries and the other reuses them.
            val state = DecoderState()
            val builder = StringBuilder()
            val mask = keyMask
            val intType = Int::class.javaPrimitiveType
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = mask
                args[0] = lengthSeed
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = CommonConfigBuilder.resolveClass(
                        40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (17520 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        1993 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    method = cls.getMethod(decodeKeyMethodName(55, 0, 0), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // useBytes is also added to the start position, matching the +1 that decodeInto
            // applies in table mode.
            val useBytes = if (count == -1) 1 else 0
            if (useBytes != 0) {
                var source = encodedBytes
                if (source != null) {
                    val step = byteDecodeStep + 11
                    byteDecodeParity = step % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (step % 2 == 0) {
                        size = source.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = source.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val raw = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    KeyEvent.keyCodeFromString("") + 79,
                                    (TextUtils.indexOf("", '0', 0, 0) + 11006).toChar(),
                                    1579 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                ) as Class<*>
                                method = cls.getMethod(decodeKeyMethodName(0, 0, 0), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    source = decoded
                }
                if (source != null) {
                    val raw = encodedBytes
                    val offset = keyOffset
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = position
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = CommonConfigBuilder.resolveClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 38,
                                (17520 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                1993 - View.resolveSize(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeKeyMethodName(55, 0, 0), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte entry is unmasked, then the unmasked keyMask is added, and the sum
                    // is wrapped to a signed byte, giving -128..127.
                    count = ((raw!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            + (keyMask.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Short-table form of the same calculation, wrapped to a signed short.
                    count = ((encodedShorts!![position + (keyOffset.toLong() xor 0x8c09094e0b97869L).toInt()]
                        .toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                            + (keyMask.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, so output[0] becomes "".
            if (count > 0) {
                // The start position is the top of the encoded run, because the loop below reads
                // downward from it.
                state.position = position + count - 2 + (keyOffset.toLong() xor 0x8c09094e0b97869L).toInt() + useBytes
                val modifier = keyModifier
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = modifier
                    args[1] = seed
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 32,
                            Color.alpha(0).toChar(),
                            2157 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeKeyMethodName(51, 0, 0),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var source = encodedBytes
                if (source != null) {
                    val size = source.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = byteDecodeStep + 95
                        byteDecodeParity = step % 128
                        if (step % 2 == 0) {
                            decoded[index] = (source[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            continue
                        }
                        decoded[index] = (source[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        index++
                    }
                    source = decoded
                }
                var counterStart: Int
                val fromBytes: Int
                if (source != null) {
                    byteDecodeParity = (byteDecodeStep + 87) % 128
                    counterStart = 1
                    fromBytes = 1
                } else {
                    counterStart = 1
                    fromBytes = 0
                }
                // Appends count - 1 characters. Each reads the entry at state.position and then
                // decrements the position.
                while (true) {
                    state.counter = counterStart
                    if (state.counter >= count) {
                        break
                    }
                    var step = byteDecodeParity
                    byteDecodeStep = (step + 43) % 128
                    if (fromBytes != 0) {
                        step += 87
                        byteDecodeStep = step % 128
                        val value = (encodedBytes!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Previous character code plus ((entry + addend) narrowed, XOR xorMask).
                        // Example: 'a' (97) with entry 5, addend 0 and xorMask 1 gives 101, which
                        // is 'e'.
                        state.current = (state.previous.code
                                + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    counterStart = state.counter + 1
                }
            }
            output[0] = builder.toString()
        }

        /**
         * The argument key is decoded again on every call. Because the context text is stored in
         * the fragment's arguments, it survives fragment recreation and onCreateView can read it
         * back.
         */
        fun newInstance(contextText: String): VoiceConsentDialog {
            val dialog = VoiceConsentDialog()
            val bundle = Bundle()
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(
                1232714641 - KeyEvent.getDeadChar(0, 0),
                (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 67,
                TextUtils.getOffsetAfter("", 0) - 49538219,
                decoded
            )
            // The interned key must match the one onCreateView derives through decodeString;
            // otherwise the dialog shows "" in place of the text.
            bundle.putString((decoded[0] as String).intern(), contextText)
            dialog.arguments = bundle
            factorySeed = (factoryCounter + 87) % 128
            return dialog
        }
    }
}
