/*
 * Collects NetworkCallState values from a flow and routes each one to the callback or the view
 * model. A successful ResponseSignDocument goes to the onResult callback, while other successful
 * data goes to the view model on the Main dispatcher. A connectivity error during a screen state
 * that implements LastAPICallState becomes NoInternetConnection, which keeps that state. Any other
 * error moves the screen to a failure state and then sends an ERROR AESResult.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class StartNetworkCallCollector(
    private val onResult: (response: Any?) -> Unit,
    private val model: AESViewModel
) : FlowCollector<NetworkCallState<*>> {

    override suspend fun emit(value: NetworkCallState<*>) {
        emitState(value)
    }

    private suspend fun emitState(networkState: NetworkCallState<*>) {
        // Any state other than Success or Error, such as a loading state, is ignored.
        when (networkState) {
            is NetworkCallState.Success -> {
                if (networkState.data is ResponseSignDocument) {
                    onResult(networkState.data)
                } else {
                    withContext(Dispatchers.Main) {
                        model.handleResponseData(networkState.data)
                    }
                }
            }

            is NetworkCallState.Error -> {
                // The cast throws if the view model's state is not an AESUiState.
                val uiState = model.uiState.value as AESUiState
                // Both conditions must hold, so a connectivity error during a state without
                // LastAPICallState falls through to the generic failure path.
                if (networkState.exception.isNoConnectivityException() && uiState.aesScreenState is LastAPICallState) {
                    uiState.aesScreenState.let {
                        model.updateScreenState(
                            AESScreenState.NoInternetConnection(lastApiCall = it)
                        )
                    }
                } else {
                    // Each in-progress state maps to its own failed state, and any other state is
                    // reset to EmptyState.
                    when (uiState.aesScreenState) {
                        AESScreenState.SigningDocument -> {
                            model.updateScreenState(
                                screenState = AESScreenState.SigningFailed
                            )
                        }

                        AESScreenState.FetchingUnsignedDocuments -> {
                            model.updateScreenState(
                                screenState = AESScreenState.FetchingUnsignedDocumentsFailed
                            )
                        }

                        AESScreenState.GeneratingUploadLink -> {
                            model.updateScreenState(
                                screenState = AESScreenState.GeneratingUploadLinkFailed
                            )
                        }

                        else -> {
                            model.updateScreenState(
                                screenState = AESScreenState.EmptyState
                            )
                        }
                    }

                    // The ERROR result is reported only here, so a NoInternetConnection screen
                    // sends no result.
                    model.invokeWithDelay(
                        model.onResult, AESResult(
                            ResultCode.ERROR,
                            false,
                        )
                    )

                }
            }

            else -> {}
        }
    }
}
