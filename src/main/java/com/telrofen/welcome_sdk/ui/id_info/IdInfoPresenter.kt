/*
 * Sends ID data read by OCR to the repository and publishes the outcome. addOcrData runs the
 * repository call on the io scheduler and observes on the main thread. On completion it builds an
 * IdInfoResult from the model and posts it to the SDK's idInfoBus. Errors go to OcrErrorHandler,
 * which logs a message decoded at run time and then tells the view to show an error. The handler's
 * companion decodes by shifting each char, passing it through a reflectively found transform
 * helper, and then optionally rotating and reversing the array. Its helpers share
 * CommonConfigBuilder.methodCache with the success callback.
 */
package com.telrofen.welcome_sdk.ui.id_info

import io.reactivex.disposables.CompositeDisposable as b_2
import android.graphics.ImageFormat
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

internal class IdInfoPresenter @Inject
constructor(val view: IdInfoContract.View,
            val repository: IncodeWelcomeRepository)
    : BaseModulePresenter(view), IdInfoContract.Presenter {

    // Keeps the presenter so the error path can reach its view.
    private class OcrErrorHandler(private val presenter: IdInfoPresenter) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // rotation, length and offset come from platform calls on fixed inputs, not from
            // literals. For example, rotation is 39 minus the sign of the packed position of child
            // 0 in group 0.
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val rotation = 39 - java.lang.Long.signum(childPosition)
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 45
            val offset = ImageFormat.getBitsPerPixel(0) + 267
            timber.log.Timber.e(
                decode(false, rotation, length, offset, "").intern()
            )
            // The stream observes on the main thread, so showError touches the view on that
            // thread, after logging.
            presenter.view.showError()
        }

        private companion object {
            private const val CHAR_KEY = -778713610
            private val encodedNames: ByteArray? = byteArrayOf()

            // Builds a short method name from the encoded table.
            private fun decodeName(lengthSeed: Int, positionSeed: Int, valueSeed: Int): String {
                val table = encodedNames
                // Both callers pass lengthSeed 0 and positionSeed -1, so position starts at 3 and
                // length is 1. valueSeed 0 gives value 101, and valueSeed 1 gives 98.
                var position = positionSeed + 4
                var value = 101 - valueSeed * 3
                val length = 1 - lengthSeed * 4
                val bytes = ByteArray(length)
                var count = 0
                if (table == null) {
                    // With a null table, the start value becomes position plus length and the
                    // seed-derived value is dropped.
                    value = position + length
                }
                while (true) {
                    // position moves before each byte is written, so the first delta would be read
                    // at positionSeed plus 5. At length 1 the function returns before any read.
                    position++
                    bytes[count] = value.toByte()
                    if (++count == length) {
                        return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    value += table!![position]
                }
            }

            // Resolves a reflective helper once and keeps it in the shared cache.
            private fun cachedMethod(key: Int, resolve: () -> Method): Method {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                // A miss calls resolve once. The map is shared with AddOcrDataCallback, so a key
                // collision would return the other file's Method.
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                return method as Method
            }

            private fun advanceMethod(): Method = cachedMethod(182075930) {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val owner = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                    (java.lang.Long.signum(zoomTimeout) - 1).toChar(),
                    2532 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>
                owner.getMethod(decodeName(0, -1, 0), Any::class.java, Any::class.java)
            }

            private fun transformMethod(): Method = cachedMethod(597457832) {
                val owner = CommonConfigBuilder.resolveClass(
                    45 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 9460).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 2397
                ) as Class<*>
                // The transform helper takes two ints, a char code and CHAR_KEY, and returns a
                // value that is cast to Char.
                owner.getMethod(decodeName(0, -1, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }

            // Decodes an obfuscated message: shifts and transforms each char, then optionally rotates and reverses.
            private fun decode(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String): String {
                val chars = encoded.toCharArray()
                val state = CipherState()
                // output is sized by the length argument, not by the encoded string. encoded must
                // have at least length chars, because the loop reads chars[index] up to length
                // minus 1.
                var output = CharArray(length)
                state.index = 0
                try {
                    while (state.index < length) {
                        val index = state.index
                        state.current = chars[index]
                        // Each char is first shifted by offset, then passed with CHAR_KEY to the
                        // transform helper, whose result becomes the final char.
                        output[index] = (offset + state.current.code).toChar()
                        output[index] = transformMethod().invoke(null, output[index].code, CHAR_KEY) as Char
                        advanceMethod().invoke(null, state, state)
                    }
                    // Rotation moves the first rotation chars to the end. With length 5 and
                    // rotation 2, ABCDE becomes CDEAB. This needs rotation to be no more than
                    // length.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        // A copy is needed because both arraycopy calls write into output while
                        // they read the original order.
                        System.arraycopy(output, 0, copy, 0, length)
                        System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            // Reversal mirrors the array, so index i takes the char at length
                            // minus 1 minus i. The only call site passes false.
                            reversed[state.index] = output[length - state.index - 1]
                            advanceMethod().invoke(null, state, state)
                        }
                        output = reversed
                    }
                    return String(output)
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so callers see the helper's own exception.
                    throw e.cause ?: e
                }
            }
        }
    }

    override fun onDestroy() {

    }

    // Holds every addOcrData subscription so that it stays tied to this presenter.
    private val disposables = b_2()

    override fun addOcrData(idInfoModel: IdInfoModel, isSecondId: Boolean) {
        disposables.add(
                repository.addOcrData(idInfoModel, isSecondId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { publishModel(this, idInfoModel) }
                    .subscribe(AddOcrDataCallback, OcrErrorHandler(this))
        )
    }

    override fun publishResult(idInfoResult: IdInfoResult) {
        // Posts the result on the SDK singleton's idInfoBus through the base presenter's
        // two-argument publishResult.
        publishResult(IncodeWelcome.getInstance().idInfoBus, idInfoResult)
    }

    private fun publishModel(presenter: IdInfoPresenter, model: IdInfoModel) {
        // Every field is read as nullable, so missing OCR values pass through as nulls.
        val fullName: String? = model.fullName
        val address: String? = model.address
        val dateOfBirth: String? = model.dateOfBirth
        val sex: String? = model.sex
        val identificationNumber: String? = model.documentNumber
        val expirationDate: String? = model.expiryDate

        // The first argument is always null here. Argument order differs from read order: address
        // goes after sex, and documentNumber and expiryDate fill the last two slots.
        presenter.publishResult(
            IdInfoResult(
                null,
                fullName,
                dateOfBirth,
                sex,
                address,
                identificationNumber,
                expirationDate
            )
        )
    }
}
