/*
 * Koin definition that assembles IdCaptureFrameLogger from four scope-provided dependencies: the
 * welcome repository, IdScan, the document analyzer config and IdCaptureKitAndroid. invoke picks
 * its branch by the parity of the companion counters, and createLogger updates stateB after each
 * build.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdCaptureFrameLoggerFactory : Function2<Scope, ParametersHolder, IdCaptureFrameLogger> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): IdCaptureFrameLogger {
        val entry = stateA + 1
        stateB = entry % 128
        // stateA stays odd, so entry is even and the else branch runs. For example, on the first
        // call entry is 2, createLogger sets stateB to 114, i is 189, and stateA becomes 61, so
        // nothing is thrown. The odd branch would still build a logger before throwing.
        return if (entry % 2 != 0) {
            createLogger(scope, params)
            throw NullPointerException()
        } else {
            createLogger(scope, params).also {
                val i: Int = stateB + 75
                stateA = i % 128
                if (i % 2 == 0) throw NullPointerException()
            }
        }
    }

    private fun createLogger(
        scope: Scope,
        params: ParametersHolder,
    ): IdCaptureFrameLogger {
        // Each get fails if the scope lacks that definition, so all four dependencies must be
        // registered before a logger can be built.
        val welcomeRepository: IncodeWelcomeRepository = scope.get(IncodeWelcomeRepository::class, null, null)
        val idScan: IdScan = scope.get(IdScan::class, null, null)
        val captureConfig: DocumentAnalyzer.Config = scope.get(DocumentAnalyzer.Config::class, null, null)
        val idCaptureKit: IdCaptureKitAndroid = scope.get(IdCaptureKitAndroid::class, null, null)
        val logger = IdCaptureFrameLogger(
            welcomeRepository,
            idScan,
            captureConfig,
            idCaptureKit,
        )
        stateB = (stateA + 113) % 128
        return logger
    }

    companion object {
        private var stateA = 1
        private var stateB = 0
    }
}
