package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

import kotlinx.coroutines.flow.Flow

internal class SignedDocumentsFetcher {

    /**
     * Requests the signed documents from the remote data source.
     * @return flow of the call state carrying [ResponseDocuments].
     */
    suspend fun getSignedDocuments(): Flow<NetworkCallState<ResponseDocuments>> {
        // The remote data source takes its arguments packed in an array, followed by its dispatch keys.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRemoteDataSource.dispatch(
            arrayOf<Any?>(OnboardingLocalDataSource.getToken()),
            363688208,
            -363688208,
            System.currentTimeMillis().toInt()
        ) as Flow<NetworkCallState<ResponseDocuments>>
    }
}
