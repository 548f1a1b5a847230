package receiverbuilders

import app.di.DaggerLocationComponent
import authenticator.di.DaggerWhatsappOtpComponent
import dagger.Module
import dagger.Provides
import receiver.injection.ReceiverInjectorBuilder

/**
 * Maps each broadcast receiver's generated component to the shared builder type, as
 * ActivityComponentBuilderModule does for activities. Nothing here is scoped, so every request
 * gets a new builder.
 */
@Module
class ReceiverComponentBuilderModule {

    @Provides
    fun provideWhatsappOtpReceiverBuilder(): ReceiverInjectorBuilder<*, *, *> = DaggerWhatsappOtpComponent.newBuilder()

    @Provides
    fun provideGpsStatusReceiverBuilder(): ReceiverInjectorBuilder<*, *, *> = DaggerLocationComponent.builder()
}
