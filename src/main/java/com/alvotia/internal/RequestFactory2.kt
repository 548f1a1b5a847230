/*
 * Builds an HttpPostClient aimed at one fixed endpoint, which posts each request's events as a
 * single JSON array.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * This top-level value is read once when the file's class loads, and the cast throws if the
 * catalog value is not a String.
 */
val endpoint = LazyStringCatalog.endpointText.value as String

fun create(
    clock: Clock2,
    flagListener: ConfigFlagListener,
    fingerprinter: CertificateFingerprinter,
    encoder: DeviceInfoEncoder
): HttpPostClient {
    return HttpPostClient(
        endpoint = endpoint,
        bodyMapper = RequestBodyMapper { request ->
            JSONObject().apply {
                // The body has one key, whose value is an array holding request.events in their
                // original order.
                put(DecryptedStringC.TEXT, JSONArray().apply {
                    request.events.forEach { event ->
                        put(event)
                    }
                })
            }
        },
        diagnosticsProvider = null,
        configStore = flagListener,
        clock = clock,
        certificateFingerprinter = fingerprinter,
        gateResult = encoder
    )
}
