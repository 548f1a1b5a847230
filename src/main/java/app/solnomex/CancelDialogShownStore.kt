/*
 * Declares a per-journey check of whether the cancel dialog was shown.
 */
package app.solnomex

import io.reactivex.rxjava3.core.Single

interface CancelDialogShownStore {
    fun observeCancelDialogShown(journeyId: String): Single<Boolean>
}
