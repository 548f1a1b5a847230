/*
 * Dagger module for the one-time code data path. A WhatsAppLauncher serves as the OtpDataSource.
 * An OtpRepository that combines it with remote settings and the shared ValtaTixStream is exposed
 * as a PermissionRequester.
 */
package valtatix.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import whatsapp.otp.OtpDataSource
import whatsapp.otp.OtpRepository
import whatsapp.otp.ValtaTixStream
import app.location.permissions.PermissionRequester
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import whatsapp.WhatsAppLauncher

@Module
class ValtaTixDataModule {

    /**
     * Needs an Activity bound in the graph. The method has no scope, so each injection creates a
     * new launcher.
     */
    @Provides
    fun provideCodeDataSource(
        activity: Activity,
        getRemoteSettingsUseCase: RemoteSettingsReader,
    ): OtpDataSource =
        WhatsAppLauncher(
            context = activity,
            getRemoteSettings = getRemoteSettingsUseCase,
        )

    /**
     * The stream is the singleton from ValtaTixStreamModule, so this repository and
     * ValtaTixReceiver hold the same instance.
     */
    @Provides
    fun provideValtaTixRepository(
        dataSource: OtpDataSource,
        remoteSettingsResource: RemoteSettingsRepository,
        valtaTixStream: ValtaTixStream
    ): PermissionRequester =
        OtpRepository(
            dataSource = dataSource,
            remoteSettingsResource = remoteSettingsResource,
            valtaTixStream = valtaTixStream
        )
}
