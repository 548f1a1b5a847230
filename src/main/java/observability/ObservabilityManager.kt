/*
 * Wraps OpenTelemetry Android RUM in a process-wide singleton. initialize must run first: until it
 * builds the RUM instance, log, incrementCounter, recordHistogram and getGauge do nothing or
 * return null. When both a token and an endpoint are given, it sets up OTLP HTTP exporters for
 * metrics, logs and traces and keeps the metric reader and log processor so getResource can
 * force-flush them. Global attributes live in a shared HeaderStore. The user id can be set or
 * cleared at any time through that store, and initialize adds device.id to it.
 */
package observability

import io.opentelemetry.sdk.metrics.SdkMeterProviderBuilder as g0_2
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.network.headers.HeaderStore
import app.tracing2.HistogramMetric
import app.tracing2.SpanBuilderFactory
import app.tracing2.TelemetryEvent
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader as m_2
import com.solvidor.android_core.DeviceProperties as DeviceIdProvider
import io.opentelemetry.api.logs.Severity as h
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import io.opentelemetry.sdk.trace.export.SpanExporter as g
import io.opentelemetry.sdk.common.CompletableResultCode as e_2
import io.opentelemetry.android.OpenTelemetryRum as d_2
import tornebex.TorneBexProvider
import io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder as u_2
import io.opentelemetry.android.config.OtelRumConfig as b_2
import io.opentelemetry.android.features.diskbuffering.DiskBufferingConfig
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor
import io.opentelemetry.sdk.metrics.export.AggregationTemporalitySelector
import io.opentelemetry.sdk.resources.Resource

object ObservabilityManager {
    /**
     * Stays null until build succeeds. Being non-null is also what makes later initialize calls
     * return early.
     */
    private var openTelemetry: d_2? = null

    /**
     * Set only when exporters are configured. It is held here so getResource can flush pending log
     * records.
     */
    private var loggerProvider: BatchLogRecordProcessor? = null

    /**
     * The periodic metric reader, also set only when exporters are configured, and flushed by
     * getResource.
     */
    private var meterProvider: m_2? = null

    /**
     * Started in initialize and later handed to every SpanBuilderFactory that getGauge creates.
     */
    private var initializer: TorneBexProvider = TorneBexProvider()

    /**
     * Given to the RUM configuration as its global attributes. All setters below change this
     * store.
     */
    private val globalAttributes = HeaderStore()

    private val initializedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only view of the flag that initialize sets just before it builds the RUM instance.
     */
    fun observeInitialized(): StateFlow<Boolean> = initializedState.asStateFlow()

    fun setUserId(userId: String) {
        globalAttributes.putHeaderInAll(key = "user.id", value = userId)
    }

    fun setGlobalAttribute(
        key: String,
        value: String,
    ) {
        globalAttributes.putHeader(key = key, value = value)
    }

    fun clearGlobalAttributes() {
        globalAttributes.resetHeaders()
    }

    fun clearUserId() {
        globalAttributes.removeHeader(key = "user.id")
    }

    /**
     * Starts a force flush on the metric reader and the log processor, then combines both result
     * codes into one.
     */
    fun getResource(): e_2 {
        val meterResource = meterProvider?.forceFlush()
        val loggerResource = loggerProvider?.forceFlush()

        return e_2.ofAll(listOf(meterResource, loggerResource))
    }

    fun initialize(
        context: Context,
        appName: String,
        cacheSize: Int,
        resourceAttributes: Map<String, String>,
        token: String?,
        endpoint: String?,
    ) {
        // Once a build has succeeded, repeated calls return here. If a build failed, openTelemetry
        // stays null and a later call runs the whole setup again.
        if (openTelemetry != null) return
        initializer.initialize(context)

        // Telemetry is buffered on disk, capped at the cacheSize the caller passes in.
        val httpClientSettings =
            DiskBufferingConfig(
                enabled = true,
                maxCacheSize = cacheSize,
                debugEnabled = false,
            )

        // Turns off the network and screen attributes, the SDK initialization events and
        // instrumentation discovery, so only explicit data and the global attributes are attached.
        val configuration =
            b_2()
                .setDiskBufferingConfig(httpClientSettings)
                .disableNetworkAttributes()
                .disableScreenAttributes()
                .disableSdkInitializationEvents()
                .disableInstrumentationDiscovery()

        // Add global attributes such as device.id and user.id
        configuration.setGlobalAttributes(globalAttributes)
        globalAttributes.putHeaderInAll(key = "device.id", DeviceIdProvider.deviceId(context))

        // Initialize OpenTelemetry
        val openTelemetryBuilder = d_2.builder(context.applicationContext as Application, configuration)

        // Starts from the caller's resource attributes and adds app, service.name and os.version
        // after them.
        val resourceBuilder = resourceAttributes.toAttributes().toBuilder()
        resourceBuilder.put("app", appName)
        resourceBuilder.put("service.name", appName)
        resourceBuilder.put("os.version", Build.VERSION.RELEASE)
        openTelemetryBuilder.setResource(Resource.create(resourceBuilder.build()))

        // Add exporters only if both token and endpoint are provided
        if (token != null && endpoint != null) {
            // Requests delta temporality, so each export carries only the change since the last
            // export.
            val metricExporter =
                OtlpHttpMetricExporter
                    .builder()
                    .setAggregationTemporalitySelector(AggregationTemporalitySelector.deltaPreferred())
                    .setEndpoint("https://$endpoint/v1/metrics")
                    .addHeader("Authorization", "Basic $token")
                    .build()

            val logExporter =
                OtlpHttpLogRecordExporter
                    .builder()
                    .setEndpoint("https://$endpoint/v1/logs")
                    .addHeader("Authorization", "Basic $token")
                    .build()

            val traceExporter =
                OtlpHttpSpanExporter.builder()
                    .setEndpoint("https://$endpoint/v1/traces")
                    .addHeader("Authorization", "Basic $token")
                    .build()

            // The reader and processor are stored in fields before build, so getResource can reach
            // them later.
            val meterReference = m_2.builder(metricExporter).build()
            meterProvider = meterReference
            val loggerReference = BatchLogRecordProcessor.builder(logExporter).build()
            loggerProvider = loggerReference
            // partialApply binds the exporter or processor as the first argument, which leaves the
            // function shape that each customizer expects.
            openTelemetryBuilder
                .addSpanExporterCustomizer(::configureTracing.partialApply(traceExporter))
                .addLoggerProviderCustomizer(::configureLoggerProvider.partialApply(loggerReference))
                .addMeterProviderCustomizer(::configureMeterProvider.partialApply(meterReference))
        }

        try {
            initializedState.value = true
            // Any exception from build or from the session-id lookup is logged and ends
            // initialize. If build itself threw, openTelemetry stays null.
            openTelemetry = openTelemetryBuilder.build()
            openTelemetry!!.getRumSessionId()
        } catch (ex: Exception) {
            Log.e("acme.observability", "Oh no!", ex)
            return
        }
    }

