/*
 * Sealed set of HTTP endpoints, where Metrics builds its URL path from version, which defaults to
 * "v2".
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class CapiEndpoints : HttpEndpoints {

    data class Metrics(
        val version: String = "v2",
    ) : CapiEndpoints() {
        override fun url() = "/$version/rtc/metrics"
    }
}
