/*
 * Drives the name step of the flow: `submitName` disables the continue button, then either
 * publishes success at once in capture-only mode or uploads the name through the repository.
 * Upload results reach `nameBus` through the listener callbacks. The upload runs on the IO
 * scheduler and its callbacks on the main thread. Subscriptions live in one `CompositeDisposable`
 * that `onDestroy` clears.
 */
package com.telrofen.welcome_sdk.ui.name

import io.reactivex.disposables.CompositeDisposable as b_2
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

@StabilityInferred(parameters = 0)
class NamePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: NameContract.View
) : BaseModulePresenter(view), NameContract.Presenter {

    /**
     * `clear()` rather than `dispose()` is used on destroy, so the container stays usable
     * afterwards.
     */
    private val disposables = b_2()

    private fun uploadName(name: String, listener: IncodeWelcome.AddDataListener) {
        // `doFinally` re-enables the continue button after success, error or disposal, undoing the
        // disable done in `submitName`.
        disposables.add(
            repository.addName(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.enableContinueButton(true) }
                .subscribe(
                    NameSuccessHandler(listener),
                    NameErrorHandler(listener),
                ),
        )
    }

    override fun onDestroy() {
        // Clearing disposes pending uploads, so no callback publishes a result after the view is
        // destroyed.
        disposables.clear()
    }

    override fun publishResult(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    override fun submitName(name: String) {
        view.enableContinueButton(enable = false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publishResult(NameResult(ResultCode.SUCCESS, name = name))
            return
        }

        uploadName(
            name,
            object : IncodeWelcome.AddDataListener {
                // An error result carries the throwable but no name.
                override fun onError(error: Throwable) {
                    publishResult(NameResult(ResultCode.ERROR, error = error))
                }

                // `NameSuccessHandler` calls this only when the response reports success, so any
                // other response publishes nothing.
                override fun onSuccess() {
                    publishResult(NameResult(ResultCode.SUCCESS, name = name))
                }
            },
        )
    }
}
