/*
 * Hands a signed-document response to the view model's handleResponseData, adding no logic of its
 * own.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

internal suspend fun signDocumentsStep(viewModel: AESViewModel, document: ResponseSignDocument) {
    viewModel.handleResponseData(document)
}
