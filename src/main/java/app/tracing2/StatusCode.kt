/*
 * App-level span status that TracingSpan.setStatus maps one-to-one onto OpenTelemetry's
 * StatusCode.
 */
package app.tracing2

enum class StatusCode {
    UNSET,
    OK,
    ERROR
}
