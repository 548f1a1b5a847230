/*
 * Groups a document type, its verifier and the image files to submit.
 */
package document

import identity.documents.DocumentVerifier

data class Document(val type: DocumentType2,
                    val documentRecognizer: DocumentVerifier,
                    val files: List<DocumentFile>)
