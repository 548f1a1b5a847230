package com.alvotia.internal

class LocationStatusProvider (

	private val locationManager: LocationProvider,

	private val permissionChecker: FlagStore

) : Callbacks<BooleanPair> {

	override val name: String by lazy{ LazyStringCatalog.providerNameLazy.value }

	/**
	 * A disabled flag fails at once with CollectionDisabledException, without querying either
	 * provider.
	 */
	override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) = when {

		permissionChecker.resolveEnabled().not() -> {

			k(Result.failure(CollectionError.CollectionDisabledException(name)))
		}
		else -> {

			// Any exception from the provider checks becomes a failed Result passed to k rather
			// than being thrown.
			val def = runCatching{

				NamedValue(

					name,

					BooleanPair(

						gpsEnabled = locationManager.isProviderEnabled("gps"),

						networkEnabled = locationManager.isProviderEnabled("network")
					)
				)
			}

			k(def)
		}
	}
}
