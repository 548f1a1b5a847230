/*
 * Exposes the singleton EvdaVelHandler as an EvdaVelListenerRegistrar by wrapping it in one
 * EvdaVelClientAdapter, also kept as a singleton.
 */
package app.di4

import app.chat.EvdaVelClientAdapter
import app.chat.EvdaVelListenerRegistrar
import app.telnotix.EvdaVelHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class VoiceModule {

  @Provides
  @Singleton
  fun provideVoiceService(evdaVelClient: EvdaVelHandler): EvdaVelListenerRegistrar =
    EvdaVelClientAdapter(evdaVelClient)

}
