/*
 * Routes each network call state emitted by a flow into the QES view model. Success payloads go to
 * the onDocument callback when they are a ResponseSignDocument, and otherwise to the model's
 * response handler. Errors become a screen state chosen from the screen state current at that
 * moment, and most of them also send a delayed error result. Loading emissions are ignored.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class NetworkCallCollector(
    private val onDocument: (Any) -> Unit,
    private val model: QESViewModel
) : FlowCollector<NetworkCallState<Any?>> {
    override suspend fun emit(value: NetworkCallState<Any?>) {
        when(value) {
            is NetworkCallState.Success -> {
                // Any other success payload, including null, is passed to handleResponseData on
                // the Default dispatcher.
                if (value.data is ResponseSignDocument) onDocument(value.data)
                else withContext(Dispatchers.Default) {
                    model.handleResponseData(value.data)
                }
            }
            is NetworkCallState.Error -> {
                // This is read before any update, so the failure is mapped from the call that was
                // in progress.
                val lastApiCallState = model.uiState.value.qesScreenState
                var state: LastAPICallState? = null
                // A connectivity failure during a LastAPICallState screen keeps that state inside
                // NoInternetConnection and returns early, so no error result reaches onResult.
                if (value.exception.isNoConnectivityException() && lastApiCallState is LastAPICallState) {
                    state = lastApiCallState
                    state?.let {
                        model.updateScreenState(QESScreenState.NoInternetConnection(it))
                        return
                    }
                }

                // For example, an error while SigningDocument shows SigningFailed, and any
                // unmatched state falls to EmptyState.
                when (lastApiCallState) {
                    QESScreenState.SigningDocument -> {
                        model.updateScreenState(QESScreenState.SigningFailed)
                    }

                    QESScreenState.FetchingUnsignedDocuments -> {
                        model.updateScreenState(QESScreenState.FetchingUnsignedDocumentsFailed)
                    }

                    else -> model.updateScreenState(QESScreenState.EmptyState)
                }

                // The third constructor argument keeps its default value
                model.invokeWithDelay(
                    model.onResult,
                    QESResult(ResultCode.ERROR, false)
                )
            }
            is NetworkCallState.Loading -> {

            }
        }
    }

}
