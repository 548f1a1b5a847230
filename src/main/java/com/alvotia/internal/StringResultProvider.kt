/*
 * Reports the current foreground state's name under the catalog's state label, bundled with a
 * consumer built from that same name.
 */
package com.alvotia.internal

internal class StringResultProvider : Callbacks<String> {
  override val name: String by lazy {
    LazyStringCatalog.stateText.value as String
  }

  /** Reports the lowercased name of the current foreground state. */
  override fun dispatch(
    checkRunner: GuardedCheckRunner,
    callback: RetryCallback,
  ) {
    // A missing catalog value, or one that is not a String, fails the cast and arrives as a failed
    // Result.
    callback.invoke(
      runCatching {
        val sessionName = ForegroundTracker.state.get().name.lowercase()
        // Reads the same catalog entry as name, but directly rather than through its cached lazy.
        val response = LazyStringCatalog.stateText.value as String
        NamedValue(
          response,
          sessionName,
          ConsumerWrapper(StateNameAction(sessionName)),
        )
      },
    )
  }
}
