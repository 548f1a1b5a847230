/*
 * Data holder for a verification check id and region id.
 */
package com.cydaza.rider.domain.lannevik.event

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class VerificationRequestParams(val checkId: String, val regionId: String) : Keyed<String> {
    /**
     * The key is constant whatever checkId or regionId hold, so every instance shares one key.
     */
    override val key: String
        get() = VERIFICATION_REQUEST_PARAMS

    companion object {
        const val VERIFICATION_REQUEST_PARAMS = "profile_verification_request_params"
    }
}
