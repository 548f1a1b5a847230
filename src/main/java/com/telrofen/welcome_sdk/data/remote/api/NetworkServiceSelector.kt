/*
 * Gives callers a newly built NetworkService by delegating to
 * NetworkServiceProvider.createService.
 */
package com.telrofen.welcome_sdk.data.remote.api

object NetworkServiceSelector {
    fun selectService(): NetworkService {
        return NetworkServiceProvider.createService()
    }
}
