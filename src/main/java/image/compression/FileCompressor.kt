/*
 * Contract for shrinking the image at a path, returning the resulting file or throwing
 * IOException.
 */
package image.compression

import java.io.File
import java.io.IOException

interface FileCompressor {
    @Throws(IOException::class)
    fun compress(filePath: String): File
}
