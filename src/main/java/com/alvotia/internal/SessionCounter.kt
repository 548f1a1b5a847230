package com.alvotia.internal

/**
 * Wraps PendingRequest so that a completed session request updates two counters: one per blocking
 * await and one per callback.
 */
class SessionCounter: PendingRequest<String>() {

	/**
	 * The caller's callback is wrapped so the session counter is bumped after it runs.
	 */
	override fun await(then: (Result<String>) -> Unit) = super.await(SessionCallback(then))

	companion object {
		@JvmField val sessionKey: String = LazyStringCatalog.sessionKey.value
		@JvmField val logTag: String = LazyStringCatalog.logTag.value
	}

	/**
	 * logTag is counted on every blocking await, success or failure. The stored count changes only
	 * on success.
	 */
	@Throws(InterruptedException::class)
	override fun await(timeout: Long): Result<String> = super.await(timeout).also{ result ->
		EventCounter.increment(logTag)
		// A successful result bumps the stored counter; an unreadable stored value is removed and counting restarts at zero.
		if (result.isSuccess) {
			// Holding SessionPreference.lock makes the read, increment and write one step, so
			// concurrent successes are not lost.
			synchronized(SessionPreference.lock) {
				val key = SessionPreference.countKey
				val stored = try {
					PreferenceStore.readSecure(key)?.toInt()
				} catch (e: Throwable) {
					PreferenceStore.removeSecure(key)
					null
				}
				PreferenceStore.writeSecure(SessionPreference.countKey, (stored ?: 0) + 1)
			}
		}
	}
}
