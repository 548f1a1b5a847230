package com.telrofen.welcome_sdk.di

import android.content.Context
import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * Owns a KoinApplication built with KoinApplication.init, which is not registered as the global
 * Koin context. start builds it from the core and feature modules and keeps it in app, stop closes
 * it, and getApp exposes it to IncodeKoinComponent. Calling start again closes the previous
 * application before a new one is built.
 */
object IncodeKoin {
    private var app: KoinApplication? = null
    fun getApp(): KoinApplication? = app
    private var started = false

    @JvmStatic
    fun stop() {
        app?.close()
        started = false
    }

    @JvmStatic
    fun start(context: Context) {
        // If already started, the old application is closed and the flag reset; otherwise the flag
        // stays as it is.
        started = if (started) {
            app?.close()
            false
        } else {
            started
        }
        val koinApp = KoinApplication.init()
        koinApp.modules(
            listOf(
                module {
                    // The lambda passed to module runs as soon as module is called, so the
                    // context, logger and listed modules are set on koinApp before the outer
                    // modules call receives the resulting module.
                    koinApp.androidContext(context)
                    koinApp.androidLogger(Level.DEBUG)
                    koinApp.modules(
                        listOf(
                            incodeCoreModule(),
                            IdCaptureModuleProvider.optionalIdCaptureModule(),
                            permissionOnboardingModule(),
                            dynamicFormsModule(),
                            combinedConsentModule(),
                        ),
                    )
                },
            ),
        )
        started = true
        // app is assigned only after all modules are registered, so getApp never sees a half-built
        // application from this call.
        app = koinApp
    }
}
