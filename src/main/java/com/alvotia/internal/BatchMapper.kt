package com.alvotia.internal

/**
 * Delegates entirely to ScanResultsJson.toJson, so the return type stays Any?.
 */
internal object BatchMapper : (ResultBatch) -> Any? {
    override fun invoke(batch: ResultBatch) = ScanResultsJson.toJson(batch)
}
