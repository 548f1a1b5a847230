/*
 * Success callback for the name upload, which notifies the listener only when the response reports
 * success; a failed flag or a null listener produces no callback.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class NameSuccessHandler(
    private val listener: IncodeWelcome.AddDataListener?,
) : (ResponseSuccess) -> Unit {

    override fun invoke(responseSuccess: ResponseSuccess) {
        listener?.let {
            if (responseSuccess.isSuccess()) {
                listener.onSuccess()
            }
        }
    }
}
