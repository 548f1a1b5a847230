/*
 * Names the nine states a leg can report, from started to rejected.
 */
package com.solvidor.clientcore.core.api.models

public enum class LegStatus {
    started,
    ringing,
    answered,
    completed,
    failed,
    busy,
    timeout,
    cancelled,
    rejected
}
