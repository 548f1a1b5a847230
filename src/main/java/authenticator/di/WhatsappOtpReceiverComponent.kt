/*
 * Declares a Dagger component that injects a WhatsappOtpReceiver, built through the shared
 * receiver injector builder contract.
 */
package authenticator.di

import android.content.BroadcastReceiver
import app.injector2.AppComponent
import app.injector2.AppDependencies
import com.cydaza.rider.authenticator.receiver.WhatsappOtpReceiver
import dagger.BindsInstance
import dagger.Component
import receiver.injection.ReceiverInjector
import receiver.injection.ReceiverInjectorBuilder
import valtatix.di.ValtaTixHandlerModule

/**
 * Bindings come from AppComponent plus ValtaTixHandlerModule.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [ValtaTixHandlerModule::class]
)
/**
 * Extending ReceiverInjector ties this component to WhatsappOtpReceiver as its injection target.
 */
interface WhatsappOtpReceiverComponent : ReceiverInjector<WhatsappOtpReceiver> {

    /**
     * Dagger generates the implementation of this builder; the AppDependencies type parameter is
     * the dependency type the builder works with.
     */
    @Component.Builder
    interface Builder : ReceiverInjectorBuilder<BroadcastReceiver, WhatsappOtpReceiverComponent, AppDependencies> {

        @BindsInstance
        override fun inject(receiver: BroadcastReceiver): ReceiverInjectorBuilder<BroadcastReceiver, WhatsappOtpReceiverComponent, AppDependencies>
    }
}
