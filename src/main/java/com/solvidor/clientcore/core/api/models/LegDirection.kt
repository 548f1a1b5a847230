/*
 * Lists the two directions a leg can have, outbound or inbound.
 */
package com.solvidor.clientcore.core.api.models

public enum class LegDirection {
    outbound,
    inbound
}
