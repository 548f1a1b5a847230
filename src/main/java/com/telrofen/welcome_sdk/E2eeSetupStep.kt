/*
 * Supplies the next step of an Rx chain: when the session config enables end-to-end encryption it
 * returns setupE2eeEncryption's source, otherwise a single placeholder item so the chain
 * continues.
 */
package com.telrofen.welcome_sdk

import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2

internal class E2eeSetupStep(
    private val config: SessionConfig,
    private val welcome: IncodeWelcome
) : (r_2<Any>) -> w_2<out Any> {
    override fun invoke(r: r_2<Any>): w_2<out Any> {
        return encryptionSource(r)
    }

    private fun encryptionSource(r: r_2<Any>): w_2<out Any> {
        if (config.isE2eEncryptionEnabled()) {
            return welcome.setupE2eeEncryption()
        }
        return r_2.just(Any())
    }
}
