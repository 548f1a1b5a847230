/*
 * Builds a voice client from one logger adapter, one media-capable core with a WebRTC client, and
 * a set of API implementations that share that core and one executor. Each API interface is
 * exposed through Kotlin delegation, so calls go straight to the matching implementation. The init
 * block registers the voice and session callback objects as listeners on the core. Clients come
 * only from the companion factory.
 */
package com.solvidor.voice.api

import android.content.Context
import com.solvidor.android_core.AndroidCallbackHandler
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.VGConfigAPI
import com.solvidor.android_core.VGConfigImpl
import com.solvidor.android_core.VGConversationAPI
import com.solvidor.android_core.VGConversationAPIImpl
import com.solvidor.android_core.VGPushAPI
import com.solvidor.android_core.VGPushAPIImpl
import com.solvidor.android_core.VGPushStaticAPI
import com.solvidor.android_core.VGSessionAPI
import com.solvidor.android_core.VGSessionImpl
import com.solvidor.android_core.VGSessionListenerAPI
import com.solvidor.android_core.VGSessionListenerAPIImpl
import com.solvidor.android_core.initialiseCore
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.voice.internal.WebRTCClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Default arguments are evaluated in parameter order, so loggerAdapter exists before core, and
 * core exists before the API objects built from it.
 */
@OptIn(InternalSolvidorAPI::class)
class TelnoTix private constructor(
    context: Context,
    config: VGClientInitConfig,
    sdkName: String,
    private val executor: ExecutorService,
    loggerAdapter: LoggerAdapter = LoggerAdapter(
        config.loggingLevel,
        config.customLoggers,
        config.disableInternalLogger
    ),
    private val core: CoreClientWithMedia = initialiseCore(
        loggerAdapter,
        WebRTCClient(
            context,
            loggerAdapter
        ),
        executor,
        sdkName
    ),
    private val configAPI: VGConfigAPI = VGConfigImpl(core, executor, sdkName, config),
    private val sessionAPI: VGSessionAPI = VGSessionImpl(core, executor),
    private val sessionListenerAPI: VGSessionListenerAPIImpl = VGSessionListenerAPIImpl(AndroidCallbackHandler(), executor),
    private val conversationAPI: VGConversationAPI = VGConversationAPIImpl(core, executor),
    private val pushAPI: VGPushAPI = VGPushAPIImpl(core, executor, context),
    private val voiceCallbackAPI: VGVoiceCallbackAPIImpl = VGVoiceCallbackAPIImpl(AndroidCallbackHandler(), executor),
    private val voiceAPI: VGVoiceAPI = VGVoiceAPIImpl(core, voiceCallbackAPI, executor)
) : VGConfigAPI by configAPI,
    VGSessionAPI by sessionAPI,
    VGSessionListenerAPI by sessionListenerAPI,
    VGConversationAPI by conversationAPI,
    VGPushAPI by pushAPI,
    VGVoiceAPI by voiceAPI,
    VGVoiceCallbackAPI by voiceCallbackAPI
{
    init {
        // These registrations route core events to the same objects that handle VGVoiceCallbackAPI
        // and VGSessionListenerAPI calls.
        core.setVoiceListener(voiceCallbackAPI)
        core.setSessionListener(sessionListenerAPI)
    }

    companion object : VGPushStaticAPI {
        /**
         * JvmOverloads gives Java callers an overload taking only the context, which uses a
         * default VGClientInitConfig.
         */
        @JvmStatic
        @JvmOverloads
        fun createClient(ctx: Context, config: VGClientInitConfig = VGClientInitConfig()): TelnoTix {
            // Each client gets its own single-thread executor, so tasks submitted through its APIs
            // run one at a time in submission order.
            val executor = Executors.newSingleThreadExecutor()

            return TelnoTix(
                context = ctx,
                config = config,
                sdkName = "SolvidorClientSDK/Voice",
                executor = executor
            )
        }
    }
}
