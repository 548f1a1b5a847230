/*
 * requestToken moves work onto a HandlerExecutor; fetchToken fails unless the SDK is initialized,
 * then reuses the cached session or asks the token fetcher, all results passing through
 * RequestTokenCallback. getToken reads only the cache and throws when it is empty.
 */
package com.alvotia.internal

internal object RequestTokenProvider : TokenProvider {

  override fun requestToken(callback: (Result<String>) -> Unit) {
    HandlerExecutor(PriorityLevel.Tertiary, true).execute { fetchToken(callback) }
  }

  fun fetchToken(callback: (Result<String>) -> Unit) {
    val errorCallback = RequestTokenCallback(callback)
    if (StateHolder.getState() != SdkState.Initialized) {
      errorCallback.invoke(Result.failure(SdkException.DetailedSdkException("Nimbus SDK not initialized.")))
    } else {
      SessionCache.currentSession()
        ?.let { session -> errorCallback.invoke(Result.success(session)) }
        ?: DependencyContainer.get().tokenFetcher().fetch(TokenRequestCallback(errorCallback))
    }
  }

  override fun getToken(): String = SessionCache.currentSession()
    ?: throw TokenProvider.TokenException("Request Token not available.")
}
