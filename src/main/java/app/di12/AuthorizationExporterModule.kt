/*
 * Contributes a BlockStoreAuthorizationExporter to the multibound set of AuthorizationExporter
 * through @IntoSet. The exporter is built from the context, remote settings and a scheduler. That
 * set is what the singleton composite exporter in AuthorizationModule wraps.
 */
package app.di12

import android.content.Context
import app.injector2.EmptyModule
import app.remotesettings2.RemoteSettingsRepository
import authorization3.AuthorizationExporter
import com.cydaza.rider.authorization.BlockStoreAuthorizationExporter
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import scheduling.SchedulerProvider2

@Module(includes = [EmptyModule::class])
class AuthorizationExporterModule {
    @Provides
    @IntoSet
    fun provideAuthorizationExporter(
        context: Context,
        resource: RemoteSettingsRepository,
        threadScheduler: SchedulerProvider2,
    ): AuthorizationExporter =
        BlockStoreAuthorizationExporter(
            context,
            resource,
            threadScheduler,
        )
}
