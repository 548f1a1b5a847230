/*
 * Handles the email step: submitEmail either publishes the typed address straight to a result
 * subject or sends it through the repository, then hands the reply to an OTP listener, a retry
 * prompt or an error result. Every subscription goes into one CompositeDisposable that onDestroy
 * clears. Log text comes from the companion's decode routine. That routine runs a 16-round cipher
 * over character pairs, and its round function and cursor step are found by reflection and cached
 * in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import io.reactivex.disposables.CompositeDisposable as b_2
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter

import java.lang.reflect.Method

import io.reactivex.subjects.Subject as f

class EmailAddressPresenter(
    private val repository: IncodeWelcomeRepository,
    private val emailAddressBus: f<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean
) : BaseModulePresenter(view), BasePresenter {
    /**
     * Holds every in-flight repository call so that onDestroy can cancel them all together; clear
     * leaves the container usable for later adds.
     */
    private val disposables = b_2()

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Disables Continue first so that a second tap cannot start a parallel request while this one
     * is pending.
     */
    fun submitEmail(email: String) {
        view.enableContinueButton(false)

        // Capture-only mode makes no network call and reports the address as a success at once.
        if (isCaptureOnlyMode) {
            publishResult(EmailAddressResult(ResultCode.SUCCESS, emailAddress = email))
            return
        } else {
            // Work runs on the io scheduler and results are observed on the main thread, so the
            // view calls below are made on the UI thread; doFinally re-enables Continue after
            // either a success or an error.
            disposables.add(repository.addEmail(email, isOtpVerificationEnabled)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally { view.enableContinueButton(true) }
                    .subscribe({
                        when (it.isSuccess()) {
                            true -> {
                                if (isOtpVerificationEnabled) {
                                    // With OTP on, nothing is published here; the listener
                                    // receives the address and the flow continues from there.
                                    listener.onEmailProvidedOtpRequired(email)
                                } else {
                                    publishResult(EmailAddressResult(ResultCode.SUCCESS, emailAddress = email))
                                }
                            }
                            false -> {
                            }
                        }
                    }, { error ->
                        if (error.isNoConnectivityException()) {
                            timber.log.Timber.e(error, decode("", Color.red(0) + 44).intern())
                            // The retry callback re-enters submitEmail with the same address,
                            // which disables the button again and subscribes anew.
                            view.showNoNetworkMessage {
                                submitEmail(email)
                            }
                        } else {
                            timber.log.Timber.e(error, decode("", TextUtils.indexOf("", '0', 0) + 19).intern())
                            // Any error other than lost connectivity ends the step with an ERROR
                            // result that carries the throwable.
                            publishResult(EmailAddressResult(
                                    ResultCode.ERROR,
                                    throwable = error
                            ))
                        }
                    }))
        }
    }

    private fun publishResult(result: EmailAddressResult) {
        // Forwards to the base presenter's publishResult, pairing the result with this screen's
        // bus.
        publishResult(emailAddressBus, result)
    }

    private companion object {
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private const val FIRST_SHIFT_KEY = '\ubb3d'
        private const val FIRST_ROUND_KEY = '\uc5f3'
        private const val SECOND_SHIFT_KEY = '\u974f'
        private const val SECOND_ROUND_KEY = '\u1152'

        // Builds the name of a reflectively looked-up method from the seed bytes.
        private fun methodName(offset: Int, lengthSeed: Int, base: Int): String {
            val bytes = methodNameBytes
            var value = base * 6 + 108
            val extra = lengthSeed * 4
            var index = 4 - offset * 3
            val out = ByteArray(1 - extra)
            val last = 0 - extra
            var position = 0
            // A null table replaces the starting value with index - last and moves index on by
            // one.
            if (bytes == null) {
                value = index - last
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value -= bytes!![index]
                index++
            }
        }

        // Decodes an obfuscated string pair by pair in 16 rounds; the round functions
        // are resolved by reflection and cached.
        private fun decode(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            try {
                while (cursor.position < chars.size) {
                    pair[0] = chars[cursor.position]
                    pair[1] = chars[cursor.position + 1]
                    // The round sum starts at 58224 and falls by 40503 after each of the 16
                    // rounds.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Mixes the left half with the round sum and with itself shifted left by 4
                        // plus a key-derived constant, and feeds the result to the first round
                        // call.
                        val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                                (FIRST_SHIFT_KEY.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        // The method is resolved once and then served from the cache under this
                        // key.
                        var firstMethod = CommonConfigBuilder.methodCache.get(450110991)
                        if (firstMethod == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val roundClass = CommonConfigBuilder.resolveClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36,
                                    ((android.os.Process.myPid() shr 22) + 26629).toChar(),
                                    Color.rgb(0, 0, 0) + 16780301) as Class<*>
                            firstMethod = roundClass.getMethod(methodName(0, 0, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache.put(450110991, firstMethod)
                        }
                        // The reflected static method takes four ints and returns the new right
                        // half as a Char.
                        pair[1] = (firstMethod as Method).invoke(null, right.code, mixedLeft, left.code ushr 5,
                                FIRST_ROUND_KEY.code) as Char

                        val newRight = pair[1]
                        val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (SECOND_SHIFT_KEY.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        // The same cache key is used here, so once the first block has run, this
                        // lookup returns the method already cached.
                        var secondMethod = CommonConfigBuilder.methodCache.get(450110991)
                        if (secondMethod == null) {
                            val roundClass = CommonConfigBuilder.resolveClass(
                                    37 - View.resolveSize(0, 0),
                                    (26629 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 3085) as Class<*>
                            secondMethod = roundClass.getMethod(methodName(0, 0, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache.put(450110991, secondMethod)
                        }
                        // The new left half comes from the old left half, mixed with the updated
                        // right half.
                        pair[0] = (secondMethod as Method).invoke(null, pair[0].code, mixedRight, newRight.code ushr 5,
                                SECOND_ROUND_KEY.code) as Char
                        sum -= 40503
                    }
                    // Both halves are stored at the cursor position before the cursor is advanced.
                    val position = cursor.position
                    decoded[position] = pair[0]
                    decoded[position + 1] = pair[1]
                    var advanceMethod = CommonConfigBuilder.methodCache.get(2107310261)
                    if (advanceMethod == null) {
                        val cursorClass = CommonConfigBuilder.resolveClass(
                                37 - Gravity.getAbsoluteGravity(0, 0),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26629).toChar(),
                                View.MeasureSpec.getSize(0) + 3085) as Class<*>
                        // The reflected advance method receives the cursor as both arguments and
                        // moves its position past the pair just written.
                        advanceMethod = cursorClass.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(2107310261, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Reflection wraps failures in an InvocationTargetException. Rethrowing the cause
                // lets callers see the original exception.
                throw e.cause ?: e
            }
            return String(decoded, 0, length)
        }
    }
}
