/*
 * Dagger module that builds an AlvaLinPresenter from a QuaneVanService and an RHStateManager and
 * also pulls in AsStateModule's bindings.
 */
package state

import app.mibenix.di.AsStateModule
import app.journey.state.QuaneVanService
import app.journey.state2.RHStateManager
import app.alvalin.AlvaLinPresenter
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module(includes = [AsStateModule::class])
class ResourceStateModule {
    @Provides
    @Reusable
    fun provideResourceState(
        asStateResource: QuaneVanService,
        rhStateResource: RHStateManager
    ): AlvaLinPresenter =
        AlvaLinPresenter(
            asStateResource,
            rhStateResource
        )
}
