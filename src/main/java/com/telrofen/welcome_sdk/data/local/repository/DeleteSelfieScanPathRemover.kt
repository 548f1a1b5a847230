/*
 * Clears a selfie scan's stored image path by passing an edited copy of the entity to the selfie
 * scan DAO's update and returning the resulting Completable. The parity of a companion counter
 * decides whether the copy is also marked completed and synced.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.CompletableSource as f

internal class DeleteSelfieScanPathRemover(
    private val repository: DelayedOnboardingRepository,
) : (SelfieScanEntity) -> f {

    /**
     * With counter at its initial 0, i is 39, which is odd, so only imagePath is cleared and the
     * completion flags keep their current values.
     */
    private fun removePathFromDb(entity: SelfieScanEntity): f {
        val i = counter + 39
        step = i % 128
        if (i % 2 == 0) {
            return repository.database.selfieScanDao().update(
                entity.copy(
                    imagePath = null,
                    isCompleted = true,
                    isSynced = true,
                )
            )
        }
        return repository.database.selfieScanDao().update(entity.copy(imagePath = null))
    }

    /**
     * invoke updates step but never counter, so the branch taken in removePathFromDb depends only
     * on counter's value.
     */
    override fun invoke(data: SelfieScanEntity): f {
        step = (counter + 121) % 128
        val result = removePathFromDb(data)
        val i = counter + 97
        step = i % 128
        if (i % 2 == 0) {
            val quotient = 72 / 0
        }
        return result
    }

    companion object {
        // Counters that select the branch taken on each call.
        private var counter = 0
        private var step = 1
    }
}
