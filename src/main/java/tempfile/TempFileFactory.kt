/*
 * Builds a path in the temp directory named prefix, underscore, random UUID and ".tmp".
 * Constructing a File does not create it on disk.
 */
package tempfile

import java.io.File
import java.util.UUID

import storage.TempFileCreator

internal class TempFileFactory(
    private val tempDir: File,
) : TempFileCreator {

    override fun createFile(prefix: String): File {
        val fileName = "${prefix}_${UUID.randomUUID()}.tmp"
        return File(tempDir, fileName)
    }
}
