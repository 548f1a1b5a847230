/*
 * Builds a TokenPair from a JSONObject, where the first entry is required and the second is
 * optional.
 */
package com.alvotia.internal

import org.json.JSONObject as b_2

internal object JsonPairParser : (b_2) -> TokenPair {
    override fun invoke(p1: b_2): TokenPair {
        return TokenPair(
            first =
                if (p1.isNull(EncryptedStrings.FIRST_SECRET)) {
                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                } else {
                    FeatureJson.fromJson(
                        p1.getJSONObject(
                            EncryptedStrings.FIRST_SECRET,
                        ),
                    )
                },
            second =
                p1.takeUnless { p1.isNull(EncryptedStrings.SECOND_SECRET) }
                    ?.let {
                        JsonConverter3.fromJson(p1.getJSONObject(EncryptedStrings.SECOND_SECRET))
                    },
        )
    }
}
