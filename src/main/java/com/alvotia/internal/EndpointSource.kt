package com.alvotia.internal

class EndpointSource (

	private val provider: LevelResolver

) : Callbacks<String> {

	override val name: String by lazy{ LazyStringCatalog.endpointLazy.value }

	override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {

		val def = runCatching{

			// Any exception from resolve() becomes a failed Result. The lowercased value is used
			// for both the entry and its action.
			val networkInterface = provider.resolve().endpoint.lowercase()

			NamedEntry(LazyStringCatalog.endpointLazy.value, networkInterface, ValueActionWrapper(SetValueAction(networkInterface)))
		}

		k(def)
	}
}
