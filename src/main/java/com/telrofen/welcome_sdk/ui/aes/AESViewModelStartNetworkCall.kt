package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

// Callback that ignores the signed document.
internal object AESViewModelStartNetworkCall : (ResponseSignDocument) -> Unit {
    override fun invoke(responseSignDocument: ResponseSignDocument) {
    }
}
