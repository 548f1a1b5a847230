/*
 * Submits the user's biometric consent choice to the repository, turns the outcome into a
 * BiometricConsentResult on the IncodeWelcome biometric consent bus, and then closes the screen.
 * The request runs on the io scheduler and its response is handled on the Android main thread.
 * Each subscription is held in a composite container that onDestroy clears. Failure paths log a
 * message built by decodeBlocks or decodeMessage. These helpers look up their worker methods by
 * reflection through CommonConfigBuilder and cache them in its methodCache under fixed integer
 * keys, using names built from the byte tables by methodName and blockMethodName.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import io.reactivex.disposables.CompositeDisposable as b_2
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotGiven
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotReceived
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * decodeMessage xors this with a second constant to get the one mask applied to every value it
 * decodes.
 */
private const val MESSAGE_KEY = 2400275026180298065L
/**
 * decodeBlocks derives blockMethodName arguments from this. 75 and 7 gives 3, and 3 minus 3 gives
 * 0, so the round helper name uses (3, 0, 0). 75 and 6 gives 2, and 2 minus 2 gives 0, so the
 * advance helper name uses (2, 0, 0).
 */
private const val BLOCK_NAME_SEED = 75
/**
 * methodName reads this table, and only when its third argument is nonzero, because with zero it
 * returns after writing the starting byte.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
private val blockMethodNameBytes: ByteArray? = byteArrayOf()
/**
 * decodeBlocks converts these keys through a helper. It needs at least 18 of them, since it reads
 * roundKeys[16] and roundKeys[17].
 */
private val blockKeys: IntArray? = intArrayOf()

class BiometricConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: BiometricConsentContract.View
) : BaseModulePresenter(view), BiometricConsentContract.Presenter {

    // Holds every submitConsent subscription so that onDestroy can drop them before a late
    // response reaches the view.
    private val disposables = b_2()

    override fun onDestroy() {
        // clear, unlike dispose, leaves the container usable, so the presenter can still add
        // subscriptions afterwards.
        disposables.clear()
    }

    // The response is handled on four paths: success and signed gives SUCCESS, success and
    // unsigned gives USER_CANCELLED, a non-success response gives ERROR, and a stream error also
    // gives ERROR. Each path closes the screen.
    override fun submitConsent(isSigned: Boolean, consentId: String) {
        disposables.add(repository
            .addConsent(isSigned, consentId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponseSuccess ->
                if (response.isSuccess) {
                    if (isSigned) {
                        publishSuccessResult()
                    } else {
                        publishUserCancelledResult()
                    }
                } else {
                    // decodeBlocks writes its string into out[0]. The cast below assumes it was
                    // filled, because an exception in decodeBlocks propagates before the log call.
                    val out = arrayOfNulls<Any>(1)
                    decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 62, out)
                    timber.log.Timber.w((out[0] as String).intern())
                    publishConsentNotReceivedResult()
                }
                // This runs after publishing, so the result is on the bus before the screen
                // closes.
                view.closeScreen()
            }, { error: Throwable ->
                val out = arrayOfNulls<Any>(1)
                // Color.argb(0, 0, 0, 0) is 0, so the key passed here is 45061.
                decodeMessage("", 45061 - Color.argb(0, 0, 0, 0), out)
                timber.log.Timber.e(error, (out[0] as String).intern())
                // A transport or repository error is reported the same way as a non-success
                // response: ERROR with BiometricConsentNotReceived.
                publishConsentNotReceivedResult()
                view.closeScreen()
            })
        )
    }

    private fun publishUserCancelledResult() {
        BiometricConsentNotGiven().let {
            // The refusal carries a BiometricConsentNotGiven instance and sets isConsentGiven to
            // false explicitly.
            publishResult(BiometricConsentResult(ResultCode.USER_CANCELLED, it, isConsentGiven = false))
        }
    }

    private fun publishSuccessResult() {
        publishResult(BiometricConsentResult(ResultCode.SUCCESS, isConsentGiven = true))
    }

    private fun publishConsentNotReceivedResult() {
        BiometricConsentNotReceived().let {
            // isConsentGiven is left at the BiometricConsentResult constructor default here.
            publishResult(BiometricConsentResult(ResultCode.ERROR, it))
        }
    }

    private fun publishResult(result: BiometricConsentResult) {
        // Forwards to the base class's two-argument publishResult using the bus held by the
        // IncodeWelcome singleton.
        publishResult(IncodeWelcome.getInstance().biometricConsentBus, result)
    }
}

