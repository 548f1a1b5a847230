package servicebuilders

import app.notification.di.DaggerPushServiceComponent
import dagger.Module
import dagger.Provides
import service.ServiceInjectorBuilder

/**
 * Maps each service's generated component to the shared builder type, as
 * ActivityComponentBuilderModule does for activities. Unscoped: every request gets a new builder.
 */
@Module
internal class ServiceComponentBuilderModule {

    @Provides
    fun providePushServiceBuilder(): ServiceInjectorBuilder<*, *, *> = DaggerPushServiceComponent.builder()
}
