package com.alvotia.internal

import android.content.Context
import java.io.File

internal class StoragePaths(private val context: Context) {
    companion object {
        /**
         * Read once when the companion initialises and shared by every instance.
         */
        private val dirNameA = LazyStringCatalog.storageName.value
        private val dirNameB = LazyStringCatalog.firstPrefsName.value
        private val dirNameC = LazyStringCatalog.secondPrefsName.value
        private val dirNameD = LazyStringCatalog.thirdPrefsName.value
        private val dirNameE = LazyStringCatalog.secondaryDirName.value
        private val dirNameF = LazyStringCatalog.primaryDirName.value
        private val dirNameG = LazyStringCatalog.tertiaryDirName.value
    }

    /**
     * Returns null below API 21, when there is no no-backup directory, or when the stage directory
     * cannot be created.
     */
    fun dirFor(stage: ScanStage): File? {
        // The no-backup files directory needs API level 21.
        if (!DeviceInfo.isSdkLevelInRange(21)) return null
        val base = context.noBackupFilesDir ?: return null
        val target = when (stage) {
            ScanStage.ScanStagePrimary -> File(base, dirNameF)
            ScanStage.ScanStageSecondary -> File(base, dirNameE)
            ScanStage.ScanStageTertiary -> File(base, dirNameG)
        }
        if (!target.exists()) {
            val made = target.mkdirs()
            if (!made) return null
        }
        return target
    }

    fun detectMode(): ScanStage {
        // The resolver takes these readers in a different order from their creation: C, D, then B.
        val stub = PrefsReader(context, dirNameB)
        val baseDir = PrefsReader(context, dirNameC)
        val label = PrefsReader(context, dirNameD)
        return ConnectionStateResolver(baseDir, label, stub).resolveState()
    }

}
