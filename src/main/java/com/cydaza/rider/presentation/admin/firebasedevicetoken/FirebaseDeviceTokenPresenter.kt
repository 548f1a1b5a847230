package com.cydaza.rider.presentation.admin.firebasedevicetoken

import android.content.Context
import app.bundle.OptionalStringSource
import app.imageloader.copyToClipboard
import com.cydaza.rider.presentation.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.optionals.getOrNull

/**
 * Presenter of the admin screen that shows the device's push token: the token is read once the
 * view's views exist, and a tap on it copies it to the clipboard.
 */
class FirebaseDeviceTokenPresenter(
    private val getPushTokenUseCase: OptionalStringSource,
    private val context: Context,
) : BasePresenter<FirebaseDeviceTokenView>() {

    var view: FirebaseDeviceTokenView? = null

    private val disposables = CompositeDisposable()

    /**
     * An empty token (none issued yet) leaves the view unchanged.
     */
    override fun onViewCreated() {
        disposables.clear()
        disposables.add(
            getPushTokenUseCase.execute().subscribe({ token ->
                token.getOrNull()?.let { view?.setDeviceToken(it) }
            }, {})
        )
    }

    fun onDeviceTokenClicked(token: String) {
        context.copyToClipboard(label = TOKEN_LABEL, textToCopy = token)
    }

    companion object {
        private const val TOKEN_LABEL = "Firebase device token"
    }
}
