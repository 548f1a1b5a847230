/*
 * Sends a filled-in global watchlist form to the repository and reflects the outcome in the view
 * and on a shared result bus. submitWatchlist swaps the form for a progress indicator, runs the
 * upload on the RxJava io scheduler and delivers the outcome on the Android main thread to one of
 * two handler objects. The success handler shows a positive result and publishes SUCCESS. The
 * error handler logs the failure with a message built by its decode helper, shows a no-network
 * notice for connectivity failures, shows a negative result and publishes ERROR carrying the
 * throwable.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import okhttp3.ResponseBody
import java.lang.reflect.Method

class GlobalWatchlistPresenter(
    view: GlobalWatchlistContract.View,
    private val repository: IncodeWelcomeRepository,
) : BaseModulePresenter(view), GlobalWatchlistContract.Presenter {
    /**
     * Kept under the contract type so the nested handler classes can call the form, processing and
     * result methods through the presenter they hold.
     */
    private val contractView = view

    /**
     * Holds the in-flight upload subscription so that onDestroy can cancel it; once disposed,
     * neither handler is invoked.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Read once from the IncodeWelcome singleton at construction, so every result this presenter
     * publishes goes to that shared subject.
     */
    private val eventBus: io.reactivex.subjects.PublishSubject<GlobalWatchlistResult> =
        IncodeWelcome.getInstance().globalWatchlistBus

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Hands the result and this module's bus to the base-class publishResult overload.
     */
    override fun publishResult(globalWatchlistResult: GlobalWatchlistResult) {
        publishResult(eventBus, globalWatchlistResult)
    }

    /**
     * The form is hidden and the processing indicator shown before the request starts, so the user
     * cannot submit twice while waiting.
     */
    override fun submitWatchlist(globalWatchlistModel: GlobalWatchlistModel) {
        contractView.hideForm()
        contractView.showProcessing()
        // subscribeOn moves the network call off the main thread and observeOn returns both
        // callbacks to it, which the view calls inside the handlers need.
        disposables.add(
            repository.addGlobalWatchlistData(globalWatchlistModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SubmitSuccessHandler(presenter = this)::invoke,
                    SubmitErrorHandler(presenter = this)::invoke)
        )
    }

    /**
     * A function-typed object holding the presenter; its invoke is passed by method reference as
     * the onSuccess consumer.
     */
    private class SubmitSuccessHandler(private val presenter: GlobalWatchlistPresenter) :
        (ResponseBody) -> Unit {
        override fun invoke(response: ResponseBody) = onSuccess(response)

        /**
         * The response body is not read: any successful emission counts as SUCCESS.
         */
        private fun onSuccess(response: ResponseBody) {
            presenter.contractView.hideProcessing()
            presenter.contractView.showResult(true)
            presenter.publishResult(GlobalWatchlistResult(ResultCode.SUCCESS))
        }
    }

    /**
     * Function-typed object passed as the onError consumer; it turns any failure into an ERROR
     * result.
     */
    private class SubmitErrorHandler(private val presenter: GlobalWatchlistPresenter) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) = onError(error)

        private fun onError(error: Throwable) {
            val logger = timber.log.Timber.Forest
            // The log message is produced at run time by decode and interned.
            val message = decode(
                true,
                android.os.Process.getGidForName("") + 24,
                32 - (KeyEvent.getMaxKeyCode() shr 16),
                View.combineMeasuredStates(0, 0) + 267,
                "",
            ).intern()
            logger.e(error, message)

            // The no-network notice is shown in addition to the negative result, not in place of
            // it, so connectivity failures still publish ERROR.
            if (error.isNoConnectivityException()) {
                presenter.contractView.showNoNetworkMessage()
            }

            presenter.contractView.hideProcessing()
            presenter.contractView.showResult(false)

            // The throwable is attached to the result so bus subscribers can inspect the cause.
            presenter.publishResult(GlobalWatchlistResult(ResultCode.ERROR).apply {
                this.error = error
            })
        }

        /**
         * Shared by all handler instances; the init block fills the table and offset once, when
         * the companion is first used.
         */
        private companion object {
            private var decodeTable: ByteArray? = null
            private var decodeOffset = 0
            /**
             * Passed with each shifted character to the first reflectively resolved method.
             */
            private const val CHAR_KEY = -778713615

            init {
                initDecodeTable()
            }

            private fun initDecodeTable() {
                decodeTable = byteArrayOf()
                decodeOffset = 4
            }

            // Builds a reflective method name from the decode table.
            private fun decodeName(first: Byte, second: Byte, count: Int): String {
                // The byte at position 0 is derived from first, and each later byte adds the next
                // table entry to the previous value, starting at index second * 4 + 4. The output
                // has count * 3 + 1 characters, for example 7 when count is 2.
                var index = second * 4 + 4
                val table = decodeTable
                var value = 101 - first * 3
                val last = count * 3
                val bytes = ByteArray(last + 1)
                var position = 0
                // When no table is set, the start value and index are moved before the loop.
                if (table == null) {
                    value += last
                    index++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    // The loop stops after writing position last, so exactly last + 1 bytes are
                    // filled.
                    if (position == last) {
                        // Each byte becomes a char with a zero high byte
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value += table!![index]
                    index++
                }
            }

            // Decodes an obfuscated string; helper methods are resolved reflectively and cached.
            private fun decode(
                reverse: Boolean,
                rotation: Int,
                length: Int,
                offset: Int,
                encoded: String?,
            ): String {
                val source = encoded?.toCharArray()
                val state = DecodeState()
                var result = CharArray(length)
                state.position = 0
                // The loop body never changes state.position itself; the loop only ends if the
                // second reflective call, which receives state, moves it forward.
                while (state.position < length) {
                    val current = state.position
                    state.source = source!![current]
                    // Each source character is first shifted by offset, then replaced by the value
                    // returned from the cached method.
                    val shifted = (offset + state.source.code).toChar()
                    result[current] = shifted
                    val transformed = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Resolved methods are cached in CommonConfigBuilder.methodCache under
                        // fixed integer keys, so the class lookup and getMethod run only on the
                        // first call.
                        var method = cache[597457832]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 45,
                                (Drawable.resolveOpacity(0, 0) + 9460).toChar(),
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2396,
                            ) as Class<*>
                            val first = (decodeOffset - 3).toByte()
                            val second = (first - 1).toByte()
                            method = type.getMethod(
                                decodeName(first, second, second.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            cache[597457832] = method
                        }
                        (method as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target; rethrowing the
                        // cause surfaces the original exception rather than the wrapper.
                        throw e.cause ?: e
                    }
                    result[current] = transformed
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = CommonConfigBuilder.resolveClass(
                                TextUtils.getOffsetBefore("", 0) + 48,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                2532 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ) as Class<*>
                            val first = (decodeOffset - 4).toByte()
                            method = type.getMethod(
                                decodeName(first, first, first.toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab", because the first two characters are copied to the end and the rest
                // move to the front.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                // Builds a reversed copy; each step uses the same state-advancing call, looked up
                // under the same cache key as the first loop.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.position = 0
                    while (state.position < length) {
                        val current = state.position
                        reversed[current] = result[length - current - 1]
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[182075930]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0') + 49,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    2533 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                ) as Class<*>
                                val first = (decodeOffset - 4).toByte()
                                method = type.getMethod(
                                    decodeName(first, first, first.toInt()),
                                    Any::class.java,
                                    Any::class.java,
                                )
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The reversed array replaces the result only after the whole loop finishes,
                    // since the loop still reads the unreversed characters.
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
