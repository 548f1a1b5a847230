/*
 * Adds a selfie scan module to a stored flow and later fills it in, linking the two through a flow
 * module row. Inserting creates a blank selfie scan and records its id, module type name and
 * sequence number against the flow's config id. Completing follows that link back from the flow id
 * to the selfie scan and updates its image, face coordinates and completion flag.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import javax.inject.Inject
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

class SelfieScanModuleRepository @Inject constructor(
    private val db: DelayedOnboardingDatabase
) {

    fun insertSelfieScanModule(flowId: Long, sequenceNumber: Int): b_2 {
        // Combines three lookups: inserting a blank scan with id 0, no image, AUTO capture and
        // both flags false; the module type name, which errors if that Maybe is empty; and the
        // flow's config id. The insert commits in its own transaction, so a failing lookup does
        // not undo it.
        return a0_2.zip(
            db.selfieScanDao().insertSelfieScan(
                SelfieScanEntity(0L, null, null, CaptureType.AUTO, false, false)
            ),
            db.moduleTypeDao().getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName).toSingle(),
            db.delayedOnboardingDao().getFlowConfigId(flowId)
        ) { selfieScanId: Long, moduleType: String, configId: Long ->
            Triple(selfieScanId, moduleType, configId)
        }
            .flatMapCompletable { (selfieScanId, moduleType, configId) ->
                db.flowModulesDao().setFlowModules(
                    FlowModulesEntity(0L, configId, moduleType, selfieScanId, sequenceNumber)
                )
            }
    }

    fun completeSelfieScanModule(flowId: Long, imagePath: String, faceCoordinates: Map<String, Float>?): b_2 {
        // Goes from flow id to config id, then to the selfie scan module id, then to the scan. If
        // either Maybe is empty, nothing is updated and the Completable completes normally. copy
        // keeps the id, capture type and sync flag, so update matches the same row.
        return db.delayedOnboardingDao()
            .getFlowConfigId(flowId)
            .flatMapMaybe { configId ->
                db.flowModulesDao()
                    .getModuleIdByConfigId(configId, ModuleTypeTables.SELFIE_SCAN.tableName)
            }
            .flatMap { db.selfieScanDao().getSelfieScanById(it) }
            .flatMapCompletable { selfieScan ->
                db.selfieScanDao().update(
                    selfieScan.copy(
                        imagePath = imagePath,
                        faceCoordinates = faceCoordinates,
                        isCompleted = true
                    )
                )
            }
    }

    /**
     * Completes empty when no selfie scan has this id.
     */
    fun getSelfieScan(moduleId: Long): l<SelfieScanEntity> {
        return db.selfieScanDao().getSelfieScanById(moduleId)
    }
}
