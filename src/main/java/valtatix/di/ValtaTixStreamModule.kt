/*
 * @Singleton makes the component create the ValtaTixStream once and hand that same instance to
 * every consumer.
 */
package valtatix.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import whatsapp.otp.ValtaTixStream

@Module
class ValtaTixStreamModule {
    @Provides
    @Singleton
    fun provideValtaTixStream(): ValtaTixStream =
        ValtaTixStream()
}
