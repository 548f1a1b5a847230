/*
 * Reports the scanner's results as a named list signal, but only when the FlagStore resolves
 * collection as enabled. Otherwise the callback receives a failed Result holding
 * CollectionDisabledException. A scanner exception is passed to the EventReporter with false as
 * its second argument and gives a null list, so the Result is still a success.
 */
package com.alvotia.internal

internal class ScanResultsCollector(
    private val errorReporter: EventReporter,
    private val scanner: CallStateHandler,
    private val permissions: FlagStore
): Callbacks<List<CellTowerRecord>?> {

    override val name by lazy {
        LazyStringCatalog.scanResultsSignalName()
    }

    override fun dispatch(
        checkRunner: GuardedCheckRunner,
        callback: RetryCallback
    ) {
        return callback(
                if (!permissions.resolveEnabled())
                    Result.failure(
                        DataException.CollectionDisabledException(name)
                    )
                else {
                    runCatching {
                        val scanResults =
                            try {
                                scanner.readScanResults()
                            } catch (e: Throwable) {
                                errorReporter.reportError(e, false)
                                null
                            }
                        // The list is emitted even when it is null after a scanner failure.
                        ListEntry(
                            delegate = LazyStringCatalog.scanResultsSignalName(),
                            delegate2 = scanResults
                        )
                    }
                }
            )
    }
}
