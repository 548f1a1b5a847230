/*
 * Synchronizes one stored combined-consent entity with the backend through the EntitySynchronizer
 * contract. syncFunction sends the entity's module type and consents, maps the response through
 * CombinedConsentSyncFunction and turns any error into an ERROR result. saveFunction then writes
 * that result back against the entity's id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class CombinedConsentSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: CombinedConsentModuleRepository,
    private val entity: CombinedConsentEntity
) : EntitySynchronizer<Any> {
    /**
     * Read once at construction, so later changes to the entity's sync flag are not seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    override fun saveFunction(result: Any) = saveResult(result as CombinedConsentResult)

    override fun sync() = super.sync()

    /**
     * A null module type or null consents are sent as empty values. Because of onErrorReturn, this
     * Single never fails downstream.
     */
    override fun syncFunction(): a0_2<out CombinedConsentResult> = welcomeRepository
        .signCombinedConsent(
            SendCombinedConsentRequest(
                entity.moduleType.orEmpty(),
                entity.consents.orEmpty()
            )
        )
        .flatMap(CombinedConsentSyncFunction)
        .onErrorReturn { mapError(it) }

    private fun mapError(e: Throwable) =
        CombinedConsentResult(ResultCode.ERROR, e)

    /**
     * defer postpones the repository write until the Completable is subscribed, and each new
     * subscription performs the write again.
     */
    private fun saveResult(result: CombinedConsentResult) =
        b_2.defer {
            entityRepository.setCombinedConsentResult(
                result, entity.id
            )
        }
}
