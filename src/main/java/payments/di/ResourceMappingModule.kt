/*
 * Binds GPayConfigSource to an implementation backed by GPayFacade.
 */
package payments.di

import app.gpay.GPayConfigSource
import app.gpay.GPayConfigSourceImpl
import dagger.Module
import dagger.Provides
import gpay2.GPayFacade

/**
 * Including PaymentRepositoryModule brings its availability-checker binding into any component
 * that installs this module.
 */
@Module(includes = [PaymentRepositoryModule::class])
class ResourceMappingModule {

    @Provides
    fun provideResourceMapper(resource: GPayFacade): GPayConfigSource = GPayConfigSourceImpl(resource)
}
