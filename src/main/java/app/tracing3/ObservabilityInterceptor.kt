package app.tracing3

/**
 * The interceptor that reports request counts and durations to observability: MetricsInterceptor.
 */
typealias ObservabilityInterceptor = MetricsInterceptor
