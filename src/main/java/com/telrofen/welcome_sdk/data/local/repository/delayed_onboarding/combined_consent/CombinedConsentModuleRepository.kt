/*
 * Stores the combined-consent step of a delayed-onboarding flow through Room DAOs and returns
 * RxJava streams. Creating an entry inserts a blank consent row, then adds a flow-modules row that
 * links it to the flow config, the module type name and its position. Marking it completed finds
 * that link again by config id and the combined-consent table name. Recording a result inserts a
 * result row and then sets the consent row's enabled flag.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent

import androidx.room.Transaction
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class CombinedConsentModuleRepository @Inject constructor(
    val db: DelayedOnboardingDatabase
) {

    fun combinedConsentById(id: Long): Maybe<CombinedConsentEntity> {
        return db.combinedConsentDao().getCombinedConsentById(id)
    }

    /**
     * Turning the Maybe into a Single makes a missing type name an error rather than an empty
     * result, so the zip below fails and no link row is written.
     */
    private fun moduleTypeName(moduleTypeId: String): Single<String> =
        db.moduleTypeDao().getModuleTypeName(moduleTypeId).toSingle()

    /**
     * The new consent row's id becomes the link's moduleId, and position becomes its moduleIndex,
     * so the step can be found and ordered within the flow.
     */
    fun createEmptyCombinedConsentEntry(configId: Long, position: Int): Completable {
        val combinedConsentEntry = db.combinedConsentDao().insertCombinedConsent(CombinedConsentEntity())
        val moduleTypeName = moduleTypeName(ModuleTypeTables.COMBINED_CONSENT.tableName)

        return Single.zip(
            combinedConsentEntry,
            moduleTypeName,
            db.delayedOnboardingDao().getFlowConfigId(configId)
        ) { combinedConsentEntryId: Long, moduleTypeName: String, flowConfigId: Long ->
            Triple(combinedConsentEntryId, moduleTypeName, flowConfigId)
        }
            .flatMapCompletable { (combinedConsentEntryId, moduleTypeName, flowConfigId) ->
                setFlowModules(
                    FlowModulesEntity(
                        0L,
                        flowConfigId = flowConfigId,
                        moduleTypeName = moduleTypeName,
                        moduleId = combinedConsentEntryId,
                        moduleIndex = position
                    )
                )
            }
    }

    private fun setFlowModules(flowModulesEntity: FlowModulesEntity): Completable {
        return db.flowModulesDao().setFlowModules(flowModulesEntity)
    }

    @Transaction
    fun markCombinedConsentCompleted(configId: Long, combinedConsent: CombinedConsentEntity): Completable {
        // Goes from the given config id to the flow config id, then to the linked consent id, then
        // to its row. If either Maybe lookup finds nothing, the chain completes without updating
        // anything.
        return db.delayedOnboardingDao().getFlowConfigId(configId)
            .flatMapMaybe { configId ->
                db.flowModulesDao().getModuleIdByConfigId(
                    flowConfigId = configId,
                    moduleTableName = ModuleTypeTables.COMBINED_CONSENT.tableName
                )
            }
            .flatMap { db.combinedConsentDao().getCombinedConsentById(it) }
            .flatMapCompletable {
                // Only moduleType and consents are taken from the argument. The stored row
                // supplies every other field, including its id, so the caller's entity does not
                // need a valid id.
                db.combinedConsentDao().update(
                    it.copy(
                        moduleType = combinedConsent.moduleType,
                        consents = combinedConsent.consents,
                        isModuleCompleted = true
                    )
                )
            }
    }

    @Transaction
    fun setCombinedConsentResult(result: CombinedConsentResult, combinedConsentId: Long): Completable {
        // The result code is stored by its enum name and the error as its text form, not as
        // objects.
        val resultEntry = CombinedConsentResultEntity(
            resultCode = result.resultCode.name,
            errorMessage = result.error.toString()
        )
        val resultEntryId = db.combinedConsentResultDao().insertCombinedConsentResult(resultEntry)
        // The inserted result id is not stored on the consent entry; only the flag is updated.
        return resultEntryId.flatMapCompletable {
            // The consent row is looked up only after the result insert succeeds. If no row has
            // this id, the stream completes and the result row stays without any flag change.
            db.combinedConsentDao().getCombinedConsentById(combinedConsentId).flatMapCompletable {
                db.combinedConsentDao().update(
                    it.copy(
                        isEnabled = true
                    )
                )
            }
        }
    }
}
