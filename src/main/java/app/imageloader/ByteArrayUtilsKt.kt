package app.imageloader

import java.io.File

/**
 * Writes the [ByteArray] into a new temporary [File].
 *
 * @return the resulting file.
 */
fun ByteArray.toTempFile(): File = createTempFile()
        .apply { writeBytes(this@toTempFile) }
