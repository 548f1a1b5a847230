package com.telrofen.welcome_sdk.commons

/**
 * Initializes the Sardine SDK from the downloaded custom config.
 */
internal class DownloadConfigCallback(
    private val wrapper: SardineRiskSdkWrapper
) : (Map<String, Any>) -> Unit {
    override fun invoke(data: Map<String, Any>) {
        wrapper.applyCustomConfig(data)
    }
}
