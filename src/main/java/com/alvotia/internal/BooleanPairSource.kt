/*
 * Wires a BooleanPair3 source. The transport is a FlagCollector built from the scanner and the
 * flags. The serializer is a JsonConverter that writes each non-null value of the pair under its
 * own key and reads both back. The source always reports itself enabled.
 */
package com.alvotia.internal

import org.json.JSONObject

/**
 * Operations to handle internal source and forward them to [WifiScanner].
 */
class BooleanPairSource(
	scanner: WifiScanner,
	flags: FlagStore,
) : Factories<BooleanPair3> {

	private val store = FlagCollector(scanner, flags)
	private val cache = JsonConverter<BooleanPair3>(
		{ pair: Any? ->
			(pair as BooleanPair3).run {
				val nameA = DecryptedStringsD.LABEL_A
				val nameB = DecryptedStringsD.LABEL_B
				val object2 = JSONObject()

				// Null values are left out, so a pair with both values null encodes as an empty
				// object.
				this?.run { firstValue }?.run { return@run object2.put(nameA, this) }
				this?.run { secondValue }?.run { return@run object2.put(nameB, this) }

				object2 as Any
			}
		},
		{ json: Any? ->
			@Suppress("IfThenToElvis")
			(json as JSONObject).run {

				val key = DecryptedStringsD.LABEL_A
				// isNull is true both for a missing key and for JSON null, so either case gives a
				// null value without reaching getBoolean.
				val line1Value = takeIf { isNull(key) == false }?.getBoolean(key).takeIf { it == true || it == false }
				val key2 = DecryptedStringsD.LABEL_B
				val line2Value = takeIf { isNull(key2) == false }?.getBoolean(key2).takeIf { it == true || it == false }

				if (line1Value == null && line2Value == null) BooleanPair3(null, null)
				else BooleanPair3(line1Value, line2Value)
			}
		}
	)

	override fun getTransport(): Callbacks<BooleanPair3> {
		return store
	}

	override fun getSerializer(): StringCodec<BooleanPair3> {
		return cache
	}

	override fun isEnabled(): Boolean {
		return true
	}

	override fun getComparator(): EqualityChecker<BooleanPair3> = InequalityComparator()
}
