/*
 * Binds the authorization flow provider to BlockStoreAuthorizationExporter and the text decryptor
 * to AesGcmDecryptor. It also pulls ExternalSessionModule's bindings into any component that
 * includes this module. Neither binding is scoped, so Dagger calls the provider method again for
 * each injection.
 */
package com.cydaza.rider.presentation.splash.injector

import android.content.Context
import app.crypto.AesGcmDecryptor
import app.injector2.ExternalSessionModule
import app.remotesettings2.RemoteSettingsGateway
import authorization3.AuthorizationFlowProvider
import com.cydaza.rider.authorization.BlockStoreAuthorizationExporter
import crypto.TextDecryptor
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module(includes = [ExternalSessionModule::class])
class AuthorizationModule {

    @Provides
    fun provideBlockStoreAuthorizationExporter(
        appContext: Context,
        resource: RemoteSettingsGateway,
        threadScheduler: SchedulerProvider2
    ): AuthorizationFlowProvider = BlockStoreAuthorizationExporter(appContext, resource, threadScheduler)

    @Provides
    fun provideAuthorizer(): TextDecryptor = AesGcmDecryptor()
}
