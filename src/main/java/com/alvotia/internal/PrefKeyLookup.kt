package com.alvotia.internal

/**
 * Supplies the preference key.
 */
object PrefKeyLookup : () -> String {

	/**
	 * Reads the catalog's prefKey value on every call; nothing is cached here.
	 */
	override fun invoke(): String {
		return LazyStringCatalog.prefKey.value
	}
}
