package com.alvotia.internal

/**
 * The three storage stages that ConnectionStateResolver tells apart and StoragePaths maps to
 * folders.
 */
internal sealed class ScanStage {
    object ScanStagePrimary : ScanStage()

    object ScanStageSecondary : ScanStage()

    object ScanStageTertiary : ScanStage()
}
