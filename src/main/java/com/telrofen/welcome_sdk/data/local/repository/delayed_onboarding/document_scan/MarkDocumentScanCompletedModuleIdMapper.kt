/*
 * Maps a flow config id to a Maybe of the module id stored in the flow modules table. The lookup
 * is limited to the document-scan module table, and the Long it emits has the type that
 * MarkDocumentScanCompletedEntityMapper accepts.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.Maybe as l
import io.reactivex.MaybeSource as p_2

internal class MarkDocumentScanCompletedModuleIdMapper(private val database: DelayedOnboardingDatabase) : Function1<Long?, p_2<out Long>?> {

    private fun mapper(
        configId: Long
    ): p_2<out Long> {
        val check = parityCounter + 9
        paritySeed = check % 128
        if (check % 2 == 0) {
            val moduleId: l<Long> = database.flowModulesDao().getModuleIdByConfigId(
                flowConfigId = configId, moduleTableName = ModuleTypeTables.DOCUMENT_SCAN.tableName
            )
            throw ArithmeticException("/ by zero")
        }
        // The table name from ModuleTypeTables.DOCUMENT_SCAN keeps the lookup to document-scan
        // rows; a config id with no such row gets whatever the DAO's Maybe emits in that case.
        return database.flowModulesDao().getModuleIdByConfigId(
            flowConfigId = configId, moduleTableName = ModuleTypeTables.DOCUMENT_SCAN.tableName
        )
    }

    override fun invoke(p1: Long?): p_2<out Long>? {
        // A null id fails at !! only after the counter has been updated.
        parityCounter = (paritySeed + 9) % 128
        val result = this.mapper(p1!!)
        paritySeed = (parityCounter + 43) % 128
        return result
    }

    companion object {
        private var parityCounter = 0
        private var paritySeed = 1
    }
}
