// Stand-in for the OpenTelemetry Android agent's OpenTelemetryRumBuilder (the agent's core artifact
// is not served): builds an OpenTelemetrySdk from the served SDK with the resource, the customizers
// and the config's global attributes (put on every span and log record). Without a customizer,
// spans go to no exporter.
package io.opentelemetry.android

import android.app.Application
import io.opentelemetry.android.config.OtelRumConfig
import io.opentelemetry.context.Context
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.logs.LogRecordProcessor
import io.opentelemetry.sdk.logs.ReadWriteLogRecord
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.SdkMeterProviderBuilder
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.ReadWriteSpan
import io.opentelemetry.sdk.trace.ReadableSpan
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.SpanProcessor
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.export.SpanExporter

class OpenTelemetryRumBuilder internal constructor(
    private val application: Application,
    private val config: OtelRumConfig,
) {
    private var resource: Resource = Resource.getDefault()
    private val spanExporterCustomizers = mutableListOf<(SpanExporter) -> SpanExporter>()
    private val loggerProviderCustomizers = mutableListOf<(SdkLoggerProviderBuilder, Application) -> SdkLoggerProviderBuilder>()
    private val meterProviderCustomizers = mutableListOf<(SdkMeterProviderBuilder, Application) -> SdkMeterProviderBuilder>()

    fun setResource(resource: Resource): OpenTelemetryRumBuilder = apply { this.resource = resource }

    fun addSpanExporterCustomizer(customizer: (SpanExporter) -> SpanExporter): OpenTelemetryRumBuilder =
        apply { spanExporterCustomizers.add(customizer) }

    fun addLoggerProviderCustomizer(
        customizer: (SdkLoggerProviderBuilder, Application) -> SdkLoggerProviderBuilder,
    ): OpenTelemetryRumBuilder = apply { loggerProviderCustomizers.add(customizer) }

    fun addMeterProviderCustomizer(
        customizer: (SdkMeterProviderBuilder, Application) -> SdkMeterProviderBuilder,
    ): OpenTelemetryRumBuilder = apply { meterProviderCustomizers.add(customizer) }

    fun build(): OpenTelemetryRum {
        val globalAttributes = config.globalAttributesSupplier

        // The config's disk buffering settings are never read here, whereas in the agent, enabled
        // buffering keeps spans on disk before export.
        val spanExporter = spanExporterCustomizers.fold(SpanExporter.composite(emptyList())) { exporter, customizer ->
            customizer(exporter)
        }
        // Only the global attributes are put on spans here. The agent also adds its session id to
        // each span, so the id from OpenTelemetryRum.getRumSessionId is on no span.
        val tracerProvider = SdkTracerProvider.builder()
            .setResource(resource)
            .addSpanProcessor(
                object : SpanProcessor {
                    override fun onStart(parentContext: Context, span: ReadWriteSpan) {
                        span.setAllAttributes(globalAttributes.get())
                    }

                    override fun isStartRequired() = true

                    override fun onEnd(span: ReadableSpan) = Unit

                    override fun isEndRequired() = false
                },
            )
            .addSpanProcessor(BatchSpanProcessor.builder(spanExporter).build())
            .build()

        val loggerProviderBuilder = SdkLoggerProvider.builder()
            .setResource(resource)
            .addLogRecordProcessor(
                LogRecordProcessor { _: Context, logRecord: ReadWriteLogRecord ->
                    logRecord.setAllAttributes(globalAttributes.get())
                },
            )
        val meterProviderBuilder = SdkMeterProvider.builder().setResource(resource)

        val sdk = OpenTelemetrySdk.builder()
            .setTracerProvider(tracerProvider)
            .setLoggerProvider(
                loggerProviderCustomizers.fold(loggerProviderBuilder) { builder, customizer -> customizer(builder, application) }.build(),
            )
            .setMeterProvider(
                meterProviderCustomizers.fold(meterProviderBuilder) { builder, customizer -> customizer(builder, application) }.build(),
            )
            .build()
        return OpenTelemetryRum(sdk)
    }
}
