/*
 * Receives a document validation result with its OCR data, clears the SDK module's subscriptions,
 * logs the result and routes it by result code: success, error and emulator-detected results get
 * address fields from the OCR data and go to the consumer with the document type, while user
 * cancellation goes to the base listener. The log tag is built at run time by the companion's
 * decrypt routine. That routine produces each output character by calling helper methods that are
 * looked up by reflection through CommonConfigBuilder and kept in its shared method cache. Every
 * helper call reads or changes one DecryptState, so the calls in the loop must run in the order
 * written.
 */
package com.telrofen.welcome_sdk

import logging.Logger

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.lang.reflect.Method

/**
 * Implements the function type over the result pair, so an instance can be passed directly
 * wherever a callback taking that pair is expected; invoke just hands the pair to handleResult.
 */
internal class DocumentValidationListener(
    private val welcome: IncodeWelcome,
    private val consumer: BiConsumer<DocumentType, DocumentValidationResult>,
    private val documentType: DocumentType,
    private val listener: BaseListener
) : (Pair<DocumentValidationResult, IncodeWelcome.OCRData>) -> Unit {

    override fun invoke(resultPair: Pair<DocumentValidationResult, IncodeWelcome.OCRData>) {
        // resultBranch is taken modulo 128, so it always lies between 0 and 127.
        resultBranch = (resultCounter + 75) % 128
        handleResult(resultPair)
        resultBranch = (resultCounter + 59) % 128
    }

    private fun handleResult(pair: Pair<DocumentValidationResult, IncodeWelcome.OCRData>) {
        resultBranch = (resultCounter + 105) % 128
        val result = pair.first
        val ocrData = pair.second

        // Disposes every subscription in welcome's composite before anything is logged or
        // delivered; with RxJava, a CompositeDisposable that has been disposed also disposes
        // anything added to it later.
        welcome.moduleCompositeDisposable.dispose()
        // One-slot array that decrypt fills, because decrypt returns its text through its out
        // parameter.
        val decoded = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            TextUtils.getOffsetBefore("", 0),
            (17833 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            "",
            "",
            decoded
        )
        // intern returns the canonical String instance for the decoded tag.
        Logger.d((decoded[0] as String).intern(), result)
        // Codes not listed fall into the empty else branch, so neither the consumer nor the
        // listener hears of them.
        when (result.resultCode) {
            ResultCode.SUCCESS,
            ResultCode.ERROR,
            ResultCode.EMULATOR_DETECTED -> result.apply {
                // Inside apply, this is result, so the address fields are set on the same object
                // that the consumer then receives.
                addressFields = ocrData.getAddressFieldsFromStatement()
                consumer.accept(documentType, this)
            }
            // A cancellation reaches only listener.onUserCancelled; the consumer is not called.
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                resultBranch = (resultCounter + 47) % 128
            }
            else -> {
            }
        }
    }

    // String decryption with methods resolved by reflection
    companion object {
        private var decryptCounter = 0
        private var decryptBranch = 1
        private var resultCounter = 0
        private var resultBranch = 1
        private const val STREAM_KEY = -6347918340708178871L
        private const val SEED = -1348684009
        private const val MASK = '\ue449'
        private val XOR_KEY = 0xa7e7a9e6dee6e449uL.toLong()
        /**
         * Read by buildName only after it has written its first byte.
         */
        private var nameBytes: ByteArray? = byteArrayOf()

        // Builds a method name from nameBytes
        private fun buildName(i: Int, j: Int, k: Byte): String {
            val arrLen = 1 - (i * 4)
            var off = 4 - (j * 3)
            val bytes = nameBytes
            var key = k + 112
            val arr = ByteArray(arrLen)
            // When nameBytes is null, the first value is negated, offset by the length, and the
            // read position moves forward by one.
            if (bytes == null) {
                key = -key + arrLen
                off++
            }
            var idx = 0
            while (true) {
                arr[idx] = key.toByte()
                if (++idx == arrLen) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value.
                    return String(arr, Charsets.ISO_8859_1)
                }
                key = -bytes!![off] + key
                off++
            }
        }

        // Decodes cipherText into out[0]
        private fun decrypt(seedText: String?, shift: Int, mask: Char, keyText: String?, cipherText: String?, out: Array<Any?>) {
            val cipherChars = cipherText?.toCharArray()
            val keyChars = if (keyText != null) {
                val n = decryptCounter + 45
                decryptBranch = n % 128
                if (n % 2 == 0) {
                    val chars = keyText.toCharArray()
                    28 / 0
                    chars
                } else {
                    keyText.toCharArray()
                }
            } else {
                null
            }
            val seedChars = if (seedText != null) {
                val n = decryptCounter + 5
                decryptBranch = n % 128
                if (n % 2 == 0) {
                    val chars = seedText.toCharArray()
                    4 / 0
                    chars
                } else {
                    seedText.toCharArray()
                }
            } else {
                null
            }
            val state = DecryptState()
            val keys = CharArray(keyChars!!.size)
            val seeds = CharArray(seedChars!!.size)
            keyChars.copyInto(keys, 0, 0, keyChars.size)
            seedChars.copyInto(seeds, 0, 0, seedChars.size)
            // Before the loop, key char 0 is xored with mask and seed char 2 is raised by shift,
            // so both arguments affect every output char.
            keys[0] = (keys[0].code xor mask.code).toChar()
            seeds[2] = seeds[2] + shift
            val plain = CharArray(cipherChars!!.size)
            state.index = 0
            // Each iteration makes four reflective calls in a fixed order. The first two read
            // state and return the indexes first and second. The third updates state from a key
            // and seed value. The fourth returns a new seed char.
            while (state.index < plain.size) {
                val cache = CommonConfigBuilder.methodCache
                val first: Int = try {
                    // The Method is looked up in the shared cache by a fixed key. On a miss, the
                    // owner class is loaded, the method is resolved, and the result is cached, so
                    // later iterations and later decrypt calls skip the reflection lookup.
                    var method = cache[-741942535]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45,
                            (View.resolveSizeAndState(0, 0, 0) + 4878).toChar(),
                            3303 - packed.compareTo(0L)
                        ) as Class<*>
                        method = owner.getMethod(buildName(0, 0, 1), Any::class.java)
                        cache[-741942535] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception instead.
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method = cache[-926250207]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            79 - (ViewConfiguration.getTapTimeout() shr 16),
                            (12795 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 876
                        ) as Class<*>
                        method = owner.getMethod(buildName(0, 0, 0), Any::class.java)
                        cache[-926250207] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are used in a cycle of four; for example, index 5 uses keys[1].
                val mixed = keys[state.index % 4].code * 32718
                val seed = seeds[first]
                val intType = Int::class.javaPrimitiveType
                try {
                    var method = cache[-1287371856]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (CommonConfigBuilder.loadClass(
                            76 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (packed.compareTo(0L) + 1).toChar(),
                            3799 - Color.green(0)
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, mixed, seed.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keys[second].code * 32718
                val seed2 = seeds[first]
                val next: Char = try {
                    var method = cache[-1881309358]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            37 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            3468 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(buildName(0, 0, 5), intType, intType)
                        cache[-1881309358] = method
                    }
                    (method as Method).invoke(null, mixed2, seed2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed and key chars at index second are replaced, so later characters depend
                // on earlier ones.
                seeds[second] = next
                keys[second] = state.key
                val current = keys[second]
                val index = state.index
                // The output char is the key char xored with the cipher char and with one fixed
                // value built from the three class constants, each combined with XOR_KEY; toChar
                // keeps the low 16 bits.
                plain[index] = (
                    current.code.toLong() xor cipherChars[index].code.toLong() xor
                    (STREAM_KEY xor XOR_KEY) xor
                    (SEED.toLong() xor XOR_KEY).toInt().toLong() xor
                    (MASK.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()
                ).toInt().toChar()
                state.index = index + 1
            }
            // plain holds one char for each cipher char, so the output string has the same length
            // as cipherText.
            out[0] = String(plain)
        }
    }
}
