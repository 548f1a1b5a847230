package observability

import al0.g0_2
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.network.headers.HeaderStore
import app.tracing2.HistogramMetric
import app.tracing2.SpanBuilderFactory
import app.tracing2.TelemetryEvent
import cl0.m_2
import device.DeviceIdProvider
import ji0.h
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ql0.g
import sk0.e_2
import app.tracing.d_2
import tornebex.TorneBexProvider
import vk0.u_2
import yg0.b_2

/**
 * Process-wide singleton. Until initialize builds openTelemetry, log and the metric calls do
 * nothing and getGauge returns null.
 */
object ObservabilityManager {
    private var openTelemetry: d_2? = null

    private var loggerProvider: yk0.a_2? = null

    private var meterProvider: m_2? = null

    private var initializer: TorneBexProvider = TorneBexProvider()

    private val globalAttributes = HeaderStore()

    private val initializedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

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
     * Both providers are assigned only when initialize got a token and an endpoint, so either list
     * entry may be null.
     */
    fun getResource(): e_2 {
        val meterResource = meterProvider?.o()
        val loggerResource = loggerProvider?.o()

        return e_2.i(listOf(meterResource, loggerResource))
    }

    fun initialize(
        context: Context,
        appName: String,
        cacheSize: Int,
        resourceAttributes: Map<String, String>,
        token: String?,
        endpoint: String?,
    ) {
        // Later calls return here whatever they pass. A retry builds again only if an earlier
        // build left openTelemetry null.
        if (openTelemetry != null) return
        initializer.c(context)

        val httpClientSettings =
            ah0.a_2(
                followRedirects = true,
                cacheSize = cacheSize,
                logsAsJson = false,
            )

        val configuration =
            b_2()
                .j(httpClientSettings)
                .d()
                .c()
                .b()
                .a()

        // Add global attributes such as device.id and user.id
        configuration.k(globalAttributes)
        globalAttributes.putHeaderInAll(key = "device.id", DeviceIdProvider.getDeviceId(context))

        // Initialize OpenTelemetry
        val openTelemetryBuilder = d_2.b(context.applicationContext as Application, configuration)

        val resourceBuilder = resourceAttributes.toAttributes().toBuilder()
        // appName is recorded under both "app" and "service.name", after the caller's resource
        // attributes.
        resourceBuilder.b("app", appName)
        resourceBuilder.b("service.name", appName)
        resourceBuilder.b("os.version", Build.VERSION.RELEASE)
        openTelemetryBuilder.E(nl0.c_2.d(resourceBuilder.build()))

        // Add exporters only if both token and endpoint are provided
        if (token != null && endpoint != null) {
            val metricExporter =
                ak0.a_2
                    .D0()
                    .c(cl0.c_2.E())
                    .d("https://$endpoint/v1/metrics")
                    .a("Authorization", "Basic $token")
                    .b()

            val logExporter =
                zj0.b_2
                    .a()
                    .c("https://$endpoint/v1/logs")
                    .a("Authorization", "Basic $token")
                    .b()

            val traceExporter =
                bk0.a_2.a()
                    .c("https://$endpoint/v1/traces")
                    .a("Authorization", "Basic $token")
                    .b()

            // Kept in fields so getResource can read them later.
            val meterReference = m_2.b1(metricExporter).a()
            meterProvider = meterReference
            val loggerReference = yk0.a_2.v(logExporter).a()
            loggerProvider = loggerReference
            // partialApply binds the built exporter or provider as the first argument, leaving the
            // parameters the builder hooks supply.
            openTelemetryBuilder
                .o(::configureTracing.partialApply(traceExporter))
                .m(::configureLoggerProvider.partialApply(loggerReference))
                .n(::configureMeterProvider.partialApply(meterReference))
        }

        // If the build throws, the error is logged and openTelemetry stays null, so later logging
        // and metric calls do nothing.
        try {
            initializedState.value = true
            openTelemetry = openTelemetryBuilder.r()
            openTelemetry!!.a()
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
        val severityNumber: h =
            when (severity) {
                LogSeverity.DEBUG -> h.DEBUG
                LogSeverity.INFO -> h.INFO
                LogSeverity.WARN -> h.WARN
                LogSeverity.ERROR -> h.ERROR
                LogSeverity.FATAL -> h.FATAL
            }
        openTelemetry
            ?.c()
            ?.w()
            ?.get("observability-client")
            ?.a()
            ?.q(message)
            ?.o(severityNumber)
            ?.b(attributes.toAttributes())
            ?.n()
    }

    fun incrementCounter(counterMetric: TelemetryEvent) {
        // Returns without counting before initialize or when no meter is found.
        val counter = openTelemetry?.c()?.h()?.get("example-meter") ?: return
        val incrementCounter = counter.b(counterMetric.eventName).build()
        // Attributes are passed only when present.
        if (counterMetric.attributes.isEmpty()) {
            incrementCounter.add(counterMetric.eventValue)
        } else {
            incrementCounter.b(counterMetric.eventValue, counterMetric.attributes.toAttributes())
        }
    }

    fun recordHistogram(histogramMetric: HistogramMetric) {
        val meter = openTelemetry?.c()?.h()?.get("example-meter") ?: return
        val histogramRecorder = meter.a(histogramMetric.metricName).b(histogramMetric.unit.representation).a(histogramMetric.description)
        // Bucket boundaries are set only when the metric supplies some.
        if (histogramMetric.bucketBounds.isNotEmpty()) {
            histogramRecorder.c(histogramMetric.bucketBounds)
        }
        histogramRecorder.build().a(histogramMetric.value, histogramMetric.attributes.toAttributes())
    }

    fun getGauge(name: String): SpanBuilderFactory? =
        openTelemetry?.c()
            ?.v()
            ?.get(name)
            ?.let { SpanBuilderFactory(it, initializer) }

    private fun Map<String, String>.toAttributes(): ei0.h {
        val attributes = ei0.h.builder()
        forEach { (key, value) ->
            attributes.b(key, value)
        }
        return attributes.build()
    }

    // Replaces the span exporter with the OTLP trace exporter
    private fun configureTracing(
        traceExporter: bk0.a_2,
        spanExporter: g,
    ): g = traceExporter

    private fun configureMeterProvider(
        meterProvider: m_2,
        meterProviderBuilder: g0_2,
        application: Application,
    ): g0_2 =
        meterProviderBuilder
            .b(meterProvider)

    private fun configureLoggerProvider(
        loggerProvider: yk0.a_2,
        loggerProviderBuilder: u_2,
        application: Application,
    ): u_2 =
        loggerProviderBuilder
            .a(loggerProvider)

    /**
     * Fixes the first argument: for f(a, b) this gives { b -> f(a, b) }.
     */
    private fun <T1, T2, R> Function2<T1, T2, R>.partialApply(p1: T1): (T2) -> R = { t2 -> this(p1, t2) }

    private fun <T1, T2, T3, R> Function3<T1, T2, T3, R>.partialApply(p1: T1): (T2, T3) -> R = { t2, t3 -> this(p1, t2, t3) }
}
