package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal object ErToJson : (TokenList) -> JSONObject {

	override fun invoke(p1: TokenList) =

		JSONObject().apply{
			put(EncryptedSecrets.primary, p1.name)

			// Null items omits the key entirely, and ErFromJson reads that back as null.
			p1.items?.let{ items->

				put(EncryptedSecrets.secondary, JSONArray().apply{

					items.forEach{

						put(it)
					}
				})
			}
		}
}
