/*
 * Builds a capture configuration for a type, optionally overriding its accepted ids.
 */
package document.capture

import document.DocumentType2

interface ZenratroDocumentConfigurationProvider {
    fun createConfiguration(documentType: DocumentType2, supportedIds: List<String>?): ZenratroDocumentConfiguration
}
