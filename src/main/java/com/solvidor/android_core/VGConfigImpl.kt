/*
 * Passes client configuration to the core client as a SetConfig action. The constructor applies
 * the init config at once, and each later setConfig call repeats the same step. Dispatch runs on
 * the executor, so it takes place after the call returns and in the order the executor runs tasks.
 * An exception thrown by dispatch is caught inside that task and does not reach the caller.
 */
package com.solvidor.android_core

import android.os.Build
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.reducers.SetConfig
import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
class VGConfigImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    private val sdkName: String,
    config: VGClientInitConfig,
) : VGConfigAPI {
    /**
     * VGClientInitConfig is a VGClientConfig, so building this object schedules the first
     * SetConfig through the same path.
     */
    init {
        setConfig(config)
    }

    override fun setConfig(config: VGClientConfig) {
        executor.submit {
            try {
                // osFamily comes from the config's core config, while osRevision is the device's
                // API level as a string, so level 34 becomes "34".
                coreClient.dispatch(
                    actionable = SetConfig(
                        wsHost = config.websocketUrl,
                        wsPath = config.websocketPath,
                        httpHost = config.apiUrl,
                        enableWsInvites = config.enableWebsocketInvites,
                        osFamily = config.coreConfig.osFamily,
                        osRevision = "${Build.VERSION.SDK_INT}",
                        sdkName = sdkName,
                        rtcStatsTelemetry = config.rtcStatsTelemetry,
                        autoReconnectMedia = config.autoReconnectMedia,
                        enableNoiseSuppression = config.enableNoiseSuppression,
                    ),
                )
            } catch (e: Exception) {
            }
        }
    }
}
