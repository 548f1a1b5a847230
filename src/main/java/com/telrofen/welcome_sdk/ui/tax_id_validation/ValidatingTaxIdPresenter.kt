/*
 * Validates a tax ID through the repository and reports the outcome on a result subject, sending
 * the user back to input while retries remain. validateTaxId runs the request on the IO scheduler,
 * updates the view on the UI scheduler, waits two seconds, then either publishes a result or
 * navigates back. numberOfRetries is kept across calls on the same instance, and destroy clears
 * the subscriptions held in disposables. The private TaxIdStrings object builds a log message at
 * runtime from its tables, resolving its transform methods by reflection and caching them in
 * CommonConfigBuilder.reflectionCache.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.subjects.Subject as f
import io.reactivex.Single as a0_2
import io.reactivex.Scheduler as z_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * The request runs on ioScheduler and the callbacks run on uiScheduler, which default to RxJava's
 * IO pool and the Android main thread; passing other schedulers moves that work elsewhere.
 */
internal class ValidatingTaxIdPresenter(
    private val view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val bus: f<TaxIdValidationResult>,
    private val ioScheduler: z_2 = io.reactivex.schedulers.Schedulers.io(),
    private val uiScheduler: z_2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : BaseModulePresenter(view) {

    /**
     * Counts every successful response and every HTTP 400 error on this instance, and is never
     * reset here, so earlier attempts count against the limit.
     */
    private var numberOfRetries = 0

    /**
     * Holds each subscription started by validateTaxId so that destroy can drop pending callbacks
     * before they reach the view.
     */
    private val disposables = b_2()

    fun destroy() {
        disposables.clear()
    }

    /**
     * With the limit of 3, the first and second invalid results send the user back (count 1, then
     * 2); the third gives count 3, so allowRetry is false and the result is published.
     */
    private val allowRetry: Boolean
        get() = numberOfRetries < 3

    fun validateTaxId(taxId: String) {
        // On success the view shows the state first and the subscriber gets the value two seconds
        // later; on error the view is marked invalid and the same error is re-emitted after two
        // seconds, so both paths show the state before acting.
        val getTaxResultRequest = incodeWelcomeRepository.validateRfc(taxId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { view.updateUiState(it.isValidRFC()) }
            .delay(2L, TimeUnit.SECONDS)
            .onErrorResumeNext { throwable ->
                a0_2.fromCallable {
                    // A connectivity failure leaves the UI state alone, because the error handler
                    // offers a retry message instead.
                    if (!throwable.isNoConnectivityException()) view.updateUiState(false)
                }.subscribeOn(uiScheduler)
                    .flatMap { a0_2.error<ResponseValidateRfc>(throwable).delaySubscription(2L, TimeUnit.SECONDS) }
            }
            .observeOn(uiScheduler)
        disposables.add(getTaxResultRequest.subscribe(
            { result: ResponseValidateRfc ->
                numberOfRetries++
                if (result.isValidRFC().not() && allowRetry) {
                    view.goBackToTaxInputFragment()
                } else {
                    publishResult(
                        bus,
                        TaxIdValidationResult(
                            ResultCode.SUCCESS,
                            taxId,
                            result.isValidRFC()
                        )
                    )
                }
            },
            { throwable ->
                timber.log.Timber.e(throwable, TaxIdStrings.decode(null, null, "", Color.green(0) + 127).intern())

                // Retrying runs the whole request again with the same taxId and does not change
                // numberOfRetries.
                if (throwable.isNoConnectivityException()) {
                    view.showNoNetworkMessage { validateTaxId(taxId) }
                    return@subscribe
                }

                // Only HTTP 400 counts toward the limit; other errors send the user back without
                // counting, so they can repeat any number of times.
                if (throwable.isHttpError(400)) {
                    numberOfRetries++
                    if (!allowRetry) {
                        // Once the limit is reached, a 400 is reported the same way as an invalid
                        // result: SUCCESS with the valid flag false.
                        publishResult(
                            bus,
                            TaxIdValidationResult(
                                ResultCode.SUCCESS,
                                taxId,
                                false
                            )
                        )
                        return@subscribe
                    }
                }

                // Reached for errors other than connectivity and 400, and for a 400 while retries
                // remain.
                view.goBackToTaxInputFragment()
            }
        ))
    }
}

/**
 * Decodes the encoded log text; the transforms are resolved by reflection and cached.
 */
private object TaxIdStrings {
    // Byte table used to build the reflected method names.
    private val nameTable = byteArrayOf()

    // Character table the encoded text indexes into.
    private val charTable = charArrayOf()

    /**
     * Passed to the reflected key method; the key it returns is subtracted from every decoded
     * character.
     */
    private const val KEY_SEED = 1317680337
    private val decodeFromBytes = true
    private val decodeFromChars = true

    /**
     * Writes count*4+1 bytes, starting at seed+119 and subtracting nameTable[offset+5], then later
     * entries, for each next byte; with count 0 it returns one byte without reading the table, so
     * seeds 0, 1 and 2 give three different one-character names.
     */
    private fun buildName(offset: Int, count: Short, seed: Int): String {
        var value = seed + 119
        val last = count * 4
        val table = nameTable
        var index = offset + 4
        val out = ByteArray(last + 1)
        var position = 0
        while (true) {
            out[position] = value.toByte()
            index++
            if (position == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            value = -table[index] + value
        }
    }

    /**
     * Reflective invoke wraps whatever the target throws, so rethrowing the cause surfaces the
     * target's own exception.
     */
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * Maps a Float to -1, 0 or 1; the results are combined with constants to form resolveClass
     * arguments.
     */
    private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    // Moves the cursor one step through the reflected helper.
    private fun advance(cursor: DecodeCursor, owner: () -> Any) {
        unwrapping {
            // The method is resolved on first use only, so the owner lambda runs once per process;
            // it is invoked statically with the cursor as both arguments, and the decode loops
            // depend on it to move cursor.position because they don't advance it themselves.
            var method = CommonConfigBuilder.reflectionCache[-1362111163]
            if (method == null) {
                method = (owner() as Class<*>).getMethod(buildName(-1, 0, 2), Any::class.java, Any::class.java)
                CommonConfigBuilder.reflectionCache[-1362111163] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        }
    }

    /**
     * The byte branch runs first when decodeFromBytes is set; each output character is the table
     * entry at the encoded value plus shift, minus the key, read in reverse order.
     */
    fun decode(chars: String?, codes: IntArray?, bytes: String?, shift: Int): String {
        val encodedBytes = bytes?.toByteArray(Charsets.ISO_8859_1)
        val encodedChars = chars?.toCharArray()
        val cursor = DecodeCursor()
        var table = charTable
        val mapped = CharArray(table.size)
        // Each table character is passed through a reflected Int-to-Char method before any lookup,
        // so lookups use the transformed table.
        for (index in table.indices) {
            val c = table[index]
            mapped[index] = unwrapping {
                var method = CommonConfigBuilder.reflectionCache[74796453]
                if (method == null) {
                    val length1 = PointF.length(0.0f, 0.0f)
                    val length2 = PointF.length(0.0f, 0.0f)
                    val owner = CommonConfigBuilder.resolveClass(
                        (Process.myPid() shr 22) + 41,
                        sign(length1).toChar(),
                        3611 - sign(length2)
                    ) as Class<*>
                    method = owner.getMethod(buildName(-1, 0, 1), Int::class.java)
                    CommonConfigBuilder.reflectionCache[74796453] = method
                }
                (method as Method).invoke(null, c.code) as Char
            }
        }
        table = mapped

        // The key is computed once per decode call by invoking the cached method with KEY_SEED.
        val key = unwrapping {
            var method = CommonConfigBuilder.reflectionCache[1504177578]
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = CommonConfigBuilder.resolveClass(
                    67 - View.resolveSizeAndState(0, 0, 0),
                    sign(fraction).toChar(),
                    sign(timeout) + 1925
                ) as Class<*>
                method = owner.getMethod(buildName(-1, 0, 0), Int::class.java)
                CommonConfigBuilder.reflectionCache[1504177578] = method
            }
            (method as Method).invoke(null, KEY_SEED) as Int
        }

        if (decodeFromBytes) {
            // If the input was null, the !! here throws NullPointerException.
            val out = CharArray(encodedBytes!!.size)
            cursor.limit = out.size
            cursor.position = 0
            while (cursor.position < cursor.limit) {
                val position = cursor.position
                val last = cursor.limit - 1
                // For three input bytes, position 0 reads index 2 and position 2 reads index 0, so
                // the output is the input reversed.
                out[position] = (table[encodedBytes[last - position] + shift].code - key).toChar()
                advance(cursor) {
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
                        KeyEvent.keyCodeFromString("").toChar(),
                        2647 - sign(timeout)
                    )
                }
            }
            return String(out)
        }

        if (decodeFromChars) {
            val out = CharArray(encodedChars!!.size)
            cursor.limit = out.size
            cursor.position = 0
            while (cursor.position < cursor.limit) {
                val position = cursor.position
                val last = cursor.limit - 1
                out[position] = (table[encodedChars[last - position].code - shift].code - key).toChar()
                advance(cursor) {
                    CommonConfigBuilder.resolveClass(
                        34 - KeyEvent.getDeadChar(0, 0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2646
                    )
                }
            }
            return String(out)
        }

        // Unlike the other branches, this loop moves the cursor itself and subtracts shift from
        // each code.
        val out = CharArray(codes!!.size)
        cursor.limit = out.size
        cursor.position = 0
        while (cursor.position < cursor.limit) {
            val position = cursor.position
            val last = cursor.limit - 1
            out[position] = (table[codes[last - position] - shift].code - key).toChar()
            cursor.position = position + 1
        }
        return String(out)
    }
}
