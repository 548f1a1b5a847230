/*
 * Reads the stored onboarding session id and hands it to the remote data source, returning that
 * source's flow of call states for the upload URL response.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl

import kotlinx.coroutines.flow.Flow

/**
 * Requests the document upload URL for the locally stored session.
 */
suspend fun getUploadUrl(): Flow<NetworkCallState<ResponseDocumentUploadUrl>> {
    val sessionId = OnboardingLocalDataSource.getSessionId()
    // The flow is returned unchanged, so the caller collects it and handles each state.
    return CoroutinesRemoteDataSource.getUploadUrl(sessionId)
}
