/*
 * Makes DocumentType2 usable as document.DocumentType without creating a new type.
 */
package document

typealias DocumentType = DocumentType2
