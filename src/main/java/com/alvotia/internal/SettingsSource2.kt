/*
 * Wires a RawResponse source to a StatsCollector transport and a JsonConverter built from
 * ResponseParser, and always reports itself enabled.
 */
package com.alvotia.internal

/**
 * Operations to handle [RemoteConfig] source and forward them to [StatsCollector].
 */
class SettingsSource2(config: RemoteConfig) : Factories<RawResponse> {

	private val store = StatsCollector(config)
	private val cache = JsonConverter<RawResponse>(ResponseParser::toJson, ResponseParser::fromJson)
	private val comparator = object : EqualityChecker3<RawResponse?> {

		@Suppress("ComplexCondition")
		private fun areEqual(previous: RawResponse?, next: RawResponse?): Boolean {
			// Two responses count as the same when both are null, or when primary and secondary
			// each match by EqualityUtils.isEqual; a non-null previous against a null next
			// compares its fields with null.
			return previous?.let {
				return EqualityUtils.isEqual(previous.primary, next?.primary) && EqualityUtils.isEqual(previous.secondary, next?.secondary)
			} ?: (next == null /* both null */)
		}

		override fun isDifferent(previous: RawResponse?, next: RawResponse?): Boolean {
			return !areEqual(previous, next)
		}
	}

	override fun getTransport(): Callbacks<RawResponse> {
		return store
	}

	override fun getSerializer(): StringCodec<RawResponse> {
		return cache
	}

	override fun isEnabled(): Boolean {
		return true
	}

	override val comparator2 get() = comparator
}
