/*
 * Declares recording that the cancel dialog was shown for a journey.
 */
package app.solnomex

import io.reactivex.rxjava3.core.Completable

interface CancelDialogWriter {
    fun markCancelDialogShown(journeyId: String): Completable
}
