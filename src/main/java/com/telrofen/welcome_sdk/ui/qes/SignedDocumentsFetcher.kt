/*
 * Provides a suspend lambda that reads the stored token and passes it to
 * CoroutinesRemoteDataSource.dispatch, returning the signed documents as a flow of network call
 * states.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow

/**
 * Generic types are erased, so the cast checks only Flow; a wrong element type fails later, during
 * collection.
 */
@Suppress("UNCHECKED_CAST")
internal val getSignedDocuments: suspend () -> Flow<NetworkCallState<ResponseDocuments>> = {
    // Request the signed documents through the data source's dispatcher.
    CoroutinesRemoteDataSource.dispatch(
        arrayOf<Any?>(OnboardingLocalDataSource.getToken()),
        363688208,
        -363688208,
        System.currentTimeMillis().toInt()
    ) as Flow<NetworkCallState<ResponseDocuments>>
}
