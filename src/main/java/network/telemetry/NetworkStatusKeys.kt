package network.telemetry

/**
 * Attribute key under which NetworkStatusAttributes records "lost" or "available".
 */
val statusKey: ei0.f<String> = ei0.f.b("network.status")
