package com.alvotia.internal

class SessionCallback (
	private val callback: (Result<String>) -> Unit
) : (Result<String>) -> Unit {

	/**
	 * The increment is posted only after the wrapped callback returns. If the callback throws, no
	 * increment is posted.
	 */
	override fun invoke(p1: Result<String>) = callback(p1).also{ incrementSessionCount() }

	companion object {
		@JvmStatic
		fun increment() = EventCounter.increment(SessionCounter.sessionKey)

		private fun incrementSessionCount() {
			val runOnUI = HandlerExecutor(PriorityLevel.lowest.value, true)
			val block = Runnable(::increment)
			runOnUI.execute(block)
		}
	}
}
