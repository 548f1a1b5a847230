/*
 * Pairs one image file with the side or variant it shows.
 */
package document

import java.io.File

data class DocumentFile(val file: File,
               val documentVariant: DocumentVariant)
