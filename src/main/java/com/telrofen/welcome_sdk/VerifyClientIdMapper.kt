/*
 * Turns a client id into a verification request: the argument is decrypted, sent to the API chosen
 * by the stored client id, checked, and then emitted again.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import io.reactivex.ObservableSource

/**
 * Map function to verify client id
 * @property clientId String
 */
internal class VerifyClientIdMapper(private val clientId: String) : (String) -> ObservableSource<out String> {

    override fun invoke(clientId: String): ObservableSource<out String> {
        // The parameter here hides the property, so the argument is decrypted, and a non-String
        // result fails the cast.
        val clId = SecurityUtils.decryptArgs(
            arrayOf<Any>(clientId),
            392101801,
            -392101799,
            System.currentTimeMillis().toInt()
        ) as String
        // The stored property picks the API, but the decrypted argument is what gets verified.
        return ApiManager.getApi(this.clientId)
            .requestVerification(clId).map {
                // Any exception thrown here becomes an error on the stream instead of an emitted
                // value.
                SecurityUtils.verifyString(clId)
                return@map clId
            }
    }
}
