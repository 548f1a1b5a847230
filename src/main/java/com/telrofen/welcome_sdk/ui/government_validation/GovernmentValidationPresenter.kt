/*
 * Drives the government identity check: validate() runs the repository call on the io scheduler,
 * moves to the main thread, unwraps the value and routes it to one of three view callbacks, while
 * failures are logged and passed to view.onError. Subscriptions collect in one container that
 * onDestroy clears, so callbacks stop once the screen is gone. Results go out on the shared
 * government validation bus. A private companion builds the log message text at run time through
 * methods found by reflection and cached by key.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import java.lang.reflect.Method

import javax.inject.Inject

import io.reactivex.disposables.CompositeDisposable as b_2

/**
 * Repository and view arrive by injection, and the view is also handed to BaseModulePresenter.
 */
class GovernmentValidationPresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        private val view: GovernmentValidationContract.View)
    : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    private val disposables = b_2()

    override fun onDestroy() {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // validate call can still add to it.
        disposables.clear()
    }

    override fun publishResult(result: GovernmentValidationResult) {
        // Uses the base class overload with the bus held by the IncodeWelcome singleton.
        publishResult(IncodeWelcome.getInstance().governmentValidationBus, result)
    }

    override fun validate() {
        // Because map and doOnNext come after observeOn, the unwrapping and every view call run on
        // the main thread.
        disposables.add(repository.processGovernmentValidation()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map { it.value }
                .doOnNext{
                    // 0 = verified, 1 = not verified, anything else is an error code
                    when (it) {
                        0 -> view.onIdentityVerified()
                        1 -> view.onIdentityNotVerified()
                        else -> view.onGovernmentValidationError(it)
                    }
                }
                .subscribe (
                        RxHelpers.EMPTY_CONSUMER,
                        { error: Throwable ->
                                timber.log.Timber.e(error, decrypt(false, 11, 25, 168, "").intern())
                                // After this the stream has ended, and nothing here retries it.
                                view.onError(error)
                        })
        )
    }

    /**
     * A statusCode of 0 gives true, while any other value or null gives false; the result code is
     * SUCCESS either way.
     */
    fun publishSuccessResult(statusCode: Int?) = publishResult(GovernmentValidationResult(ResultCode.SUCCESS, null, statusCode == 0))

    private companion object {
        // Key mixed into every character by the string decoder
        private const val CIPHER_KEY = -778713829

        // Seed bytes used to build the names of the reflectively called decoder methods
        private val methodNameBytes = byteArrayOf()

        // The running value starts at seed * 3 + 98 and drops by the next methodNameBytes entry
        // for each extra byte, giving length * 2 + 1 bytes; with length 0, as every caller here
        // passes, the loop writes only the seed byte and reads no table entries.
        private fun decodeName(length: Int, offset: Int, seed: Short): String {
            var value = seed * 3 + 98
            val last = length * 2
            var index = 4 - offset * 3
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                pos++
                value -= methodNameBytes[index++]
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }

        // Looks up (and caches) a decoder method by reflection and calls it statically
        private fun invokeCached(cacheKey: Int, classId: Int, classKey: Char, classIndex: Int, nameSeed: Short,
                parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
            try {
                val cache = CommonConfigBuilder.reflectionCache
                // The first call for a key resolves the class and method, and later calls reuse
                // the cached Method.
                var method = cache[cacheKey]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(classId, classKey, classIndex) as Class<*>
                    method = type.getMethod(decodeName(0, 0, nameSeed), *parameterTypes)
                    cache.put(cacheKey, method)
                }
                // The null receiver means the method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // An InvocationTargetException is unwrapped, so callers see the target's own
                // exception.
                throw e.cause ?: e
            }
        }

        private fun advance(state: CipherState) {
            // The state goes in as both arguments, and the loops in decrypt depend on this call to
            // move state.index, because they never change it themselves.
            invokeCached(182075930, 48, 0.toChar(), 2532, 1,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java), state, state)
        }

        private fun decrypt(reverse: Boolean, rotation: Int, length: Int, shift: Int, text: String?): String {
            val input = text?.toCharArray()
            val state = CipherState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = input!![index]
                // Each character is first offset by shift, then passed with CIPHER_KEY through the
                // reflected method.
                output[index] = (shift + state.current.code).toChar()
                output[index] = invokeCached(597457832, 45, 9460.toChar(), 2397, 0,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        output[index].code, CIPHER_KEY) as Char
                advance(state)
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = output.copyOf()
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // Fills the new array back to front, so "abc" becomes "cba".
                    reversed[index] = output[length - index - 1]
                    advance(state)
                }
                output = reversed
            }
            return String(output)
        }
    }
}
