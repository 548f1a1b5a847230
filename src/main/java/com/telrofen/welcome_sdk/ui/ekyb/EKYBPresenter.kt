/*
 * Runs the eKYB business check: processFormFields packs the fields into an EKYBForm, and
 * processForm sends it through the repository on an I/O thread and handles the reply on the main
 * thread. On success the view shows a positive result and an EKYBResult carrying the response's
 * results is published to the ekybBus; on error handleError updates the view and publishes a
 * result with no payload. The subscription lives in disposables until onDestroy clears it. The
 * companion object builds the error log message at runtime, using methods that are loaded by
 * reflection and cached by integer key.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import java.lang.reflect.Method

import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.Observable as r_2

class EKYBPresenter(
        private val view: EKYBContract.View,
        private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYBContract.Presenter {

    /**
     * Holds the single in-flight check subscription so onDestroy can cancel it.
     */
    private val disposables = b_2()

    override fun onDestroy() {
        // clear disposes pending requests but keeps the container usable, so view callbacks stop
        // after destruction.
        disposables.clear()
    }

    override fun processFormFields(
            businessName: String,
            houseNumber: String,
            street: String,
            addressLine2: String,
            country: String,
            city: String,
            state: String,
            zipCode: String,
            taxId: String
    ) {
        // The form is hidden and the progress indicator shown before the request starts, so the
        // user cannot submit twice while waiting.
        view.hideForm()
        view.showProcessing()
        processForm(
                EKYBForm(
                        businessName,
                        houseNumber,
                        street,
                        addressLine2,
                        country,
                        city,
                        state,
                        zipCode,
                        taxId
                )
        )
    }

    private fun processForm(form: EKYBForm) {
        disposables.add(
                observeOnIo(repository.processEKYBChecks(form))
                        .doOnNext { view.hideProcessing() }
                        .map(ResponseEKYB::getResults)
                        .subscribe(
                                { result ->
                                    view.showResult(true)
                                    // The payload comes from ResponseEKYB.getResults, mapped in
                                    // the step above.
                                    publish(EKYBResult(ResultCode.SUCCESS, result))
                                },
                                this::handleError
                        )
        )
    }

    private fun handleError(t: Throwable) {
        // The log message is the 28 chars of encodedChars from offset 0, decoded with key char 0.
        timber.log.Timber.e(t, decodeString('\u0000', 0, 28).intern())
        if (t is NoConnectivityException) {
            view.showNoNetworkMessage()
        }
        view.hideProcessing()
        view.showResult(false)
        // Listeners on the bus are still notified on failure, but with no results attached.
        publish(EKYBResult(ResultCode.SUCCESS))
    }
    private fun publish(result: EKYBResult) = this.publishResult(IncodeWelcome.getInstance().ekybBus, result)
    /**
     * Work runs on the Schedulers.io pool and emissions come back on the Android main thread,
     * which lets the subscribers call the view directly.
     */
    private fun <T> observeOnIo(upstream: r_2<T>): r_2<T> =
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = -8587660163989198266L

        // Rebuilds the name of a reflectively looked-up method from nameBytes
        private fun methodName(offset: Int, start: Int, extra: Int): String {
            val last = extra * 2
            val source = nameBytes
            // With extra 0, last is 0 and the loop writes only value (start + 97) and returns one
            // char before it reads source; for example, start 3 gives the code 100.
            var index = 3 - offset * 2
            var value = start + 97
            val bytes = ByteArray(last + 1)
            // If source is null, the first value is index minus value, and the source!!
            // dereference is only reached once last is above 0.
            if (source == null) {
                value = index - value
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value -= source!![index]
                position++
            }
        }

        // Moves the cursor on by one through a cached reflected method
        private fun advance(cursor: DecodeCursor) {
            val cache = CommonConfigBuilder.methodCache
            // The first call looks the method up by reflection and stores it, and later calls
            // reuse the cached Method.
            var method = cache.get(-889968282)
            if (method == null) {
                val type = CommonConfigBuilder.loadClass(39, 17520.toChar(), 1993) as Class<*>
                method = type.getMethod(methodName(0, 3, 0), Any::class.java, Any::class.java)
                cache.put(-889968282, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        }

        // Decodes length chars of encodedChars starting at offset with the given key
        private fun decodeString(key: Char, offset: Int, length: Int): String {
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.position = 0
            try {
                while (cursor.position < length) {
                    val index = cursor.position
                    val encoded = encodedChars[offset + index]
                    val cache = CommonConfigBuilder.methodCache
                    var mapMethod = cache.get(276083759)
                    if (mapMethod == null) {
                        val type = CommonConfigBuilder.loadClass(48, 0.toChar(), 2532) as Class<*>
                        mapMethod = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(276083759, mapMethod)
                    }
                    // Each char's code is first mapped to a Long by a reflected static method
                    // taking an int.
                    val mapped = (mapMethod as Method).invoke(null, encoded.code) as Long
                    var mixMethod = cache.get(-408333954)
                    if (mixMethod == null) {
                        val type = CommonConfigBuilder.loadClass(50, 0.toChar(), 3217) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = type.getMethod(
                                methodName(0, 2, 0),
                                longType,
                                longType,
                                longType,
                                Int::class.javaPrimitiveType
                        )
                        cache.put(-408333954, mixMethod)
                    }
                    // The mapped value is combined with the char's index, DECODE_KEY and the
                    // caller's key, so equal chars at different positions can decode differently.
                    decoded[index] = (mixMethod as Method).invoke(
                            null,
                            mapped,
                            index.toLong(),
                            DECODE_KEY,
                            key.code
                    ) as Long
                    // This loop has no other increment, so it ends only because advance moves
                    // cursor.position.
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    // The second pass truncates each decoded Long to Int and then to Char.
                    chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                    advance(cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the underlying cause
                // is rethrown when there is one.
                throw e.cause ?: e
            }
        }
    }
}
