/*
 * Configures the INE_VALIDATION module with a skipAnimation flag, set directly or through the
 * nested Builder, and checks where it may sit in a module list. The getter and builder methods
 * also update companion counters and throw when a parity test fails.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

@Keep
public class GovernmentValidation(
    skipAnimation: Boolean = false
): BaseModule(Modules.INE_VALIDATION) {

    /**
     * With seed fixed at 39, probe is 86 and step is 116, both even, so the stored flag is
     * returned without throwing.
     */
    val skipAnimation: Boolean = skipAnimation
        get() {
            var step = seed
            val probe = step + 47
            counter = probe % 128
            if (probe % 2 != 0) {
                throw NullPointerException()
            }
            val result = field
            step += 77
            counter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    @Keep
    public class Builder {
        private var skipAnimation: Boolean = false

        /**
         * From the initial buildSeed of 54, buildCounter becomes 121 and next becomes 206, which
         * is even, so buildSeed moves to 78 without throwing.
         */
        public fun setSkipAnimation(skipAnimation: Boolean): Builder {
            buildCounter = (buildSeed + 67) % 128
            val current = buildCounter
            this.skipAnimation = skipAnimation
            val next = current + 85
            buildSeed = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return this
        }

        /**
         * Starting from buildSeed 54, next is 135, and after one setter call it is 159; both are
         * odd, so the instance is returned, while an even sum would throw.
         */
        public fun build(): GovernmentValidation {
            val validation = GovernmentValidation(skipAnimation)
            val next = buildSeed + 81
            buildCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return validation
        }

        private companion object {
            private var buildCounter: Int = 1
            private var buildSeed: Int = (1 + 53) % 128
        }
    }

    /**
     * The three BaseModule checks run in order, and if one throws ModuleConfigurationException the
     * final counter step is skipped; with seed 39, next is 104, so no NullPointerException
     * follows.
     */
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        counter = (seed + 123) % 128
        verifyAddAndProcessDataNotAfterApprove(modules)
        verifyIfAfter(modules, Modules.SELFIE)
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN)
        val next = seed + 65
        counter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The init check passes because 39 is odd.
     */
    private companion object {
        private var counter: Int = 0
        private var seed: Int = 39 % 128

        init {
            if (39 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
