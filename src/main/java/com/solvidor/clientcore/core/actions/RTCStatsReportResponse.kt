/*
 * A serializable ApiResponse that has no fields, so only its type carries meaning.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class RTCStatsReportResponse : ApiResponse
