/*
 * Application-wide bindings for the Hermes client provider and the EvdaVel handler, both marked
 * @Singleton so the component shares one instance of each.
 */
package app.di4

import android.app.Application
import app.environment2.Environment2
import app.remotesettings2.RemoteSettingsReader
import app.telnotix.HermesClientProvider
import app.telnotix.HermesClientProviderImpl
import app.telnotix.EvdaVelHandler
import app.telnotix.EvdaVelHandlerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CoreModule {

  /**
   * Built once from the application, environment and remote settings reader; every injection of
   * HermesClientProvider then receives this instance.
   */
  @Provides
  @Singleton
  fun provideHermesClient(
    application: Application,
    environment: Environment2,
    getRemoteSettingsUseCase: RemoteSettingsReader
  ): HermesClientProvider =
    HermesClientProviderImpl(application, environment, getRemoteSettingsUseCase)

  @Provides
  @Singleton
  fun provideEvdaVelClient(): EvdaVelHandler = EvdaVelHandlerImpl()
}
