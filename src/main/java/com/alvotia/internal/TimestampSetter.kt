package com.alvotia.internal

/**
 * Convenience lambda to set the timestamp on a [ConfigPayloadHolder].
 */
class TimestampSetter(
	private val timestamp: Long?,
) : (ConfigPayloadHolder) -> Unit {

	override fun invoke(header: ConfigPayloadHolder) {
		// A null timestamp clears timestampMs instead of leaving it unchanged.
		header.timestampMs = this@TimestampSetter.timestamp
	}
}
