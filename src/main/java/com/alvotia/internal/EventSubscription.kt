package com.alvotia.internal

/**
 * Subscription of a [handler] to events of [EventType] under a name and a scope.
 */
data class EventSubscription<EventType : Tag2>(
	val name: String,
	@JvmField val scope: TaskExecutor,
	@JvmField val handler: (EventType) -> Unit,
) {

	/**
	 * This returns Any's toString, a class name and hash code, instead of the data class fields.
	 */
	override fun toString(): String {
		return super.toString()
	}
}
