/*
 * Dagger module that binds Executable to a PriteMexExecutor built from the injected
 * BannerSeenStore, with a new instance for each unscoped request.
 */
package pritemex.module

import app.action.Executable
import app.pritemex.PriteMexExecutor
import dagger.Module
import dagger.Provides
import documents.BannerSeenStore

@Module
open class PriteMexModule {

    @Provides
    fun providePriteMexRepository(priteMexDataSource: BannerSeenStore): Executable =
        PriteMexExecutor(priteMexDataSource)

}
