/*
 * Syncs one stored ID-processing entity with the backend: syncFunction runs the remote ID
 * processing and takes its first emitted result, and saveFunction stores a result under the
 * entity's id. Bad-request or handled error codes become ERROR results that can still be saved,
 * while other errors fail the Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class ProcessIdSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity,
) : EntitySynchronizer<Any> {

    /**
     * Read once at construction, so later changes to the entity are not reflected here.
     */
    override val isSynced: Boolean = entity.isSynced()

    /**
     * Deferred, so processId is called only on subscription and again for each new subscription.
     */
    override fun syncFunction(): a0_2<out IdProcessResult> = a0_2.defer {
        welcomeRepo.processId(false)
            .map { it.first }
            .firstOrError()
            .onErrorResumeNext { error ->
                // Bad requests and handled error codes end in an error result instead of failing the sync
                when {
                    error.isBadRequestError() ||
                        ErrorUtils.isHandledErrorCode(ErrorUtils.getErrorCode(error)) -> a0_2.just(
                        IdProcessResult(
                            ResultCode.ERROR,
                            null,
                        ).apply { this.error = error },
                    )
                    else -> a0_2.error(error)
                }
            }
    }

    override fun saveFunction(result: Any): b_2 {
        // The cast runs at call time, so a wrong type throws here rather than as a Completable
        // error.
        val processResult = result as IdProcessResult
        return b_2.defer {
            entityRepo.saveProcessIdResult(processResult, entity.getId())
        }
    }
}
