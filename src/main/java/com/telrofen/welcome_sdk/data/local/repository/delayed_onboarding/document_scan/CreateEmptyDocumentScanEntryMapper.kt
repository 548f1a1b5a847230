/*
 * Turns a (configId, flowId, createdAt) Triple into a Completable that stores a FlowModulesEntity
 * through repository.setFlowModules, using the module type given at construction. The parity
 * counters live in the companion, so all instances share them.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class CreateEmptyDocumentScanEntryMapper(private val moduleType: Int, private val repository: DocumentScanModuleRepository) : Function1<Triple<Long, String, Long>?, f?> {

    private fun mapper(
        t: Triple<Long, String, Long>
    ): f {
        // The destructuring order is configId, flowId, createdAt, but the entity constructor takes
        // them as createdAt, flowId, configId after an id of 0L; reordering either side mixes up
        // the fields.
        val (configId, flowId, createdAt) = t
        val completable: b_2 = repository.setFlowModules(
            FlowModulesEntity(0L, createdAt, flowId, configId, moduleType)
        )
        val check = paritySeed + 111
        parityCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    override fun invoke(p1: Triple<Long, String, Long>?): f? {
        val check = paritySeed + 23
        parityCounter = check % 128
        val remainder = check % 2
        // A null Triple throws NullPointerException here, before the repository is called.
        val result = this.mapper(p1!!)
        if (remainder != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        private var parityCounter = 0
        private var paritySeed = 1
    }
}
