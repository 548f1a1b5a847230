/*
 * Reads text files whose paths come from LazyStringCatalog, one of them keyed to this process's
 * pid. Both methods return null instead of throwing on any error.
 */
package com.alvotia.internal

import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Scanner

object ProcReader {
    fun openPidFile(): BufferedReader? {
        val pid = Process.myPid()
        return try {
            // The path format is filled with the current pid, and the caller must close the
            // returned reader.
            val path = LazyStringCatalog.pidFilePathFormat.value.format(pid)
            BufferedReader(FileReader(path))
        } catch (t: Throwable) {
            null
        }
    }

    fun readMatchingValue(): String? {
        return try {
            val path = LazyStringCatalog.infoFilePath.value
            Scanner(File(path)).use { s ->
                while (s.hasNextLine()) {
                    val line = s.nextLine()
                    // Only the part right after the first ": " is kept, so for "key: a: b" the
                    // result is "a".
                    val fields = line.split(": ")
                    val checkSize = fields.size > 1
                    // The first matching line wins, and a line without ": " is skipped.
                    if (checkSize && fields[0].contains(LazyStringCatalog.targetLineKey.value)) {
                        return fields[1].trim()
                    }
                }
                null
            }
        } catch (t: Throwable) {
            null
        }
    }
}
