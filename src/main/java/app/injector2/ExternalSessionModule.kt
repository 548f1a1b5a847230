/*
 * Binds AuthorizationFlowProvider, imported as ExternalSessionSource, to an
 * ExternalSessionProvider built from the context, the remote settings repository and a
 * TextDecryptor. The binding is unscoped, so every request builds a new provider.
 */
package app.injector2

import android.content.Context
import com.cydaza.rider.authorization.ExternalSessionProvider
import crypto.TextDecryptor
import dagger.Module
import dagger.Provides
import app.remotesettings2.RemoteSettingsRepository as AppResource
import authorization3.AuthorizationFlowProvider as ExternalSessionSource

@Module
class ExternalSessionModule {
    @Provides
    fun provideExternalSessionProvider(
        context: Context,
        resource: AppResource,
        cipher: TextDecryptor,
    ): ExternalSessionSource {
        return ExternalSessionProvider(context, resource, cipher)
    }
}
