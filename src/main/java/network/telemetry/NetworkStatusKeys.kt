/*
 * Attribute key "network.status" used for the lost or available network state.
 */
package network.telemetry

val statusKey: io.opentelemetry.api.common.AttributeKey<String> = io.opentelemetry.api.common.AttributeKey.stringKey("network.status")
