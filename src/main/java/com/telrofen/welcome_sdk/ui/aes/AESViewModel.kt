/*
 * Reads the stored token and returns the remote data source's flow of network call states for a
 * document upload URL.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import kotlinx.coroutines.flow.Flow

class AESViewModel {

    suspend fun getUploadUrl(
    ): Flow<NetworkCallState<ResponseDocumentUploadUrl>> {
        // The token is read when this function is called, not each time the returned flow is
        // collected.
        val coroutinesRemoteDataSource = CoroutinesRemoteDataSource
            .getUploadUrl(OnboardingLocalDataSource.getToken())
        return coroutinesRemoteDataSource
    }
}
