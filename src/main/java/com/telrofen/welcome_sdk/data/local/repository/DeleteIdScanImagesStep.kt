/*
 * Deletes an ID scan's front and back image files, then clears their stored paths in the database,
 * all as one Completable. invoke wraps the entity in a Single whose callable deletes the files,
 * and flatMapCompletable then hands the same entity to DeleteIdScanPathRemover, which issues the
 * DAO update. Because the work sits inside the Single, nothing is deleted until the result is
 * subscribed.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.Single as a0_2
import io.reactivex.CompletableSource as f

internal class DeleteIdScanImagesStep(
    private val repository: DelayedOnboardingRepository,
): (IdScanEntity) -> f {

    private fun deleteAndRemovePath(entity: IdScanEntity): f {
        // fromCallable defers checkEntity until subscription, so the files are removed when the
        // Completable is subscribed, not when invoke is called.
        val single = a0_2.fromCallable { checkEntity(entity, repository) }
        val function: (IdScanEntity) -> f = DeleteIdScanPathRemover(repository = repository)
        // The database update runs only after the callable succeeds; if file deletion throws, the
        // error goes downstream and no update is issued.
        val result = single.flatMapCompletable { runRemover(function, it) }
        val i = counter + 9
        step = i % 128
        if (i % 2 == 0) {
            val quotient = 52 / 0
        }
        return result
    }

    override fun invoke(data: IdScanEntity): f {
        val i = step + 1
        counter = i % 128
        val i1 = i % 2
        if (i1 != 0) {
            deleteAndRemovePath(data)
            throw NullPointerException()
        }
        val result = deleteAndRemovePath(data)
        counter = (step + 47) % 128
        return result
    }

    companion object {
        // Counters that select the branch taken on each call.
        private var counter = 0
        private var step = 1

        /**
         * This is a plain pass-through to the remover, apart from advancing the shared counters.
         */
        private fun runRemover(function: (IdScanEntity) -> f, data: IdScanEntity): f {
            step = (counter + 73) % 128
            val result = function.invoke(data)
            counter = (step + 97) % 128
            return result
        }

        /**
         * Front is deleted before back, and the entity is returned unchanged so it can flow into
         * the update; for example, counter 0 gives 83, which is odd, so the entity is returned.
         */
        private fun checkEntity(entity: IdScanEntity, repository: DelayedOnboardingRepository): IdScanEntity {
            val i = counter + 83
            step = i % 128
            if (i % 2 != 0) {
                DelayedOnboardingRepository.deleteFile(entity.imageIdFront)
                DelayedOnboardingRepository.deleteFile(entity.imageIdBack)
                return entity
            }
            DelayedOnboardingRepository.deleteFile(entity.imageIdFront)
            DelayedOnboardingRepository.deleteFile(entity.imageIdBack)
            throw NullPointerException()
        }
    }
}
