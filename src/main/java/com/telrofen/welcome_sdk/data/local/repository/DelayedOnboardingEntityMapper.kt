/*
 * Turns a pair of Long values into a new DelayedOnboardingEntity through the shared INSTANCE. The
 * pair's first and second values fill the entity's second and third constructor arguments, and the
 * rest are fixed at 0L, false, false and null.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import kotlin.jvm.internal.Lambda

// Maps a pair of timestamps to a new delayed onboarding entity.
internal class DelayedOnboardingEntityMapper :
    Lambda<DelayedOnboardingEntity>(1),
    Function1<Pair<Long, Long>, DelayedOnboardingEntity> {

    /**
     * counterA starts at 1 and nothing writes it, so step is always 90, parity is 0 and the entity
     * is returned. createEntity then leaves counterB at (1 + 107) % 128 = 108.
     */
    override fun invoke(pair: Pair<Long, Long>): DelayedOnboardingEntity {
        val step = counterA + 89
        counterB = step % 128
        val parity = step % 2
        if (parity != 0) {
            createEntity(pair)
            throw NullPointerException()
        }
        return createEntity(pair)
    }

    companion object {
        private var counterA: Int = 1

        @JvmField
        val INSTANCE = DelayedOnboardingEntityMapper()

        private var counterB: Int = 0

        /**
         * Here step is 1 + 85 = 86, which is even, so class initialization never reaches the
         * throw.
         */
        init {
            val step = counterA + 85
            counterB = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun createEntity(pair: Pair<Long, Long>): DelayedOnboardingEntity {
            val first = pair.first
            val second = pair.second
            val entity = DelayedOnboardingEntity(0L, first, second, false, false, null)
            counterB = (counterA + 107) % 128
            return entity
        }
    }
}
