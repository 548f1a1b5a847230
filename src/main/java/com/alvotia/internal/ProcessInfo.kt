package com.alvotia.internal

import android.app.ActivityManager
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader

class ProcessInfo {

    fun readProcessEntry(): String? {
        val pid = Process.myPid()

        val processFilePath = LazyStringCatalog.processFileFormat.value.format(pid)

        return try {
            // The sequence is lazy, so firstOrNull must run inside use, before the reader closes.
            BufferedReader(FileReader(processFilePath)).use { reader ->
                reader.lineSequence().mapNotNull { line ->
                    if (!line.contains(LazyStringCatalog.lineMarker.value)) {
                        return@mapNotNull null
                    }

                    // Only lines with exactly three colon-separated fields count; "a:b:/c" yields
                    // "c".
                    val parts = line.split(":")

                    if (parts.size == 3) {
                        parts[2].removePrefix("/")
                    } else {
                        null
                    }
                }.firstOrNull()
            }
        } catch (_: Exception) {
            // A missing or unreadable file gives null.
            null
        }
    }

    /**
     * The name of this process's cgroup, as [readProcessEntry] reads it; throws when the file holds no
     * such entry, which the callers' runCatching turns into a failed Result.
     */
    fun readCgroupName(): String = checkNotNull(readProcessEntry())

    companion object {
        /**
         * Null if filling the memory state throws.
         */
        fun getProcessImportance(): Int? = try {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo().apply {
                ActivityManager.getMyMemoryState(this)
            }

            appProcessInfo.importance
        } catch (_: Exception) {
            null
        }
    }

}
