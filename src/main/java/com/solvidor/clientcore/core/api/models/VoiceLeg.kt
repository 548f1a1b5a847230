package com.solvidor.clientcore.core.api.models

/**
 * Models the response from voice calls
 */
internal data class VoiceLeg(val id: String)
