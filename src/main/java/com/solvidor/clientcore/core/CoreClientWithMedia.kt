package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.VoiceAPI

/**
 * A CoreClient built with a MediaClient, so it can place and control calls as well.
 */
interface CoreClientWithMedia : CoreClient, VoiceAPI
