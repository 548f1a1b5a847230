/*
 * Provides a suspend lambda that passes the stored token to
 * CoroutinesRemoteDataSource.getUnsignedDocuments and returns its flow of network call states.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow

/**
 * The token is read on each invocation, not once when the property is initialized.
 */
internal val getUnsignedDocuments: suspend () -> Flow<NetworkCallState<ResponseDocuments>> = {
    CoroutinesRemoteDataSource.getUnsignedDocuments(OnboardingLocalDataSource.getToken())
}
