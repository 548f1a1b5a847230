/*
 * Wraps each verification document in a DocumentContent item, keeping the list order.
 */
package app.documents

import app.documents.verification.Document

fun List<Document>.toItems(): List<DocumentItem.DocumentContent> = map { it.toItem() }

fun Document.toItem() = DocumentItem.DocumentContent(this)
