// Stand-in for the OpenTelemetry Android agent's OpenTelemetryRum (the agent's core artifact is not
// served): holds the OpenTelemetry instance that OpenTelemetryRumBuilder makes from the served SDK
// and a session id made once per instance.
package io.opentelemetry.android

import android.app.Application
import io.opentelemetry.android.config.OtelRumConfig
import io.opentelemetry.api.OpenTelemetry
import java.util.UUID

class OpenTelemetryRum internal constructor(private val openTelemetry: OpenTelemetry) {
    private val rumSessionId = UUID.randomUUID().toString()

    fun getOpenTelemetry(): OpenTelemetry = openTelemetry

    fun getRumSessionId(): String = rumSessionId

    companion object {
        @JvmStatic
        fun builder(application: Application, config: OtelRumConfig): OpenTelemetryRumBuilder =
            OpenTelemetryRumBuilder(application, config)
    }
}
