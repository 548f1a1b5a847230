package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a list of generic [T] to a [JSONObject] holding them as a [JSONArray] under the store's name.
 */
internal class JsonArrayMapper<T : Any, R : Any>(
	private val store: JsonKeys,
) : (List<T>?) -> R {

	/**
	 * The unchecked cast fails at the caller unless R is JSONObject or a supertype.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(value: List<T>?): R {
		@Suppress("RemoveRedundantElvisOperator")
		return run {
			// A null list gives an empty JSONObject. An empty list gives an empty array under the
			// store's name.
			value?.let {
				val list = JSONArray()
				for (item in value) {
					list.put(store.store.encoder(item as TimedKey2))
				}
				JSONObject().put(store.store.name, list)
			} ?: JSONObject()
		} as R
	}
}