    fun log(
        message: String,
        severity: LogSeverity,
        attributes: Map<String, String> = emptyMap(),
    ) {
        // Every LogSeverity value maps to the OpenTelemetry severity with the same name.
        val severityNumber: h =
            when (severity) {
                LogSeverity.DEBUG -> h.DEBUG
                LogSeverity.INFO -> h.INFO
                LogSeverity.WARN -> h.WARN
                LogSeverity.ERROR -> h.ERROR
                LogSeverity.FATAL -> h.FATAL
            }
        // Before a successful initialize the chain stops at null and the message is dropped.
        openTelemetry
            ?.getOpenTelemetry()
            ?.getLogsBridge()
            ?.get("observability-client")
            ?.logRecordBuilder()
            ?.setBody(message)
            ?.setSeverity(severityNumber)
            ?.setAllAttributes(attributes.toAttributes())
            ?.emit()
    }

    fun incrementCounter(counterMetric: TelemetryEvent) {
        // Uses the "example-meter" meter and builds the counter by name on each call. Before
        // initialize the function returns here.
        val counter = openTelemetry?.getOpenTelemetry()?.getMeterProvider()?.get("example-meter") ?: return
        val incrementCounter = counter.counterBuilder(counterMetric.getEventName()).build()
        // An event with no attributes is added without an Attributes argument.
        if (counterMetric.getAttributes().isEmpty()) {
            incrementCounter.add(counterMetric.getEventValue())
        } else {
            incrementCounter.add(counterMetric.getEventValue(), counterMetric.getAttributes().toAttributes())
        }
    }

    fun recordHistogram(histogramMetric: HistogramMetric) {
        val meter = openTelemetry?.getOpenTelemetry()?.getMeterProvider()?.get("example-meter") ?: return
        val histogramRecorder = meter.histogramBuilder(histogramMetric.getMetricName()).setUnit(histogramMetric.getUnit().representation).setDescription(histogramMetric.getDescription())
        // Bucket boundaries are suggested only when some are given. Otherwise the SDK's default
        // buckets apply.
        if (histogramMetric.getBucketBounds().isNotEmpty()) {
            histogramRecorder.setExplicitBucketBoundariesAdvice(histogramMetric.getBucketBounds())
        }
        histogramRecorder.build().record(histogramMetric.getValue(), histogramMetric.getAttributes().toAttributes())
    }

    /**
     * Wraps the named tracer together with initializer. Returns null before initialize.
     */
    fun getGauge(name: String): SpanBuilderFactory? =
        openTelemetry?.getOpenTelemetry()
            ?.getTracerProvider()
            ?.get(name)
            ?.let { SpanBuilderFactory(it, initializer) }

    /**
     * Copies each string pair into an OpenTelemetry Attributes object. An empty map gives empty
     * attributes.
     */
    private fun Map<String, String>.toAttributes(): Attributes {
        val attributes = Attributes.builder()
        forEach { (key, value) ->
            attributes.put(key, value)
        }
        return attributes.build()
    }

    // Replaces the span exporter with the OTLP trace exporter
    private fun configureTracing(
        traceExporter: OtlpHttpSpanExporter,
        spanExporter: g,
    ): g = traceExporter

    /**
     * Registers the stored periodic reader on the SDK meter provider builder. The application
     * argument is unused.
     */
    private fun configureMeterProvider(
        meterProvider: m_2,
        meterProviderBuilder: g0_2,
        application: Application,
    ): g0_2 =
        meterProviderBuilder
            .registerMetricReader(meterProvider)

    /**
     * Adds the stored batch processor to the SDK logger provider builder. The application argument
     * is unused.
     */
    private fun configureLoggerProvider(
        loggerProvider: BatchLogRecordProcessor,
        loggerProviderBuilder: u_2,
        application: Application,
    ): u_2 =
        loggerProviderBuilder
            .addLogRecordProcessor(loggerProvider)

    /**
     * Fixes the first argument: given f(a, b) and x, it returns { b -> f(x, b) }.
     */
    private fun <T1, T2, R> Function2<T1, T2, R>.partialApply(p1: T1): (T2) -> R = { t2 -> this(p1, t2) }

    /**
     * The three-argument form: given f(a, b, c) and x, it returns { b, c -> f(x, b, c) }.
     */
    private fun <T1, T2, T3, R> Function3<T1, T2, T3, R>.partialApply(p1: T1): (T2, T3) -> R = { t2, t3 -> this(p1, t2, t3) }
}
