package com.telrofen.welcome_sdk.data.local

/**
 * What the running onboarding keeps in memory for the coroutine API calls: the session token, the
 * onboarding id the session can be resumed with, and the session id.
 */
object OnboardingLocalDataSource {

    private var token: String? = null
    private var onboardingId: String? = null
    private var sessionId: String? = null

    @JvmStatic
    fun getToken(): String? = token

    @JvmStatic
    fun saveToken(token: String) {
        this.token = token
    }

    @JvmStatic
    fun getSessionId(): String? = sessionId

    @JvmStatic
    fun saveOnboardingId(onboardingId: String) {
        this.onboardingId = onboardingId
    }

    /** The selector is first + second: 0 reads the stored onboarding id. */
    @JvmStatic
    fun dispatch(args: Array<Any>, first: Int, second: Int, seed: Int): Any? =
        if (first + second == 0) onboardingId else null
}
