/*
 * Handles a sign-document response. On success it marks the document at idx as signed in the
 * model's shared ui state, then asks the model to sign from idx + 1, passing the response along.
 * On failure it sets SigningFailed and runs SignDocumentsErrorRoutine in the model's
 * viewModelScope.
 */
package com.telrofen.welcome_sdk.ui.aes

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.Dispatchers as e1_2
import coroutines2.i

internal class SignDocumentsCallback(private val model: AESViewModel, private val files: List<DocumentState>, private val idx: Int, private val docState: DocumentState,) : (ResponseSignDocument) -> Unit {
    override fun invoke(document: ResponseSignDocument) {
        if (document.isSigned()) {
            val uiState = model._uiState
            // Mark the document at idx as signed, retrying until the state swap succeeds
            while (true) {
                val state = uiState.value
                val documents = state.pdfDocuments.toMutableList()
                documents[idx] = docState.copy(isSigned = true)
                // The swap happens only if the state is unchanged since it was read; otherwise the
                // list is rebuilt from the newer value, so concurrent updates survive.
                if (uiState.compareAndSet(state, state.copy(pdfDocuments = documents))) {
                    break
                }
            }
            model.signDocuments(files, idx + 1, document)
        } else {
            model.updateScreenState(AESScreenState.SigningFailed)
            i.d(model.viewModelScope, e1_2.b()) {
                SignDocumentsErrorRoutine(model).run()
            }
        }
    }
}
