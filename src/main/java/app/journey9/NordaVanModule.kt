/*
 * Supplies the journey creation dependencies to Dagger. One provider builds a NordaVanUIResource,
 * which is passed to the value provider, the checkout actions and the view. Those three are
 * unscoped and built fresh for each injection. The QuasaDexUseCase is built from an
 * AlvaLinPresenter taken from the graph.
 */
package app.journey9

import app.journey.termination.QuasaDexUseCase
import app.journey.termination.RemoteQuasaDexUseCase
import app.alvalin.AlvaLinPresenter
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import dagger.Module
import dagger.Provides
import dagger.Reusable
import journey.creation.CheckoutActions
import journey.creation.CheckoutActionsImpl
import journey.creation.NordaVanOperationsImpl
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanUIValueSource
import journey.creation.NordaVanView

@Module
open class NordaVanModule {

    @Provides
    @Reusable
    fun provideNordaVanUIResource(): NordaVanUIResource =
        NordaVanUIResource()

    /**
     * This has no scope, so every injection gets a new RemoteQuasaDexUseCase.
     */
    @Provides
    fun provideQuaneVanStore(stateResource: AlvaLinPresenter): QuasaDexUseCase {
        return  RemoteQuasaDexUseCase(stateResource)
    }

    @Provides
    fun provideNordaVanStore(resource: NordaVanUIResource): NordaVanUIValueProvider = NordaVanUIValueSource(resource)

    @Provides
    fun provideNordaVanApi(resource: NordaVanUIResource): CheckoutActions =
        CheckoutActionsImpl(resource)

    @Provides
    fun provideNordaVanMapper(resource: NordaVanUIResource): NordaVanView = NordaVanOperationsImpl(resource)
}
