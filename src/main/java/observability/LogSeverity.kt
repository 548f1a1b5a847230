/*
 * Severity levels that ObservabilityManager.log accepts, each mapped to an OpenTelemetry severity.
 */
package observability

enum class LogSeverity {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL,
}
