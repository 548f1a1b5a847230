/*
 * Lowercase constants make name and valueOf use exactly "outbound" and "inbound".
 */
package com.solvidor.clientcore.core.reducers.call

enum class CallDirection {
    outbound, inbound
}
