/*
 * Wraps a token callback so failures reach it as TokenException: disabled data collection maps to
 * the SDK-disabled message, every other failure to the generic token-request message, and success
 * passes through unchanged.
 */
package com.alvotia.internal

internal class RequestTokenCallback(
  private val callback: (Result<String>) -> Unit
) : (Result<String>) -> Unit {
  override fun invoke(result: Result<String>) {
    result
      .exceptionOrNull()?.let { ex ->
        when (ex) {
          is SdkException.DataCollectionDisabled -> callback(
            Result.failure(TokenProvider.TokenException(LazyStrings.sdkDisabledError.value))
          )
          else -> callback(Result.failure(TokenProvider.TokenException(LazyStrings.tokenRequestError.value)))
        }
      }
      ?: callback(Result.success(result.getOrThrow()))
  }
}