// Builds a reflective method name from the byte table used by decodeMessage.
private fun methodName(first: Int, second: Int, third: Int): String {
    val source = methodNameBytes
    // The output array has 1 - count bytes and the loop stops when index reaches -count. With
    // third 0, exactly one byte, the starting value, is written and returned.
    val count = third * 3
    var value = 105 - first * 2
    // position is incremented before each table read, so the first byte read is at 4 - second * 4.
    var position = 3 - second * 4
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = 0
    // For a null table the starting value is shifted by last. With third 0 that shift is zero and
    // the table is never dereferenced.
    if (source == null) {
        value += last
    }
    while (true) {
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += source!![position]
    }
}

// Builds a reflective method name from the byte table used by decodeBlocks.
private fun blockMethodName(first: Int, second: Int, third: Int): String {
    // This works like methodName, but the first read is at 4 - second * 3 and the starting value
    // is 68 - first. For example, (3, 0, 0) yields a single byte of value 65.
    var position = 3 - second * 3
    val source = blockMethodNameBytes
    var value = 68 - first
    val count = third * 3
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = 0
    if (source == null) {
        value += last
    }
    while (true) {
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += source!![position]
    }
}

// Decodes an encoded string through reflectively resolved helpers; a failing
// call rethrows its cause when it has one.
private fun decodeMessage(encoded: String, key: Int, out: Array<Any?>) {
    // Decoding takes two passes over the characters. The first turns each char into a masked long,
    // and the second narrows those longs into chars. Both passes advance through state.index.
    val chars = encoded.toCharArray()
    val state = StringDecodeState()
    state.key = key
    val length = chars.size
    val decoded = LongArray(length)
    state.index = 0
    while (state.index < chars.size) {
        val index = state.index
        val char = chars[index]
        val methodCache = CommonConfigBuilder.methodCache
        val value = try {
            // The method is resolved once per cache key and reused on later calls, including later
            // calls to decodeMessage.
            var method = methodCache[-889751658]
            if (method == null) {
                method = (CommonConfigBuilder.resolveClass(
                    71 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    Color.green(0)
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                methodCache[-889751658] = method
            }
            (method as Method).invoke(null, char.code, state, state) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's exception in InvocationTargetException, so the
            // cause is rethrown to surface the helper's own exception.
            throw e.cause ?: e
        }
        decoded[index] = value xor (MESSAGE_KEY xor 0x7924f04176545a52L)
        try {
            // Nothing else in this loop changes state.index, so this advance helper must move it
            // for the loop to end. The second pass shares the same cache key and method.
            var method = methodCache[-693219838]
            if (method == null) {
                method = (CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 87,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    955 - View.MeasureSpec.getSize(0)
                ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                methodCache[-693219838] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = CharArray(length)
    // The index is reset so the second pass walks the decoded longs from the start.
    state.index = 0
    while (state.index < chars.size) {
        val index = state.index
        // Converting through toInt().toChar() keeps only the low 16 bits of each masked long.
        result[index] = decoded[index].toInt().toChar()
        try {
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache[-693219838]
            if (method == null) {
                method = (CommonConfigBuilder.resolveClass(
                    86 - TextUtils.indexOf("", '0'),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    955 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                methodCache[-693219838] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // out[0] is set only after both passes finish. A helper exception leaves it unset.
    out[0] = String(result)
}

// Decodes an encoded block array with 16 rounds per block, using reflectively
// resolved helpers; a failing call rethrows its cause when it has one.
private fun decodeBlocks(encoded: IntArray, length: Int, out: Array<Any?>) {
    val state = BlockCipherState()
    val block = CharArray(4)
    // Each pair of input ints yields four chars, so the buffer holds two chars per int.
    val result = CharArray(encoded.size * 2)
    var keys = blockKeys
    if (keys != null) {
        val size = keys.size
        val converted = IntArray(size)
        for (index in 0 until size) {
            val key = keys[index]
            // Each key is passed through the cached single-int helper, and the converted copy
            // replaces keys.
            converted[index] = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-676345893]
                if (method == null) {
                    method = (CommonConfigBuilder.resolveClass(
                        52 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 746
                    ) as Class<*>).getMethod(blockMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    methodCache[-676345893] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        keys = converted
    }
    // The non-null assertion throws if blockKeys is null, because keys only changes when it
    // started non-null.
    val keyCount = keys!!.size
    val roundKeys = IntArray(keyCount)
    // blockKeys is converted a second time with the same helper, and that copy becomes roundKeys.
    var source = blockKeys
    if (source != null) {
        val size = source.size
        val converted = IntArray(size)
        for (index in 0 until size) {
            val key = source[index]
            converted[index] = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-676345893]
                if (method == null) {
                    // PointF.length(0, 0) is 0, so the char argument below is 0.
                    val distance = PointF.length(0.0f, 0.0f)
                    method = (CommonConfigBuilder.resolveClass(
                        51 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar(),
                        -16776470 - Color.rgb(0, 0, 0)
                    ) as Class<*>).getMethod(blockMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    methodCache[-676345893] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        source = converted
    }
    System.arraycopy(source, 0, roundKeys, 0, keyCount)
    state.index = 0
    // Each block reads encoded[index] and encoded[index + 1]. An odd-length array therefore fails
    // on its last block.
    while (state.index < encoded.size) {
        var index = state.index
        val value = encoded[index]
        block[0] = (value shr 16).toChar()
        block[1] = value.toChar()
        block[2] = (encoded[index + 1] shr 16).toChar()
        index++
        block[3] = encoded[index].toChar()
        // The two ints are split into four 16-bit chars and rejoined into 32-bit left and right
        // halves.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // toggleKeys runs on roundKeys once before the rounds and once after each block. Removing
        // either call changes the keys every later block sees.
        BlockCipherState.toggleKeys(roundKeys)
        // In each of the 16 rounds, left is xored with that round's key and mixed by roundValue.
        // The helper result becomes the new right, and the old right moves to left.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundValue(state.left)
            val next = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1309309778]
                if (method == null) {
                    val first = (BLOCK_NAME_SEED and 7).toByte()
                    val second = (first - 3).toByte()
                    method = (CommonConfigBuilder.resolveClass(
                        KeyEvent.keyCodeFromString("") + 51,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        (android.os.Process.myTid() shr 22) + 746
                    ) as Class<*>).getMethod(
                        blockMethodName(first.toInt(), second.toInt(), second.toInt()),
                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    methodCache[-1309309778] = method
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // The swap made by the last round is undone here before the final two keys are applied.
        val left = state.left
        val right = state.right
        state.left = right
        state.right = left
        // The new right half is the pre-swap left xored with roundKeys[16], and the new left half
        // is the pre-swap right xored with roundKeys[17].
        val finalRight = left xor roundKeys[16]
        state.right = finalRight
        val finalLeft = right xor roundKeys[17]
        state.left = finalLeft
        block[0] = (finalLeft ushr 16).toChar()
        block[1] = finalLeft.toChar()
        block[2] = (finalRight ushr 16).toChar()
        block[3] = finalRight.toChar()
        BlockCipherState.toggleKeys(roundKeys)
        // The four chars go at twice the block's start index. A block starting at state.index 2
        // fills chars 4 to 7.
        val position = state.index
        result[position * 2] = block[0]
        result[position * 2 + 1] = block[1]
        result[position * 2 + 2] = block[2]
        result[position * 2 + 3] = block[3]
        try {
            val methodCache = CommonConfigBuilder.methodCache
            // This advance helper is the only thing in the block loop that changes state.index.
            var method = methodCache[-1770567972]
            if (method == null) {
                val first = (BLOCK_NAME_SEED and 6).toByte()
                val second = (first - 2).toByte()
                method = (CommonConfigBuilder.resolveClass(
                    Color.alpha(0) + 50,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Drawable.resolveOpacity(0, 0) + 3217
                ) as Class<*>).getMethod(
                    blockMethodName(first.toInt(), second.toInt(), second.toInt()),
                    Any::class.java, Any::class.java
                )
                methodCache[-1770567972] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept. length must not exceed twice encoded.size.
    out[0] = String(result, 0, length)
}
