package logging

/**
 * The tree that reports to observability (OpenTelemetry): ReportingLogger.
 */
typealias OtelLogTree = ReportingLogger
