package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.commons.Constants
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

object NetworkUtils {

    /**
     * SHA-256 pins of the API server's keys. None ship with the SDK here, so a pinner set up from
     * this list holds no pins for the host and the platform's trust decides.
     */
    private val certificatePins: List<String> = emptyList()

    /** The secured (pinned) client is used for every API but the stage ones. */
    @JvmStatic
    fun hasToUseSecuredNetwork(): Boolean {
        val stageUrls = Constants.stageApiUrls ?: return true
        return !stageUrls.contains(Constants.apiUrl)
    }

    /** Pins the host of [url] on [builder]; a url that does not parse is left unpinned. */
    @JvmStatic
    fun enableSSLPinning(builder: OkHttpClient.Builder, url: String?) {
        val host = url?.toHttpUrlOrNull()?.host ?: return
        val pinner = CertificatePinner.Builder()
        for (pin in certificatePins) {
            pinner.add(host, pin)
        }
        builder.certificatePinner(pinner.build())
    }
}
