/*
 * Pairs the flat settings map with the document ids a capture accepts.
 */
package document.capture

data class ZenratroDocumentConfiguration(val configuration: Map<String, String>,
    val acceptedDocuments: List<String>)
