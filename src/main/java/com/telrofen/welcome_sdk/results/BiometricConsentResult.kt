/*
 * Result carrying whether consent was given. Error comes before the flag, so a Java caller must
 * pass an error, or null, to set isConsentGiven.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the biometric consent screen.
 */
@Keep
class BiometricConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isConsentGiven: Boolean = false
) : BaseResult(resultCode, error) {

    override fun toString(): String = "BiometricConsentResult{resultCode=$resultCode, consentGiven=$isConsentGiven}"
}
