/*
 * Binds CodeReceiver to a ValtaTixReceiver wired to the injected ValtaTixStream. It is unscoped,
 * so each injection builds a new receiver.
 */
package valtatix.di

import dagger.Module
import dagger.Provides
import whatsapp.otp.CodeReceiver
import whatsapp.otp.ValtaTixReceiver
import whatsapp.otp.ValtaTixStream

@Module
class ValtaTixHandlerModule {
    @Provides
    fun provideValtaTixHandler(valtaTixStream: ValtaTixStream): CodeReceiver =
        ValtaTixReceiver(
            valtaTixStream = valtaTixStream,
        )
}
