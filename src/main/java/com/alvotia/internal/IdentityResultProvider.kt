/*
 * Reports a snapshot that pairs the lazily cached id text with the current state from
 * SdkInitializer2 through the retry callback.
 */
package com.alvotia.internal

internal class IdentityResultProvider : Callbacks<SnapshotData> {
  private val lazyId: String by lazy {
    LazyStringCatalog.idText.value as String
  }

  override val name: String get() = lazyId

  override fun dispatch(checkRunner: GuardedCheckRunner, callback: RetryCallback) {
    // If reading the catalog entry or the state throws, the callback receives a failed Result
    // instead of the exception propagating.
    callback(runCatching { ValueSection(lazyId, SdkInitializer2.getState()) })
  }
}
