/*
 * Adapts the onboarding listener to a BiConsumer, passing each document type and validation result
 * straight to its onDocumentValidationCompleted callback.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

internal class DocumentValidationConsumer(
    private val listener: IncodeWelcome.OnboardingListener
) : BiConsumer<DocumentType, DocumentValidationResult> {

    override fun accept(type: DocumentType, result: DocumentValidationResult) {
        notifyValidation(type, result)
    }

    private fun notifyValidation(type: DocumentType, result: DocumentValidationResult) {
        listener.onDocumentValidationCompleted(type, result)
    }
}
