/*
 * Exposes the signed-documents network call as a cold flow; each collection runs
 * NetworkCallFlowLambda once, which emits a single Success or Error state.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CoroutinesRemoteDataSource.getSignedDocuments(
        requestValue: String
): Flow<NetworkCallState<ResponseDocuments>> {
    return flow<NetworkCallState<ResponseDocuments>> {
        NetworkCallFlowLambda(ResponseDocuments, requestValue).invoke(this)
    }
}
