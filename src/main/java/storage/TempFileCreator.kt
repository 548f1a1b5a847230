package storage

import java.io.File

/**
 * Names a new temporary file; implementations decide the folder, and may leave creating it on
 * disk to the caller.
 */
interface TempFileCreator {
    fun createFile(prefix: String): File
}
