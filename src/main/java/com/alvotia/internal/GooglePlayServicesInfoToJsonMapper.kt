package com.alvotia.internal

import org.json.JSONObject as b_2

internal object GooglePlayServicesInfoToJsonMapper : (GooglePlayServicesInfo) -> b_2 {
    override fun invoke(info: GooglePlayServicesInfo): b_2 {
        return b_2().apply {
            // The key is written only when a version is present. Otherwise the object stays empty.
            info.googlePlayServicesVersion?.let { put(
                ResourceStrings.value, it.toInt()
            ) }
        }
    }
}
