package com.alvotia.internal

import org.json.JSONObject

internal object ErFromJson : (JSONObject) -> TokenList {

	override fun invoke(p1: JSONObject) : TokenList {

		// primary is required, so an absent key or JSON null throws. An absent or null secondary
		// gives null items, not an empty list.
		if (p1.isNull(EncryptedSecrets.primary)) {
			throw IllegalArgumentException("Non-nullable field missing in JSON.")
		}
		val name: String = p1.getString(EncryptedSecrets.primary)

		val items: ArrayList<String>? = if (p1.isNull(EncryptedSecrets.secondary)) null else ArrayList<String>().apply{

			val jsonArray = p1.getJSONArray(EncryptedSecrets.secondary)
			val length = jsonArray.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(jsonArray, index, this, index, 1)
			}
		}

		return TokenList(name, items)
	}
}
